/*
 * Carries a SaveBean payload on top of BaseBean, read and replaced through a plain getter and
 * setter.
 */
package com.brilavel.yijia.activity.curator.data;

import com.brilavel.yijia.api.bean.BaseBean;
import com.brilavel.yijia.api.bean.curatorial.SaveBean;

public class SaveData extends BaseBean {

    /**
     * Stays null until setData assigns it.
     */
    private SaveBean data;

    public SaveBean getData() {
        return data;
    }

    public void setData(SaveBean data) {
        this.data = data;
    }
}
