/*
 * Binds gallery search results in grid form: a shortened work name, the artist line, a rounded
 * cover and either a price or a price range.
 */
package com.brilavel.yijia.adapter;

import com.brilavel.yijia.R;
import com.brilavel.yijia.model.GallerySearchInfo;
import com.brilavel.yijia.utils.ImageUrlHelper;
import com.brilavel.yijia.utils.WorksNameUtils;
import com.brilavel.yijia.widget.roundedimageview.RoundedImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 画廊搜索结果-网格模式
 */
public class GallerySearchGridAdapter extends BaseQuickAdapter<GallerySearchInfo, BaseViewHolder> {

    public GallerySearchGridAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GallerySearchInfo item) {
        helper.setText(R.id.works_name_text, WorksNameUtils.getWorkName(item.getWorksName(), 4));
        helper.setText(R.id.artist_name_text, mContext.getString(R.string.format_artist, item.getMemberNickname()));

        RoundedImageView coverImage = helper.getView(R.id.cover_image);
        coverImage.setUrl(mContext, ImageUrlHelper.getImageUrl(item.getWorksThumb()));

        // When there is no price range, the price field shows the edit_exhibition string instead
        // of a price.
        if (item.getRange() == null) {
            helper.setText(R.id.tv_price, mContext.getString(R.string.edit_exhibition));
        } else {
            // Equal minimum and maximum give one price. Otherwise both are formatted and joined
            // with "～": min 100 and max 300 give the format_price text for 100, then "～", then the
            // format_price text for 300.
            helper.setText(R.id.tv_price, item.getRange().getMinY() == item.getRange().getMaxY() ? mContext.getString(R.string.format_price, String.valueOf(item.getRange().getMinY())) : mContext.getString(R.string.format_price, String.valueOf(item.getRange().getMinY())) + "～" + mContext.getString(R.string.format_price, String.valueOf(item.getRange().getMaxY())));
        }
    }
}
