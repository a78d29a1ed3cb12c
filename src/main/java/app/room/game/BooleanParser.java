/*
 * Turns numeric flags into Boolean values, with separate rules for strings and ints.
 */
package app.room.game;

public class BooleanParser {

    public static Boolean fromStringFlag(String number) {
        if (number.equals("1")) {
            return true;
        }
        return false;
    }

    /**
     * Only values above 1 give false; 0, 1 and negative numbers give true.
     */
    public static Boolean fromIntFlag(int number) {
        if (number > 1) {
            return false;
        }
        return true;
    }
}
