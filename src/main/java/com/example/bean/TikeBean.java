/*
 * Holds the reward list reply: under str sit the coin balance and the reward options. Each
 * option's select field has a setter, so an option can be marked in place. Everything else can
 * only be read.
 */
package com.example.bean;

import java.util.List;

/**
 * boxing/rewardList: the coin balance and the reward options.
 */
public class TikeBean {
    private int errcode;
    private StrBean str;

    public int getErrcode() {
        return errcode;
    }

    public StrBean getStr() {
        return str;
    }

    public static class StrBean {
        private long coin;
        private List<CoinListBean> coin_list;

        public long getCoin() {
            return coin;
        }

        public List<CoinListBean> getCoin_list() {
            return coin_list;
        }

        public static class CoinListBean {
            private int id;
            private String name;
            private String cover_url;
            /**
             * number is an int while the balance is a long. In a comparison Java widens number to
             * long, so no cast is needed; for example, 50 against 1200 compares as two longs.
             */
            private int number;
            private String select;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCover_url() {
                return cover_url;
            }

            public int getNumber() {
                return number;
            }

            public String getSelect() {
                return select;
            }

            public void setSelect(String select) {
                this.select = select;
            }
        }
    }
}
