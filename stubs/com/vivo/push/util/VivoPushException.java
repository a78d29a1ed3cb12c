// Stand-in for vivo push (com.vivo.push.util.VivoPushException): a failed push set-up.
package com.vivo.push.util;

public class VivoPushException extends Exception {
    public VivoPushException(String message) {
        super(message);
    }
}
