/*
 * Holds an earnings summary as plain get/set properties: a status code and an error code beside a
 * nested DataBean payload of integer amount fields, plus an ErrorBean with no fields. Nothing here
 * computes or checks values. Each getter returns what the matching setter last stored, and unset
 * fields keep Java defaults: null for the objects and 0 for the ints.
 */
package com.brilavel.yijia.fragment.tab.my.activity.shouyi.ben;

public class ShouYiBen {

    /**
     * Null until set, so callers reading amounts must check it before calling DataBean getters.
     */
    private DataBean data;
    private int code;
    private ErrorBean error;
    /**
     * Kept as a String, unlike the int code, so the two cannot be compared directly.
     */
    private String errorCode;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ErrorBean getError() {
        return error;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Every amount is a 32-bit int, so values above 2147483647 cannot be stored. No sum across
     * fields is kept or enforced, so totalAmoun holds whatever was set.
     */
    public static class DataBean {

        private int id;
        private int memberId;
        private int totalAmoun;
        private int worksAmoun;
        private int useAmoun;
        private int copyrightAmoun;
        private int printAmoun;
        private int derivativeAmoun;
        /**
         * The three numbered sharer amounts are stored side by side rather than in an array, so
         * reading all of them takes three separate getters.
         */
        private int sharerAmoun1;
        private int sharerAmoun2;
        private int sharerAmoun3;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getMemberId() {
            return memberId;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        public int getTotalAmoun() {
            return totalAmoun;
        }

        public void setTotalAmoun(int totalAmoun) {
            this.totalAmoun = totalAmoun;
        }

        public int getWorksAmoun() {
            return worksAmoun;
        }

        public void setWorksAmoun(int worksAmoun) {
            this.worksAmoun = worksAmoun;
        }

        public int getUseAmoun() {
            return useAmoun;
        }

        public void setUseAmoun(int useAmoun) {
            this.useAmoun = useAmoun;
        }

        public int getCopyrightAmoun() {
            return copyrightAmoun;
        }

        public void setCopyrightAmoun(int copyrightAmoun) {
            this.copyrightAmoun = copyrightAmoun;
        }

        public int getPrintAmoun() {
            return printAmoun;
        }

        public void setPrintAmoun(int printAmoun) {
            this.printAmoun = printAmoun;
        }

        public int getDerivativeAmoun() {
            return derivativeAmoun;
        }

        public void setDerivativeAmoun(int derivativeAmoun) {
            this.derivativeAmoun = derivativeAmoun;
        }

        public int getSharerAmoun1() {
            return sharerAmoun1;
        }

        public void setSharerAmoun1(int sharerAmoun1) {
            this.sharerAmoun1 = sharerAmoun1;
        }

        public int getSharerAmoun2() {
            return sharerAmoun2;
        }

        public void setSharerAmoun2(int sharerAmoun2) {
            this.sharerAmoun2 = sharerAmoun2;
        }

        public int getSharerAmoun3() {
            return sharerAmoun3;
        }

        public void setSharerAmoun3(int sharerAmoun3) {
            this.sharerAmoun3 = sharerAmoun3;
        }
    }

    /**
     * Empty, so an error object can be stored here but carries no readable detail.
     */
    public static class ErrorBean {
    }
}
