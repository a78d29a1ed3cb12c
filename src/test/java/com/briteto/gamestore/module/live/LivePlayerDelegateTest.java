/*
 * Drives LivePlayerDelegate under Robolectric with a real activity and a TXCloudVideoView. Every
 * PlayerListener callback is written into the shared events list, so the tests assert on the exact
 * sequence. Each test builds its own player, calls startPlay one or more times, and then idles the
 * main looper so that queued callbacks and toasts run before the assertions.
 */
package com.briteto.gamestore.module.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import playback.PlayerListener;

@RunWith(RobolectricTestRunner.class)
public class LivePlayerDelegateTest {
    /**
     * JUnit builds a new test instance for every test method, so the list starts empty each time;
     * the order of its entries is what the assertions compare.
     */
    private final List<String> events = new ArrayList<>();

    private LivePlayerDelegate player() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        return new LivePlayerDelegate(activity, new TXCloudVideoView(activity), new PlayerListener() {
            @Override
            public void onFirstFrame() {
                events.add("first frame");
            }

            @Override
            public void onError(int code, String desc) {
                events.add("error " + code);
            }
        });
    }

    @Test
    public void theRoomsStreamPlaysOnceWhileItRuns() {
        LivePlayerDelegate player = player();
        player.startPlay("rtmp://live.example/room/42");
        player.startPlay("https://live.example/room/43.flv");
        // Idling runs the posted first-frame callback. A single entry after two starts shows that
        // the second, valid address did not start another playback.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("first frame"), events);
    }

    @Test
    public void anAddressThatIsNoLiveStreamIsRefused() {
        LivePlayerDelegate player = player();
        player.startPlay("https://live.example/room/42.m3u8");
        // Both the .m3u8 address and the empty string are refused. The latest toast carries the
        // refusal text, and no listener callback is recorded, not even an error.
        player.startPlay("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("直播地址异常,请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(0, events.size());
    }
}
