package com.sytero.user.home.bean;

/**
 * Reply of adding or editing an invoice title: the id of the saved title.
 */
public class AddLookUpBean {
    /**
     * This has no setter, so only the parsed reply fills it.
     */
    private String id;

    public String getId() {
        return id;
    }
}
