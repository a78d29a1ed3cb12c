/*
 * An immutable event holding the sign-out reason code, read through getCode().
 */
package event;

/** The user has been signed out; the code says why. */
public class LogoutEvent {

    private final int code;

    public LogoutEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
