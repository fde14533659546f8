/*
 * Holds one master's introduction: errcode at the top and, in str, five String fields for the
 * name, the images and the text.
 */
package com.example.bean;

/**
 * master/masterDes: a master's introduction (html description and lineage).
 */
public class MinBean {
    private int errcode;
    private String msg;
    private StrBean str;

    public int getErrcode() {
        return errcode;
    }

    public StrBean getStr() {
        return str;
    }

    public static class StrBean {
        private String name;
        private String avatar;
        private String cover_url;
        /**
         * description and inherited are plain Strings with no length limit here. Either reads null
         * if the reply left it out, so check before rendering.
         */
        private String description;
        private String inherited;

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCover_url() {
            return cover_url;
        }

        public String getDescription() {
            return description;
        }

        public String getInherited() {
            return inherited;
        }
    }
}
