/*
 * Holds errcode, msg and one activity in str: an int level plus six strings. All fields are read
 * through getters only; absent strings come back null and an absent level reads as 0.
 */
package com.example.bean;

/**
 * boxing/activity: one video activity (period, name, introduction, rules, dates, rewards).
 */
public class HuodongDesBean {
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
        private int level;
        private String name;
        private String content;
        /**
         * content, rule and reward are plain strings with no format enforced, so any markup they
         * hold passes through unchanged.
         */
        private String rule;
        private String start_time;
        private String end_time;
        private String reward;

        public int getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getRule() {
            return rule;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getReward() {
            return reward;
        }
    }
}
