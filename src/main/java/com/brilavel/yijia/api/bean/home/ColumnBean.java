/*
 * Carries a list of Data entries, each with an int id, a name and a lang string.
 */
package com.brilavel.yijia.api.bean.home;

import com.brilavel.yijia.api.bean.BaseBean;

import java.util.List;

public class ColumnBean extends BaseBean {

    public List<Data> data;

    public class Data {

        public String lang;
        public int id;
        public String name;

    }
}
