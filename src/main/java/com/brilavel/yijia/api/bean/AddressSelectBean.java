/*
 * Reply of the address list request: data wraps a list of addresses. Each address holds the
 * recipient, phone, province, city and district, a detailed address, and a default flag.
 */
package com.brilavel.yijia.api.bean;

import java.util.List;

/** 收货地址列表 (address/select) */
public class AddressSelectBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * May be null if the reply has no list, so callers must check before iterating.
         */
        private List<AddressBean> list;

        public List<AddressBean> getList() {
            return list;
        }
    }

    public static class AddressBean {

        private int id;
        /** 收货人 */
        private String name;
        /** 电话 */
        private String phone;
        /** 省 */
        private String prov;
        /** 市 */
        private String city;
        /** 区 */
        private String area;
        /** 详细地址 */
        private String address;
        /** 1默认地址 */
        private String isdef;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getProv() {
            return prov;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }

        public String getIsdef() {
            return isdef;
        }
    }
}
