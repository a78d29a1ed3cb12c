// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin.GoogleSignInOptions): what a sign-in asks for.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GoogleSignInOptions {
    /**
     * Empty here; in Play services the default sign-in also requests the user's ID and basic
     * profile.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(new ArrayList<>(), null, false);

    final List<Scope> scopes;
    final String serverClientId;
    final boolean email;

    GoogleSignInOptions(List<Scope> scopes, String serverClientId, boolean email) {
        this.scopes = scopes;
        this.serverClientId = serverClientId;
        this.email = email;
    }

    public static final class Builder {
        private final List<Scope> scopes;
        private String serverClientId;
        private boolean email;

        public Builder(GoogleSignInOptions options) {
            scopes = new ArrayList<>(options.scopes);
            serverClientId = options.serverClientId;
            email = options.email;
        }

        public Builder requestScopes(Scope scope, Scope... more) {
            scopes.add(scope);
            scopes.addAll(Arrays.asList(more));
            return this;
        }

        public Builder requestServerAuthCode(String serverClientId) {
            // Takes any value here; Play services rejects an empty client ID.
            this.serverClientId = serverClientId;
            return this;
        }

        public Builder requestEmail() {
            email = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(scopes, serverClientId, email);
        }
    }
}
