package com.sytero.user.home.bean;

import java.util.List;

/**
 * Order cancel reasons (Utils/1012), listed in data.
 */
public class CancelReasonBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One cancel reason. display_order "1" marks the selected reason (the server sends its default
     * this way) and "0" the others; the screen rewrites it as the user taps a reason.
     */
    public static class DataBean {
        private String id;
        private String title;
        /**
         * This is kept as text, so compare it with "1" or "0" rather than parsing a number.
         */
        private String display_order;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDisplay_order() {
            return display_order;
        }

        /**
         * This is the only setter; the screen moves "1" to the tapped reason and sets the others
         * to "0".
         */
        public void setDisplay_order(String display_order) {
            this.display_order = display_order;
        }
    }
}
