/*
 * Renders each RenWuBen.DataBean as a BaseQuickAdapter row, using the layout id passed to the
 * constructor.
 */
package com.brilavel.yijia.fragment.tab.task.adaptes;

import androidx.annotation.Nullable;

import com.brilavel.yijia.R;
import com.brilavel.yijia.fragment.tab.task.ben.RenWuBen;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RenWuAdaptes extends BaseQuickAdapter<RenWuBen.DataBean, BaseViewHolder> {
    public RenWuAdaptes(int layoutResId, @Nullable List<RenWuBen.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RenWuBen.DataBean item) {
        // Sets the name and a points label built from getRef, so a ref of 5 shows 积分+5;
        // registering sRenWuBut sends taps on that button to the adapter's child-click listener.
        helper.setText(R.id.sRenWuName, item.getName())
                .setText(R.id.sJiFen, "积分+" + item.getRef())
                .addOnClickListener(R.id.sRenWuBut);
    }
}
