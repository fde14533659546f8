/*
 * Holds the product details reply as one nested object. Under str sit the product's text, the
 * photo list, two prices, sales, stock, the shop id and a list of reviews. Each review carries its
 * author, rating level, text, image list and time. No field is given a default, so any list or
 * string can be null when the reply leaves it out.
 */
package com.example.bean;

import java.util.List;

/**
 * goods/details: one product with its photos, HTML description, prices, stock, shop and latest reviews.
 */
public class ShangpinBean {
    private int errcode;
    private StrBean str;

    public int getErrcode() {
        return errcode;
    }

    public StrBean getStr() {
        return str;
    }

    public static class StrBean {
        private String name;
        /**
         * Holds raw HTML, so it has to be rendered as markup rather than shown as plain text.
         */
        private String content;
        private List<String> photos;
        private String price;
        private String original_price;
        /**
         * Sales is text here, while stock next to it is an int, and the goods search reply gives
         * sales as an int.
         */
        private String sales;
        private int stock;
        private int shop_id;
        private List<CommentBean> comment;

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public List<String> getPhotos() {
            return photos;
        }

        public String getPrice() {
            return price;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public String getSales() {
            return sales;
        }

        public int getStock() {
            return stock;
        }

        public int getShop_id() {
            return shop_id;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public static class CommentBean {
            private String nick_name;
            private String avatar;
            private int level;
            private String content;
            /**
             * The review's images as a list of strings; it can be null or empty, so check both
             * before indexing.
             */
            private List<String> img;
            private String create_time;

            public String getNick_name() {
                return nick_name;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getLevel() {
                return level;
            }

            public String getContent() {
                return content;
            }

            public List<String> getImg() {
                return img;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
