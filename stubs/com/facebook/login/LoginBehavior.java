// Stand-in for the Facebook SDK's LoginBehavior: how the login flow should be attempted.
package com.facebook.login;

public enum LoginBehavior {
    NATIVE_WITH_FALLBACK
}
