/*
 * Holds a paged list of curated designs behind getters and setters. data is a Data page with
 * total, pageSize, pageNum, pageCount and a list, and each list item is a MyCuratoriaList with
 * design text, three wall strings, status ints, token, timespan, nonce and sign values, and its
 * own WorksList entries. Fields are package-private, so same-package code can bypass the
 * accessors. Each accessor returns or stores the given reference directly, with no check.
 */
package com.brilavel.yijia.api.bean.curatorial;

import com.brilavel.yijia.api.bean.BaseBean;

import java.util.List;

public class MyCuratorialBean extends BaseBean {
    /**
     * Null until setData is called, so callers of getData must check before reading the page.
     */
    Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Inner, non-static class: a Data instance needs an enclosing MyCuratorialBean to be created.
     */
    public class Data {

        /**
         * Paging ints default to 0, so a page that was never filled reads as total 0 and pageCount
         * 0.
         */
        int total;
        int pageSize;
        int pageNum;
        int pageCount;
        /**
         * Null until setList runs, as nothing here creates a list.
         */
        List<MyCuratoriaList> list;

        public int getPageCount() {
            return pageCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the stored list itself, so adding to or removing from it changes this page.
         */
        public List<MyCuratoriaList> getList() {
            return list;
        }

        public void setList(List<MyCuratoriaList> list) {
            this.list = list;
        }
    }

    /**
     * Holds one design with the same id, cover, wall, curator, preface, place, templateId and
     * WorksList list fields as SaveBean, plus views, size, and token, timespan, nonce and sign
     * values.
     */
    public class MyCuratoriaList {

        int id;
        String cover;
        String centerWell;
        String leftWell;
        String rightWell;
        int extension;
        /**
         * isRelease and finish are ints here and read as 0 until set.
         */
        int isRelease;
        int views;
        String designName;
        String curator;
        String preface;
        String place;
        int size;
        int finish;
        String token;
        int timespan;
        int nonce;
        String sign;
        /**
         * Works placed in this design; null until setList is called.
         */
        List<WorksList> list;
        int templateId;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCenterWell() {
            return centerWell;
        }

        public void setCenterWell(String centerWell) {
            this.centerWell = centerWell;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getCurator() {
            return curator;
        }

        public void setCurator(String curator) {
            this.curator = curator;
        }

        public String getDesignName() {
            return designName;
        }

        public void setDesignName(String designName) {
            this.designName = designName;
        }

        public int getExtension() {
            return extension;
        }

        public void setExtension(int extension) {
            this.extension = extension;
        }

        public int getFinish() {
            return finish;
        }

        public void setFinish(int finish) {
            this.finish = finish;
        }

        public int getIsRelease() {
            return isRelease;
        }

        public void setIsRelease(int isRelease) {
            this.isRelease = isRelease;
        }

        public String getLeftWell() {
            return leftWell;
        }

        public void setLeftWell(String leftWell) {
            this.leftWell = leftWell;
        }

        /**
         * Hands back the live list, not a copy.
         */
        public List<WorksList> getList() {
            return list;
        }

        public void setList(List<WorksList> list) {
            this.list = list;
        }

        public int getNonce() {
            return nonce;
        }

        public void setNonce(int nonce) {
            this.nonce = nonce;
        }

        public String getPlace() {
            return place;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        public String getPreface() {
            return preface;
        }

        public void setPreface(String preface) {
            this.preface = preface;
        }

        public String getRightWell() {
            return rightWell;
        }

        public void setRightWell(String rightWell) {
            this.rightWell = rightWell;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getTemplateId() {
            return templateId;
        }

        public void setTemplateId(int templateId) {
            this.templateId = templateId;
        }

        public int getTimespan() {
            return timespan;
        }

        public void setTimespan(int timespan) {
            this.timespan = timespan;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getViews() {
            return views;
        }

        public void setViews(int views) {
            this.views = views;
        }



    }
}
