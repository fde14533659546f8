/*
 * Holds one page of recommended courses: errcode beside str. The list in str holds one ListBean
 * per course, with its id, name, cover, its master's id and its play count.
 */
package com.example.bean;

import java.util.List;

/**
 * course/masterRecommend: a page of the courses the masters recommend.
 */
public class Minghsita {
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
            private int id;
            private String name;
            private String cover_url;
            /**
             * master_id ties a course to its master by the master's int id. It reads 0 if never
             * set, so check it before using it to open a master.
             */
            private int master_id;
            private int play_num;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCover_url() {
                return cover_url;
            }

            public int getMaster_id() {
                return master_id;
            }

            public int getPlay_num() {
                return play_num;
            }
        }
    }
}
