package com.sytero.user.bean;

import java.util.List;

/**
 * Favourite drivers (Member/1024): the list arrives in data.
 */
public class CollectionDriverBean {
    /**
     * Gson leaves this null when the reply has no data key, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One favourite driver. Every server value is a string (is_work "0" resting, "1" working,
     * anything else idle; distance may be "未知"); check is client-side selection state, not in the JSON.
     */
    public static class DataBean {
        private String driver_id;
        private String name;
        private String avatar;
        private String work_age;
        private String car;
        private String length;
        private String width;
        private String height;
        /**
         * This is not always numeric, so parse it only after checking.
         */
        private String distance;
        private String duration;
        /**
         * Compare it as a string, for example "1".equals(is_work), not as a number.
         */
        private String is_work;
        /**
         * Set by the choose screen; Gson leaves it false.
         */
        private boolean check;

        public String getDriver_id() {
            return driver_id;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getWork_age() {
            return work_age;
        }

        public String getCar() {
            return car;
        }

        public String getLength() {
            return length;
        }

        public String getWidth() {
            return width;
        }

        public String getHeight() {
            return height;
        }

        public String getDistance() {
            return distance;
        }

        public String getDuration() {
            return duration;
        }

        public String getIs_work() {
            return is_work;
        }

        /**
         * Each fresh parse starts every entry unchecked, so the selection is lost on reload.
         */
        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
