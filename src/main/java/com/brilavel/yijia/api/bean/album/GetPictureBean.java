/*
 * Carries one SaveBean in data; with no setter, only same-package code or reflection assigns it.
 */
package com.brilavel.yijia.api.bean.album;

import com.brilavel.yijia.activity.album.data.SaveBean;
import com.brilavel.yijia.api.bean.BaseBean;

public class GetPictureBean extends BaseBean {

    SaveBean data;

    public SaveBean getData() {
        return data;
    }

 }
