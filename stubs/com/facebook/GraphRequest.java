// Stand-in for the Facebook SDK's GraphRequest: answers a "me" request from the profile the token carries.
package com.facebook;

import android.os.Bundle;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    private static final String TAG = "GraphRequest";

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters;

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken token, GraphJSONObjectCallback callback) {
        return new GraphRequest(token, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * Calls the callback at once on the calling thread, built from the token's profile, unlike the
     * Facebook SDK, which sends the request over the network in the background.
     */
    public void executeAsync() {
        String fields = parameters == null ? null : parameters.getString("fields");
        Log.i(TAG, "executeAsync:fields:" + fields);
        JSONObject profile = accessToken == null ? null : accessToken.getProfile();
        JSONObject answer = new JSONObject();
        try {
            answer.put("id", accessToken == null ? null : accessToken.getUserId());
            answer.put("name", profile == null ? null : profile.opt("name"));
            if (profile != null && profile.has("picture_url")) {
                JSONObject data = new JSONObject();
                data.put("url", profile.opt("picture_url"));
                JSONObject picture = new JSONObject();
                picture.put("data", data);
                answer.put("picture", picture);
            }
        } catch (JSONException e) {
            throw new FacebookException(e.getMessage());
        }
        Log.i(TAG, "executeAsync:answer:" + answer);
        if (callback != null) {
            callback.onCompleted(answer, new GraphResponse(answer));
        }
    }
}
