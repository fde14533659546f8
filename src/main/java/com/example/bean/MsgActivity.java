package com.example.bean;

/**
 * The association post details (notice, news, activity, race): title and html content.
 */
public class MsgActivity {
    private StrBean str;

    public StrBean getStr() {
        return str;
    }

    public static class StrBean {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
