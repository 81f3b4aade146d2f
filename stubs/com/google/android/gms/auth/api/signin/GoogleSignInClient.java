// Stand-in for Google Play services' GoogleSignInClient: builds the sign-in Intent and signs out.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.tasks.Task;

/**
 * The sign-in Intent carries only the email flag. signOut just clears the remembered account and
 * returns an already-completed Task.
 */
public class GoogleSignInClient {
    private static final String TAG = "GoogleSignInClient";

    private static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    private static final String EXTRA_REQUEST_EMAIL = "request_email";

    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.options = options;
    }

    public Intent getSignInIntent() {
        Intent intent = new Intent(ACTION_SIGN_IN);
        intent.putExtra(EXTRA_REQUEST_EMAIL, options.isEmailRequested());
        Log.i(TAG, "getSignInIntent: request_email=" + options.isEmailRequested());
        return intent;
    }

    public Task<Void> signOut() {
        Log.i(TAG, "signOut");
        GoogleSignIn.forgetLastSignedInAccount();
        return new Task<Void>(null, null);
    }
}
