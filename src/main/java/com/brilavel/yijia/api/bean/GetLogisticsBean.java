/*
 * Reply of the logistics request. Its data field is a JSON string, not an object. The nested types
 * describe a tracking record: a waybill number, a courier code, a state, and a list of Data
 * entries, each with a time, a formatted time, text and a location.
 */
package com.brilavel.yijia.api.bean;

import java.util.List;

/** 物流信息 (order/getLogistics): data 是物流跟踪的 JSON 字符串 */
public class GetLogisticsBean extends BaseBean {

    /**
     * Arrives as text, so the tracking fields are not available until that string is parsed a
     * second time.
     */
    private String data;

    public String getData() {
        return data;
    }

    public static class GetLogisticsContent {

        /** 运单号 */
        private String nu;
        /** 快递公司编码 */
        private String com;
        /** 物流状态 */
        private String state;
        /**
         * The tracking entries. This is GetLogisticsBean.Data, not the top-level data string.
         */
        private List<Data> data;

        public String getNu() {
            return nu;
        }

        public String getCom() {
            return com;
        }

        public String getState() {
            return state;
        }

        public List<Data> getData() {
            return data;
        }
    }

    public static class Data {

        private String time;
        private String ftime;
        /** 跟踪内容 */
        private String context;
        private String location;

        public String getTime() {
            return time;
        }

        public String getFtime() {
            return ftime;
        }

        public String getContext() {
            return context;
        }

        public String getLocation() {
            return location;
        }
    }
}
