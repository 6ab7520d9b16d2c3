/*
 * Binds HomePeopleInfo items into cards sized for two per row, showing a portrait or a default
 * avatar, the nickname, an optional school and a gender icon. Card taps send the person's numeric
 * id, as a string, to an optional HomeClickListener. They use onPeopleItemClick, the same callback
 * HomeHotMoreAdapter uses for artist ids.
 */
package com.brilavel.yijia.adapter;

import android.text.TextUtils;
import android.view.View;

import com.brilavel.common_lib.utils.ViewUtils;
import com.brilavel.yijia.R;
import com.brilavel.yijia.listener.HomeClickListener;
import com.brilavel.yijia.model.HomePeopleInfo;
import com.brilavel.yijia.widget.roundedimageview.RoundedImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HomePeopleAdapter extends BaseQuickAdapter<HomePeopleInfo, BaseViewHolder> {

    private HomeClickListener mListener;

    public HomePeopleAdapter(int layoutResId, HomeClickListener listener) {
        super(layoutResId);
        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomePeopleInfo item) {
        if (item != null) {
            final int position = helper.getLayoutPosition();
            RoundedImageView avatar = helper.getView(R.id.avatar);
            View cardItem = helper.getView(R.id.card_item);
            // Three dp2Px(20) gaps are removed before halving; for example, 1080 pixels with
            // dp2Px(20) at 60 gives 450.
            int width = (ViewUtils.getScreenWidthPixels() - ViewUtils.dp2Px(20) - ViewUtils.dp2Px(20) - ViewUtils.dp2Px(20)) / 2;
            cardItem.getLayoutParams().width = width;
            // A null or empty portrait URL falls back to the bundled default_artist_avatar
            // drawable.
            if (!TextUtils.isEmpty(item.getMemberPortrait())) {
                avatar.setUrl(mContext, item.getMemberPortrait());
            } else {
                avatar.setImageResource(R.drawable.default_artist_avatar);
            }
            helper.setText(R.id.name_text, item.getMemberNickname());
            // An empty school hides college_text with INVISIBLE, so it keeps its space and the
            // card height stays the same.
            if (!TextUtils.isEmpty(item.getArtistSchool())) {
                helper.setText(R.id.college_text, item.getArtistSchool());
                helper.getView(R.id.college_text).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.college_text).setVisibility(View.INVISIBLE);
            }

            // The sex string is parsed as an integer: 1 picks man_icon and 2 picks woman_icon. An
            // empty string, or any other number, leaves gender_icon unchanged. Integer.valueOf
            // throws NumberFormatException on text that is not a number.
            if (!TextUtils.isEmpty(item.getMemberSex())) {
                int gender = Integer.valueOf(item.getMemberSex());
                if(gender == 1){
                    helper.setImageResource(R.id.gender_icon, R.drawable.man_icon);
                }else if(gender == 2){
                    helper.setImageResource(R.id.gender_icon, R.drawable.woman_icon);
                }
            }

            cardItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onPeopleItemClick(v, position, String.valueOf(item.getId()));
                    }
                }
            });
        }
    }
}
