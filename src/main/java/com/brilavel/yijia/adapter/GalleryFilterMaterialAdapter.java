/*
 * Adds nothing to GalleryFilterTypeAdapter, so all binding comes from the parent.
 */
package com.brilavel.yijia.adapter;

/**
 * 画廊筛选-分类（材质），与主题同样显示
 */
public class GalleryFilterMaterialAdapter extends GalleryFilterTypeAdapter {

    public GalleryFilterMaterialAdapter(int layoutResId) {
        super(layoutResId);
    }
}
