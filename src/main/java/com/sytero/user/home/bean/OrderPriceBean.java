package com.sytero.user.home.bean;

/**
 * Reply of the order price request (Order/1017); nothing reads any field of it.
 */
public class OrderPriceBean {
}
