/*
 * Builds a fragment through the activity's FragmentFactory and swaps it into a container, tagged
 * with its class name.
 */
package fragmentutil;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** Puts a fragment, named by its class, into a container of a screen. */
public final class FragmentUtils {

    private FragmentUtils() {
    }

    /** Adds a new instance of the named fragment class with the arguments; returns it. */
    public static Fragment addFragment(FragmentActivity activity, String className, Bundle args, int containerId) {
        // The name must be a Fragment subclass reachable from the activity's class loader, or the
        // factory throws.
        Fragment fragment = activity.getSupportFragmentManager().getFragmentFactory()
                .instantiate(activity.getClassLoader(), className);
        fragment.setArguments(args);
        // replace removes the fragments already in the container. commitAllowingStateLoss runs
        // even after the state is saved, but the change is then lost if the activity is recreated.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, className)
                .commitAllowingStateLoss();
        return fragment;
    }
}
