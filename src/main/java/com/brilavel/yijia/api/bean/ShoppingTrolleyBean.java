/*
 * Reply listing the shopping cart. Each item carries its work, its purchase kind, mount and frame
 * options, its price entry, size, images, the artist's nickname and its prices. Two fields are
 * also changed on the client: the selection flag and printNum.
 */
package com.brilavel.yijia.api.bean;

import java.util.List;

/** 购物车 (order/selectShopping) */
public class ShoppingTrolleyBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ContentData> list;

        public List<ContentData> getList() {
            return list;
        }
    }

    public static class ContentData {

        private int id;
        /**
         * Refers to the work itself, while id identifies this cart entry.
         */
        private int worksId;
        /** 1原画 2版画 3衍生品 4版权 */
        private String buyType;
        /** 装裱 */
        private String worksFrame;
        /** 1装裱 */
        private String isMount;
        private int priceId;
        /** 版号 / 数量 */
        private int printNum;
        /** 尺寸 */
        private String size;
        private String pic;
        private String meprintPic;
        private String worksName;
        private String worksThumb;
        private String memberNickname;
        /** 原画价格 (元) */
        private String groundingOriginalPrice;
        /** 单价 (元) */
        private double price;
        /** 是否选中 */
        private boolean check;

        public int getId() {
            return id;
        }

        public int getWorksId() {
            return worksId;
        }

        public String getBuyType() {
            return buyType;
        }

        public String getWorksFrame() {
            return worksFrame;
        }

        public String getIsMount() {
            return isMount;
        }

        public int getPriceId() {
            return priceId;
        }

        public int getPrintNum() {
            return printNum;
        }

        /**
         * Lets the page change the number on the client. The change stays in this object.
         */
        public void setPrintNum(int printNum) {
            this.printNum = printNum;
        }

        public String getSize() {
            return size;
        }

        public String getPic() {
            return pic;
        }

        public String getMeprintPic() {
            return meprintPic;
        }

        public String getWorksName() {
            return worksName;
        }

        public String getWorksThumb() {
            return worksThumb;
        }

        public String getMemberNickname() {
            return memberNickname;
        }

        public String getGroundingOriginalPrice() {
            return groundingOriginalPrice;
        }

        public double getPrice() {
            return price;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
