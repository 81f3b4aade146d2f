// Stand-in for Google Play services' GoogleSignIn: reads a sign-in result Intent and keeps the last signed-in account.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

/**
 * Unlike Play services, the account is read straight from the result Intent's "id", "id_token",
 * "display_name" and "photo_url" extras. A missing "id" always gives a failed Task with
 * SIGN_IN_CANCELLED, and the last account is kept only in memory.
 */
public class GoogleSignIn {
    private static final String TAG = "GoogleSignIn";

    private static final String EXTRA_ID = "id";
    private static final String EXTRA_ID_TOKEN = "id_token";
    private static final String EXTRA_DISPLAY_NAME = "display_name";
    private static final String EXTRA_PHOTO_URL = "photo_url";

    // Process-wide, like the account remembered on a real device.
    private static GoogleSignInAccount lastSignedInAccount;

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    public static synchronized GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastSignedInAccount;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String id = data == null ? null : data.getStringExtra(EXTRA_ID);
        if (id == null) {
            Log.i(TAG, "getSignedInAccountFromIntent: no account, sign-in cancelled");
            return new Task<GoogleSignInAccount>(null,
                    new ApiException(GoogleSignInStatusCodes.SIGN_IN_CANCELLED));
        }
        String photo = data.getStringExtra(EXTRA_PHOTO_URL);
        GoogleSignInAccount account = new GoogleSignInAccount(id,
                data.getStringExtra(EXTRA_ID_TOKEN),
                data.getStringExtra(EXTRA_DISPLAY_NAME),
                photo == null ? null : Uri.parse(photo));
        synchronized (GoogleSignIn.class) {
            lastSignedInAccount = account;
        }
        Log.i(TAG, "getSignedInAccountFromIntent: signed in " + account);
        return new Task<GoogleSignInAccount>(account, null);
    }

    static synchronized void forgetLastSignedInAccount() {
        lastSignedInAccount = null;
    }
}
