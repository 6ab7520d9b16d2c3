/*
 * Describes one ordered work: an int worksId plus String options such as frame, mount and print
 * count.
 */
package com.brilavel.yijia.api.bean.requset;

public class OrderItemForm {

    public int worksId;
    public String worksFrame;
    public String buyType;
    public String isMount;
    public String pic;
    public String printNum;
    public String meprintPic;
    public String priceId;


}
