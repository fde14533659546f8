/*
 * Carries the coin balance and the available top-up options. Each option has an id, a coin count
 * and an Android price as text, plus a select field that the app sets. Nothing here keeps select
 * to a single option, so code that wants one choice must reset the others itself.
 */
package com.example.bean;

import java.util.List;

/**
 * boxing/topupIndex: the coin balance and the top-up options; select marks the chosen one on the screen.
 */
public class ChongzhiBeans {
    private int errcode;
    private StrBean str;

    public int getErrcode() {
        return errcode;
    }

    public StrBean getStr() {
        return str;
    }

    public static class StrBean {
        private String coin;
        private List<ListBean> list;

        public String getCoin() {
            return coin;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String number;
            private String android_money;
            /**
             * Starts as null unless filled in, so use constant-first comparisons such as
             * "1".equals(getSelect()).
             */
            private String select;

            public String getId() {
                return id;
            }

            public String getNumber() {
                return number;
            }

            public String getAndroid_money() {
                return android_money;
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
