package com.sytero.user.bean;

import java.io.Serializable;

/**
 * The user's profile (Member/1009). Serializable because it is passed on in a Bundle;
 * mobile_star is the masked phone number shown to the user.
 */
public class MyInfoBean implements Serializable {
    private String mobile_star;

    public String getMobile_star() {
        return mobile_star;
    }
}
