/*
 * Models a paged list of curated designs: paging counters plus DataList entries with name,
 * curator, cover, views and template id.
 */
package com.brilavel.yijia.api.bean.curatorial;

import com.brilavel.yijia.api.bean.BaseBean;

import java.util.List;

public class FineCuratorialBean extends BaseBean {

    public Data data;

    public class Data {

        public int total;
        public int pageSize;
        public int pageNum;
        public int pageCount;
        public List<DataList> list;

    }

    /**
     * isRelease is a String here while MyCuratorialBean stores it as an int, so the two values
     * can't be compared directly.
     */
    public class DataList {
        public int id;
        public int views;
        public String designName;
        public String curator;
        public String cover;
        public String preface;
        public String place;
        public String isRelease;
        public int memberId;
        public int templateId;
        public int extension;

    }
}
