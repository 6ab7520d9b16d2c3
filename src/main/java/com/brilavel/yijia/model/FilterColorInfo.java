/*
 * Describes one color filter option: a category name, an rgb value kept as text in remarks, and a
 * localSelected flag. LoganSquare maps all three fields to JSON keys of the same names.
 */
package com.brilavel.yijia.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class FilterColorInfo {

    public FilterColorInfo() {

    }

    /**
     * Builds an option in code. The empty constructor above is kept for creating instances while
     * parsing JSON.
     */
    public FilterColorInfo(String tagsName, String remarks, boolean localSelected) {
        this.tagsName = tagsName;
        this.remarks = remarks;
        this.localSelected = localSelected;
    }

    @JsonField
    String tagsName; // 分类名
    @JsonField
    String remarks; // rgb
    @JsonField
    boolean localSelected; // 是否选中

    public String getTagsName() {
        return tagsName;
    }

    public void setTagsName(String tagsName) {
        this.tagsName = tagsName;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public boolean isLocalSelected() {
        return localSelected;
    }

    public void setLocalSelected(boolean localSelected) {
        this.localSelected = localSelected;
    }

    @Override
    public String toString() {
        // localSelected is left out of the printed form.
        return "FilterColorInfo{" +
                "tagsName='" + tagsName + '\'' +
                ", remarks='" + remarks + '\'' +
                '}';
    }
}
