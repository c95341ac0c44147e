package com.sytero.user.entrance.bean;

/**
 * Reply of the fee-rule request (Utils/1005); nothing reads any field of it.
 */
public class ShouFeiBean {
}
