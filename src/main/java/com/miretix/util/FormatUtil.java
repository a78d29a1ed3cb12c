package com.miretix.util;

/**
 * Units for sizes.
 */
public class FormatUtil {

    /**
     * A size unit and its number of bytes.
     */
    public enum FileUnit {
        B(1L), KB(1L << 10), MB(1L << 20), GB(1L << 30);

        public final long bytes;

        FileUnit(long bytes) {
            this.bytes = bytes;
        }
    }
}
