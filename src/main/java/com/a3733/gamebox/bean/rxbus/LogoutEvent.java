package com.a3733.gamebox.bean.rxbus;

/**
 * Bus event posted when the user logs out.
 */
public class LogoutEvent {
}
