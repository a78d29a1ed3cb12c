package com.belbevan.common.eventbus;

/** Tells the screens that show the user to read it again. */
public class UserInfoRefreshEvent {
}
