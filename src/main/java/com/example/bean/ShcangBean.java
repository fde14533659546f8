/*
 * Holds one page of favourite courses: under str, a list of course rows with display text and
 * access values. The text fields ty1 and ty2 are the only ones with setters, so they are where
 * screen state is kept. A freshly read row has them null unless the reply fills them.
 */
package com.example.bean;

import java.util.List;

/**
 * collect/index: one page of the user's favourite courses. ty1 (select mode on) and ty2
 * (chosen for deletion) are kept by the favourites screen only and never sent.
 */
public class ShcangBean {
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
            /**
             * The play count is text here, unlike the int in the course search reply.
             */
            private String play_num;
            private int watch_set;
            private int mem_level;
            /**
             * A text flag rather than a boolean, so compare it with equals against the exact
             * string the screen stores. A null value equals no string.
             */
            private String ty1;
            private String ty2;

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

            public String getPlay_num() {
                return play_num;
            }

            public int getWatch_set() {
                return watch_set;
            }

            public int getMem_level() {
                return mem_level;
            }

            public String getTy1() {
                return ty1;
            }

            public void setTy1(String ty1) {
                this.ty1 = ty1;
            }

            public String getTy2() {
                return ty2;
            }

            public void setTy2(String ty2) {
                this.ty2 = ty2;
            }
        }
    }
}
