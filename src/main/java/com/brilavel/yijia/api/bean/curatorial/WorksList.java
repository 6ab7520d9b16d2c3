/*
 * Describes one work placed in a curation: the artist, curation, record and work ids, member
 * nickname and portrait, an order number, wall and works position strings, and the picture. Fields
 * are public and also have plain accessors, so a direct write and a setter have the same effect.
 * Nothing validates any value.
 */
package com.brilavel.yijia.api.bean.curatorial;

import java.io.Serializable;

public class WorksList  implements Serializable {

    /**
     * All four ids are independent ints that read as 0 until assigned; nothing here links them.
     */
    public int artistId;
    public int curatorialId;
    public int id;
    public String memberNickname;
    public String memberPortrait;
    /**
     * orderNumber has no range or uniqueness check here.
     */
    public int orderNumber;
    /**
     * wallPosition and worksPosition are free strings; their format is set by whatever fills them.
     */
    public String wallPosition;
    public int worksId;
    public String worksPic;
    public String worksPosition;

    public int getArtistId() {
        return artistId;
    }

    public void setArtistId(int artistId) {
        this.artistId = artistId;
    }

    public int getCuratorialId() {
        return curatorialId;
    }

    public void setCuratorialId(int curatorialId) {
        this.curatorialId = curatorialId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMemberNickname() {
        return memberNickname;
    }

    public void setMemberNickname(String memberNickname) {
        this.memberNickname = memberNickname;
    }

    public String getMemberPortrait() {
        return memberPortrait;
    }

    public void setMemberPortrait(String memberPortrait) {
        this.memberPortrait = memberPortrait;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getWallPosition() {
        return wallPosition;
    }

    public void setWallPosition(String wallPosition) {
        this.wallPosition = wallPosition;
    }

    public int getWorksId() {
        return worksId;
    }

    public void setWorksId(int worksId) {
        this.worksId = worksId;
    }

    public String getWorksPic() {
        return worksPic;
    }

    public void setWorksPic(String worksPic) {
        this.worksPic = worksPic;
    }

    public String getWorksPosition() {
        return worksPosition;
    }

    public void setWorksPosition(String worksPosition) {
        this.worksPosition = worksPosition;
    }
}
