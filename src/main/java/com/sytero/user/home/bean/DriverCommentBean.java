package com.sytero.user.home.bean;

import java.util.List;

/**
 * A page of comments on a driver (Utils/1014), listed in data.
 */
public class DriverCommentBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One comment: star is the rating given to the rating bar, content the text.
     */
    public static class DataBean {
        /**
         * This is a float, so a rating such as 4.5 passes straight to the rating bar.
         */
        private float star;
        private String content;

        public float getStar() {
            return star;
        }

        public String getContent() {
            return content;
        }
    }
}
