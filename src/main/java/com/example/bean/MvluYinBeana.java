/*
 * Holds a course's chapter list: errcode beside str. The chapterList in str holds one
 * ChapterListBean per chapter, with id, name, duration and play count.
 */
package com.example.bean;

import java.util.List;

/**
 * course/videoChapter, course/increasePlay and course/learnProgress: the course's chapters.
 */
public class MvluYinBeana {
    private int errcode;
    private StrBean str;

    public int getErrcode() {
        return errcode;
    }

    public StrBean getStr() {
        return str;
    }

    public static class StrBean {
        private List<ChapterListBean> chapterList;

        public List<ChapterListBean> getChapterList() {
            return chapterList;
        }

        public static class ChapterListBean {
            private int id;
            private String name;
            /**
             * duration is a String while play_num is an int, so a total running time needs each
             * duration parsed in whatever format the reply uses.
             */
            private String duration;
            private int play_num;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getDuration() {
                return duration;
            }

            public int getPlay_num() {
                return play_num;
            }
        }
    }
}
