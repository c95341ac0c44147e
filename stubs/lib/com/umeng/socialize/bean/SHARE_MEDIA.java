/* Stand-in for Umeng Share (sign-in service, not served here): the platform enum with the value this app uses. */
package com.umeng.socialize.bean;

/**
 * Only WEIXIN; Umeng's enum lists many platforms.
 */
public enum SHARE_MEDIA {
    WEIXIN
}
