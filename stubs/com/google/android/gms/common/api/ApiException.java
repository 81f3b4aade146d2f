// Stand-in for Google Play services' ApiException: a failed call carrying its status code.
package com.google.android.gms.common.api;

import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;

public class ApiException extends Exception {
    private static final long serialVersionUID = 1L;

    private final int statusCode;

    public ApiException(int statusCode) {
        super(statusCode + ": " + GoogleSignInStatusCodes.getStatusCodeString(statusCode));
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
