// Stand-in for Google Play services (com.google.android.gms) sign-in: the signed-in account.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

/**
 * The Google account that signed in.
 */
public class GoogleSignInAccount {
    private final String id;
    private final String displayName;
    private final Uri photoUrl;

    public GoogleSignInAccount(String id, String displayName, Uri photoUrl) {
        this.id = id;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** The profile photo, or null when the account has none. */
    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
