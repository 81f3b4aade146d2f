// Stand-in for Google Play services' GoogleSignInAccount: the id, token, name and photo a sign-in returned.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

/**
 * Carries only the id, id token, display name and photo, fewer fields than the library's account.
 */
public class GoogleSignInAccount {
    private final String id;
    private final String idToken;
    private final String displayName;
    private final Uri photoUrl;

    GoogleSignInAccount(String id, String idToken, String displayName, Uri photoUrl) {
        this.id = id;
        this.idToken = idToken;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    public String getId() {
        return id;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    @Override
    public String toString() {
        return "GoogleSignInAccount(id=" + id + ", displayName=" + displayName + ")";
    }
}
