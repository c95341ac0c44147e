package com.sytero.user.mine.bean;

/**
 * One notice (Notice/1003): its title and detail text.
 */
public class MessageInfoBean {
    /**
     * Only read here: there are no setters, so both fields hold what the reply filled in, or null.
     */
    private String title;
    private String detail;

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }
}
