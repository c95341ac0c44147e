package com.sytero.user.entrance.bean;

/**
 * Reply of the phone and WeChat logins (Member/1001, 1002); access_token is the session token.
 * need_mobile 1 means the WeChat user has no phone yet: there is no token, and temporary_id goes
 * with the phone bind (Member/1003).
 */
public class LoginWeBean {
    private String access_token;
    private int need_mobile;
    private String temporary_id;

    public String getAccess_token() {
        return access_token;
    }

    /**
     * 1 sends the user to the phone bind. Any other value is treated as logged in.
     */
    public int getNeed_mobile() {
        return need_mobile;
    }

    public String getTemporary_id() {
        return temporary_id;
    }
}
