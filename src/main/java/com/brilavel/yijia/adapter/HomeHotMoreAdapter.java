/*
 * Binds full-width cards for a list of HomeHotInfo items. It sizes the cover and the user strip to
 * the screen, loads the cover and the portrait, fills the name, size and price texts, and forwards
 * taps to a HomeClickListener. The listener is given at construction and may be null, in which
 * case taps do nothing. Cover taps report the whole item, while avatar taps report only the artist
 * id.
 */
package com.brilavel.yijia.adapter;

import android.view.View;

import com.brilavel.common_lib.utils.DataUtils;
import com.brilavel.common_lib.utils.ViewUtils;
import com.brilavel.yijia.R;
import com.brilavel.yijia.listener.HomeClickListener;
import com.brilavel.yijia.model.HomeHotInfo;
import com.brilavel.yijia.utils.ImageUrlHelper;
import com.brilavel.yijia.utils.WorksNameUtils;
import com.brilavel.yijia.widget.roundedimageview.RoundedImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HomeHotMoreAdapter extends BaseQuickAdapter<HomeHotInfo, BaseViewHolder> {

    /**
     * Receives cover and avatar taps; every click checks it for null first.
     */
    private HomeClickListener mListener;

    public HomeHotMoreAdapter(int layoutResId, HomeClickListener listener) {
        super(layoutResId);
        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeHotInfo item) {
        // A null item skips all binding.
        if (item != null) {
            // Captured at bind time; the click handlers below report this value, not a position
            // read when the tap happens.
            final int position = helper.getLayoutPosition();
            RoundedImageView cover = helper.getView(R.id.cover);
            RoundedImageView avatar = helper.getView(R.id.avatar);
            // Both width settings use the same 20: a padding of dp2Px(10) on each side, and the
            // screen width minus dp2Px(20), so the cover and user_layout fill the padded row. For
            // example, on a 1080-pixel screen where dp2Px(10) is 30, both get 1020.
            helper.itemView.setPadding(ViewUtils.dp2Px(10), 0, ViewUtils.dp2Px(10), 0);
            int width = ViewUtils.getScreenWidthPixels() - ViewUtils.dp2Px(20);
            cover.getLayoutParams().width = width;
            cover.getLayoutParams().height = ViewUtils.dp2Px(220);
            helper.getView(R.id.user_layout).getLayoutParams().width = width;
            cover.setUrl(mContext, ImageUrlHelper.getImageUrl(item.getWorksPic()));
            avatar.setUrl(mContext, item.getMemberPortrait());
            helper.setText(R.id.user_name_text, item.getMemberNickname());
            helper.setText(R.id.production_name_text, WorksNameUtils.getWorkName(item.getWorksName(), 6));
            helper.setText(R.id.production_size_text, mContext.getString(R.string.format_size, item.getWorksWidth(), item.getWorksLength()));

            // The price string "0" shows edit_exhibition instead of a price; any other value,
            // including null, is passed through DataUtils.formatPrice.
            if ("0".equals(item.getGroundingOriginalPrice())) {
                helper.setText(R.id.production_price_text, mContext.getString(R.string.edit_exhibition));
            } else {
                helper.setText(R.id.production_price_text, mContext.getString(R.string.format_price, DataUtils.formatPrice(item.getGroundingOriginalPrice())));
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
