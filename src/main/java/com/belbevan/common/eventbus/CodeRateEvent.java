package com.belbevan.common.eventbus;

/** Asks the game stream for another picture quality: level 1 to 3. */
public class CodeRateEvent {

    private int level;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
