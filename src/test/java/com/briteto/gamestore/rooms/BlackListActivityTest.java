package com.briteto.gamestore.rooms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.briteto.gamestore.R;
import com.briteto.gamestore.ui.activity.together.BlackListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BlackListActivityTest {
    @Test
    public void theRoomsBlacklistAsksTheImAndShowsItIsEmpty() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        BlackListActivity.launch(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        BlackListActivity screen = Robolectric.buildActivity(BlackListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("黑名单", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_enpty).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.mRy).getVisibility());
    }
}
