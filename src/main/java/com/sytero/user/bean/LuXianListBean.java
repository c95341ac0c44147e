/*
 * Gson target for the saved-route reply: data holds the routes, and each DataBean keeps a route's
 * title and its start and end points as raw strings.
 */
package com.sytero.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Saved routes (Member/1016), listed in data.
 */
public class LuXianListBean {
    /**
     * Stays null when the reply has no data key, so callers check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One saved route; Serializable because it is passed to the edit screen in a Bundle.
     * Coordinates are strings that parse as doubles.
     */
    public static class DataBean implements Serializable {
        /**
         * Kept as a string like every other field, so no numeric conversion happens during
         * parsing.
         */
        private String id;
        private String title;
        private String start_local;
        private String start_address;
        /**
         * Longitude and latitude arrive as text; a caller converts them, for example with
         * Double.parseDouble, which throws on null or non-numeric values.
         */
        private String start_longitude;
        private String start_latitude;
        private String end_local;
        private String end_address;
        private String end_longitude;
        private String end_latitude;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getStart_local() {
            return start_local;
        }

        public String getStart_address() {
            return start_address;
        }

        public String getStart_longitude() {
            return start_longitude;
        }

        public String getStart_latitude() {
            return start_latitude;
        }

        public String getEnd_local() {
            return end_local;
        }

        public String getEnd_address() {
            return end_address;
        }

        public String getEnd_longitude() {
            return end_longitude;
        }

        public String getEnd_latitude() {
            return end_latitude;
        }
    }
}
