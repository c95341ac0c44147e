package com.sytero.user.mine.bean;

/**
 * Reply of the driver-recruit request (Member/1035); nothing reads any field of it.
 */
public class RecruitBean {
}
