/*
 * Models a paged favorites result: data holds total, pageSize, pageNum, pageCount and a list of
 * FavoriteContent items.
 */
package com.brilavel.yijia.api.bean.curatorial;

import com.brilavel.yijia.api.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Favorites
 */

public class FavoritesBean extends BaseBean {

    public Data data;

    /**
     * Data and ListData are inner, non-static classes, so creating either one needs an enclosing
     * FavoritesBean instance.
     */
    public class Data {
        public int total;
        public int pageSize;
        public int pageNum;
        public int pageCount;
        /**
         * Null until assigned, since nothing here creates the list.
         */
        public List<FavoriteContent> list;

    }

    public class ListData implements Serializable {

        public int id;
        public int favoriteType;
        public int memberId;
        public int worksId;
        public String worksName;
        public String worksPic;
        public String worksType;
        public String worksWidth;
        public String worksLength;
        public String startTime;
        public String memberNickname;
        public String memberPortrait;
        public String worksThumb;


    }
}
