/*
 * Holds one activity string, set at construction and publicly writable.
 */
package app.model;

public class ActivityInfo {
    public String   activity;

    public ActivityInfo(String activity) {
        this.activity = activity;
    }

    public String getActivity() {
        return activity;
    }
}
