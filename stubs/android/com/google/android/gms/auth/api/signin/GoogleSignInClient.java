// Stand-in for Google Play services (com.google.android.gms) sign-in: the sign-in client.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

/**
 * Gives the intent that starts a Google sign-in.
 */
public class GoogleSignInClient {

    /** An intent with action GoogleSignIn.ACTION_SIGN_IN, for startActivityForResult. */
    public Intent getSignInIntent() {
        return new Intent(GoogleSignIn.ACTION_SIGN_IN);
    }
}
