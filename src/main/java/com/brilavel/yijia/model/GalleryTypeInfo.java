/*
 * Pairs a value with its display label and a selection flag, parsed from and written to JSON by
 * LoganSquare. The constructors let code build entries directly, and the flag is toggled through
 * its setter.
 */
package com.brilavel.yijia.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class GalleryTypeInfo {
    @JsonField
    String value;
    @JsonField
    String label;
    /**
     * localSelected is itself a JsonField, so it is written along with value and label and read
     * back when present. When it is absent it reads false.
     */
    @JsonField
    boolean localSelected;

    public GalleryTypeInfo() {
    }

    /**
     * Leaves localSelected at false.
     */
    public GalleryTypeInfo(String value, String label) {
        this.value = value;
        this.label = label;
    }

    public GalleryTypeInfo(String value, String label, boolean localSelected) {
        this.value = value;
        this.label = label;
        this.localSelected = localSelected;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isLocalSelected() {
        return localSelected;
    }

    public void setLocalSelected(boolean localSelected) {
        this.localSelected = localSelected;
    }

    @Override
    public String toString() {
        return "GalleryTypeInfo{" +
                "value='" + value + '\'' +
                ", label='" + label + '\'' +
                ", localSelected=" + localSelected +
                '}';
    }
}
