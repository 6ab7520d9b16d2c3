/*
 * Parsed reply of the score query: data holds the member's total score and usable score as two
 * separate ints, each 0 if missing.
 */
package com.brilavel.yijia.fragment.tab.task.ben;

/** 我的积分 (score/get) */
public class JiFenBen {

    /**
     * Null when the reply has no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /** 总积分 */
        private int totalScore;
        /** 可用积分 */
        private int useScore;

        public int getTotalScore() {
            return totalScore;
        }

        public int getUseScore() {
            return useScore;
        }
    }
}
