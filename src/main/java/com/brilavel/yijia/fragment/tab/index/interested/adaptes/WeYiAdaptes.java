/*
 * Shows only each entry's broadcast picture in the mArticleImg view. No text or child click
 * targets are bound, so taps on a row reach only the adapter's ordinary item click listener.
 */
package com.brilavel.yijia.fragment.tab.index.interested.adaptes;

import androidx.annotation.Nullable;
import android.widget.ImageView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.fragment.tab.index.interested.ben.WenYiBen;
import com.brilavel.yijia.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WeYiAdaptes extends BaseQuickAdapter<WenYiBen.DataBean.ListBean, BaseViewHolder> {

    public WeYiAdaptes(int layoutResId, @Nullable List<WenYiBen.DataBean.ListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, WenYiBen.DataBean.ListBean item) {
        GlideUtils.getGlide(mContext, item.getBroadcastPic(), (ImageView) helper.getView(R.id.mArticleImg));
    }
}
