/*
 * Binds HomeNewsInfo items as cover images sized for three per row, with a shortened name below.
 * Taps go through BaseQuickAdapter's item child click mechanism rather than a listener field.
 */
package com.brilavel.yijia.adapter;

import com.brilavel.common_lib.utils.ViewUtils;
import com.brilavel.yijia.R;
import com.brilavel.yijia.model.HomeNewsInfo;
import com.brilavel.yijia.utils.ImageUrlHelper;
import com.brilavel.yijia.utils.WorksNameUtils;
import com.brilavel.yijia.widget.roundedimageview.RoundedImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HomeNewMoreAdapter2 extends BaseQuickAdapter<HomeNewsInfo, BaseViewHolder> {

    /**
     * Computed once, when the adapter is created: the screen width minus dp2Px(42), divided by 3.
     */
    int itemWidth = (ViewUtils.getScreenWidthPixels() - ViewUtils.dp2Px(42)) / 3;

    public HomeNewMoreAdapter2(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeNewsInfo item) {
        RoundedImageView cover = helper.getView(R.id.cover2);
        cover.getLayoutParams().width = itemWidth;
        cover.setUrl(mContext, ImageUrlHelper.getImageUrl(item.getWorksPic()));
        helper.setText(R.id.name_text2, WorksNameUtils.getWorkName(item.getWorksName(), 6));
        // Registers cover2 so that taps on it reach the OnItemChildClickListener set on this
        // adapter.
        helper.addOnClickListener(R.id.cover2);
    }
}
