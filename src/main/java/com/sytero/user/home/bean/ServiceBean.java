package com.sytero.user.home.bean;

import java.util.List;

/**
 * Optional services of the draft (Order/1005): url is the pricing-rules page, is_move is 1
 * when loading/unloading help is chosen.
 */
public class ServiceBean {
    private String url;
    /**
     * is_move is an int flag, so compare it with 1 and not "1".
     */
    private int is_move;
    private List<DataBean> data;

    public String getUrl() {
        return url;
    }

    public int getIs_move() {
        return is_move;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One optional service; checked is an int flag (1 = chosen) that the screen rewrites.
     */
    public static class DataBean {
        private String id;
        private String title;
        private String desc;
        private int checked;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public int getChecked() {
            return checked;
        }

        /**
         * This is the only setter in the bean. checked is the one field the client writes, and it
         * records the user's service choices.
         */
        public void setChecked(int checked) {
            this.checked = checked;
        }
    }
}
