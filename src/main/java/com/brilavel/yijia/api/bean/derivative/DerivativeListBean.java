/*
 * Reply listing design exhibitions: each has an id, a name and a cover image, nested as data.list.
 */
package com.brilavel.yijia.api.bean.derivative;

import com.brilavel.yijia.api.bean.BaseBean;
import java.util.List;

/** 设计展列表 (derivative/listShow) */
public class DerivativeListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * May be null when the reply has no list.
         */
        private List<ContentList> list;

        public List<ContentList> getList() {
            return list;
        }
    }

    public static class ContentList {

        private int id;
        /** 设计展名称 */
        private String name;
        /** 封面 */
        private String pic;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }
    }
}
