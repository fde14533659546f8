/*
 * Holds one page of the courses the user is studying: under str, a list of rows with display text,
 * access values and two progress counts. The rows have no setters, so code can only read them.
 */
package com.example.bean;

import java.util.List;

/**
 * progress/progressList: one page of the courses the user is studying, with the chapters
 * learned so far of the course's chapters.
 */
public class StudyBean {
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
             * The play count is text, as in the favourites and bought replies.
             */
            private String play_num;
            private int watch_set;
            private int mem_level;
            /**
             * Both progress counts are text, so parse them before dividing. For example,
             * learn_count "3" of chapter_num "12" gives 3/12 = 25%, and a chapter count of "0" has
             * to be checked first to avoid dividing by zero.
             */
            private String chapter_num;
            private String learn_count;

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

            public String getChapter_num() {
                return chapter_num;
            }

            public String getLearn_count() {
                return learn_count;
            }
        }
    }
}
