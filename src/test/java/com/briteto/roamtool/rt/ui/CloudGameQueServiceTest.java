package com.briteto.roamtool.rt.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import backend.BackendStandIn;

import com.briteto.roamtool.PortalHost;
import com.briteto.roamtool.ui.App;
import com.briteto.roamtool.ui.MainActivity;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class CloudGameQueServiceTest {
    private BackendStandIn server;
    private ServiceController<CloudGameQueService> service;
    private ActivityController<MainActivity> mainController;

    @Before
    public void setUp() throws Exception {
        server = PortalHost.start(null);
    }

    @After
    public void tearDown() {
        service.destroy();
        mainController.destroy();
        server.stop();
    }

    @Test
    public void queuePollsTheServerAndShowsThePosition() {
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        main.startCloudGameQueService();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(CloudGameQueService.class.getName(), started.getComponent().getClassName());
        service = Robolectric.buildService(CloudGameQueService.class, started).create();
        CloudGameQueService queue = service.get();

        main.sendStartQue(77, 2, "jy-kof97", "");
        PortalHost.waitFor(() -> queue.labelButtonView != null && "第3位".equals(queue.labelButtonView.getLabelText()));
        Map<String, String> poll = PortalHost.form(server.last("jyapi/playQueue").body);
        assertEquals("77", poll.get("play_queue_id"));
        assertEquals("2", poll.get("queue_grade"));
        assertTrue(CloudGameQueService.isQue);
        assertEquals("排队中，目前处于第 3位", ShadowToast.getTextOfLatestToast());
    }
}
