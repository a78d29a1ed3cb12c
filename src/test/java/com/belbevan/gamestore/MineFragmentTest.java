/*
 * Checks that MineFragment shows a logged-in user's name, key and VIP expiry. It also checks that
 * logging out calls the server, clears the stored user and hides the VIP row. setUp stores a user
 * read from the TV data's user.json before the fragment is created.
 */
package com.belbevan.gamestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import backend.BackendStandIn;

import com.belbevan.gamestore.entity.UserInfoEntity;
import com.belbevan.gamestore.fragment.MineFragment;
import com.belbevan.gamestore.utils.ApplicationUtil;
import com.google.gson.Gson;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private BackendStandIn server;
    private ActivityController<AppCompatActivity> host;

    @Before
    public void setUp() throws Exception {
        server = TvHost.start();
        // A user logged in before.
        String json = new String(Files.readAllBytes(Paths.get("src/test/resources/tv/user.json")), "UTF-8");
        ApplicationUtil.setUserInfo(new Gson().fromJson(json, UserInfoEntity.class));
    }

    @After
    public void tearDown() {
        host.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void showsTheUserAndLogsOut() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        args.putString("tag", "mine");
        fragment.setArguments(args);
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.getView();
        final TextView name = root.findViewById(R.id.user_name);
        // No wait is needed here: the texts come from the stored user, which is set before
        // commitNow builds the view.
        assertEquals("玩家12", name.getText().toString());
        assertEquals("ID:K12", ((TextView) root.findViewById(R.id.user_key)).getText().toString());
        // The expiry is shown after the 会员到期日 label.
        assertEquals("会员到期日:2030-01-01", ((TextView) root.findViewById(R.id.vip_tv)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.vip_layout).getVisibility());

        root.findViewById(R.id.mine_user).performClick();
        // Clicking the user row opens a confirmation, and its positive button logs out.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The name falls back to 未登录 once logout has finished, so it marks the end of the wait.
        TvHost.waitFor(() -> "未登录".equals(name.getText().toString()));
        assertNotNull(server.last("api/users/logout"));
        assertNull(ApplicationUtil.getUserInfo());
        assertEquals(View.GONE, root.findViewById(R.id.vip_layout).getVisibility());
    }
}
