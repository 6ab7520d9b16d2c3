/*
 * Binds each artist experience entry to a row. The row shows a category heading only when the item
 * asks for one, along with the year, area, description and an optional picture loaded through
 * GlideUtils.
 */
package com.brilavel.yijia.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.model.ArtistHonorInfo;
import com.brilavel.yijia.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 艺术家认证页的经历列表（教育、获奖、展览…），每种经历的第一条显示分类标题
 */
public class ArtistVerifyAdapter extends BaseQuickAdapter<ArtistHonorInfo, BaseViewHolder> {

    /**
     * Heading strings for the seven categories, indexed by the entry's numeric type from 0 to 6;
     * index 6 is also the fallback.
     */
    private static final int[] TYPE_NAMES = {R.string.add_info_type0, R.string.add_info_type1, R.string.add_info_type2,
            R.string.add_info_type3, R.string.add_info_type4, R.string.add_info_type5, R.string.add_info_type6};

    public ArtistVerifyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArtistHonorInfo item) {
        if (item != null) {
            // An empty type counts as 6, and a non-numeric type makes parseInt throw
            // NumberFormatException.
            int type = TextUtils.isEmpty(item.getExtendType()) ? 6 : Integer.parseInt(item.getExtendType());
            helper.getView(R.id.honor_tag_text).setVisibility(item.isLocalShowTag() ? View.VISIBLE : View.GONE);
            // Types outside 0 to 6 are clamped to 6, so type 9 or -1 shows the same heading as an
            // empty type.
            helper.setText(R.id.honor_tag_text, mContext.getString(TYPE_NAMES[type < 0 || type > 6 ? 6 : type]))
                    .setText(R.id.honor_year_text, item.getExtendYear())
                    .setText(R.id.honor_area_text, item.getExtendArea())
                    .setText(R.id.honor_desc_text, item.getRemarks());

            ImageView imageView = helper.getView(R.id.honor_image);
            // Both branches set visibility because rows are recycled, so a row hidden for an
            // earlier entry without a picture is shown again when it gets one.
            if (TextUtils.isEmpty(item.getExtendPic())) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                GlideUtils.getGlide(mContext, item.getExtendPic(), imageView);
            }
        }
    }
}
