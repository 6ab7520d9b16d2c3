/*
 * Binds two-column grid cards for HomeHotInfo items. Each card is sized to half the screen minus
 * margins and shows a shortened works name, a price range and the cover image. Card taps go to an
 * optional HomeClickListener with the bound position and the item.
 */
package com.brilavel.yijia.adapter;

import androidx.cardview.widget.CardView;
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

public class HomeHotMoreGridAdapter extends BaseQuickAdapter<HomeHotInfo, BaseViewHolder> {

    private HomeClickListener mListener;

    public HomeHotMoreGridAdapter(int layoutResId, HomeClickListener listener) {
        super(layoutResId);
        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeHotInfo item) {
        final int pos = helper.getLayoutPosition();
        CardView cardView = helper.getView(R.id.card_view);
        // Subtracts dp2Px(40) from the screen width and halves it with integer division; for
        // example, 1080 pixels with dp2Px(40) at 120 gives 480 per card.
        int width = (ViewUtils.getScreenWidthPixels() - ViewUtils.dp2Px(40)) / 2;
        cardView.getLayoutParams().width = width;
        helper.setText(R.id.works_name_text, WorksNameUtils.getWorkName(item.getWorksName(), 4));
        // Without a range, the edit_exhibition text replaces the price. With a range, min and max
        // are both shown joined by "～", even when they are equal.
        if (item.getRange() == null) {
            helper.setText(R.id.price_text_view, mContext.getString(R.string.edit_exhibition));
        } else {
            helper.setText(R.id.price_text_view, mContext.getString(R.string.format_price, String.valueOf(item.getRange().getMinY())) + "～" + mContext.getString(R.string.format_price, String.valueOf(item.getRange().getMaxY())));
        }
        RoundedImageView coverImage = helper.getView(R.id.cover_image);
        coverImage.setUrl(mContext, ImageUrlHelper.getImageUrl(item.getWorksPic()));

        // pos is fixed when the card is bound, and a null listener makes the tap do nothing.
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onHotItemClick(v, pos, item);
                }
            }
        });
    }
}
