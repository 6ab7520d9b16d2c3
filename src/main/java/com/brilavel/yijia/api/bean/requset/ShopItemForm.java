/*
 * Like an order item, but every field, worksId included, is a String, and mountPrice, size and
 * freight are added.
 */
package com.brilavel.yijia.api.bean.requset;

public class ShopItemForm {

    public String worksId;
    public String worksFrame;
    public String buyType;
    public String isMount;
    public String mountPrice;
    public String pic;
    public String size;
    public String printNum;
    public String meprintPic;
    public String priceId;
    public String freight;


}
