/*
 * Reply listing the user's derivative products: each item has an id, a name and a picture, nested
 * as data.list.
 */
package com.brilavel.yijia.api.bean.derivative;

import com.brilavel.yijia.api.bean.BaseBean;
import java.util.List;

/** 我的衍生品 (derivative/list) */
public class DerivativeBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * May be null when the reply has no list, so callers must check it before iterating.
         */
        private List<Derivative> list;

        public List<Derivative> getList() {
            return list;
        }
    }

    public static class Derivative {

        private int id;
        /** 衍生品名称 */
        private String derivativeName;
        private String pic;

        public int getId() {
            return id;
        }

        public String getDerivativeName() {
            return derivativeName;
        }

        public String getPic() {
            return pic;
        }
    }
}
