// Stand-in for the Facebook SDK's ShareDialog: starts a share Intent and turns its result into callbacks.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

/**
 * Unlike the SDK's dialog, canShow accepts only ShareLinkContent, and show starts a plain
 * "com.facebook.SHARE" Intent with the url, hashtag and quote as extras. The request code comes
 * from registerCallback, and is 0 if none was registered. The result turns into an error when the
 * result carries an "error" extra, into success with the "post_id" extra on RESULT_OK, and into a
 * cancel otherwise.
 */
public class ShareDialog {
    private static final String TAG = "ShareDialog";

    private final Activity activity;
    private int requestCode;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public static boolean canShow(Class<?> contentType) {
        boolean can = ShareLinkContent.class.equals(contentType);
        Log.i(TAG, "canShow:" + (contentType == null ? null : contentType.getName()) + ":" + can);
        return can;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<Sharer.Result> callback,
            int requestCode) {
        Log.i(TAG, "registerCallback:" + requestCode);
        this.requestCode = requestCode;
        callbackManager.registerCallback(requestCode, new CallbackManager.ResultHandler() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                handleResult(resultCode, data, callback);
            }
        });
    }

    private void handleResult(int resultCode, Intent data, FacebookCallback<Sharer.Result> callback) {
        String error = data == null ? null : data.getStringExtra("error");
        if (error != null) {
            Log.i(TAG, "share:error:" + error);
            callback.onError(new FacebookException(error));
        } else if (resultCode == Activity.RESULT_OK) {
            String postId = data == null ? null : data.getStringExtra("post_id");
            Log.i(TAG, "share:success:" + postId);
            callback.onSuccess(new Sharer.Result(postId));
        } else {
            Log.i(TAG, "share:cancel:" + resultCode);
            callback.onCancel();
        }
    }

    public void show(ShareLinkContent content) {
        Intent intent = new Intent("com.facebook.SHARE");
        String url = content.getContentUrl() == null ? null : content.getContentUrl().toString();
        String hashtag = content.getShareHashtag() == null ? null : content.getShareHashtag().getHashtag();
        intent.putExtra("url", url);
        intent.putExtra("hashtag", hashtag);
        intent.putExtra("quote", content.getQuote());
        Log.i(TAG, "show:url=" + url + ",hashtag=" + hashtag + ",quote=" + content.getQuote()
                + ",requestCode=" + requestCode);
        activity.startActivityForResult(intent, requestCode);
    }
}
