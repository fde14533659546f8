/*
 * Holds one page of cards: errcode beside str. The list in str holds one ListBean per card, with
 * its id, display fields, level, number, end time and expiry flag.
 */
package com.example.bean;

import java.util.List;

/**
 * health/myOnePass: the signed-in user's cards, a page at a time; expired is 0 while a card is valid.
 */
public class MeyikayongBean {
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
            /**
             * id and level are ints and default to 0 if never set, so a card missing either one
             * reads the same as one whose value really is 0.
             */
            private int id;
            private String name;
            private String cover_url;
            private int level;
            private String card_number;
            /**
             * end_time stays a String, so any date arithmetic needs the caller to parse it first.
             */
            private String end_time;
            private int expired;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCover_url() {
                return cover_url;
            }

            public int getLevel() {
                return level;
            }

            public String getCard_number() {
                return card_number;
            }

            public String getEnd_time() {
                return end_time;
            }

            public int getExpired() {
                return expired;
            }
        }
    }
}
