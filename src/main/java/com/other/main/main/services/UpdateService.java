/*
 * Background service that starts one version-check thread on its first start command. It stops
 * itself when that thread reports it has opened the update screen.
 */
package com.other.main.main.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.other.main.main.threads.UpdateThread;

public class UpdateService extends Service implements UpdateThread.Callback {
    private UpdateThread thread;
    private boolean isThreadStart;

    @Override
    public void onCreate() {
        thread = new UpdateThread(this);
        thread.setCallback(this);
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A Thread may be started only once, so later start commands must not call start() again.
        if (!isThreadStart) {
            thread.start();
            isThreadStart = true;
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Invoked by the thread right after it launches the update activity.
     */
    @Override
    public void call() {
        stopSelf();
    }
}
