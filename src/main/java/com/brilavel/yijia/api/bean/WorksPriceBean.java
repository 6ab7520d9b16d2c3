/*
 * Reply listing print sizes and prices. Each entry has an id, a size, and a price in yuan given as
 * text.
 */
package com.brilavel.yijia.api.bean;

import java.util.List;

/** 版画尺寸价格 (gallery/worksPrice) */
public class WorksPriceBean extends BaseBean {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        private int id;
        /** 尺寸 */
        private String size;
        /** 价格 (元) */
        private String priceY;

        public int getId() {
            return id;
        }

        public String getSize() {
            return size;
        }

        public String getPriceY() {
            return priceY;
        }
    }
}
