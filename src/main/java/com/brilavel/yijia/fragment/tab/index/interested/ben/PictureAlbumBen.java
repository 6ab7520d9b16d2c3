/*
 * Holds one parsed album list response: a numeric code and a data object whose list has one entry
 * per album, with name, member, preface, cover and view and share counts. No field has a setter,
 * so values come only from reflective filling such as JSON deserialization, and the nested static
 * classes follow the JSON shape code, data, list.
 */
package com.brilavel.yijia.fragment.tab.index.interested.ben;

import java.util.List;

/** 画册列表 (picture/list) */
public class PictureAlbumBen {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when the response carries no list, so check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            /** 名称 */
            private String name;
            /** 保存人名称 */
            private String memberName;
            /** 前言 */
            private String preface;
            /** 封面 */
            private String cover;
            /** 查看量 */
            private int views;
            /** 分享量 */
            private int shares;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getMemberName() {
                return memberName;
            }

            public String getPreface() {
                return preface;
            }

            public String getCover() {
                return cover;
            }

            public int getViews() {
                return views;
            }

            public int getShares() {
                return shares;
            }
        }
    }
}
