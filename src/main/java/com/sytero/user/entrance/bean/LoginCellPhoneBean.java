/*
 * Empty class with no fields or methods.
 */
package com.sytero.user.entrance.bean;

public class LoginCellPhoneBean {
}
