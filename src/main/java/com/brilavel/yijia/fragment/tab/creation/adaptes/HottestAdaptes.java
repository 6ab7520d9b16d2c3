/*
 * Fills one row per list item: the base adapter hands each row's holder and item to convert, which
 * writes the size, the bracketed works name, a stage label and the member nickname into text
 * views, and loads the works picture into the image view with Glide.
 */
package com.brilavel.yijia.fragment.tab.creation.adaptes;

import androidx.annotation.Nullable;
import android.widget.ImageView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.fragment.tab.studio.creation_activity.ben.Creation_DaKa_Ben;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HottestAdaptes extends BaseQuickAdapter<Creation_DaKa_Ben.DataBean.ListBean, BaseViewHolder> {
    public HottestAdaptes(int layoutResId, @Nullable List<Creation_DaKa_Ben.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Creation_DaKa_Ben.DataBean.ListBean item) {
        // The empty-string prefix turns the size into text; the same size also fills the stage
        // label below, so a size of 3 shows as "3" here and "第3阶段" there.
        helper.setText(R.id.mLatest_Browse, "" + item.getSize());
        helper.setText(R.id.mLatest_Name, "《" + item.getWorksName() + "》");
        helper.setText(R.id.mLatest_Phase, "第" + item.getSize() + "阶段");
        helper.setText(R.id.mName_Latest, item.getMemberNickname());
        Glide.with(mContext).load(item.getWorksPic()).into((ImageView) helper.getView(R.id.mLatest_Img));
    }
}
