/*
 * Wraps Google sign-in in static state: one client, built by init to request the email and a
 * server auth code, and one pending listener. Login stores the listener and starts the sign-in
 * activity. The hosting activity must forward its onActivityResult here, which delivers the result
 * to that listener once and then clears it.
 */
package com.briteto.roamtool.googleapi;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;

/**
 * Google sign-in for the portal page's Google login: the account's code goes back to the page.
 */
public class GoogleUtil {
    private static final int RC_SIGN_IN = 9001;
    private static final String SERVER_CLIENT_ID = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com";
    /**
     * Built once and reused; Login builds it on first use if init was not called.
     */
    private static GoogleSignInClient client;
    private static OnGoogleListener listener;

    public interface OnGoogleListener {
        void onSucc(String email, String serverAuthCode);

        void onFail();
    }

    public static void init(Activity activity) {
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestServerAuthCode(SERVER_CLIENT_ID)
                .build();
        client = GoogleSignIn.getClient(activity, options);
    }

    /**
     * Opens the sign-in; the answer comes through {@link #onActivityResult}.
     */
    public static void Login(Activity activity, OnGoogleListener onGoogleListener) {
        listener = onGoogleListener;
        if (client == null) {
            init(activity);
        }
        // RC_SIGN_IN tags this request so onActivityResult can tell its result from other results
        // the activity receives.
        activity.startActivityForResult(client.getSignInIntent(), RC_SIGN_IN);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results of other requests are ignored, and so are results that arrive after the listener
        // has been used.
        if (requestCode != RC_SIGN_IN || listener == null) {
            return;
        }
        OnGoogleListener l = listener;
        // Cleared before the callback runs, so a repeated result cannot fire it twice, and a Login
        // started inside the callback keeps its own listener.
        listener = null;
        try {
            // getResult throws ApiException when sign-in failed or was cancelled, and that case
            // goes to onFail.
            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
            l.onSucc(null, account.getServerAuthCode());
        } catch (ApiException e) {
            l.onFail();
        }
    }
}
