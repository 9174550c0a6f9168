// Stand-in for Google Sign-In (play-services-auth, not served here): the signed-in account.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

/**
 * Unlike the real class, this stub keeps no ID token.
 */
public class GoogleSignInAccount {
    private final String email;
    private final String displayName;
    private final Uri photoUrl;

    GoogleSignInAccount(String email, String displayName, Uri photoUrl) {
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
