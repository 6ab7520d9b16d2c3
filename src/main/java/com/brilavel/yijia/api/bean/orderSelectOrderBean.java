/*
 * Reply listing orders, nested as data.list. The OrderDataBean entries are defined in their own
 * type.
 */
package com.brilavel.yijia.api.bean;

import java.util.List;

/** 订单列表 (order/selectOrder) */
public class orderSelectOrderBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<OrderDataBean> list;

        public List<OrderDataBean> getList() {
            return list;
        }
    }
}
