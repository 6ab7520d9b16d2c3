/*
 * Holds one parsed order list response that is nested two list levels deep. data.list holds outer
 * entries, and each outer entry's own list holds line items with type, quantity, frame, size,
 * picture and prices. Unlike the sibling response classes it has no code field, so no status can
 * be read from it. Fields have no setters and are filled only reflectively.
 */
package com.brilavel.yijia.fragment.tab.my.activity.buy.ben;

import java.util.List;

/** 我买到的: 全部 (order/selectOrder); 已完成 and 未完成 parse the same list */
public class All_Ben {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * To count every line item, sum the inner list sizes: outer entries holding 2 and 3 items
         * give 5.
         */
        private List<ListBeanX> list;

        public List<ListBeanX> getList() {
            return list;
        }

        public static class ListBeanX {

            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {

                private int orderId;
                /** 1原画 2版画 3衍生品 4版权 */
                private String buyType;
                /** 数量 */
                private int buyNum;
                /** 装裱 */
                private String worksFrame;
                /** 尺寸 */
                private String worksSize;
                private String worksPic;
                /** 单价 (分) */
                private int wirksPrice;
                /** 总价 (分) */
                private int wirksTotalPrice;

                public int getOrderId() {
                    return orderId;
                }

                /**
                 * The type code is a String, so compare it with "1", "2" and so on using equals,
                 * not as an int.
                 */
                public String getBuyType() {
                    return buyType;
                }

                public int getBuyNum() {
                    return buyNum;
                }

                public String getWorksFrame() {
                    return worksFrame;
                }

                public String getWorksSize() {
                    return worksSize;
                }

                public String getWorksPic() {
                    return worksPic;
                }

                /**
                 * Both prices are ints in the smallest currency unit, so 1999 means 19.99, and an
                 * int tops out at 2147483647.
                 */
                public int getWirksPrice() {
                    return wirksPrice;
                }

                public int getWirksTotalPrice() {
                    return wirksTotalPrice;
                }
            }
        }
    }
}
