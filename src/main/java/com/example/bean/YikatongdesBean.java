/*
 * Holds a reply of error code and a str part describing one item: name, cover link, int level,
 * price, valid date, card number, description, video link, and a list of linked entries each with
 * id, name, cover link and description. Fields without a source value keep 0 or null.
 */
package com.example.bean;

import java.util.List;

/**
 * health/onePassDetail and health/myCardDetail: one pass (or the user's card of it) with the base
 * chains it opens.
 */
public class YikatongdesBean {
    private int errcode;
    private StrBean str;

    public int getErrcode() {
        return errcode;
    }

    public StrBean getStr() {
        return str;
    }

    public static class StrBean {
        private String name;
        private String cover_url;
        private int level;
        /**
         * Price as text; parse it before doing sums.
         */
        private String price;
        private String valid_date;
        /**
         * A String, so any leading zeros in the number are kept.
         */
        private String card_number;
        private String description;
        /**
         * May be null, so check it before handing it to a player.
         */
        private String video_url;
        /**
         * Null when the reply omits the list; iterate only after checking.
         */
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public String getCover_url() {
            return cover_url;
        }

        public int getLevel() {
            return level;
        }

        public String getPrice() {
            return price;
        }

        public String getValid_date() {
            return valid_date;
        }

        public String getCard_number() {
            return card_number;
        }

        public String getDescription() {
            return description;
        }

        public String getVideo_url() {
            return video_url;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String name;
            private String cover_url;
            private String description;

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
        }
    }
}
