package com.sytero.user.entrance.bean;

/**
 * Reply of binding a phone to a WeChat login (Member/1003): the session token and user id.
 */
public class LoginBean {
    private String access_token;
    private String uid;

    /**
     * The session token of the login completed by binding a phone.
     */
    public String getAccess_token() {
        return access_token;
    }

    public String getUid() {
        return uid;
    }
}
