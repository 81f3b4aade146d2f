/*
 * Holds the game's activity in a static field and drives the Facebook and Google Play platform
 * objects, the ad module and the analytics module from it. init must run first: it stores the
 * activity that n7calltojs needs, then starts each platform, then ads, then analytics with the
 * channel read from resources. Activity results and destroy are passed on to the platforms only.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import ad.N7Ad;
import com.note7g.dd.R;

import log.JLog;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Starts every SDK with the game's activity, and carries log lines and replies to script.
 */
public class SDKWrapper {
    private static final String TAG = "SDKWrapper";

    private static Cocos2dxActivity activity = null;

    /**
     * The order is fixed: init, activity results and destroy visit Facebook before Google Play.
     */
    private static pf_interface[] platforms = {JFaceBook.getInstance(), JGooglePlay.getInstance()};

    public static void n7jlog(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * Evaluates func(msg) in the game's script engine on the GL thread, msg as a string literal.
     */
    public static void n7calltojs(String func, String msg) {
        // JSONObject.quote escapes quotes and slashes. For func n7test.echo and msg a"b, the
        // script is n7test.echo("a\"b"), as StartTest checks.
        final String script = func + "(" + JSONObject.quote(msg) + ")";
        if (activity == null) {
            n7jlog("n7calltojs:no activity:" + script);
            return;
        }
        // The script is evaluated on the GL thread rather than on the calling thread.
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }

    public static void init(Cocos2dxActivity act) {
        activity = act;
        for (pf_interface pf : platforms) {
            pf.vinit(act);
        }
        N7Ad.vinit2(act);

        JSONObject logConfig = new JSONObject();
        try {
            logConfig.put("td", act.getResources().getString(R.string.channel));
        } catch (JSONException e) {
            n7jlog("SDKWrapper:init:" + e.getMessage());
        }
        JLog.vinit(act, logConfig);
    }

    public static void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        for (pf_interface pf : platforms) {
            pf.onActivityResult(context, requestCode, resultCode, data);
        }
    }

    public static void onDestroy() {
        for (pf_interface pf : platforms) {
            pf.onDestroy();
        }
    }
}
