/*
 * Application class that enables multidex and keeps a static reference to itself for getInstance.
 * At start-up it computes a Base64 SHA digest of each signing certificate of a fixed package and
 * passes each one to SDKWrapper.n7jlog, followed by the channel string resource.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.Base64;

import com.note7g.dd.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DDApplication extends MultiDexApplication {
    private static DDApplication application;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Null until onCreate has run.
     */
    public static DDApplication getInstance() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        application = this;

        try {
            // The package is named explicitly, not taken from getPackageName; if that package is
            // not installed, NameNotFoundException skips the whole loop.
            PackageInfo info = getPackageManager().getPackageInfo("com.miqigame.puppycrush.blast", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // "SHA" selects SHA-1; Base64.DEFAULT wraps lines and ends the text with a
                // newline.
                String sha=Base64.encodeToString(md.digest(), Base64.DEFAULT);
                SDKWrapper.n7jlog("KeyHash:"+sha);
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {

        }

        String sdk_channel = getResources().getString(R.string.channel);
        SDKWrapper.n7jlog("channel:"+sdk_channel);
    }
}
