/*
 * Holds one parsed show list response: a numeric code and a list of entries, each with an id, a
 * name and a cover. The fields are set only reflectively, because no setters exist.
 */
package com.brilavel.yijia.fragment.tab.index.interested.ben;

import java.util.List;

/** 设计展列表 (derivative/listShow) */
public class YanShengPinBen {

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
            /** 设计展名称 */
            private String name;
            /** 封面 */
            private String pic;

            public int getId() {
                return id;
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
