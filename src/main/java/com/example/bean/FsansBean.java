/*
 * Lists entries wrapped with errcode, msg and str. Each entry has an int id, a name, an avatar
 * address and a fan count stored as text. The same type also serves the leave action's answer, in
 * which str keeps its null default unless it is filled in.
 */
package com.example.bean;

import java.util.List;

/**
 * fansgroup/fansList and fansgroup/leaveGroup: the masters whose fan group the user is in.
 */
public class FsansBean {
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
            private String avatar;
            /**
             * Stored as a String, so sorting by fan count needs parsing; as text, "9" sorts after
             * "10".
             */
            private String fans_num;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getFans_num() {
                return fans_num;
            }
        }
    }
}
