/*
 * Carries the membership price list. Each entry has an int id and the month, quarter and year
 * prices as text. The three prices are separate fields rather than a list, so code that picks a
 * price must map the chosen period to the matching getter.
 */
package com.example.bean;

import java.util.List;

/**
 * member: the prices of the three membership levels.
 */
public class BeanSde {
    private int errcode;
    private StrBean str;

    public int getErrcode() {
        return errcode;
    }

    public StrBean getStr() {
        return str;
    }

    public static class StrBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            /**
             * Prices are Strings, so arithmetic or comparison needs parsing first, e.g. new
             * BigDecimal("30.00").
             */
            private String android_month;
            private String android_quarter;
            private String android_years;

            public int getId() {
                return id;
            }

            public String getAndroid_month() {
                return android_month;
            }

            public String getAndroid_quarter() {
                return android_quarter;
            }

            public String getAndroid_years() {
                return android_years;
            }
        }
    }
}
