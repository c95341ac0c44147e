package com.sytero.user.bean;

import java.util.List;

/**
 * Entries of the "mine" tab (Member/1008): the shortcut grid in fast, the other rows in other.
 */
public class MineMessBean {
    /**
     * Each list is null when its key is missing from the reply.
     */
    private List<FastBean> fast;
    private List<OtherBean> other;

    public List<FastBean> getFast() {
        return fast;
    }

    public List<OtherBean> getOther() {
        return other;
    }

    /**
     * A shortcut grid entry: title and icon URL.
     */
    public static class FastBean {
        private String title;
        /**
         * img holds a URL string, not a drawable resource.
         */
        private String img;

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }
    }

    /**
     * A row in the "other" list: title and icon URL.
     */
    public static class OtherBean {
        private String title;
        private String img;

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }
    }
}
