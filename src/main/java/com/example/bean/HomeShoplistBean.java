/*
 * Bundles three parts of one shop screen under str: banner pictures, the goods categories, and a
 * page of goods with its total count. CategoryBean is the only mutable type, with setters for name
 * and select, so a screen can mark the chosen category and relabel it in place. count is given
 * separately and is not computed from list.
 */
package com.example.bean;

import java.util.List;

/**
 * goods/index: the shop home: banner pictures, goods categories (with the popup's selection flag) and a page of
 * all goods.
 */
public class HomeShoplistBean {
    private int errcode;
    private StrBean str;

    public int getErrcode() {
        return errcode;
    }

    public StrBean getStr() {
        return str;
    }

    public static class StrBean {
        private List<BannerBean> banner;
        private List<CategoryBean> category;
        private int count;
        private List<ListBean> list;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<CategoryBean> getCategory() {
            return category;
        }

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class BannerBean {
            private String cover_url;

            public String getCover_url() {
                return cover_url;
            }
        }

        public static class CategoryBean {
            private int id;
            private String name;
            /**
             * select is a String rather than a boolean, and nothing here limits which strings it
             * holds, so every writer and reader must agree on the marker values.
             */
            private String select;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            /**
             * setName changes only this object's name field.
             */
            public void setName(String name) {
                this.name = name;
            }

            public String getSelect() {
                return select;
            }

            public void setSelect(String select) {
                this.select = select;
            }
        }

        public static class ListBean {
            private int id;
            private String name;
            private String cover_url;
            /**
             * price stays a string, as in HomeChlidShopBean's ListBean, whose fields mirror this
             * type's but which is a separate class with setters.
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
