/*
 * Builds a one-line activity description by appending a fixed Chinese phrase, chosen by an event
 * type code, to the given time string.
 */
package com.brilavel.yijia.utils;

public class NewsUtils {
    /**
     * Codes "1" to "10" each pick one phrase, and any other code returns "" rather than the bare
     * time. A null type throws because the switch calls hashCode on it. For time "10:00" and type
     * "3" the result is "10:00被点赞了".
     */
    public static String getCurrentAwareness(String time, String type) {
        String desc = "";
        switch (type) {
            case "1":
                desc = time + "版权被登记";
                break;
            case "2":
                desc = time + "被上传";
                break;
            case "3":
                desc = time + "被点赞了";
                break;
            case "4":
                desc = time + "被收藏了";
                break;
            case "5":
                desc = time + "被分享了";
                break;
            case "6":
                desc = time + "被评论了";
                break;
            case "7":
                desc = time + "被入画册";
                break;
            case "8":
                desc = time + "被入策展";
                break;
            case "9":
                desc = time + "用于衍生品";
                break;
            case "10":
                desc = time + "被购买了";
                break;
        }
        return desc;
    }

}
