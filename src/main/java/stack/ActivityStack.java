/*
 * Keeps one shared list of live screens: each is appended when it is created and removed when it
 * is destroyed, so the last entry is the topmost screen. Lookups match on the exact class, and
 * finishAll finishes every screen before emptying the list.
 */
package stack;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens that are alive, in the order they were created: BaseActivity pushes each one in
 * onCreate and pops it in onDestroy.
 */
public class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();

    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public void push(Activity activity) {
        activities.add(activity);
    }

    public void pop(Activity activity) {
        activities.remove(activity);
    }

    /** The most recently created screen still alive, or null. */
    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public boolean contains(Class<? extends Activity> type) {
        for (Activity activity : activities) {
            // The classes are compared exactly, so an instance of a subclass of the asked type
            // does not count.
            if (activity.getClass() == type) {
                return true;
            }
        }
        return false;
    }

    public boolean hasActivity(Class<? extends Activity> type) {
        return contains(type);
    }

    /** Finishes every screen on the stack and empties it. */
    public void finishAll() {
        // Loops over a copy, so a pop made while a screen finishes cannot disturb the iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // Empties the list at once. A later pop of a screen that is already gone does nothing,
        // because List.remove just returns false.
        activities.clear();
    }

    public void finishAllActivity() {
        finishAll();
    }
}
