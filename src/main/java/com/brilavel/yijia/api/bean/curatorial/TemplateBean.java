/*
 * Models a paged template list; each ListData entry has a name, background, thumbnail, three wall
 * strings, String isNew and isHot flags and a usage count.
 */
package com.brilavel.yijia.api.bean.curatorial;

import com.brilavel.yijia.api.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class TemplateBean extends BaseBean{

    public Data data;

    public class Data {

        public int total;
        public int pageSize;
        public int pageNum;
        public int pageCount;
        public List<ListData> list;


    }

    /**
     * Serializable inner class; an instance still needs an enclosing TemplateBean to be created.
     */
    public class ListData implements Serializable{

        public int id;
        public String templateName;
        public String background;
        public String thumbnail;
        public String leftWell;
        public String rightWell;
        public String centerWell;
        public String isNew;
        public String isHot;
        public int usageCount;

        /**
         * Lists fields alphabetically, quoting Strings but not ints; a null field prints as
         * 'null', so with only id=5 set it gives "ListData{background='null', ..., id=5, ...}".
         */
        @Override
        public String toString() {
            return "ListData{" +
                    "background='" + background + '\'' +
                    ", centerWell='" + centerWell + '\'' +
                    ", id=" + id +
                    ", isHot='" + isHot + '\'' +
                    ", isNew='" + isNew + '\'' +
                    ", leftWell='" + leftWell + '\'' +
                    ", rightWell='" + rightWell + '\'' +
                    ", templateName='" + templateName + '\'' +
                    ", thumbnail='" + thumbnail + '\'' +
                    ", usageCount=" + usageCount +
                    '}';
        }
    }
}
