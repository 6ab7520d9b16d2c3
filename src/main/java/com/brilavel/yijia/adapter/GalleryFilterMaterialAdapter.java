package com.brilavel.yijia.adapter;

import android.widget.TextView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.model.GalleryTypeInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 画廊筛选-分类（材质）
 */
public class GalleryFilterMaterialAdapter extends BaseQuickAdapter<GalleryTypeInfo, BaseViewHolder> {

    public GalleryFilterMaterialAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GalleryTypeInfo item) {
        helper.setText(R.id.type_text, item.getLabel());
        ((TextView) helper.getView(R.id.type_text)).setTextColor(mContext.getResources().getColor(item.isLocalSelected()
                ? R.color.main_tab_selected_color : R.color.color_666666));
    }
}
