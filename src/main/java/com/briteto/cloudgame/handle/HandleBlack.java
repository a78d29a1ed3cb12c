/*
 * Holds one keyword with a getter only; nothing in the class sets it.
 */
package com.briteto.cloudgame.handle;

import java.io.Serializable;

/**
 * A black-list entry: input devices whose name contains key_word are not taken as handles.
 */
public class HandleBlack implements Serializable {
    private String key_word;

    public String getKey_word() {
        return key_word;
    }
}
