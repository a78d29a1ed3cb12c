package com.belbevan.common.eventbus;

/** The game is being left. */
public class ExitGameEvent {
}
