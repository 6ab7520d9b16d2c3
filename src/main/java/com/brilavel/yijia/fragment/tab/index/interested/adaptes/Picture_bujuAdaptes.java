/*
 * Binds album rows: it picks one image URL from the cover string, loads it with GlideUtils, and
 * sets the member name, album name, view count and share count. The share view is a child click
 * target. The chosen URL is stored in the substring field, which every bind overwrites, so it
 * holds only the value for the row bound last.
 */
package com.brilavel.yijia.fragment.tab.index.interested.adaptes;

import androidx.annotation.Nullable;
import android.util.Log;
import android.widget.ImageView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.fragment.tab.index.interested.ben.PictureAlbumBen;
import com.brilavel.yijia.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class Picture_bujuAdaptes extends BaseQuickAdapter<PictureAlbumBen.DataBean.ListBean, BaseViewHolder> {

    private String substring;

    public Picture_bujuAdaptes(int layoutResId, @Nullable List<PictureAlbumBen.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PictureAlbumBen.DataBean.ListBean item) {
        String imgs = item.getCover();
        // a long cover holds several comma-separated images; show the first one
        int i = imgs.indexOf(",");
        // Only covers longer than 80 characters are split. For example, "a.jpg,b.jpg" has 11
        // characters and is used whole, comma included. A long cover with no comma gives i = -1
        // and is also used whole.
        if (imgs.length() > 80 && i >= 0) {
            substring = imgs.substring(0, i);
        } else {
            substring = imgs;
        }
        Log.e("imgs", substring);


        GlideUtils.getGlide(mContext, substring, (ImageView) helper.getView(R.id.img_picture));
        helper.setText(R.id.mName_picture, item.getMemberName())
                .setText(R.id.mTitle_picture, item.getName())
                .setText(R.id.mViews_picture, item.getViews() + "")
                .setText(R.id.mFenXiang_curator, item.getShares()+"")
                .addOnClickListener(R.id.mFenXiang_curator);

    }
}
