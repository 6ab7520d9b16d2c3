/*
 * Holds the parsed reply of the creation check-in list: a code plus a DataBean whose list has one
 * ListBean per work. The classes only expose getters, so a deserializer fills the fields and
 * screens read them. A field missing from the JSON keeps its Java default, 0 or null.
 */
package com.brilavel.yijia.fragment.tab.studio.creation_activity.ben;

import java.util.List;

/** 创作打卡列表 (process/select) */
public class Creation_DaKa_Ben {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when the reply has no list key, so check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * 0 if the reply omits id, which is the same as an unset value.
             */
            private int id;
            private String worksName;
            private String worksPic;
            /** 0创作中 1已完成 */
            private String worksState;
            private String memberNickname;
            /** 打卡阶段数 */
            private int size;
            private long createDate;

            public int getId() {
                return id;
            }

            public String getWorksName() {
                return worksName;
            }

            public String getWorksPic() {
                return worksPic;
            }

            public String getWorksState() {
                return worksState;
            }

            public String getMemberNickname() {
                return memberNickname;
            }

            public int getSize() {
                return size;
            }

            public long getCreateDate() {
                return createDate;
            }
        }
    }
}
