/*
 * Holds one page of withdrawal records: errcode beside str. The list in str has one ListBean per
 * record, with its content, creation time and status.
 */
package com.example.bean;

import java.util.List;

/**
 * boxing/withdrawLog: one page of the user's withdrawals with their status text.
 */
public class MingxiBean {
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
            private String content;
            private String create_time;
            /**
             * status is text ready to show, not a code, so any logic that branches on it depends
             * on the exact wording the reply sends.
             */
            private String status;

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
