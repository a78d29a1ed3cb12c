package com.briteto.roamtool.rt.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import backend.BackendStandIn;

import com.briteto.roamtool.PortalHost;
import com.briteto.roamtool.rt.CloudGameActivity;
import com.briteto.roamtool.ui.App;
import com.briteto.roamtool.ui.MainActivity;

import java.util.Map;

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
        service.destroy();
        mainController.destroy();
        server.stop();
    }

    /** The portal starts the queue service and queues game jy-kof97 as queue 77 of grade 2. */
    private CloudGameQueService queue() {
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        main.startCloudGameQueService();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(CloudGameQueService.class.getName(), started.getComponent().getClassName());
        service = Robolectric.buildService(CloudGameQueService.class, started).create();
        main.sendStartQue(77, 2, "jy-kof97", "");
        return service.get();
    }

    @Test
    public void queuePollsTheServerAndShowsThePosition() throws Exception {
        server = PortalHost.start(null);
        CloudGameQueService queue = queue();
        PortalHost.waitFor(() -> queue.labelButtonView != null && "第3位".equals(queue.labelButtonView.getLabelText()));
        Map<String, String> poll = PortalHost.form(server.last("jyapi/playQueue").body);
        assertEquals("77", poll.get("play_queue_id"));
        assertEquals("2", poll.get("queue_grade"));
        assertTrue(CloudGameQueService.isQue);
        assertEquals("排队中，目前处于第 3位", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void whenTheTurnComesEnteringPlaysTheQueuedGame() throws Exception {
        server = PortalHost.startAnswering("jyapi/playQueue", "{\"status\":200}");
        queue();
        PortalHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Dialog turn = ShadowDialog.getLatestDialog();
        assertTrue(turn.isShowing());
        assertFalse(CloudGameQueService.isQue);

        ((AlertDialog) turn).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PortalHost.nextStarted(CloudGameActivity.class);
        assertEquals("77", PortalHost.form(server.last("jyapi/playGame").body).get("play_queue_id"));
    }

    @Test
    public void aQueueErrorStopsTheQueueAndCancelsItOnTheServer() throws Exception {
        server = PortalHost.startAnswering("jyapi/playQueue", "{\"status\":500,\"msg\":\"busy\"}");
        queue();
        PortalHost.waitFor(() -> server.last("jyapi/cancelQueue") != null);
        assertEquals("77", PortalHost.form(server.last("jyapi/cancelQueue").body).get("play_queue_id"));
        assertFalse(CloudGameQueService.isQue);
        PortalHost.idle(50);
        assertEquals("排队异常，请重新开始排队 | 500", ShadowToast.getTextOfLatestToast());
    }
}
