/*
 * Adds to BaseBean a single OrderDataBean held in a package-private data field.
 */
package com.brilavel.yijia.api.bean;

public class OrderInfoBean extends BaseBean {

    OrderDataBean data;

    public OrderDataBean getData() {
        return data;
    }

    public void setData(OrderDataBean data) {
        this.data = data;
    }
}
