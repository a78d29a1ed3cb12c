// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin.GoogleSignInClient): the sign-in screen's intent.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {
    GoogleSignInClient() {
    }

    /** Google's sign-in screen, which is not on this device: nothing answers it. */
    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }
}
