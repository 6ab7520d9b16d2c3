/*
 * Groups three gallery results into one value: two GalleryTypeData, one for types and one for
 * materials, and one GallerySearchData. It has no JSON annotations and no BaseData contract, so
 * each part keeps its own code and error. It is built through its single constructor, and the
 * setters can swap a part later.
 */
package com.brilavel.yijia.model.response;

public class GalleryAllData {
    GalleryTypeData typeData;
    GalleryTypeData materialData;
    GallerySearchData searchData;

    /**
     * Takes the three parts as given, with no null checks; a null part simply prints as null in
     * toString.
     */
    public GalleryAllData(GalleryTypeData typeData, GalleryTypeData materialData, GallerySearchData searchData) {
        this.typeData = typeData;
        this.materialData = materialData;
        this.searchData = searchData;
    }

    public GalleryTypeData getTypeData() {
        return typeData;
    }

    public void setTypeData(GalleryTypeData typeData) {
        this.typeData = typeData;
    }

    public GalleryTypeData getMaterialData() {
        return materialData;
    }

    public void setMaterialData(GalleryTypeData materialData) {
        this.materialData = materialData;
    }

    public GallerySearchData getSearchData() {
        return searchData;
    }

    public void setSearchData(GallerySearchData searchData) {
        this.searchData = searchData;
    }

    @Override
    public String toString() {
        return "GalleryAllData{" +
                "typeData=" + typeData +
                ", materialData=" + materialData +
                ", searchData=" + searchData +
                '}';
    }
}
