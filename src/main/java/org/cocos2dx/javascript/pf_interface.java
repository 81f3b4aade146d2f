package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;

/**
 * A platform SDK that SDKWrapper starts with the activity and hands its results and destroy to.
 */
public interface pf_interface {

    public void vinit(Context context);

    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data);

    public void onDestroy();

}
