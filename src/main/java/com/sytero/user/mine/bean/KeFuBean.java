package com.sytero.user.mine.bean;

import java.util.List;

/**
 * Customer service (Utils/1004): the phone to dial and the help entries in data.
 */
public class KeFuBean {
    /**
     * No field here has a default or a setter, so each holds what the reply filled in, or null.
     */
    private String tel;
    private List<DataBean> data;

    public String getTel() {
        return tel;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One help entry; url is opened in the web view.
     */
    public static class DataBean {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
