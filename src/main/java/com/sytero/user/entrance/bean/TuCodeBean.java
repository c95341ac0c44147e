package com.sytero.user.entrance.bean;

/**
 * Reply of the promo-code check: the name of the user the code belongs to.
 */
public class TuCodeBean {
    private String name;

    /**
     * Shown to the user as the referrer once the code checks out.
     */
    public String getName() {
        return name;
    }
}
