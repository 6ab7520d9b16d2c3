/*
 * Reply listing albums. Its list items reuse the SaveBean type from the album feature.
 */
package com.brilavel.yijia.api.bean.album;

import com.brilavel.yijia.activity.album.data.SaveBean;
import com.brilavel.yijia.api.bean.BaseBean;
import java.util.List;

/** 画册列表 (picture/list) */
public class PictureListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<SaveBean> list;

        public List<SaveBean> getList() {
            return list;
        }
    }
}
