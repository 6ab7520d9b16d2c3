/*
 * Pairs BaseBean's code and error fields with one AddressSelectBean.AddressBean held in data.
 */
package com.brilavel.yijia.api.bean;

public class AddressGetBean extends BaseBean {
    AddressSelectBean.AddressBean data;

    public AddressSelectBean.AddressBean getData() {
        return data;
    }

    public void setData(AddressSelectBean.AddressBean data) {
        this.data = data;
    }
}
