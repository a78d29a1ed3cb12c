/*
 * Drives the cloud-game queue through MainActivity and CloudGameQueService against a server that
 * answers one path with a fixed JSON reply. The four cases are: a queued game shows the prompt and
 * the polled position, a reached turn offers to play, a queue error cancels the queue, and a queue
 * found at sign-in goes away when stopped. Each test first builds the portal and the service
 * through service(), then queues through the web bridge or sendStartQue. It waits with
 * PortalHost.waitFor because replies arrive later. The static CloudGameQueService.isQue is read
 * directly to tell whether a queue is running.
 */
package com.briteto.roamtool.rt.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendStandIn;

import com.briteto.roamtool.JavaScriptMethod;
import com.briteto.roamtool.PortalHost;
import com.briteto.roamtool.R;
import com.briteto.roamtool.rt.CloudGameActivity;
import com.briteto.roamtool.rt.dialog.RtCloudGameQuePromptDialog;
import com.briteto.roamtool.ui.App;
import com.briteto.roamtool.ui.MainActivity;
import com.miretix.chrome.ChromeWebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class CloudGameQueServiceTest {
    private BackendStandIn server;
    private ServiceController<CloudGameQueService> service;
    private ActivityController<MainActivity> mainController;

    @After
    public void tearDown() {
        // Every test calls service(), which sets all three fields this relies on.
        service.destroy();
        mainController.destroy();
        server.stop();
    }

    /** The portal's page with the queue service started, as the portal starts it. */
    private CloudGameQueService service() {
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        // Under Robolectric, starting a service only records its intent. The service is built and
        // created from that intent here, so it sees exactly what the portal sent.
        mainController.get().startCloudGameQueService();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(CloudGameQueService.class.getName(), started.getComponent().getClassName());
        service = Robolectric.buildService(CloudGameQueService.class, started).create();
        return service.get();
    }

    /** Queues game jy-kof97 as queue 77 of grade 2. */
    private CloudGameQueService queue() {
        CloudGameQueService queue = service();
        // Queues directly through MainActivity, without a playGame call.
        mainController.get().sendStartQue(77, 2, "jy-kof97", "");
        return queue;
    }

    @Test
    public void aQueuedGameShowsThePromptAndThePolledPosition() throws Exception {
        // playGame answers status 201 with queue id 77 and position 4, plus the prompt's title and
        // two bottom buttons with their jump urls.
        server = PortalHost.startAnswering("jyapi/playGame", "{\"status\":201,\"data\":{\"queue_pos\":4,"
                + "\"play_queue_id\":77,\"queue_object\":{\"title\":\"排队中\",\"bottom\":[{\"title\":\"先玩免费游戏\","
                + "\"jump_url_new\":\"wap/dist30/#/free\"},{\"title\":\"开通会员\",\"jump_url_new\":\"wap/dist30/#/vip\"}]}}}");
        CloudGameQueService queue = service();
        ChromeWebView page = mainController.get().findViewById(R.id.cwv_main);
        JavaScriptMethod bridge = (JavaScriptMethod) shadowOf(page).getJavascriptInterface("interactObj");

        // The 201 answer to this call leads to the queue prompt being shown.
        bridge.PlayGame("{\"type\":1,\"ad\":0,\"game_key\":\"jy-kof97\"}");
        PortalHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof RtCloudGameQuePromptDialog);
        Dialog prompt = ShadowDialog.getLatestDialog();
        TextView title = prompt.findViewById(R.id.acTvTitle);
        // The label shows 3, not playGame's position 4, so it reflects the later playQueue poll.
        PortalHost.waitFor(() -> queue.labelButtonView != null && "第3位".equals(queue.labelButtonView.getLabelText()));
        // The poll carries the play_queue_id taken from playGame's answer.
        assertEquals("77", PortalHost.form(server.last("jyapi/playQueue").body).get("play_queue_id"));
        assertTrue(CloudGameQueService.isQue);
        assertEquals("排队中，目前处于第 3位", ShadowToast.getTextOfLatestToast());
        PortalHost.waitFor(prompt::isShowing);

        // A refresh from the page rewrites the prompt's title with the current position.
        assertTrue(bridge.RefreshQueue());
        PortalHost.waitFor(() -> "排队中...当前第 3 位".equals(title.getText().toString()));

        View freeGame = ((ViewGroup) prompt.findViewById(R.id.llFreeGameList)).getChildAt(0);
        View second = ((ViewGroup) prompt.findViewById(R.id.llFreeGameList)).getChildAt(1);
        // The second button must be laid out and must start at or below the first one's bottom, so
        // the buttons stack vertically.
        assertTrue(second.getWidth() > 0 && second.getTop() >= freeGame.getBottom());
        assertEquals("先玩免费游戏", ((TextView) freeGame).getText().toString());
        freeGame.performClick();
        assertFalse(prompt.isShowing());
        // The clicked button closes the prompt and loads its jump_url_new, resolved against the
        // server's address.
        assertEquals(server.url() + "wap/dist30/#/free", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void whenTheTurnComesEnteringPlaysTheQueuedGame() throws Exception {
        // A playQueue status of 200 means the turn has come: an AlertDialog is shown and the queue
        // flag drops.
        server = PortalHost.startAnswering("jyapi/playQueue", "{\"status\":200}");
        queue();
        PortalHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Dialog turn = ShadowDialog.getLatestDialog();
        assertTrue(turn.isShowing());
        assertFalse(CloudGameQueService.isQue);

        ((AlertDialog) turn).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Pressing the positive button opens CloudGameActivity and calls playGame again with the
        // queued id 77.
        PortalHost.nextStarted(CloudGameActivity.class);
        assertEquals("77", PortalHost.form(server.last("jyapi/playGame").body).get("play_queue_id"));
    }

    @Test
    public void aQueueErrorStopsTheQueueAndCancelsItOnTheServer() throws Exception {
        // A status of 500 with a msg ends the queue and sends cancelQueue for the same id.
        server = PortalHost.startAnswering("jyapi/playQueue", "{\"status\":500,\"msg\":\"busy\"}");
        queue();
        PortalHost.waitFor(() -> server.last("jyapi/cancelQueue") != null);
        assertEquals("77", PortalHost.form(server.last("jyapi/cancelQueue").body).get("play_queue_id"));
        assertFalse(CloudGameQueService.isQue);
        // Lets the toast be posted before reading it; its text ends with the status, " | 500".
        PortalHost.idle(50);
        assertEquals("排队异常，请重新开始排队 | 500", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theQueueButtonShownGoesAwayWhenAQueueFoundAtSignInIsStopped() throws Exception {
        // myqueue reports the user already at position 2 of queue 77.
        server = PortalHost.startAnswering("jyapi/myqueue", "{\"status\":201,\"data\":{\"queue_pos\":2,\"play_queue_id\":77}}");
        CloudGameQueService queue = queue();
        PortalHost.waitFor(() -> queue.labelButtonView != null && queue.labelButtonView.isAttachedToWindow());
        // Held so that the same view can be checked after the queue stops.
        View shown = queue.labelButtonView;
        ChromeWebView page = mainController.get().findViewById(R.id.cwv_main);
        JavaScriptMethod bridge = (JavaScriptMethod) shadowOf(page).getJavascriptInterface("interactObj");

        // Signing in asks myqueue, and after its 201 answer the queue is still marked as running.
        assertTrue(bridge.SetUserToken("{\"user_token\":\"tok-8\"}"));
        PortalHost.waitFor(() -> server.last("jyapi/myqueue") != null);
        PortalHost.idle(200);
        assertTrue(CloudGameQueService.isQue);
        // Stopping sends cancelQueue, clears the flag and removes the held button from its window.
        mainController.get().sendStopQue("jy-kof97");
        PortalHost.waitFor(() -> server.last("jyapi/cancelQueue") != null);
        PortalHost.idle(50);
        assertFalse(CloudGameQueService.isQue);
        assertFalse(shown.isAttachedToWindow());
    }
}
