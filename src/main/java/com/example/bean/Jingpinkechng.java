/*
 * Holds errcode and a str object with a list of course rows: id, name, cover_url, description,
 * play_num and mem_level. The row has the same six fields as the course rows of HomeFenleiBean and
 * Kechengbean2 but is its own class, so the three cannot be swapped without copying.
 */
package com.example.bean;

import java.util.List;

/**
 * course/recommendList: a page of the boutique courses, each with the member level it needs.
 */
public class Jingpinkechng {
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
            private String description;
            private int play_num;
            /**
             * mem_level is an int with no range check; an absent value reads as 0.
             */
            private int mem_level;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCover_url() {
                return cover_url;
            }

            public String getDescription() {
                return description;
            }

            public int getPlay_num() {
                return play_num;
            }

            public int getMem_level() {
                return mem_level;
            }
        }
    }
}
