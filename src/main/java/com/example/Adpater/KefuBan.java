/*
 * Models the JSON answer of the chat endpoints for Gson, which fills each field from the JSON key
 * of the same name, including the underscored ones. Callers check errcode before reading str. The
 * list holds one entry per message, and the two info objects carry the shop cover and the user
 * avatar that the chat rows show. A key missing from the JSON leaves an object field null and an
 * int field 0.
 */
package com.example.Adpater;

import java.util.List;

/**
 * chat/index and chat/sendMessage: a page of the chat with a shop (type 0 from the shop, 1 from the user;
 * is_img 1 when content is a picture URL), with the message count and both avatars.
 */
public class KefuBan {
    /**
     * The screen reads str only after checking this code.
     */
    private int errcode;
    private StrBean str;

    public int getErrcode() {
        return errcode;
    }

    public StrBean getStr() {
        return str;
    }

    public static class StrBean {
        private int count;
        private ShopInfoBean shopInfo;
        private UserInfoBean userInfo;
        /**
         * This stays null if the reply has no list key, so callers must check it before iterating.
         */
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public ShopInfoBean getShopInfo() {
            return shopInfo;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ShopInfoBean {
            private String cover_url;

            public String getCover_url() {
                return cover_url;
            }
        }

        public static class UserInfoBean {
            private String avatar;

            public String getAvatar() {
                return avatar;
            }
        }

        public static class ListBean {
            /**
             * This has no setter. A message whose type key is missing parses as 0, which is the
             * shop's side.
             */
            private int type;
            private int is_img;
            private String content;
            private String create_time;

            public int getType() {
                return type;
            }

            public int getIs_img() {
                return is_img;
            }

            /**
             * The setters on is_img, content and create_time let a message entry be filled or
             * changed after parsing.
             */
            public void setIs_img(int is_img) {
                this.is_img = is_img;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }
    }
}
