/*
 * Wraps one html string, read as getStr().getContent(); either step returns null when nothing was
 * stored.
 */
package com.example.bean;

/**
 * boxing/ruleInfo: the withdrawal rules as html.
 */
public class Guiize {
    private StrBean str;

    public StrBean getStr() {
        return str;
    }

    public static class StrBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
