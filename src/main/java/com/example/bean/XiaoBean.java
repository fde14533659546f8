/*
 * Holds a parsed reply as nested levels: the root keeps str, str keeps list, and each list entry
 * is one area with a code and a name.
 */
package com.example.bean;

import java.util.List;

/**
 * area/getData: the areas (provinces, cities or districts) under a parent area.
 */
public class XiaoBean {
    private StrBean str;

    public StrBean getStr() {
        return str;
    }

    public static class StrBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * The code is an int, so any leading zeros are not kept.
             */
            private int area_code;
            private String area_name;

            public int getArea_code() {
                return area_code;
            }

            public String getArea_name() {
                return area_name;
            }
        }
    }
}
