// Stand-in for the Facebook SDK's AccessToken: carries the token, user id and profile from a login result.
package com.facebook;

import org.json.JSONObject;

public class AccessToken {
    private final String token;
    private final String userId;
    private final JSONObject profile;

    public AccessToken(String token, String userId, JSONObject profile) {
        this.token = token;
        this.userId = userId;
        this.profile = profile;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public JSONObject getProfile() {
        return profile;
    }
}
