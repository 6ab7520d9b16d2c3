/*
 * Fills one row of the completed-orders list for each ListBeanX item, writing the fields of the
 * item's inner ListBean entries into that row's text and image views. BaseQuickAdapter inflates
 * the row from the layout id given at construction and calls convert for each position.
 */
package com.brilavel.yijia.fragment.tab.my.activity.buy.adaptes;

import androidx.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.fragment.tab.my.activity.buy.ben.CompletedBen;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class Completed_Adaptes extends BaseQuickAdapter<CompletedBen.DataBean.ListBeanX, BaseViewHolder> {


    /**
     * layoutResId is the row layout inflated for every item, and data may be null as the
     * annotation allows.
     */
    public Completed_Adaptes(int layoutResId, @Nullable List<CompletedBen.DataBean.ListBeanX> data) {
        super(layoutResId, data);


    }

    @Override
    protected void convert(BaseViewHolder helper, CompletedBen.DataBean.ListBeanX item) {
        List<CompletedBen.DataBean.ListBeanX.ListBean> list = item.getList();
        for (int i = 0; i < list.size(); i++) {
            // The "" + prefix turns each value into text, so the CharSequence overload of setText
            // is used.
            helper.setText(R.id.mCompleted_order_number, "" + list.get(i).getOrderId());
            helper.setText(R.id.mCompleted_Name, list.get(i).getWorksFrame());
            helper.setText(R.id.mCompleted_Size, "" + list.get(i).getWorksSize());
            helper.setText(R.id.mCompleted_Price, "" + list.get(i).getWirksPrice());
            helper.setText(R.id.mCompleted_Combined, "" + list.get(i).getWirksTotalPrice());
            // The count is wrapped into a phrase, so a buyNum of 3 shows as "共3件作品".
            helper.setText(R.id.mCompleted_number_Buy, "共" + list.get(i).getBuyNum()+"件作品");
            helper.setText(R.id.mCompleted_state_number, "" + list.get(i).getBuyType());
            // Glide loads the picture from getWorksPic into the row's image using the adapter's
            // context.
            Glide.with(mContext).load(list.get(i).getWorksPic()).into((ImageView) helper.getView(R.id.mCompleted_img));

            // The button caption changes to "去评价" only when buyType is exactly the string "1".
            if (list.get(i).getBuyType().equals("1")){
                TextView completed_but = helper.getView(R.id.mCompleted_But);
                completed_but.setText("去评价");
            }
        }

    }
}
