/*
 * Pairs one category header (name, logo, description) with a list of CourseBean rows under the
 * same str object. Both parts are read-only, and either may be null if the data lacked it, since
 * the getters hand back the fields as stored.
 */
package com.example.bean;

import java.util.List;

/**
 * index/courseList (homekechenglist): one home category's header and a page of its courses.
 */
public class HomeFenleiBean {
    private int errcode;
    private StrBean str;

    public int getErrcode() {
        return errcode;
    }

    public StrBean getStr() {
        return str;
    }

    public static class StrBean {
        private CategoryBean category;
        /**
         * course holds the page of courses; a null list and an empty list are distinct cases for a
         * caller to handle.
         */
        private List<CourseBean> course;

        public CategoryBean getCategory() {
            return category;
        }

        public List<CourseBean> getCourse() {
            return course;
        }

        public static class CategoryBean {
            private String name;
            private String logo;
            private String description;

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public String getDescription() {
                return description;
            }
        }

        public static class CourseBean {
            private int id;
            private String name;
            private String cover_url;
            private String description;
            private int play_num;
            /**
             * mem_level is a plain int with no range check; an absent value reads as 0, the same
             * as an explicit 0.
             */
            private int mem_level;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCover_url() {
                return cover_url;
            }

            public String getDescription() {
                return description;
            }

            public int getPlay_num() {
                return play_num;
            }

            public int getMem_level() {
                return mem_level;
            }
        }
    }
}
