/*
 * Holds errcode and a str object whose category list gives an id and a name for each entry.
 * Nothing here reorders the list or checks that the ids are unique.
 */
package com.example.bean;

import java.util.List;

/**
 * index/selectCate: the sub-categories of one home category, one tab each.
 */
public class HomeKechengBean {
    private int errcode;
    private StrBean str;

    public int getErrcode() {
        return errcode;
    }

    public StrBean getStr() {
        return str;
    }

    public static class StrBean {
        private List<CategoryBean> category;

        public List<CategoryBean> getCategory() {
            return category;
        }

        public static class CategoryBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
