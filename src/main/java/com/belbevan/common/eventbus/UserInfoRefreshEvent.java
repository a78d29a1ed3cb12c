package com.belbevan.common.eventbus;

/** The user's details have changed; screens that show them reload. */
public class UserInfoRefreshEvent {
}
