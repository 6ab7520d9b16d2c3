/*
 * Binds each HomeHotInfo into a home-screen card. The cover and the user row are sized to the
 * screen width minus two 42dp margins, with a fixed 220dp cover height. Cover and avatar images
 * load from the item's URLs, and the texts show the shortened work name, nickname, size and price.
 * Cover taps go to onHotItemClick and avatar taps to onPeopleItemClick on the listener passed to
 * the constructor; if that listener is null, taps do nothing.
 */
package com.brilavel.yijia.adapter;

import android.view.View;

import com.brilavel.common_lib.utils.ViewUtils;
import com.brilavel.yijia.R;
import com.brilavel.yijia.listener.HomeClickListener;
import com.brilavel.yijia.model.HomeHotInfo;
import com.brilavel.yijia.utils.ImageUrlHelper;
import com.brilavel.yijia.utils.WorksNameUtils;
import com.brilavel.yijia.widget.roundedimageview.RoundedImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HomeHotAdapter extends BaseQuickAdapter<HomeHotInfo, BaseViewHolder> {

    private HomeClickListener mListener;

    public HomeHotAdapter(int layoutResId, HomeClickListener listener) {
        super(layoutResId);
        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeHotInfo item) {
        if (item != null) {
            // Captured at bind time, so both click handlers report the position the row had when
            // it was bound.
            final int position = helper.getLayoutPosition();
            RoundedImageView cover = helper.getView(R.id.cover);
            RoundedImageView avatar = helper.getView(R.id.avatar);
            // Example: on a 1080px-wide screen where dp2Px(42) returns 126, the width is 1080 -
            // 126 - 126 = 828px, and the user row is set to the same width so it lines up under
            // the cover.
            int width = ViewUtils.getScreenWidthPixels() - ViewUtils.dp2Px(42) - ViewUtils.dp2Px(42);
            cover.getLayoutParams().width = width;
            cover.getLayoutParams().height = ViewUtils.dp2Px(220);
            helper.getView(R.id.user_layout).getLayoutParams().width = width;
            cover.setUrl(mContext, ImageUrlHelper.getImageUrl(item.getWorksThumb()));
            avatar.setUrl(mContext, item.getMemberPortrait());
            helper.setText(R.id.production_name_text, WorksNameUtils.getWorkName(item.getWorksName(), 6));
            helper.setText(R.id.user_name_text, item.getMemberNickname());
            helper.setText(R.id.production_size_text, mContext.getString(R.string.format_size, item.getWorksWidth(), item.getWorksLength()));

            // With no range the edit_exhibition text is shown; equal min and max show a single
            // formatted price; otherwise both prices are formatted and joined with "～".
            if (item.getRange() == null) {
                helper.setText(R.id.production_price_text, mContext.getString(R.string.edit_exhibition));
            } else {
                helper.setText(R.id.production_price_text, item.getRange().getMinY() == item.getRange().getMaxY() ? mContext.getString(R.string.format_price, String.valueOf(item.getRange().getMinY())) : mContext.getString(R.string.format_price, String.valueOf(item.getRange().getMinY())) + "～" + mContext.getString(R.string.format_price, String.valueOf(item.getRange().getMaxY())));
            }

            cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onHotItemClick(v, position, item);
                    }
                }
            });

            avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onPeopleItemClick(v, position, item.getArtistId());
                    }
                }
            });
        }
    }
}
