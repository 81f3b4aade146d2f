package org.cocos2dx.javascript;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowLog;

/**
 * What a tag logged in this test; the engine stand-in logs each script it is handed.
 */
public class Logs {

    public static List<String> of(String tag) {
        List<String> msgs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            msgs.add(item.msg);
        }
        return msgs;
    }

    /**
     * Whether one line of the tag holds every part.
     */
    public static boolean has(String tag, String... parts) {
        for (String msg : of(tag)) {
            boolean all = true;
            for (String part : parts) {
                all &= msg.contains(part);
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    public static List<String> scripts() {
        return of("Cocos2dxJSBridge");
    }
}
