/*
 * Models a paged goods response: errcode beside str, which holds a total count and the current
 * page's list. ListBean is the only mutable type here, with a setter for each of its five fields,
 * so other code can fill its own entries from these values. count and the size of list are
 * separate values, and nothing here keeps them consistent.
 */
package com.example.bean;

import java.util.List;

/**
 * goods/goodsList: a page of the goods of one category. The home list copies its goods into ListBean too.
 */
public class HomeChlidShopBean {
    private int errcode;
    private StrBean str;

    public int getErrcode() {
        return errcode;
    }

    public StrBean getStr() {
        return str;
    }

    public static class StrBean {
        /**
         * count is read as given and is not derived from list; a page of 10 items may carry a
         * count of 37.
         */
        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String name;
            private String cover_url;
            /**
             * price is text, not a number, so callers must parse it themselves before doing any
             * arithmetic.
             */
            private String price;
            private int sales;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCover_url() {
                return cover_url;
            }

            public void setCover_url(String cover_url) {
                this.cover_url = cover_url;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getSales() {
                return sales;
            }

            public void setSales(int sales) {
                this.sales = sales;
            }
        }
    }
}
