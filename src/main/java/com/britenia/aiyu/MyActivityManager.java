/*
 * Tracks the foreground activity for code that has no activity of its own. The single shared
 * instance, once registered for lifecycle callbacks, records each resumed activity and forgets it
 * when that activity is destroyed. The reference is weak, so holding it does not keep a finished
 * activity in memory.
 */
package com.britenia.aiyu;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Knows the activity in front. It learns it as the application's activity lifecycle callbacks:
 * register it with Application.registerActivityLifecycleCallbacks(MyActivityManager.getInstance()).
 */
public class MyActivityManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Created eagerly, so getInstance never returns null and every caller sees the same tracker.
     */
    private static final MyActivityManager INSTANCE = new MyActivityManager();
    private WeakReference<Activity> current;

    public static MyActivityManager getInstance() {
        return INSTANCE;
    }

    /**
     * The last resumed activity still alive, or null.
     */
    public Activity getCurrentActivity() {
        return current == null ? null : current.get();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // A newer resume replaces the old reference: after A resumes and then B, the current
        // activity is B even while A is still alive.
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Compares by identity against the live referent, so destroying an activity that is no
        // longer in front leaves the current one untouched.
        if (getCurrentActivity() == activity) current = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
