// Stand-in for Umeng analytics (served, but its common SDK jar lacks the stack map frames Java 17's
// verifier asks for, so it can't load under Robolectric): an analytics service, which records nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onEvent(Context context, String eventId) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
