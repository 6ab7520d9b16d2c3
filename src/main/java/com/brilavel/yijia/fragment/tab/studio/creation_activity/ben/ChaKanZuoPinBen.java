/*
 * Holds one parsed stage list for a creation. Here data is the list itself, not an object wrapping
 * a list as in the sibling classes. WorkDetailsActivity shows these entries and deletes a stage by
 * its id.
 */
package com.brilavel.yijia.fragment.tab.studio.creation_activity.ben;

import java.util.List;

/** 创作的打卡阶段 (process/get) */
public class ChaKanZuoPinBen {

    private int code;
    /**
     * Null when absent; initStages checks for that before adding.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        /** 第几阶段 */
        private int num;
        private String remarks;
        private String pic;
        private long createDate;

        public int getId() {
            return id;
        }

        public int getNum() {
            return num;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getPic() {
            return pic;
        }

        public long getCreateDate() {
            return createDate;
        }
    }
}
