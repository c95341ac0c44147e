package com.sytero.user.home.bean;

import java.util.List;

/**
 * Vehicle details (Utils/1010): image URLs, title, and the size and usage text lines.
 */
public class CarInfoBean {
    /**
     * These are image addresses, in display order.
     */
    private List<String> images;
    private String title;
    /**
     * content and consult are separate lists, and each entry is one text line.
     */
    private List<String> content;
    private List<String> consult;

    public List<String> getImages() {
        return images;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getContent() {
        return content;
    }

    public List<String> getConsult() {
        return consult;
    }
}
