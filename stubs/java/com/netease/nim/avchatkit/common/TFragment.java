// Stand-in for NetEase's IM UI kit (not served): the A/V chat kit's base fragment.
package com.netease.nim.avchatkit.common;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

public abstract class TFragment extends Fragment {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    /** This fragment's own main-thread handler. */
    protected final Handler getHandler() {
        return handler;
    }

    /** Runs the task on the main thread unless the fragment has been detached by then. */
    protected final void postRunnable(final Runnable runnable) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    runnable.run();
                }
            }
        });
    }

    /** True once onDestroy has run. */
    protected boolean isDestroyed() {
        return destroyed;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }
}
