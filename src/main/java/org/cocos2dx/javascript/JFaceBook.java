/*
 * Singleton bridge between the Facebook login and share SDK and SDKWrapper.n7calltojs. vinit must
 * run first with an Activity context: it registers the login callback on the shared LoginManager
 * and builds a ShareDialog with its own callback manager. login and share start SDK flows whose
 * results return to the Activity, and onActivityResult must forward them here so the callback
 * managers can dispatch them. A successful login is reported only after a Graph "me" request
 * returns; sdk_facebook.logined then gets "0,token,userId,name,pictureUrl", while cancel and error
 * send -1 and -2. Share outcomes go to sdk_facebook.shared as 0, 1, 2|message or 3|message.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import java.util.Arrays;

import org.json.JSONObject;

public class JFaceBook implements pf_interface {
    /**
     * Created on the first getInstance call; the static entry points all go through it.
     */
    private static JFaceBook mInstance = null;
    /**
     * Given to ShareDialog.registerCallback so share results come back with this code, which
     * onActivityResult checks.
     */
    public static final int SHARE_REQUEST_CODE = 10010;

    /**
     * Set by vinit; login casts it to Activity, so it must be one.
     */
    private Context context;
    private CallbackManager login_callback;
    private ShareDialog shareDialog;
    private CallbackManager share_callback;

    public static JFaceBook getInstance() {
        if(null == mInstance) {
            mInstance = new JFaceBook();
        }

        return mInstance;
    }

    private void onCreate(Context ctx) {
        SDKWrapper.n7jlog("facebook.onCreate");
        this.context = ctx;

        // Must exist before any result arrives, because onActivityResult calls it for every
        // request code.
        login_callback = CallbackManager.Factory.create();

        FacebookCallback<LoginResult> loginCallback = new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Success is reported only after the profile request in _userInfo completes.
                _userInfo(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
                SDKWrapper.n7calltojs("sdk_facebook.logined", "-1,user:cancel");
            }

            @Override
            public void onError(FacebookException error) {
                SDKWrapper.n7calltojs("sdk_facebook.logined", "-2," + error.getMessage());
            }
        };

        // Registered on the shared LoginManager, so any login started through it reports to this
        // callback.
        LoginManager.getInstance().registerCallback(login_callback, loginCallback);
    }

    private void _userInfo(final AccessToken accessToken) {
        GraphRequest request = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                // A failed request gives no object: the login is still reported, without a profile.
                if (object == null) {
                    object = new JSONObject();
                }
                String name = object.optString("name");
                JSONObject picobj = object.optJSONObject("picture");
                // The picture address is nested under picture.data.url, and either may be missing.
                JSONObject picobj_data = picobj == null ? null : picobj.optJSONObject("data");
                String pic = picobj_data == null ? "" : picobj_data.optString("url");

                // Token and user id come from the login's AccessToken, so they are sent even when
                // the Graph call failed.
                String access_token = accessToken.getToken();
                String userid = accessToken.getUserId();

                SDKWrapper.n7jlog("facebook:data:" + object.toString());

                // Example: name Ann and picture URL p give "0,<token>,<userId>,Ann,p"; with no
                // profile the last two fields are empty.
                SDKWrapper.n7calltojs("sdk_facebook.logined", "0," +
                        access_token + "," +
                        userid + "," +
                        name + "," +
                        pic);
            }
        });
        Bundle parameters = new Bundle();
        // Many fields are requested, but the callback reads only name and picture.
        parameters.putString("fields", "id,name,link,gender,birthday,email,picture,locale,updated_time,timezone,age_range,first_name,last_name");
        request.setParameters(parameters);
        // Returns at once; the report is sent later from onCompleted.
        request.executeAsync();
    }

    public static void login(String param) {
        Activity mActivity = (Activity) JFaceBook.getInstance().context;
        // Tries the native Facebook app first and falls back to a web dialog.
        LoginManager.getInstance().setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK);
        LoginManager.getInstance().logInWithReadPermissions(mActivity, Arrays.asList("public_profile"));
    }

    @Override
    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        SDKWrapper.n7jlog("facebook:onActivityResult:" + requestCode + ":resultCode:" + resultCode);
        // Every result is offered to the login manager, and the share manager gets only results
        // with SHARE_REQUEST_CODE, so 10010 reaches both.
        login_callback.onActivityResult(requestCode, resultCode, data);

        if(JFaceBook.SHARE_REQUEST_CODE == requestCode) {
            share_callback.onActivityResult(requestCode,resultCode,data);
        }
    }

    public static void logout(String param){
        LoginManager.getInstance().logOut();
        // The logout is reported as "1" at once, without waiting for any callback.
        SDKWrapper.n7calltojs("sdk_facebook.logout", "1");
    }

    @Override
    public void onDestroy() {
        LoginManager.getInstance().logOut();
    }

    @Override
    public void vinit(Context context) {
        this.onCreate(context);

        // Creates both callback managers, which onActivityResult then uses.
        this.init_share(context);
    }

    private void init_share(Context context) {
        this.share_callback = CallbackManager.Factory.create();
        this.shareDialog = new ShareDialog((Activity) context);
        this.shareDialog.registerCallback(share_callback, new FacebookCallback<Sharer.Result>() {

            @Override
            public void onSuccess(Sharer.Result result) {
                SDKWrapper.n7jlog("shareed.onSuccess");
                SDKWrapper.n7calltojs("sdk_facebook.shared", "0");
            }

            @Override
            public void onCancel() {
                SDKWrapper.n7jlog("shareed.onCancel");
                SDKWrapper.n7calltojs("sdk_facebook.shared", "1");
            }

            @Override
            public void onError(FacebookException error) {
                SDKWrapper.n7jlog("shareed.error:" + error.getMessage());
                SDKWrapper.n7calltojs("sdk_facebook.shared", "2|" + error.getMessage());
            }

        }, JFaceBook.SHARE_REQUEST_CODE);
    }

    public static void share(String param) {
        JFaceBook.getInstance().__share(param);
    }

    private void __share(String param) {
        SDKWrapper.n7jlog("share:param:"+param);

        String packagename = context.getPackageName();

        SDKWrapper.n7jlog("share:packagename:"+packagename);

        try {
            JSONObject json = new JSONObject(param);

            // If the dialog cannot show link content, nothing is shown and nothing is reported.
            if(ShareDialog.canShow(ShareLinkContent.class)) {
                ShareLinkContent.Builder slc = new ShareLinkContent.Builder();

                if(json.has("url")) {
                    slc.setContentUrl(Uri.parse(json.getString("url")));
                } else {
                    // Without a url key, the link points at this app's Google Play page.
                    slc.setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id="+packagename));
                }

                if(json.has("title")) {
                    // The title value becomes the post's hashtag and text becomes the quote; e.g.
                    // {"title":"#win","text":"hi"} shares the Play page with #win and the quote
                    // hi.
                    slc.setShareHashtag((new ShareHashtag.Builder()).setHashtag(json.getString("title")).build());
                }

                if(json.has("text")) {
                    slc.setQuote(json.getString("text"));
                }

                shareDialog.show(slc.build());
            }
        } catch (Exception e) {
            // Invalid JSON, or any failing builder or dialog call, is reported as "3|message".
            SDKWrapper.n7calltojs("sdk_facebook.shared", "3|" + e.getMessage());
        }
    }
}
