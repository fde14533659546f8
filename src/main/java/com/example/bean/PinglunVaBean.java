/*
 * Holds one page of a product's reviews: errcode beside str. The list in str holds one ListBean
 * per review, with the reviewer, level, text, image list and time.
 */
package com.example.bean;

import java.util.List;

/**
 * goods/goodsComment: a page of a product's reviews; create_time in seconds.
 */
public class PinglunVaBean {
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
            private String nick_name;
            private String avatar;
            private int level;
            private String content;
            /**
             * img is a list of Strings, one per image. It reads null rather than empty if never
             * set, so check it before iterating.
             */
            private List<String> img;
            /**
             * As a String of seconds, it needs Long.parseLong and then * 1000L before use with
             * Java's millisecond time APIs; for example, 1500000000 becomes 1500000000000.
             */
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
