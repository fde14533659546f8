/*
 * Gathers the home screen's data under one str object: seven independent lists, one per section,
 * each with its own small row type. Most row types share id, name, cover_url and play_num, but
 * they are separate classes, so a row from one section cannot be passed where another section's
 * type is expected. Any list may be null or empty on its own, and the getters do no defaulting, so
 * each section must be checked separately before use.
 */
package com.example.bean;

import java.util.List;

/**
 * index/index: the home tab's categories, banners, notices and course sections.
 */
public class HomeListBean {
    private int errcode;
    private StrBean str;

    public int getErrcode() {
        return errcode;
    }

    public StrBean getStr() {
        return str;
    }

    public static class StrBean {
        /**
         * memCate rows carry only id and name, with no cover picture or counts.
         */
        private List<MemCateBean> memCate;
        private List<BannersBean> banners;
        private List<NoticeBean> notice;
        private List<MemCourseBean> memCourse;
        private List<MasterCourseBean> masterCourse;
        private List<FreeCourseBean> freeCourse;
        /**
         * interview is the last section; like the others it may be absent, which gives null rather
         * than an empty list.
         */
        private List<InterviewBean> interview;

        public List<MemCateBean> getMemCate() {
            return memCate;
        }

        public List<BannersBean> getBanners() {
            return banners;
        }

        public List<NoticeBean> getNotice() {
            return notice;
        }

        public List<MemCourseBean> getMemCourse() {
            return memCourse;
        }

        public List<MasterCourseBean> getMasterCourse() {
            return masterCourse;
        }

        public List<FreeCourseBean> getFreeCourse() {
            return freeCourse;
        }

        public List<InterviewBean> getInterview() {
            return interview;
        }

        public static class MemCateBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class BannersBean {
            private String title;
            private String cover_url;
            /**
             * BannersBean has no id field of its own; table_id is a separate int, and banner_type
             * is an unchecked int whose values are not defined in this class.
             */
            private int banner_type;
            private int table_id;

            public String getTitle() {
                return title;
            }

            public String getCover_url() {
                return cover_url;
            }

            public int getBanner_type() {
                return banner_type;
            }

            public int getTable_id() {
                return table_id;
            }
        }

        /**
         * NoticeBean keeps only a title string; notices carry no id, so two with the same text
         * cannot be told apart.
         */
        public static class NoticeBean {
            private String title;

            public String getTitle() {
                return title;
            }
        }

        /**
         * MemCourseBean adds mem_level to the shared fields and, unlike FreeCourseBean and
         * InterviewBean, has no description.
         */
        public static class MemCourseBean {
            private int id;
            private String name;
            private String cover_url;
            private int play_num;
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

            public int getPlay_num() {
                return play_num;
            }

            public int getMem_level() {
                return mem_level;
            }
        }

        /**
         * MasterCourseBean swaps mem_level for master_id, an int that reads 0 when absent, the
         * same as a real id of 0.
         */
        public static class MasterCourseBean {
            private int id;
            private String name;
            private String cover_url;
            private int play_num;
            private int master_id;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCover_url() {
                return cover_url;
            }

            public int getPlay_num() {
                return play_num;
            }

            public int getMaster_id() {
                return master_id;
            }
        }

        /**
         * FreeCourseBean and InterviewBean have identical fields (id, name, cover_url,
         * description, play_num) yet are distinct types, so code handling both needs two paths or
         * a copy step.
         */
        public static class FreeCourseBean {
            private int id;
            private String name;
            private String cover_url;
            private String description;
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

            public String getDescription() {
                return description;
            }

            public int getPlay_num() {
                return play_num;
            }
        }

        public static class InterviewBean {
            private int id;
            private String name;
            private String cover_url;
            private String description;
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

            public String getDescription() {
                return description;
            }

            public int getPlay_num() {
                return play_num;
            }
        }
    }
}
