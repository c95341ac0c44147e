package com.sytero.user.mine.bean;

/**
 * Reply of the invite request (Member/1034); nothing reads any field of it.
 */
public class InviteFriendBean {
}
