package com.sytero.user.mine.bean;

/**
 * The driver recruitment notice (Member/1035): its title and text, and the page where drivers
 * sign up.
 */
public class RecruitBean {
    private String title;
    private String content;
    /**
     * Only read here. There is no setter, so it holds what the reply filled in, or null.
     */
    private String url;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
