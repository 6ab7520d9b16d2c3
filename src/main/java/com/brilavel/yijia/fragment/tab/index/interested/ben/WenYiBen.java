/*
 * Holds one parsed broadcast response: a numeric code and a list of entries, each pairing an image
 * with a link and nothing more. The fields are set only reflectively, because no setters exist.
 */
package com.brilavel.yijia.fragment.tab.index.interested.ben;

import java.util.List;

/** 文艺播放 (home/broadcast) */
public class WenYiBen {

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
         * Null when the response carries no list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /** 图片 */
            private String broadcastPic;
            /** 链接 */
            private String broadcastUrl;

            public String getBroadcastPic() {
                return broadcastPic;
            }

            public String getBroadcastUrl() {
                return broadcastUrl;
            }
        }
    }
}
