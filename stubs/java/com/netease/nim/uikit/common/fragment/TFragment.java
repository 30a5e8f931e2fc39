// Stand-in for NetEase's IM UI kit (not served): base fragment of the app's pages.
package com.netease.nim.uikit.common.fragment;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

public abstract class TFragment extends Fragment {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int containerId;

    public int getContainerId() {
        return containerId;
    }

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    /** Shown, and marked visible by the pager that holds it. */
    protected boolean isVisibleToUser() {
        return isVisible() && getUserVisibleHint();
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int resId) {
        return (T) getView().findViewById(resId);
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
}
