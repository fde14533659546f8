/*
 * Holds the income and spending reply: under str sit the balance, the withdrawable sum and one
 * page of entries. Both sums are text here, unlike the long balance in the other coin replies, so
 * they must be parsed before use.
 */
package com.example.bean;

import java.util.List;

/**
 * boxing/incomeExpenses: the coin balance, the withdrawable sum and one page of income (type 1) or spending (type 0).
 */
public class ReBean {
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
        private String over;
        private List<ListBean> list;

        public String getCoin() {
            return coin;
        }

        public String getOver() {
            return over;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String content;
            private String create_time;
            /**
             * The entry's amount, kept as text; its sign and format are whatever the reply sends.
             */
            private String number;

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getNumber() {
                return number;
            }
        }
    }
}
