package com.sytero.user.mine.bean;

import java.util.List;

/**
 * A page of notices (Notice/1002), listed in data.
 */
public class MessageListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One notice summary; id opens the detail.
     */
    public static class DataBean {
        /**
         * Kept as a string and passed unchanged as the notice_id of the detail request.
         */
        private String id;
        private String title;
        private String description;
        /**
         * Kept in the server's format; nothing here parses it into a date.
         */
        private String create_time;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
