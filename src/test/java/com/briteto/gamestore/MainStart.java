/*
 * Runs the main program's start as a single run and prints what each screen shows, instead of
 * asserting. It starts the providers and a BackendStandIn on the port of the backend.url property,
 * serving the folder named by main.data. It then grants the permissions, accepts the welcome
 * dialogs and builds MainActivity from the intent the welcome screen started. Each of the four
 * tabs is then clicked in turn, and settle() lets the answers arrive before print() dumps the
 * visible texts.
 */
package com.briteto.gamestore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendStandIn;

import com.briteto.gamestore.ui.activity.MainActivity;
import com.briteto.gamestore.ui.activity.WelcomeActivity;

import java.io.File;
import java.net.URI;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The main program's start (README): the stand-in server on the backend.url port answering from the
 * folder -Dmain.data names, then WelcomeActivity, its privacy and agreement dialogs accepted, on into
 * MainActivity and each of its tabs, printing what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class MainStart {
    @Test
    public void run() throws Exception {
        // The providers are started before the server and the activities, so utilcode works on
        // this run's application.
        backend.TestBackend.startProviders();
        // backend.url must be set. Without it, URI.create receives null and throws before anything
        // starts. main.data falls back to the main test resources.
        BackendStandIn.start(new File(System.getProperty("main.data", "src/test/resources/main")),
                URI.create(System.getProperty("backend.url")).getPort());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The screen is printed both before and after the first click, so the output shows each
        // dialog in turn.
        print("WelcomeActivity", welcome, ShadowDialog.getLatestDialog());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_persuade).performClick();
        print("WelcomeActivity", welcome, ShadowDialog.getLatestDialog());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // MainActivity is built from the intent the welcome screen started, so it receives
        // whatever extras that intent carries.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(welcome).getNextStartedActivity()).setup().get();
        // The order is tab_bar_2, 1, 4, then 3. Each click is followed by settle() so the tab's
        // answers can arrive before its screen is printed.
        for (int tab : new int[]{R.id.tab_bar_2, R.id.tab_bar_1, R.id.tab_bar_4, R.id.tab_bar_3}) {
            main.findViewById(tab).performClick();
            settle();
            print("MainActivity " + main.currentFragment.getClass().getSimpleName(), main, null);
        }
    }

    /**
     * Each of the 50 rounds moves the looper clock forward 20 ms and then sleeps 20 ms of real
     * time. That is about one second of each in total. The real sleeps give the request threads
     * time to answer, and the looper runs the callbacks they post.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    static void print(String screen, Activity activity, Dialog dialog) {
        StringBuilder out = new StringBuilder("== " + screen + "\n");
        texts(activity.getWindow().getDecorView(), out);
        // The dialog is printed only while it is showing, under a "-- dialog" line after the
        // activity's texts.
        if (dialog != null && dialog.isShowing()) texts(dialog.getWindow().getDecorView(), out.append("-- dialog\n"));
        System.out.print(out);
    }

    /**
     * Uses the same walk as MainProgramTest.texts: invisible views and their children are skipped,
     * and each non-empty TextView adds one line.
     */
    static void texts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }
}
