/*
 * Holds one parsed fans or follows response: a numeric code and data with a total plus a list of
 * members. Each member has an artist id, nickname, portrait, school, work count and a mutual flag.
 * Fields have no setters and are set only reflectively.
 */
package com.brilavel.yijia.fragment.tab.my.activity.shouyi.ben;

import java.util.List;

/** 粉丝 / 关注 (interact/selectFans, interact/selectFollow) */
public class FenSiBen {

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
         * Parsed independently of list, so nothing here ties it to list.size().
         */
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int artistId;
            private String memberNickname;
            private String memberPortrait;
            private String artistSchool;
            /** 作品数 */
            private int worksSize;
            /** 1互相关注 */
            private int mutual;

            public int getArtistId() {
                return artistId;
            }

            public String getMemberNickname() {
                return memberNickname;
            }

            public String getMemberPortrait() {
                return memberPortrait;
            }

            public String getArtistSchool() {
                return artistSchool;
            }

            public int getWorksSize() {
                return worksSize;
            }

            /**
             * Compare this with 1, the only value given a meaning.
             */
            public int getMutual() {
                return mutual;
            }
        }
    }
}
