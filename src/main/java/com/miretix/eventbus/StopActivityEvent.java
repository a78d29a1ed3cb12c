package com.miretix.eventbus;

/** Asks the screen with this class name to close. */
public class StopActivityEvent {

    public String activityName;
}
