package com.sytero.user.home.bean;

/**
 * Reply of adding or editing a company: the id of the saved company.
 */
public class AddUnitBean {
    /**
     * This has no setter, so only the parsed reply fills it.
     */
    private String id;

    public String getId() {
        return id;
    }
}
