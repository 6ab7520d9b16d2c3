/*
 * Holds one parsed response listing likes or favourites on works: a numeric code and entries that
 * each give a member's nickname and portrait, a work's name and picture, and a creation date.
 * Fields have no setters and are set only reflectively.
 */
package com.brilavel.yijia.fragment.tab.my.activity.shouyi.ben;

import java.util.List;

/** 作品收到的点赞 / 收藏 (interact/selectPraise, interact/selectCollect) */
public class DianZanBen {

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
             * Held as a long, whereas ChaXunPingLunBen stores its createDate as a String.
             */
            private long createDate;
            private String memberNickname;
            private String memberPortrait;
            private String worksName;
            private String worksPic;

            public long getCreateDate() {
                return createDate;
            }

            public String getMemberNickname() {
                return memberNickname;
            }

            public String getMemberPortrait() {
                return memberPortrait;
            }

            public String getWorksName() {
                return worksName;
            }

            public String getWorksPic() {
                return worksPic;
            }
        }
    }
}
