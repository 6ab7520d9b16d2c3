/*
 * Binds HomeNewsInfo items as square thumbnails with a description text from
 * NewsUtils.getCurrentAwareness. Thumbnail taps are forwarded, with the bound position and item,
 * to an optional HomeClickListener.
 */
package com.brilavel.yijia.adapter;

import android.view.View;

import com.brilavel.common_lib.utils.ViewUtils;
import com.brilavel.yijia.R;
import com.brilavel.yijia.listener.HomeClickListener;
import com.brilavel.yijia.model.HomeNewsInfo;
import com.brilavel.yijia.utils.ImageUrlHelper;
import com.brilavel.yijia.utils.NewsUtils;
import com.brilavel.yijia.widget.roundedimageview.RoundedImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HomeNewsAdapter extends BaseQuickAdapter<HomeNewsInfo, BaseViewHolder> {

    private HomeClickListener mListener;

    public HomeNewsAdapter(int layoutResId, HomeClickListener listener) {
        super(layoutResId);
        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeNewsInfo item) {
        if (item != null) {
            final int position = helper.getLayoutPosition();
            // Read once per bind, so the last-item check below compares against the count at that
            // moment.
            final int count = getItemCount();
            RoundedImageView roundedImageView = helper.getView(R.id.cover);
            // Three dp2Px(20) gaps are subtracted before dividing by 3, and the result is used for
            // both width and height, so each thumbnail is square. For example, 1080 pixels with
            // dp2Px(20) at 60 gives (1080 - 180) / 3 = 300.
            int width = ((ViewUtils.getScreenWidthPixels() - ViewUtils.dp2Px(20) - ViewUtils.dp2Px(20) - ViewUtils.dp2Px(20)) / 3);
            roundedImageView.getLayoutParams().width = width;
            roundedImageView.getLayoutParams().height = width;
            roundedImageView.setUrl(mContext, ImageUrlHelper.getImageUrl(item.getWorksThumb()));
            // Only the last position drops the dp2Px(10) bottom gap.
            helper.itemView.setPadding(0, 0, 0, position == count - 1 ? 0 : ViewUtils.dp2Px(10));
            helper.setText(R.id.desc_text, NewsUtils.getCurrentAwareness(item.getTime(), item.getNewsType()));

            roundedImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onNewsItemClick(v, position, item);
                    }
                }
            });
        }
    }
}
