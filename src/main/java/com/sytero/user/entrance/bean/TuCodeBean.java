package com.sytero.user.entrance.bean;

/**
 * Reply of the promo-code check; only handed to the view, no field is read.
 */
public class TuCodeBean {
}
