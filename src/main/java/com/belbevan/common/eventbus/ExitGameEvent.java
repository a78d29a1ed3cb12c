package com.belbevan.common.eventbus;

/** Asks the running game to quit. */
public class ExitGameEvent {
}
