/*
 * Describes one cell in an image upload grid. The cell is either a picked local file, an already
 * uploaded image, or the add-image button itself, and it also says whether to show a delete badge.
 * This is a plain mutable holder with no parsing annotations.
 */
package com.brilavel.yijia.model;

/**
 * 上传表单里的一张图片（本地路径或线上地址），add 为“添加图片”按钮
 */
public class ImageInfo {

    private String path; // 本地路径
    private String url; // 线上地址
    private boolean add; // 是否为添加按钮
    private boolean showDelect; // 是否显示删除按钮

    /**
     * Shorthand that starts with the delete badge hidden.
     */
    public ImageInfo(String path, String url, boolean add) {
        this(path, url, add, false);
    }

    /**
     * Arguments go path, url, then the two flags. Swapping the first two silently mixes up the
     * local and remote sources.
     */
    public ImageInfo(String path, String url, boolean add, boolean showDelect) {
        this.path = path;
        this.url = url;
        this.add = add;
        this.showDelect = showDelect;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public boolean isShowDelect() {
        return showDelect;
    }

    public void setShowDelect(boolean showDelect) {
        this.showDelect = showDelect;
    }
}
