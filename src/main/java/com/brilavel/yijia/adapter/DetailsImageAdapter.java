/*
 * Shows a work's detail pictures in a quick-adapter list, with each string item used as the image
 * address that xUtils loads into the row's image view.
 */
package com.brilavel.yijia.adapter;

import android.widget.ImageView;

import com.brilavel.yijia.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.xutils.x;

/**
 * 作品详情的图片列表
 */
public class DetailsImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DetailsImageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.iv_details_image);
        x.image().bind(imageView, item);
    }
}
