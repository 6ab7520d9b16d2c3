/*
 * Models one order as plain fields behind getters and setters: amounts, status codes, the two
 * parties, timestamps, a Shipping address and a list of OrderInfo line items. Most money values
 * appear twice, as an int and as a two-decimal double or String. Where a unit is stated, the int
 * form is in fen (分). Nothing here converts between the two forms or cross-checks them, so whoever
 * fills the bean must set both. OrderInfoBean wraps one instance and OrderPlaceOrderBean a list of
 * them. Both inner classes are non-static, so every Shipping or OrderInfo instance belongs to an
 * enclosing OrderDataBean.
 */
package com.brilavel.yijia.api.bean;

import java.util.List;

/**
 * Extends BaseBean, so an instance also carries code, error and errorCode, though toString prints
 * none of them.
 */
public class OrderDataBean extends BaseBean {
    @Override
    public String toString() {
        // Concatenates the fields in declaration order from id through updateDate, leaving out
        // deliveryDate, completionDate, closeDate and orderNum, and single-quoting the String
        // fields, so a null status prints as status='null'. The list prints through each
        // OrderInfo.toString. Shipping has no toString of its own, so it prints in Object's
        // class-name-and-hash form.
        return "OrderDataBean{" +
                "id=" + id +
                ", orderAmoun=" + orderAmoun +
                ", orderAmounY=" + orderAmounY +
                ", payAmount=" + payAmount +
                ", payAmountY=" + payAmountY +
                ", couponAmount=" + couponAmount +
                ", couponAmountY=" + couponAmountY +
                ", freightY=" + freightY +
                ", freight=" + freight +
                ", status='" + status + '\'' +
                ", logisticsStatus=" + logisticsStatus +
                ", sellerId='" + sellerId + '\'' +
                ", sellerNickname='" + sellerNickname + '\'' +
                ", memberId=" + memberId +
                ", memberNickname='" + memberNickname + '\'' +
                ", remarks='" + remarks + '\'' +
                ", commentStatus='" + commentStatus + '\'' +
                ", list=" + list +
                ", shipping=" + shipping +
                ", mountPriceY=" + mountPriceY +
                ", createDate=" + createDate +
                ", timeoutDate=" + timeoutDate +
                ", updateDate=" + updateDate +
                '}';
    }

    /** 订单id */
    private int id;
    /**
     * Int companion of orderAmounY, whose two-decimal total is a String, unlike the double
     * payAmountY, couponAmountY and freightY.
     */
    private int orderAmoun;
    /** 总价 (保留小数点后两位) */
    private String orderAmounY;
    /** 实际支付金额 (分) */
    private int payAmount;
    /** 实际支付金额 (保留小数点后两位) */
    private double payAmountY;
    /** 优惠卷金额 (分) */
    private int couponAmount;
    /** 优惠卷金额 (保留小数点后两位) */
    private double couponAmountY;
    /** 运费 (保留小数点后两位) */
    private double freightY;
    /** 运费 (分) */
    private int freight;
    /** 订单状态 00待支付 10待发货 20待收货 30已完成  40已关闭 */
    private String status;
    /** 物流状态 00等待物流更新 01正常 02滞留 */
    private int logisticsStatus ;
    /** 联系人id */
    private String sellerId;
    /** 联系人 */
    private String sellerNickname;
    /** 发布人id */
    private int memberId;
    /** 发布人 */
    private String memberNickname;
    /** 备注 */
    private String remarks;
    /** 评价状态 0未评价 1已评价*/
    private String commentStatus;
    /**
     * Line items of the order, null until setList is called.
     */
    private List<OrderInfo> list;
    /**
     * Recipient and address for the order, null until setShipping is called.
     */
    private Shipping shipping;
    /** 安装价格 */
    private double mountPriceY;
    /** 创建日期 */
    private long createDate;
    /** 超时日期 */
    private long timeoutDate;
    /** 更新日期 */
    private long updateDate;
    /** 发货日期 */
    private long deliveryDate;
    /** 完成日期 */
    private long completionDate;
    /** 关闭日期 */
    private long closeDate;
    /** 订单编号 */
    private String orderNum;

