/*
 * str is a list of category rows here, each with an int category_id and a name; there is no msg
 * field and no further nesting.
 */
package com.example.bean;

import java.util.List;

/**
 * road/category: the forum's categories, an array in str.
 */
public class LundaoFenleiBean {
    private int errcode;
    private List<StrBean> str;

    public int getErrcode() {
        return errcode;
    }

    public List<StrBean> getStr() {
        return str;
    }

    public static class StrBean {
        private int category_id;
        private String name;

        public int getCategory_id() {
            return category_id;
        }

        public String getName() {
            return name;
        }
    }
}
