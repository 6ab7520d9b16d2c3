/*
 * Binds ImageInfo items into a grid of square image cells for picking uploads. An item flagged as
 * "add" shows the upload placeholder and hides the delete button. Any other item shows the delete
 * button according to isShowDelect and loads its remote url, or its local path when the url is
 * empty. Taps on the delete button and on the image are passed to the listener together with the
 * item and the row's current layout position.
 */
package com.brilavel.yijia.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.brilavel.common_lib.utils.ViewUtils;
import com.brilavel.yijia.R;
import com.brilavel.yijia.listener.OnRowAdapterClickListener;
import com.brilavel.yijia.model.ImageInfo;
import com.brilavel.yijia.widget.roundedimageview.RoundedImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class UploadOriginImageAdapter extends BaseQuickAdapter<ImageInfo, BaseViewHolder> {

    private OnRowAdapterClickListener<ImageInfo> mListener;

    public UploadOriginImageAdapter(int layoutResId, OnRowAdapterClickListener<ImageInfo> listener) {
        super(layoutResId);
        this.mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageInfo item) {
        if (item != null) {
            // Three cells share the screen width minus 40dp, and integer division truncates the
            // result. For example, a 1080px screen at density 3 gives (1080 - 120) / 3 = 320px per
            // cell.
            int width = (ViewUtils.getScreenWidthPixels() - ViewUtils.dp2Px(40)) / 3;

            //图片
            RoundedImageView imageView = helper.getView(R.id.image);
            //删除按钮
            ImageView delectView = helper.getView(R.id.iv_delect);

            //条目图片框宽高一样
            ((RoundedImageView) imageView).getLayoutParams().width = width;
            // Height is set to the same value as width, so each cell is square whatever its layout
            // XML says.
            imageView.getLayoutParams().height = width;

            if (item.isAdd()) {
                delectView.setVisibility(View.GONE);
                ((RoundedImageView) imageView).setRes(mContext, R.drawable.upload_image_icon);//添加按钮
            } else {


                if (item.isShowDelect()) {
                    delectView.setVisibility(View.VISIBLE);//可以删除
                } else {
                    delectView.setVisibility(View.GONE);//不能删除
                }


                // A remote url wins over a local path. If both are empty, no image call is made
                // for this bind.
                if (!TextUtils.isEmpty(item.getUrl())) {
                    ((RoundedImageView) imageView).setUrl(mContext, item.getUrl());//线上地址图片
                } else if (!TextUtils.isEmpty(item.getPath())) {
                    ((RoundedImageView) imageView).setPath(mContext, item.getPath());//本地地址图片
                }
            }

            // Listeners are reassigned on every bind, so a recycled view never keeps the previous
            // item's callback. getLayoutPosition is read when the tap happens, not when the row is
            // bound.
            delectView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onDelete(view, item, helper.getLayoutPosition());//删除
                    }
                }
            });

            imageView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onClick(v, item, helper.getLayoutPosition());//点击图片
                }
            });
        }
    }
}
