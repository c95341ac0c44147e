package com.sytero.user.bean;

import java.io.Serializable;

/**
 * The user's profile (Member/1009). Serializable because it is passed on in a Bundle;
 * mobile_star is the masked phone number shown to the user, sex is "1" male, "2" female, "0" unset,
 * and real_name stays empty until the real name is submitted.
 */
public class MyInfoBean implements Serializable {
    private String mobile_star;
    private String nickname;
    /**
     * Compare it as a string, for example "1".equals(sex).
     */
    private String sex;
    private String avatar;
    /**
     * Test it with TextUtils.isEmpty, which covers both null and "".
     */
    private String real_name;
    private String id_num;

    public String getMobile_star() {
        return mobile_star;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSex() {
        return sex;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getId_num() {
        return id_num;
    }
}
