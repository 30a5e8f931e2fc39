/*
 * Runs a background thread that, from onCreate until onDestroy, sends a broadcast with action
 * com.britenia.aiyu.timejob.service about every 10 seconds. startPolling and stopPolling share
 * mPollingThread and isRunning with the loop in running. Each loop keeps going only while its own
 * thread is still the one referenced in mPollingThread. onStartCommand returns START_STICKY, so
 * the system may recreate the service after killing it. onBind returns null, so the service cannot
 * be bound. NotificationClickReceiver opens AnchorWorkActivity in a new task.
 */
package com.britenia.aiyu;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.britenia.aiyu.act.AnchorWorkActivity;
import com.britenia.aiyu.presenter.RushChatPresenter;
import com.other.app.http.resp.GiftBean;

public class PollingService extends Service {
    /**
     * Milliseconds slept after each call, so broadcasts go out every 10 s plus however long call
     * takes.
     */
    private final int INTERVAL_POLLING = 10000;
    private Thread mPollingThread;
    private boolean isRunning = false;
    private RushChatPresenter rushChatPresenter;

    public PollingService() {
    }

    private void startPolling() {
        // Stopping first leaves only the newest thread polling, because an older thread sees
        // mPollingThread change and leaves its loop.
        stopPolling();
        mPollingThread = new Thread("PollingThread") {
            @Override
            public void run() {
                PollingService.this.running(this);
            }
        };
        mPollingThread.start();
    }

    public void stopPolling() {
        isRunning = false;
        if (null != mPollingThread) {
            // The interrupt wakes the thread from its sleep early, and clearing the reference then
            // makes its loop condition false.
            mPollingThread.interrupt();
            mPollingThread = null;
        }
    }

    private void running(Thread thread) {
        isRunning = true;
        // Comparing thread identity as well as isRunning stops a replaced thread even after a
        // newer thread has set isRunning back to true.
        while (isRunning && mPollingThread == thread) {
            call();
            try {
                Thread.sleep(INTERVAL_POLLING);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    private void call() {
        Log.i("CheckResponse","--------------------------- call");
        Intent intent = new Intent();
        intent.setAction("com.britenia.aiyu.timejob.service");
        sendBroadcast(intent);

        GiftBean giftBean = new GiftBean();
        giftBean.setAnchorAlias("的接口附近");
        giftBean.setAnchorHeadUrl("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1555416840570&di=2892dc0acc7f6746095bd7b4f58cdee0&imgtype=0&src=http%3A%2F%2F5b0988e595225.cdn.sohucs.com%2Fimages%2F20180828%2F13e446ab7744402d82b5f095bf12d909.jpeg");
        giftBean.setGiftCode("123");
        giftBean.setGiftCoin(1);
        giftBean.setGiftName("mingchen");
        giftBean.setAnchorUserId(123L);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startPolling();
    }

    @Override
    public void onDestroy() {
        stopPolling();
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        return START_STICKY;
    }

    private void showNotification() {
    }


    public class NotificationClickReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // FLAG_ACTIVITY_NEW_TASK is needed because the receiver's context is not an Activity.
            Intent intentAnchor = new Intent(context, AnchorWorkActivity.class);
            context.startActivity(intentAnchor.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
