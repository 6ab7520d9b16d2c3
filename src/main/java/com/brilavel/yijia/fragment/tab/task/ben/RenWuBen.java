/*
 * Parsed reply of the task list, where data is the list itself rather than an object that wraps a
 * list. Each entry pairs a task name with its reward score.
 */
package com.brilavel.yijia.fragment.tab.task.ben;

import java.util.List;

/** 任务列表 (score/selectTask) */
public class RenWuBen {

    /**
     * Null when the reply has no data key.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        /** 奖励积分 */
        private int ref;

        public String getName() {
            return name;
        }

        public int getRef() {
            return ref;
        }
    }
}
