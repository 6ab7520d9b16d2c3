/*
 * Adds to BaseBean a list of OrderDataBean orders; setData stores the given list reference.
 */
package com.brilavel.yijia.api.bean;

import java.util.List;

public class OrderPlaceOrderBean extends BaseBean {

    private List<OrderDataBean> data;

    public void setData(List<OrderDataBean> data) {
        this.data = data;
    }

    public List<OrderDataBean> getData() {
        return data;
    }
}
