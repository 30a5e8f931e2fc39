// Stand-in for Umeng push (served, but it rests on Umeng's common SDK, which can't load under
// Robolectric): a push service that can't be reached, so an alias is never registered.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static PushAgent instance;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent();
        return instance;
    }

    public void setAlias(String alias, String type, UTrack.ICallBack callBack) {
        if (callBack != null) callBack.onMessage(false, "push service not available");
    }
}
