/*
 * Holds one page of goods search results as nested objects: a status code and, under str, the list
 * of matching goods. No member has a setter, so code can only read these values.
 */
package com.example.bean;

import java.util.List;

/**
 * goods/searchList: a page of the goods whose name holds the keyword.
 */
public class SeBeanli {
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
            private String name;
            private String cover_url;
            /**
             * Price is text while sales is an int, so only sales can be compared or sorted without
             * parsing.
             */
            private String price;
            private int sales;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCover_url() {
                return cover_url;
            }

            public String getPrice() {
                return price;
            }

            public int getSales() {
                return sales;
            }
        }
    }
}
