// Stand-in for Google Play services (com.google.android.gms) sign-in: the sign-in options.
package com.google.android.gms.auth.api.signin;

/**
 * What a Google sign-in asks for; the stand-in's sign-in intent does not carry it.
 */
public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    public static final class Builder {

        public Builder(GoogleSignInOptions options) {
        }

        public Builder requestIdToken(String serverClientId) {
            return this;
        }

        public Builder requestEmail() {
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }
}
