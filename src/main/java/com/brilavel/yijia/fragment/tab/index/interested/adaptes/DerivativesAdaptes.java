/*
 * Fills each derivative row with the item's name and picture, loaded through GlideUtils. The share
 * counter is not read from the item. The share view is registered for child clicks, so the hosting
 * screen handles taps on it.
 */
package com.brilavel.yijia.fragment.tab.index.interested.adaptes;

import androidx.annotation.Nullable;
import android.widget.ImageView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.fragment.tab.index.interested.ben.YanShengPinBen;
import com.brilavel.yijia.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DerivativesAdaptes extends BaseQuickAdapter<YanShengPinBen.DataBean.ListBean, BaseViewHolder> {
    public DerivativesAdaptes(int layoutResId, @Nullable List<YanShengPinBen.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YanShengPinBen.DataBean.ListBean item) {
        // This reuses the mFenXiang_curator id from the curator row, so the layout passed in must
        // contain a view with that id. Its count is fixed at "0".
        helper.setText(R.id.mTitle_Derivatives, item.getName())
                .setText(R.id.mFenXiang_curator, "0")
                .addOnClickListener(R.id.mFenXiang_curator);

        GlideUtils.getGlide(mContext, item.getPic(), (ImageView) helper.getView(R.id.mImg_Derivatives));
    }
}
