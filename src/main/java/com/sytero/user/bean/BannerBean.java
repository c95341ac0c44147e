package com.sytero.user.bean;

/**
 * Banner holder; the app only uses its item type, DataBean, as the banner adapter's item.
 */
public class BannerBean {

    /**
     * One banner image; img_url is loaded into the banner page.
     */
    public static class DataBean {
        /**
         * Filled by Gson from the key img_url and never set in code.
         */
        private String img_url;

        public String getImg_url() {
            return img_url;
        }
    }
}
