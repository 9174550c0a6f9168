// Stand-in for Google Sign-In (play-services-auth, not served here). The answer to the sign-in
// intent carries the chosen account as the extras "email", "displayName" and "photoUrl";
// getSignedInAccountFromIntent builds the account from them and fails when there is none.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity.getPackageName(), options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra("email");
        if (email == null || email.isEmpty()) {
            return Tasks.forException(new IllegalStateException("Sign-in cancelled: no account chosen"));
        }
        String photo = data.getStringExtra("photoUrl");
        return Tasks.forResult(new GoogleSignInAccount(email, data.getStringExtra("displayName"),
                photo == null ? null : Uri.parse(photo)));
    }
}
