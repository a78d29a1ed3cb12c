/*
 * Pairs a fixed default key code with a mapped one that can change; the default has no setter.
 */
package com.briteto.cloudgame.handle;

import java.io.Serializable;

/**
 * One key of a player's handle: the key code it has by default and the code it is mapped to.
 */
public class HandleKey implements Serializable {
    private int defaultKeyCode;
    private int mappingKeyCode;

    public HandleKey(int defaultKeyCode, int mappingKeyCode) {
        this.defaultKeyCode = defaultKeyCode;
        this.mappingKeyCode = mappingKeyCode;
    }

    public int getDefaultKeyCode() {
        return defaultKeyCode;
    }

    public int getMappingKeyCode() {
        return mappingKeyCode;
    }

    /**
     * Setting it back to getDefaultKeyCode returns the key to the state GamePlayer creates, where
     * both codes are equal.
     */
    public void setMappingKeyCode(int mappingKeyCode) {
        this.mappingKeyCode = mappingKeyCode;
    }
}
