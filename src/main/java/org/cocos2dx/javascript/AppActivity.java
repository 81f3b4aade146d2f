/*
 * Android launcher activity for the Cocos2d-x game. onCreate hands the activity to SDKWrapper.init
 * after the engine's own setup. The resume, pause, destroy and activity-result callbacks are
 * forwarded to N7Ad and SDKWrapper, each after the superclass call.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;

import ad.N7Ad;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's launcher activity: starts every SDK and hands them the activity's events.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate. n7calltojs drops every script until this call has stored the
        // activity.
        SDKWrapper.init(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        N7Ad.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        N7Ad.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ad module is shut down before the platform SDKs get onDestroy.
        N7Ad.onDestroy();
        SDKWrapper.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.onActivityResult(this, requestCode, resultCode, data);
    }
}
