/*
 * Wraps a single temporary_id string, which is null until set; there is no other state or logic.
 */
package com.sytero.user.home.bean;

public class UseBean {
    private String temporary_id;

    public String getTemporary_id() {
        return temporary_id;
    }

    public void setTemporary_id(String temporary_id) {
        this.temporary_id = temporary_id;
    }
}
