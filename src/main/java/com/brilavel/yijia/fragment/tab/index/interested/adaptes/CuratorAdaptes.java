/*
 * Binds each curator list entry to one row of a BaseQuickAdapter list. It sets the curator name,
 * design name, size and works count as text, and loads the entry's image through GlideUtils. The
 * share view is registered as a child click target, so taps on it go to the item child click
 * listener set by the hosting screen.
 */
package com.brilavel.yijia.fragment.tab.index.interested.adaptes;

import androidx.annotation.Nullable;
import android.widget.ImageView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.fragment.tab.index.interested.ben.CuratorBen;
import com.brilavel.yijia.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CuratorAdaptes extends BaseQuickAdapter<CuratorBen.DataBean.ListBean, BaseViewHolder> {

    public CuratorAdaptes(int layoutResId, @Nullable List<CuratorBen.DataBean.ListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CuratorBen.DataBean.ListBean item) {

        // Concatenating with "" turns the numeric fields into strings before they are shown.
        helper.setText(R.id.mName_curator, item.getCurator())
                .setText(R.id.mTitle_curator, item.getDesignName())
                .setText(R.id.mFenXiang_curator, item.getSize() + "")
                .setText(R.id.mViews_curator, item.getWorksNum() + "")
                .addOnClickListener(R.id.mFenXiang_curator);

        GlideUtils.getGlide(mContext, item.getCenterWell(), (ImageView) helper.getView(R.id.img_curator));
    }
}
