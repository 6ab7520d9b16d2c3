/*
 * Binds one purchase order row in a RecyclerView list. Each ListBeanX item carries an inner list,
 * and convert reads only its first entry to fill the order number, frame, size, price, status and
 * work count, load the cover picture with Glide and show or hide the download view.
 */
package com.brilavel.yijia.fragment.tab.my.activity.buy.adaptes;

import android.os.Build;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.fragment.tab.my.activity.buy.ben.All_Ben;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class All_AdaptesBuy extends BaseQuickAdapter<All_Ben.DataBean.ListBeanX, BaseViewHolder> {

    public All_AdaptesBuy(int layoutResId, @Nullable List<All_Ben.DataBean.ListBeanX> data) {
        super(layoutResId, data);


    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void convert(BaseViewHolder helper, All_Ben.DataBean.ListBeanX item) {
        // Every field below reads index 0, so each item needs a non-empty inner list, and entries
        // after the first are never displayed.
        List<All_Ben.DataBean.ListBeanX.ListBean> list = item.getList();

        helper.setText(R.id.mAll_order_number, "" + list.get(0).getOrderId());
        helper.setText(R.id.mAll_name, list.get(0).getWorksFrame());
        helper.setText(R.id.mAll_size, "" + list.get(0).getWorksSize());
        helper.setText(R.id.mAll_jiage_number, "" + list.get(0).getWirksPrice());
        helper.setText(R.id.mAll_state_number, "" + list.get(0).getBuyType());
        helper.setText(R.id.mAll_price_Buy, "共" + list.get(0).getBuyNum() + "件作品");

        Glide.with(mContext).load(list.get(0).getWorksPic()).into((ImageView) helper.getView(R.id.mAll_img_Buy));
        // The download view shows only when the buy type equals the string "2". Setting GONE in
        // the other branch matters because recycled holders keep their last visibility.
        if (list.get(0).getBuyType().equals("2")){
            TextView view = helper.getView(R.id.mAll_yuantuxiazai_Buy);
            view.setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.mAll_yuantuxiazai_Buy).setVisibility(View.GONE);
        }
    }


}
