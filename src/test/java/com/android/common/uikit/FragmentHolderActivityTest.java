/*
 * Checks that FragmentHolderActivity, started from an intent made by createIntent, shows the named
 * fragment class with the arguments it was given.
 */
package com.android.common.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FragmentHolderActivityTest {
    public static class PageFragment extends Fragment {
    }

    @Test
    public void holderShowsTheNamedFragmentWithItsArguments() {
        Bundle args = new Bundle();
        args.putString("id", "7");
        Intent intent = FragmentHolderActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), PageFragment.class, args);

        FragmentHolderActivity activity = Robolectric.buildActivity(FragmentHolderActivity.class, intent).setup().get();

        // The fragment is found by its class name used as the tag. It must carry the bundle's id
        // of 7 and sit in the fragment_holder container.
        Fragment shown = activity.getSupportFragmentManager().findFragmentByTag(PageFragment.class.getName());
        assertTrue(shown instanceof PageFragment);
        assertEquals("7", shown.requireArguments().getString("id"));
        assertEquals(com.android.common.R.id.fragment_holder, shown.getId());
    }
}
