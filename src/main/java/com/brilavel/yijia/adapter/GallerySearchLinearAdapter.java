package com.brilavel.yijia.adapter;

import android.view.View;
import android.widget.TextView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.model.GallerySearchInfo;
import com.brilavel.yijia.utils.ImageUrlHelper;
import com.brilavel.yijia.utils.WorksNameUtils;
import com.brilavel.yijia.widget.roundedimageview.RoundedImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GallerySearchLinearAdapter extends BaseQuickAdapter<GallerySearchInfo, BaseViewHolder> {

    /**
     * Takes the row layout resource that BaseQuickAdapter inflates for each item.
     */
    public GallerySearchLinearAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GallerySearchInfo item) {
        // The name goes through WorksNameUtils.getWorkName with 6 as its second argument, while
        // HomeHotMoreGridAdapter passes 4 for the same field.
        helper.setText(R.id.works_name_text, WorksNameUtils.getWorkName(item.getWorksName(), 6));
        helper.setText(R.id.artist_name_text, mContext.getString(R.string.format_artist, item.getMemberNickname()));

        RoundedImageView coverImage = helper.getView(R.id.cover_image);
        coverImage.setUrl(mContext, ImageUrlHelper.getImageUrl(item.getWorksThumb()));

        // Each of the four flags below is compared with the string "0". Exactly "0" greys the
        // matching label with color_999999, and any other value, including null, paints it
        // app_main_blue_color. Calling equals on the literal avoids a NullPointerException when a
        // flag is missing.
        if ("0".equals(item.getGroundingOriginal())) {
            ((TextView) helper.getView(R.id.works_yuanhua)).setTextColor(mContext.getResources().getColor(R.color.color_999999));
        } else {
            ((TextView) helper.getView(R.id.works_yuanhua)).setTextColor(mContext.getResources().getColor(R.color.app_main_blue_color));
        }

        if ("0".equals(item.getGroundingPrint())) {
            ((TextView) helper.getView(R.id.works_banhua)).setTextColor(mContext.getResources().getColor(R.color.color_999999));
        } else {
            ((TextView) helper.getView(R.id.works_banhua)).setTextColor(mContext.getResources().getColor(R.color.app_main_blue_color));
        }

        if ("0".equals(item.getGroundingDerivative())) {
            ((TextView) helper.getView(R.id.works_yanshengpin)).setTextColor(mContext.getResources().getColor(R.color.color_999999));
        } else {
            ((TextView) helper.getView(R.id.works_yanshengpin)).setTextColor(mContext.getResources().getColor(R.color.app_main_blue_color));
        }

        if ("0".equals(item.getGroundingCopyright())) {
            ((TextView) helper.getView(R.id.works_banquan)).setTextColor(mContext.getResources().getColor(R.color.color_999999));
        } else {
            ((TextView) helper.getView(R.id.works_banquan)).setTextColor(mContext.getResources().getColor(R.color.app_main_blue_color));
        }

        if (item.getCopyrightId() == 0) {
            helper.getView(R.id.copyright_type).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.copyright_type).setVisibility(View.VISIBLE);
        }

        // With no range there is no price, so the edit_exhibition string is shown instead.
        // Otherwise equal bounds give a single price: min 100 and max 100 show format_price filled
        // with "100". Min 100 and max 300 show the two formatted prices joined by "～".
        if (item.getRange() == null) {
            helper.setText(R.id.tv_price, mContext.getString(R.string.edit_exhibition));
        } else {
            helper.setText(R.id.tv_price, item.getRange().getMinY() == item.getRange().getMaxY() ? mContext.getString(R.string.format_price, String.valueOf(item.getRange().getMinY())) : mContext.getString(R.string.format_price, String.valueOf(item.getRange().getMinY())) + "～" + mContext.getString(R.string.format_price, String.valueOf(item.getRange().getMaxY())));
        }
    }
}
