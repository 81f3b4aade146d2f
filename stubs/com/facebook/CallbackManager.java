// Stand-in for the Facebook SDK's CallbackManager: routes activity results to handlers by request code.
package com.facebook;

import android.content.Intent;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * A concrete class that logs each call here, unlike the Facebook SDK, where CallbackManager is an
 * interface.
 */
public class CallbackManager {
    private static final String TAG = "CallbackManager";

    public interface ResultHandler {
        void onActivityResult(int resultCode, Intent data);
    }

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    private final Map<Integer, ResultHandler> handlers = new HashMap<Integer, ResultHandler>();

    public void registerCallback(int requestCode, ResultHandler handler) {
        Log.i(TAG, "registerCallback:" + requestCode);
        handlers.put(requestCode, handler);
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        ResultHandler handler = handlers.get(requestCode);
        Log.i(TAG, "onActivityResult:" + requestCode + ":" + resultCode + ":handled=" + (handler != null));
        if (handler == null) {
            return false;
        }
        handler.onActivityResult(resultCode, data);
        return true;
    }
}
