/*
 * Static holder for the album draft shared between screens; MadeChooseEndsActivity replaces it on
 * each creation.
 */
package com.brilavel.yijia.activity.album.data;

import com.brilavel.yijia.api.bean.BaseBean;

public class SaveData extends BaseBean{
    public static SaveBean data;// 保持的内容
}
