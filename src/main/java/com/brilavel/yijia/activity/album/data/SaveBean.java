/*
 * Serializable draft of an album. It holds a comma-separated cover string, lists of
 * FavoriteContent, a nested list of favorites, and text fields for the preface, owner, organiser
 * and publish state.
 */
package com.brilavel.yijia.activity.album.data;

import com.brilavel.yijia.api.bean.curatorial.FavoriteContent;
import com.brilavel.yijia.utils.UserKeeper;

import java.io.Serializable;
import java.util.List;

public class SaveBean implements Serializable {
    /**
     * The default cover is two image URLs joined by a comma in one string.
     */
    public String cover = "http://img.gallery.example/tmp/1641/76650f0a-4186-47ed-b329-fc28b33f38ce.tmp.jpg,http://img.gallery.example/tmp/1641/56e48484-fba4-4696-b1a8-efb2a23f85de.tmp.jpg";//封面
    public List<FavoriteContent> works;
    public List<FavoriteContent> result;
    public String preface;//前言
    /**
     * The user id is read once, at construction, and turned into a String by concatenation.
     */
    public String memberId = "" + UserKeeper.getUserId();// 保存人
    public String memberName; // 保存人名称
    public int id;//编号
    public String org; //策展方
    public String name; //名称

    public String dirPic; //封面描述图片
    public String prefacePic; //前言描述图片
    public String views; //查看量
    public String shares; //分享量
    public String finish; //完成状态
    public String isRelease; //是否发布
    /**
     * Package-private nested list, reached from outside only through the getter and setter.
     */
    List<List<FavoriteContent>> favorites;

    public List<List<FavoriteContent>> getFavorites() {
        return favorites;
    }

    public void setFavorites(List<List<FavoriteContent>> favorites) {
        this.favorites = favorites;
    }

}
