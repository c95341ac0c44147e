package com.sytero.user.home.bean;

import java.util.List;

/**
 * Cities that can be chosen (Utils/1007), listed in data.
 */
public class CityBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One city: id, full title and short_name (the index letter group).
     */
    public static class DataBean {
        private String id;
        private String title;
        /**
         * This is the index letter group that the city is listed under.
         */
        private String short_name;

        public String getId() {
            return id;
        }

        /**
         * The setters let the app build or change entries, not only parse them.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getShort_name() {
            return short_name;
        }

        public void setShort_name(String short_name) {
            this.short_name = short_name;
        }
    }
}
