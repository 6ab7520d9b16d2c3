/*
 * Binds HomeLikeInfo items as fixed-size cover images sized for two per row. Each item gets its
 * own padding, and taps are forwarded to an optional HomeClickListener.
 */
package com.brilavel.yijia.adapter;

import android.view.View;

import com.brilavel.common_lib.utils.ViewUtils;
import com.brilavel.yijia.R;
import com.brilavel.yijia.listener.HomeClickListener;
import com.brilavel.yijia.model.HomeLikeInfo;
import com.brilavel.yijia.utils.ImageUrlHelper;
import com.brilavel.yijia.widget.roundedimageview.RoundedImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HomeLikeAdapter extends BaseQuickAdapter<HomeLikeInfo, BaseViewHolder> {

    private HomeClickListener mListener;

    public HomeLikeAdapter(int layoutResId, HomeClickListener listener) {
        super(layoutResId);
        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeLikeInfo item) {
        if (item != null) {
            final int position = helper.getLayoutPosition();
            RoundedImageView roundedImageView = helper.getView(R.id.cover);
            // Subtracts dp2Px(60) from the screen width and halves it; the height stays at
            // dp2Px(197) whatever the width.
            int width = (ViewUtils.getScreenWidthPixels() - ViewUtils.dp2Px(60)) / 2;
            roundedImageView.getLayoutParams().width = width;
            roundedImageView.getLayoutParams().height = ViewUtils.dp2Px(197);
            roundedImageView.setUrl(mContext, ImageUrlHelper.getImageUrl(item.getWorksThumb()));
            // Every item gets dp2Px(20) of right padding. The bottom padding is dp2Px(25), except
            // for the last two positions, which get 0; with 6 items, positions 4 and 5 have no
            // bottom gap. A one-item list has only position 0, which counts as last and gets 0.
            helper.itemView.setPadding(0, 0, ViewUtils.dp2Px(20), position == getItemCount() - 1 || position == getItemCount() - 2 ? 0 : ViewUtils.dp2Px(25));
            roundedImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onLikeItemClick(v, position, item);
                    }
                }
            });
        }
    }
}
