package com.sytero.user.entrance.bean;

/**
 * Reply of the phone and WeChat logins (Member/1001, 1002); access_token is the session token.
 */
public class LoginWeBean {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
