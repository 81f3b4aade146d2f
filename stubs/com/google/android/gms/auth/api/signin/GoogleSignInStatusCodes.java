// Stand-in for Google Play services' GoogleSignInStatusCodes: names the sign-in status codes.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInStatusCodes {
    public static final int SIGN_IN_CANCELLED = 12501;

    public static String getStatusCodeString(int code) {
        if (code == SIGN_IN_CANCELLED) {
            return "SIGN_IN_CANCELLED";
        }
        return "unknown status code: " + code;
    }
}
