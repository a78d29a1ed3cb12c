/*
 * Runs the portal's start end to end as a JUnit method rather than checking anything. It starts
 * the server on a data folder, brings up the privacy gate and presses through its dialogs and the
 * permission prompt. It then follows each activity the app starts until none is left. pages
 * records what each web view first loaded, so collect can name that page instead of walking the
 * web view; accept and the final dump both read views through collect. The server is stopped in
 * the finally block however the run ends.
 */
package com.briteto.roamtool;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import backend.BackendStandIn;

import com.briteto.roamtool.ui.App;
import com.briteto.roamtool.ui.authorize.AuthorizeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The portal's start (README "Portal start"), not a test: the stand-in server with the data folder
 * of -Dportal.data, then the privacy gate AuthorizeActivity under Robolectric with the portal's App
 * (its agreement and permission dialogs accepted as a new user would, the system's permission prompt
 * granted), each screen the code opens by itself in turn; prints what the last screen shows and
 * draws it to -Dportal.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PortalRun {

    @Test
    public void run() throws Exception {
        // portal.data may be unset, in which case null is passed on as the data folder.
        BackendStandIn server = PortalHost.start(System.getProperty("portal.data"));
        System.out.println("backend stand-in: " + server.url());
        try {
            Activity screen = Robolectric.buildActivity(AuthorizeActivity.class).setup().get();
            System.out.println("screen: " + screen.getClass().getName());
            // Order matters: the permission dialog is shown once the agreement is accepted, so 同意
            // is pressed before 去授权. accept does nothing when no dialog is showing, as on a later
            // start.
            accept("同意");
            accept("去授权");
            // Null when the gate asked for no permission, for instance when 去授权 was not there to
            // press; then the prompt step is skipped.
            String[] asked = shadowOf(screen).getLastRequestedPermission() == null ? null
                    : shadowOf(screen).getLastRequestedPermission().requestedPermissions;
            if (asked != null) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
                // A new int array is all zeros, and PackageManager.PERMISSION_GRANTED is 0, so
                // this reports every asked permission as granted.
                int[] granted = new int[asked.length];
                System.out.println("permissions granted: " + Arrays.toString(asked));
                // The grant above only changes what permission checks return; this call hands the
                // prompt's answer to the activity, under the request code it asked with.
                screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode, asked, granted);
            }
            // A gate that has not finished by itself is idled for 3000 ms, the same delay
            // AuthorizeGateTest waits for a later start to open the portal.
            if (!screen.isFinishing()) {
                PortalHost.idle(3000);
            }
            Intent next;
            // Drains the activities started so far, one per turn, each built from its own intent.
            // The loop stops when none is left or the intent names no component, since then there
            // is no class to build.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                    && next.getComponent() != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).create();
                // Read right after create and before start, so each web view's recorded page is
                // the one loaded while the screen was made, not a later load.
                pages(controller.get().getWindow().getDecorView());
                // screen ends as the last activity opened, and that is what is dumped and drawn
                // below.
                screen = controller.start().postCreate(null).resume().visible().get();
                System.out.println("screen: " + type.getName());
                PortalHost.idle(3000);
            }
            View root = screen.getWindow().getDecorView();
            List<String> texts = new ArrayList<>();
            collect(root, texts);
            // Texts of dialogs still showing follow the screen's own, so a dialog over the screen
            // appears in the dump too.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    collect(dialog.getWindow().getDecorView(), texts);
                }
            }
            System.out.println("texts shown: " + (texts.isEmpty() ? "(none)" : String.join(" | ", texts)));
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            for (BackendStandIn.Request request : server.requests()) {
                System.out.println("request: " + request.method + " /" + request.path);
            }
            String png = System.getProperty("portal.png", "target/portal-screen.png");
            // A view that was never laid out has width or height 0, and createBitmap rejects zero
            // sizes, hence the floor of 1 pixel.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen drawn: " + new File(png).getAbsolutePath());
        } finally {
            // Stops the server even if a step above throws.
            server.stop();
        }
    }

    /** Prints the shown dialog's texts and presses its button with that label, if it has one. */
    private static void accept(String label) {
        // Only the most recently shown dialog is considered; one already dismissed counts as none.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        List<String> texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), texts);
        System.out.println("dialog: " + String.join(" | ", texts));
        Button button = PortalHost.button(dialog.getWindow().getDecorView(), label);
        // Without a button of that label the dialog's texts are still printed, but nothing is
        // pressed.
        if (button != null) {
            System.out.println("pressed: " + label);
            button.performClick();
        }
    }

    /** The page that each web view was given when its screen was made (later loads run scripts in it). */
    private static final Map<View, String> PAGES = new HashMap<>();

    /**
     * Walks the view tree depth first, recording each web view without visiting its children. The
     * map is static, so its entries stay for the rest of the run.
     */
    private static void pages(View view) {
        if (view instanceof WebView) {
            PAGES.put(view, shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                pages(group.getChildAt(i));
            }
        }
    }

    /** The texts of the shown views, and the page of each web view. */
    private static void collect(View view, List<String> texts) {
        // isShown is also false for a view under a hidden parent, so returning here skips whole
        // hidden subtrees.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof WebView) {
            // A web view that pages never saw, such as one on the first screen, prints as "web
            // page null".
            texts.add("web page " + PAGES.get(view));
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // A web view's inner views are not read, because its recorded page stands for its content.
        if (view instanceof ViewGroup && !(view instanceof WebView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
