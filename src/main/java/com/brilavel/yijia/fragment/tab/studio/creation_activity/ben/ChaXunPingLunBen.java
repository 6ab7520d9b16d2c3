/*
 * Holds one parsed comment list: a numeric code and a data object whose list has one entry per
 * comment, each carrying its own replies. WorkDetailsActivity renders these entries and posts a
 * reply with an entry's id as commentId. Fields have no setters, and Gson fills them reflectively.
 */
package com.brilavel.yijia.fragment.tab.studio.creation_activity.ben;

import java.util.List;

/** 评论列表 (interact/selectComment); 我的作品收到的评论 parse the same list */
public class ChaXunPingLunBen {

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
         * Null when absent; initComments checks for that before adding.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            private String memberNickname;
            private String memberPortrait;
            private String content;
            private String worksName;
            private String worksPic;
            /**
             * A String here, unlike the long createDate of the other list classes, so it cannot be
             * handled as a number.
             */
            private String createDate;
            /**
             * May be null when a comment has no replies key, so check it before iterating.
             */
            private List<ReplysBean> replys;

            public int getId() {
                return id;
            }

            public String getMemberNickname() {
                return memberNickname;
            }

            public String getMemberPortrait() {
                return memberPortrait;
            }

            public String getContent() {
                return content;
            }

            public String getWorksName() {
                return worksName;
            }

            public String getWorksPic() {
                return worksPic;
            }

            public String getCreateDate() {
                return createDate;
            }

            public List<ReplysBean> getReplys() {
                return replys;
            }

            /**
             * One reply: two nicknames and the reply text, with no id or date of its own.
             */
            public static class ReplysBean {

                private String memberNickname;
                private String replyMemberNickname;
                private String content;

                public String getMemberNickname() {
                    return memberNickname;
                }

                public String getReplyMemberNickname() {
                    return replyMemberNickname;
                }

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
