package com.sytero.user.home.bean;

/**
 * A tab of the home vehicle row, built by the app from HomeCarTypeBean; check marks the selected tab.
 */
public class CarTypeBean {
    private String title;
    /**
     * This defaults to false until the screen selects the tab.
     */
    private boolean check;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
