/*
 * Holds errcode and a str object with a list of point records; each row has create_time,
 * hash_table, point and type, all read-only.
 */
package com.example.bean;

import java.util.List;

/**
 * point/pointDetails: a page of the user's point records (type 0 earned, 1 spent).
 */
public class JiFlistBean {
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
            private String create_time;
            private String hash_table;
            /**
             * point is an int with no sign rule here; the record's direction lives only in type,
             * and a type other than the two documented values is not rejected.
             */
            private int point;
            private int type;

            public String getCreate_time() {
                return create_time;
            }

            public String getHash_table() {
                return hash_table;
            }

            public int getPoint() {
                return point;
            }

            public int getType() {
                return type;
            }
        }
    }
}
