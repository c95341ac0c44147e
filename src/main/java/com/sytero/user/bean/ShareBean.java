package com.sytero.user.bean;

/**
 * Reply of the share request (Member/1015); no screen reads any field of it.
 */
public class ShareBean {
}
