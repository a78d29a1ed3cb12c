package com.briteto.gamestore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class H5GamesActivityTest {
    @Test
    public void h5GameScreenLoadsTheUnzippedGamePage() {
        String page = "file:/data/cache/g1/index.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5GamesActivity.class).putExtra("url", page);
        H5GamesActivity activity = Robolectric.buildActivity(H5GamesActivity.class, intent).setup().get();

        assertEquals(page, shadowOf(activity.webView).getLastLoadedUrl());
        assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
    }
}
