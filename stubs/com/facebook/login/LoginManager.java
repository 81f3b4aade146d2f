// Stand-in for the Facebook SDK's LoginManager: starts a login Intent and turns its result into callbacks.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginManager {
    private static final String TAG = "LoginManager";

    public static final int REQUEST_CODE = 64206;

    private static LoginManager instance;

    private LoginBehavior loginBehavior = LoginBehavior.NATIVE_WITH_FALLBACK;
    private AccessToken currentAccessToken;

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void setLoginBehavior(LoginBehavior loginBehavior) {
        Log.i(TAG, "setLoginBehavior:" + loginBehavior);
        this.loginBehavior = loginBehavior;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        ArrayList<String> list = permissions == null ? new ArrayList<String>() : new ArrayList<String>(permissions);
        Log.i(TAG, "logInWithReadPermissions:" + list + ":" + loginBehavior);
        Intent intent = new Intent("com.facebook.LOGIN");
        intent.putStringArrayListExtra("permissions", list);
        intent.putExtra("behavior", loginBehavior == null ? null : loginBehavior.name());
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        Log.i(TAG, "registerCallback");
        callbackManager.registerCallback(REQUEST_CODE, new CallbackManager.ResultHandler() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                handleResult(resultCode, data, callback);
            }
        });
    }

    /**
     * Reads the outcome from plain Intent extras (error, access_token, user_id, name,
     * picture_url), unlike the Facebook SDK, which gets it back from its own login activity.
     */
    private void handleResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        String error = data == null ? null : data.getStringExtra("error");
        if (error != null) {
            Log.i(TAG, "login:error:" + error);
            callback.onError(new FacebookException(error));
        } else if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("access_token")) {
            JSONObject profile = new JSONObject();
            try {
                profile.put("name", data.getStringExtra("name"));
                profile.put("picture_url", data.getStringExtra("picture_url"));
            } catch (JSONException e) {
                throw new FacebookException(e.getMessage());
            }
            AccessToken token = new AccessToken(data.getStringExtra("access_token"),
                    data.getStringExtra("user_id"), profile);
            currentAccessToken = token;
            Log.i(TAG, "login:success:" + token.getUserId());
            callback.onSuccess(new LoginResult(token));
        } else {
            Log.i(TAG, "login:cancel:" + resultCode);
            callback.onCancel();
        }
    }

    /**
     * Only this stub's token field is cleared, while the Facebook SDK also clears the current
     * access token and profile.
     */
    public void logOut() {
        Log.i(TAG, "logOut:" + (currentAccessToken == null ? null : currentAccessToken.getUserId()));
        currentAccessToken = null;
    }
}
