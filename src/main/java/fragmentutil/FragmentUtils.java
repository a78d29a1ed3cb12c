package fragmentutil;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Puts a fragment, named by its class, into a container of a screen.
 */
public class FragmentUtils {
    /** The fragment gets the bundle as its arguments and its class name as its tag. */
    public static Fragment addFragment(FragmentActivity activity, String className, Bundle args, int containerId) {
        Fragment fragment = activity.getSupportFragmentManager().getFragmentFactory()
                .instantiate(activity.getClassLoader(), className);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment, className)
                .commit();
        return fragment;
    }
}