    /**
     * deliveryDate, completionDate and closeDate are primitive longs, so an unset date reads 0,
     * not null, and none of them appears in toString.
     */
    public long getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(long deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public long getCompletionDate() {
        return completionDate;
    }

    public void setCompletionDate(long completionDate) {
        this.completionDate = completionDate;
    }

    public long getCloseDate() {
        return closeDate;
    }

    public void setCloseDate(long closeDate) {
        this.closeDate = closeDate;
    }

    /**
     * orderNum is a String kept apart from the int id; nothing here relates the two.
     */
    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    /**
     * timeoutDate is stored as given; no code here compares it with createDate or with the current
     * time.
     */
    public long getTimeoutDate() {
        return timeoutDate;
    }

    public void setTimeoutDate(long timeoutDate) {
        this.timeoutDate = timeoutDate;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    /**
     * At order level the install price exists only as a double, while OrderInfo keeps both an int
     * mountPrice and a double mountPriceY.
     */
    public double getMountPriceY() {
        return mountPriceY;
    }

    public void setMountPriceY(double mountPriceY) {
        this.mountPriceY = mountPriceY;
    }

    /**
     * Returns the stored Shipping reference itself, so a caller's edits to it change this order.
     */
    public Shipping getShipping() {
        return shipping;
    }

    public void setShipping(Shipping shipping) {
        this.shipping = shipping;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrderAmoun() {
        return orderAmoun;
    }

    public void setOrderAmoun(int orderAmoun) {
        this.orderAmoun = orderAmoun;
    }

    /**
     * As a String the total keeps its formatting, so "12.50" stays "12.50", whereas a double 12.50
     * would print as 12.5.
     */
    public String getOrderAmounY() {
        return orderAmounY;
    }

    public void setOrderAmounY(String orderAmounY) {
        this.orderAmounY = orderAmounY;
    }

    /**
     * payAmount and payAmountY are independent fields. For example, 1999 fen and 19.99 describe
     * the same sum, but setPayAmount(1999) leaves payAmountY at whatever it held before.
     */
    public int getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public double getPayAmountY() {
        return payAmountY;
    }

    public void setPayAmountY(double payAmountY) {
        this.payAmountY = payAmountY;
    }

    /**
     * Same pairing rule as payAmount: the fen value and couponAmountY must be set separately.
     */
    public int getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(int couponAmount) {
        this.couponAmount = couponAmount;
    }

    public double getCouponAmountY() {
        return couponAmountY;
    }

    public void setCouponAmountY(double couponAmountY) {
        this.couponAmountY = couponAmountY;
    }

    /**
     * freightY is declared, and printed by toString, before its int counterpart freight.
     */
    public double getFreightY() {
        return freightY;
    }

    public void setFreightY(double freightY) {
        this.freightY = freightY;
    }

    public int getFreight() {
        return freight;
    }

    public void setFreight(int freight) {
        this.freight = freight;
    }

    /**
     * Status is a two-character String code such as "00" or "30", so compare it with equals rather
     * than ==.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Held as an int, so the two-digit codes in the field comment arrive as 0, 1 and 2.
     */
    public int getLogisticsStatus() {
        return logisticsStatus;
    }

    public void setLogisticsStatus(int logisticsStatus) {
        this.logisticsStatus = logisticsStatus;
    }

    /**
     * sellerId is a String, while memberId below is an int, so the two ids cannot be compared
     * directly.
     */
    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getSellerNickname() {
        return sellerNickname;
    }

    public void setSellerNickname(String sellerNickname) {
        this.sellerNickname = sellerNickname;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getMemberNickname() {
        return memberNickname;
    }

    public void setMemberNickname(String memberNickname) {
        this.memberNickname = memberNickname;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * A String "0" or "1", not a boolean; test it with equals.
     */
    public String getCommentStatus() {
        return commentStatus;
    }

    public void setCommentStatus(String commentStatus) {
        this.commentStatus = commentStatus;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items changes this order.
     */
    public List<OrderInfo> getList() {
        return list;
    }

    /**
     * Stores the given reference without copying; later changes to that list show through getList.
     */
    public void setList(List<OrderInfo> list) {
        this.list = list;
    }

    /**
     * Delivery contact and address, with name, phone and the prov, city, area and address parts.
     * Being non-static, it is created as order.new Shipping() and holds a reference to its
     * enclosing order.
     */
    public class Shipping {
        /**
         * Kept separately from the enclosing bean's id; nothing here keeps the two equal.
         */
        private int orderId ;
        private String name;
        private String phone;
        private String prov ;
        private String city;
        private String area;
        private String address;

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getProv() {
            return prov;
        }

        public void setProv(String prov) {
            this.prov = prov;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

    /**
     * One purchased work in the order, with identity, quantity, prices in int and double or String
     * forms, frame, size, picture fields and seller. Like Shipping it is non-static and needs an
     * enclosing OrderDataBean.
     */
    public class OrderInfo{
        @Override
        public String toString() {
            // Prints every field except worksPicSuffix and worksThumb, single-quoting the String
            // ones.
            return "OrderInfo{" +
                    "id=" + id +
                    ", orderId=" + orderId +
                    ", worksId=" + worksId +
                    ", buyType='" + buyType + '\'' +
                    ", buyNum=" + buyNum +
                    ", wirksName='" + wirksName + '\'' +
                    ", freightY=" + freightY +
                    ", mountPriceY=" + mountPriceY +
                    ", wirksPriceY=" + wirksPriceY +
                    ", wirksTotalPriceY=" + wirksTotalPriceY +
                    ", wirksPrice=" + wirksPrice +
                    ", wirksTotalPrice=" + wirksTotalPrice +
                    ", freight=" + freight +
                    ", mountPrice=" + mountPrice +
                    ", worksFrame='" + worksFrame + '\'' +
                    ", worksSize='" + worksSize + '\'' +
                    ", worksPic='" + worksPic + '\'' +
                    ", sellerId='" + sellerId + '\'' +
                    ", sellerNickname='" + sellerNickname + '\'' +
                    '}';
        }

        /**
         * Row id of this line item, distinct from orderId, which names the order it belongs to.
         */
        private int id;
        /**
         * Not checked against the enclosing OrderDataBean's id.
         */
        private int orderId ;
        private int worksId;
        private String buyType;
        /**
         * Quantity as an int, 0 until set.
         */
        private int buyNum ;
        private String wirksName;
        /** 不含安装时，商品运费 */
        private double freightY;
        /**
         * Double install price, paired with the int mountPrice further down; the two are set
         * independently.
         */
        private double mountPriceY;
        /** 不含安装时，作品价格 */
        private String wirksPriceY;
        /** 不含安装时，作品总价 */
        private double wirksTotalPriceY;
        /** 不含安装时，作品价格（分）*/
        private int wirksPrice;
        /** 不含安装时，作品总价（分）*/
        private int wirksTotalPrice;
        /**
         * Int freight, paired with freightY; setting one does not update the other.
         */
        private int freight;
        private int mountPrice;
        private String worksFrame;
        private String worksSize;
        private String worksPic;
        /** 后缀 */
        private String worksPicSuffix;
        /**
         * Each line item carries its own seller fields, separate from the order-level sellerId and
         * sellerNickname.
         */
        private String sellerId;
        private String sellerNickname;
        /** 缩略图 */
        private String worksThumb;

        /**
         * The suffix is stored apart from worksPic, and nothing here joins the two into one path.
         */
        public String getWorksPicSuffix() {
            return worksPicSuffix;
        }

        public void setWorksPicSuffix(String worksPicSuffix) {
            this.worksPicSuffix = worksPicSuffix;
        }

        /**
         * worksThumb is also left out of toString.
         */
        public String getWorksThumb() {
            return worksThumb;
        }

        public void setWorksThumb(String worksThumb) {
            this.worksThumb = worksThumb;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public int getWorksId() {
            return worksId;
        }

        public void setWorksId(int worksId) {
            this.worksId = worksId;
        }

        public String getBuyType() {
            return buyType;
        }

        public void setBuyType(String buyType) {
            this.buyType = buyType;
        }

        public int getBuyNum() {
            return buyNum;
        }

        public void setBuyNum(int buyNum) {
            this.buyNum = buyNum;
        }

        public String getWirksName() {
            return wirksName;
        }

        public void setWirksName(String wirksName) {
            this.wirksName = wirksName;
        }

        public double getFreightY() {
            return freightY;
        }

        public void setFreightY(double freightY) {
            this.freightY = freightY;
        }

        public double getMountPriceY() {
            return mountPriceY;
        }

        public void setMountPriceY(double mountPriceY) {
            this.mountPriceY = mountPriceY;
        }

        /**
         * Returned as a String, while the total wirksTotalPriceY is a double.
         */
        public String getWirksPriceY() {
            return wirksPriceY;
        }

        public void setWirksPriceY(String wirksPriceY) {
            this.wirksPriceY = wirksPriceY;
        }

        /**
         * The totals are stored as given, and nothing multiplies wirksPrice by buyNum. For
         * example, a price of 5000 with buyNum 2 leaves wirksTotalPrice at 0 unless 10000 is set
         * explicitly.
         */
        public double getWirksTotalPriceY() {
            return wirksTotalPriceY;
        }

        public void setWirksTotalPriceY(double wirksTotalPriceY) {
            this.wirksTotalPriceY = wirksTotalPriceY;
        }

        public int getWirksPrice() {
            return wirksPrice;
        }

        public void setWirksPrice(int wirksPrice) {
            this.wirksPrice = wirksPrice;
        }

        public int getWirksTotalPrice() {
            return wirksTotalPrice;
        }

        public void setWirksTotalPrice(int wirksTotalPrice) {
            this.wirksTotalPrice = wirksTotalPrice;
        }

        public int getFreight() {
            return freight;
        }

        public void setFreight(int freight) {
            this.freight = freight;
        }

        /**
         * Int install price alongside the double mountPriceY; both must be filled by the caller.
         */
        public int getMountPrice() {
            return mountPrice;
        }

        public void setMountPrice(int mountPrice) {
            this.mountPrice = mountPrice;
        }

        public String getWorksFrame() {
            return worksFrame;
        }

        public void setWorksFrame(String worksFrame) {
            this.worksFrame = worksFrame;
        }

        public String getWorksSize() {
            return worksSize;
        }

        public void setWorksSize(String worksSize) {
            this.worksSize = worksSize;
        }

        public String getWorksPic() {
            return worksPic;
        }

        public void setWorksPic(String worksPic) {
            this.worksPic = worksPic;
        }

        /**
         * Returns the line item's own seller id, a String like the order-level one.
         */
        public String getSellerId() {
            return sellerId;
        }

        public void setSellerId(String sellerId) {
            this.sellerId = sellerId;
        }

        public String getSellerNickname() {
            return sellerNickname;
        }

        public void setSellerNickname(String sellerNickname) {
            this.sellerNickname = sellerNickname;
        }
    }
}
