/*
 * Reply listing the user's coupons. Each coupon carries its name, its kind, an amount in fen, a
 * discount, the product category it applies to, and a usage state.
 */
package com.brilavel.yijia.api.bean;

import java.util.List;

/** 我的优惠券 (score/myCoupon) */
public class ScoreMyCouponBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ContentData> list;

        public List<ContentData> getList() {
            return list;
        }
    }

    public static class ContentData {

        private String name;
        /** 1满减 2折扣 */
        private String type;
        /** 金额 (分) */
        private int fullAmoun;
        /** 折扣 */
        private int sale;
        /** 0全部 1原画 2版画 3衍生品 4版权 */
        private String apply;
        /** 1已使用 2未使用 3已过期 */
        private String state;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public int getFullAmoun() {
            return fullAmoun;
        }

        public int getSale() {
            return sale;
        }

        public String getApply() {
            return apply;
        }

        public String getState() {
            return state;
        }
    }
}
