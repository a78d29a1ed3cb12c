/*
 * Builds the together tab's list from a room-by-category fixture, lays it out so its nested room
 * lists bind, and checks the first category: its title, its two room cards, a lock shown only on
 * the second, and that clicking that card reports its room id. Only onRoomClick is recorded; label
 * clicks are ignored.
 */
package com.briteto.gamestore.adapter.togethernew;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.TogetherRoomNewListResponse;
import com.google.gson.Gson;

import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The together tab's rooms by category: a card per room, a lock only on a room with a password. */
@RunWith(RobolectricTestRunner.class)
public class TogetherRoomNewAdapterTest {
    @Test
    public void roomsShowUnderTheirCategoryAndOnlyAPasswordRoomShowsTheLock() throws Exception {
        TogetherRoomNewListResponse data = new Gson().fromJson(
                new FileReader("src/test/resources/main/room/roomListByClassification.json"), TogetherRoomNewListResponse.class);
        List<Integer> opened = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new TogetherRoomNewAdapter(R.layout.item_together_room_new, data.getData(),
                new TogetherRoomNewAdapter.RoomGroupListener() {
                    public void onRoomClick(TogetherRoomNewListResponse.DataBean.RoomListBean bean) { opened.add(bean.getRoom_id()); }
                    public void onLabelClick(TogetherRoomNewListResponse.DataBean bean) { }
                }));
        activity.setContentView(list);
        // Without an explicit measure and layout no rows or nested cards would be created.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);

        View hot = list.getChildAt(0);
        assertEquals("热门房间", ((TextView) hot.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView rooms = hot.findViewById(R.id.rv_room_child);
        // getChildCount counts the cards laid out, so both rooms must fit in the 6000 px height.
        assertEquals(2, rooms.getChildCount());
        assertEquals("一起上分", ((TextView) rooms.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        // The first room has no password, so its lock is GONE, taking no space, rather than only
        // hidden.
        assertEquals(View.GONE, rooms.getChildAt(0).findViewById(R.id.iv_lock_icon).getVisibility());
        assertEquals(View.VISIBLE, rooms.getChildAt(1).findViewById(R.id.iv_lock_icon).getVisibility());
        // rl_item is the card's clickable root; the listener gets the room bean of the clicked
        // card.
        rooms.getChildAt(1).findViewById(R.id.rl_item).performClick();
        // 12 is the second room's id in the fixture, so the click reached that card's room, and
        // only once.
        assertEquals(List.of(12), opened);
    }
}
