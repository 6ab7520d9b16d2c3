/*
 * Answer to the works price request: a list of specs, each with an id, material, size and price,
 * read only through getters.
 */
package com.brilavel.yijia.api.bean;

import java.util.List;

/** 印刷/衍生品/版权的规格价格 (gallery/worksPrice) */
public class GalleryWorksPriceBean extends BaseBean {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        private int id;
        /** 材质 */
        private String material;
        /** 尺寸 */
        private String size;
        /** 价格 (分) */
        private int price;

        public int getId() {
            return id;
        }

        public String getMaterial() {
            return material;
        }

        public String getSize() {
            return size;
        }

        /**
         * Whole fen: 1999 stands for 19.99 yuan, so divide by 100 before showing.
         */
        public int getPrice() {
            return price;
        }
    }
}
