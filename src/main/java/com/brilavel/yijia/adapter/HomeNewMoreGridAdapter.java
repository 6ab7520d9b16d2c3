/*
 * Binds HomeNewsInfo items into two-column cards. Each card shows the full works name, a text that
 * NewsUtils.getCurrentAwareness builds from the item's time and news type, and the cover image. No
 * click handling is registered.
 */
package com.brilavel.yijia.adapter;

import androidx.cardview.widget.CardView;

import com.brilavel.common_lib.utils.ViewUtils;
import com.brilavel.yijia.R;
import com.brilavel.yijia.model.HomeNewsInfo;
import com.brilavel.yijia.utils.ImageUrlHelper;
import com.brilavel.yijia.utils.NewsUtils;
import com.brilavel.yijia.widget.roundedimageview.RoundedImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HomeNewMoreGridAdapter extends BaseQuickAdapter<HomeNewsInfo, BaseViewHolder> {

    public HomeNewMoreGridAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeNewsInfo item) {
        helper.getLayoutPosition();
        CardView cardView = helper.getView(R.id.card_view);
        // Same sizing as HomeHotMoreGridAdapter: half of the screen width minus dp2Px(40),
        // recomputed on every bind.
        int width = (ViewUtils.getScreenWidthPixels() - ViewUtils.dp2Px(40)) / 2;
        cardView.getLayoutParams().width = width;
        helper.setText(R.id.works_name_text, item.getWorksName());
        // The artist_name_text view holds the NewsUtils text here, not an artist name.
        helper.setText(R.id.artist_name_text, NewsUtils.getCurrentAwareness(item.getTime(), item.getNewsType()));
        RoundedImageView coverImage = helper.getView(R.id.cover_image);
        coverImage.setUrl(mContext, ImageUrlHelper.getImageUrl(item.getWorksPic()));
    }
}
