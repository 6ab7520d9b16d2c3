/*
 * Holds one favorite entry: ids, member nickname and portrait, and the work's pictures, type, size
 * strings and order number.
 */
package com.brilavel.yijia.api.bean.curatorial;

import java.io.Serializable;

/**
 * Every field is an int or a String, so Java serialization can write an instance whole.
 */
public class FavoriteContent implements Serializable {

    public int id;
    public int favoriteType;
    public String memberNickname;
    public String memberPortrait;
    public String loaclPath;

    public int worksId;
    public int orderNumber;
    public String pic;
    public String worksPic;
    public String worksType;
    public String worksWidth;
    public String worksLength;
    public String startTime;
    public int memberId;
    public String worksName;
    public String worksThumb;
}
