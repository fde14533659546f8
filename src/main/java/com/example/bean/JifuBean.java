/*
 * Holds errcode, msg and a list of redeemable rows, each with id, name, cover_url, a points cost
 * and an is_change flag. Every field is read-only through its getter.
 */
package com.example.bean;

import java.util.List;

/**
 * point/pointWelfare and point/pointChange: courses to redeem with points.
 */
public class JifuBean {
    private int errcode;
    private String msg;
    private StrBean str;

    public int getErrcode() {
        return errcode;
    }

    public String getMsg() {
        return msg;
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
            private int points;
            /**
             * is_change is a primitive boolean, so an absent value reads as false; its getter is
             * named isIs_change by the usual boolean getter pattern.
             */
            private boolean is_change;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCover_url() {
                return cover_url;
            }

            public int getPoints() {
                return points;
            }

            public boolean isIs_change() {
                return is_change;
            }
        }
    }
}
