/*
 * Holds one parsed share-record response: a numeric code and entries that each give a member's
 * nickname and portrait, the shared item's name and picture, and a creation date. Fields have no
 * setters and are set only reflectively.
 */
package com.brilavel.yijia.fragment.tab.my.activity.shouyi.ben;

import java.util.List;

/** 分享记录 (interact/selectShare) */
public class FenXiangBen {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * A long here, whereas ChaXunPingLunBen stores createDate as a String.
             */
            private long createDate;
            private String memberNickname;
            private String memberPortrait;
            /** 分享内容名称 */
            private String name;
            private String pic;

            public long getCreateDate() {
                return createDate;
            }

            public String getMemberNickname() {
                return memberNickname;
            }

            public String getMemberPortrait() {
                return memberPortrait;
            }

            public String getName() {
                return name;
            }

            public String getPic() {
                return pic;
            }
        }
    }
}
