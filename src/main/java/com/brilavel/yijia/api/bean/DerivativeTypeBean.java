/*
 * Reply listing derivative-product types. Each type has an id, a name, a base image, and its
 * selectable models.
 */
package com.brilavel.yijia.api.bean;

import java.util.List;

/** 衍生品类型 (derivative/type) */
public class DerivativeTypeBean extends BaseBean {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        private int id;
        /** 类型名称 */
        private String name;
        /** 底图 */
        private String pic;
        /** 可选型号, 逗号分隔 */
        private String ext;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getExt() {
            return ext;
        }
    }
}
