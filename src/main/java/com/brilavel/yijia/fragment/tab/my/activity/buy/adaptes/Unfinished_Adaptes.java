/*
 * Fills one row of the unfinished-orders list for each ListBeanX item, writing the fields of the
 * item's inner ListBean entries into that row's text and image views. BaseQuickAdapter inflates
 * the row from the layout id passed in and calls convert for each position.
 */
package com.brilavel.yijia.fragment.tab.my.activity.buy.adaptes;

import androidx.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.fragment.tab.my.activity.buy.ben.UnfinishedBen;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class Unfinished_Adaptes extends BaseQuickAdapter<UnfinishedBen.DataBean.ListBeanX, BaseViewHolder> {

    /**
     * layoutResId is the row layout inflated for every item, and data may be null as the
     * annotation allows.
     */
    public Unfinished_Adaptes(int layoutResId, @Nullable List<UnfinishedBen.DataBean.ListBeanX> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, UnfinishedBen.DataBean.ListBeanX item) {
        List<UnfinishedBen.DataBean.ListBeanX.ListBean> list = item.getList();
        for (int i = 0; i < list.size(); i++) {
            // The "" + prefix turns each value into text, so the CharSequence overload of setText
            // is used.
            helper.setText(R.id.mUnfinished_order_number, "" + list.get(i).getOrderId());
            helper.setText(R.id.mUnfinished_name, list.get(i).getWorksFrame());
            helper.setText(R.id.mChiCun_unfinished, "" + list.get(i).getWorksSize());
            helper.setText(R.id.mUnfinished_jiage_number, "" + list.get(i).getWirksPrice());
            helper.setText(R.id.mUnfinished_price_Buy, "" + list.get(i).getWirksTotalPrice());
            // The count is wrapped into a phrase, so a buyNum of 2 shows as "共2件作品".
            helper.setText(R.id.mUnfinished_number_Buy, "共" + list.get(i).getBuyNum()+"件作品");
            helper.setText(R.id.mUnfinished_state_number, "" + list.get(i).getBuyType());
            // Glide loads the picture from getWorksPic into the row's image using the adapter's
            // context.
            Glide.with(mContext).load(list.get(i).getWorksPic()).into((ImageView) helper.getView(R.id.mUnfinished_img_Buy));
            // The button caption changes to "去支付" only when buyType is exactly the string "1".
            if (list.get(i).getBuyType().equals("1")){
                TextView But = helper.getView(R.id.mUnfinished_But_Buy);
                But.setText("去支付");
            }
        }
    }
}
