/*
 * Holds one parsed curated-exhibition list response: a numeric code and a data object whose list
 * has one entry per exhibition, with its texts and two counts. The nested static classes follow
 * the JSON shape code, data, list. No field has a setter or a constructor argument, so values
 * arrive only through reflective filling, as JSON deserialization does, and are read through the
 * getters.
 */
package com.brilavel.yijia.fragment.tab.index.interested.ben;

import java.util.List;

/** 优秀策展 (curatorial/fineCuratorial) */
public class CuratorBen {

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
            /** 策展名称 */
            private String designName;
            /** 策展人 */
            private String curator;
            /** 中间墙 */
            private String centerWell;
            /** 前言 */
            private String preface;
            /** 分享量 */
            private int size;
            /** 作品数 */
            private int worksNum;

            public int getId() {
                return id;
            }

            public String getDesignName() {
                return designName;
            }

            public String getCurator() {
                return curator;
            }

            public String getCenterWell() {
                return centerWell;
            }

            public String getPreface() {
                return preface;
            }

            public int getSize() {
                return size;
            }

            public int getWorksNum() {
                return worksNum;
            }
        }
    }
}
