/*
 * Carries one profile reply: errcode and msg at the top, and the profile fields in the nested
 * StrBean under str. Check that str is non-null before reading it, because a reply built without
 * it leaves the field null.
 */
package com.example.bean;

/**
 * user/userInfo, the profile; its other endpoints read errcode and msg only.
 */
public class MemegBean {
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
        /**
         * All six profile fields are Strings, including sex and birthday, so callers compare or
         * parse them as text. Any field the reply left out reads null.
         */
        private String nick_name;
        private String avatar;
        private String sex;
        private String birthday;
        private String area;
        private String phone;

        public String getNick_name() {
            return nick_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getArea() {
            return area;
        }

        public String getPhone() {
            return phone;
        }
    }
}
