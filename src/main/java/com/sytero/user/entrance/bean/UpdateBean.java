package com.sytero.user.entrance.bean;

/**
 * Reply of the app-update check (Utils/1002); nothing reads any field of it.
 */
public class UpdateBean {
}
