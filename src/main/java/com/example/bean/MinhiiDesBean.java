/*
 * Holds one master's detail page: errcode and msg at the top. str holds the master's header, the
 * list of course categories, the fan count, and two int flags for the user's fan and disciple
 * state. Each CategoryBean pairs an int id with a name and a type String. type is the only field
 * in this file with a setter, so a list of categories can be relabelled in place.
 */
package com.example.bean;

import java.util.List;

/**
 * master/detail: a master's header, the course categories and the user's fan and disciple state.
 */
public class MinhiiDesBean {
    private int errcode;
    private String msg;
    private StrBean str;

    public int getErrcode() {
        return errcode;
    }

    public StrBean getStr() {
        return str;
    }

    public static class StrBean {
        private MasterInfoBean masterInfo;
        private List<CategoryBean> category;
        /**
         * fansCount is a String, while isFans and isDisciple are ints that default to 0. A reply
         * without the flags therefore reads the same as one with both flags set to 0.
         */
        private String fansCount;
        private int isFans;
        private int isDisciple;

        public MasterInfoBean getMasterInfo() {
            return masterInfo;
        }

        public List<CategoryBean> getCategory() {
            return category;
        }

        public String getFansCount() {
            return fansCount;
        }

        public int getIsFans() {
            return isFans;
        }

        public int getIsDisciple() {
            return isDisciple;
        }

        public static class MasterInfoBean {
            private String name;
            private String avatar;
            private String description;
            private String students;
            /**
             * android_money and students are Strings, so parse them before any arithmetic. Expect
             * null if the reply left them out.
             */
            private String android_money;

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getDescription() {
                return description;
            }

            public String getStudents() {
                return students;
            }

            public String getAndroid_money() {
                return android_money;
            }
        }

        public static class CategoryBean {
            private int id;
            private String name;
            private String type;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
