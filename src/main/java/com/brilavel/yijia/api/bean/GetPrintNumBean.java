/*
 * Reply listing limited-edition numbers grouped into tabs. Each tab is named after a range of
 * numbers and lists those numbers with their sale status.
 */
package com.brilavel.yijia.api.bean;

import java.util.List;

/** 限量版号 (gallery/getPrintNum) */
public class GetPrintNumBean extends BaseBean {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        /** 版号区间 */
        private String tabName;
        private List<TabContent> tabContent;

        public String getTabName() {
            return tabName;
        }

        public List<TabContent> getTabContent() {
            return tabContent;
        }
    }

    public static class TabContent {

        /** 版号 */
        private int printNum;
        /** 0可选 1已售 */
        private String status;

        public int getPrintNum() {
            return printNum;
        }

        public String getStatus() {
            return status;
        }
    }
}
