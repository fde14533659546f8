/*
 * Holds the user's points and seven point tasks: errcode beside str, which carries user_point and
 * one TaskBean per task. Each TaskBean pairs an is_carry flag with an int point, so every task is
 * read the same way.
 */
package com.example.bean;

/**
 * point: the user's points and the state of each point task.
 */
public class QiandBean {
    private int errcode;
    private StrBean str;

    public int getErrcode() {
        return errcode;
    }

    public StrBean getStr() {
        return str;
    }

    public static class StrBean {
        private int user_point;
        /**
         * Each task field reads null if the reply left that task out, and calls such as
         * getSign_in().isIs_carry() then throw NullPointerException.
         */
        private TaskBean sign_in;
        private TaskBean watch_course;
        private TaskBean share_course;
        private TaskBean open_gold;
        private TaskBean open_platinum;
        private TaskBean open_diamond;
        private TaskBean invite_news_user;

        public int getUser_point() {
            return user_point;
        }

        public TaskBean getSign_in() {
            return sign_in;
        }

        public TaskBean getWatch_course() {
            return watch_course;
        }

        public TaskBean getShare_course() {
            return share_course;
        }

        public TaskBean getOpen_gold() {
            return open_gold;
        }

        public TaskBean getOpen_platinum() {
            return open_platinum;
        }

        public TaskBean getOpen_diamond() {
            return open_diamond;
        }

        public TaskBean getInvite_news_user() {
            return invite_news_user;
        }

        public static class TaskBean {
            /**
             * is_carry is a primitive boolean and reads false when never set; point reads 0.
             */
            private boolean is_carry;
            private int point;

            public boolean isIs_carry() {
                return is_carry;
            }

            public int getPoint() {
                return point;
            }
        }
    }
}
