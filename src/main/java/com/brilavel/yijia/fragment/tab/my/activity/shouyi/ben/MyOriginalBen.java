/*
 * Holds one parsed earnings-record response: a numeric code and entries that each give a date, a
 * work type, a sharer type and name, the work's name and picture, and an amount. Fields have no
 * setters and are set only reflectively.
 */
package com.brilavel.yijia.fragment.tab.my.activity.shouyi.ben;

import java.util.List;

/** 收益明细 (order/getProfitsMemberRecord) */
public class MyOriginalBen {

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

            private long createDate;
            /** 1原画 2版画 3衍生品 4版权 */
            private String type;
            /** 1画册 2策展 3衍生品 */
            private String sharerType;
            private String sharerName;
            private String worksName;
            private String worksPic;
            /** 金额 (分) */
            private int amoun;

            public long getCreateDate() {
                return createDate;
            }

            /**
             * Both type codes, this one and sharerType, are Strings, so compare them with "1", "2"
             * and so on using equals, not as ints.
             */
            public String getType() {
                return type;
            }

            public String getSharerType() {
                return sharerType;
            }

            public String getSharerName() {
                return sharerName;
            }

            public String getWorksName() {
                return worksName;
            }

            public String getWorksPic() {
                return worksPic;
            }

            /**
             * The amount is in the smallest currency unit, so 250 means 2.50.
             */
            public int getAmoun() {
                return amoun;
            }
        }
    }
}
