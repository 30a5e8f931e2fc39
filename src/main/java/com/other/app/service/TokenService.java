/*
 * Refreshes the token on a fixed schedule. onCreate sets NimApplication's get-token flag and
 * starts a Timer that runs a task at once and then every four minutes on the Timer's own thread.
 * Each run checks that flag, so clearing it pauses requests while the timer keeps running.
 * onDestroy cancels the Timer.
 */
package com.other.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.britenia.aiyu.NimApplication;
import com.other.app.presenter.GetTokenPresenter;

import java.util.Timer;
import java.util.TimerTask;

/*定时更新token*/
public class TokenService extends Service {
    private static final String TAG = "wxx";
    private static final long INTERVALTIME = 4 * 60 * 1000L;//milliseconds
    private final int PID = android.os.Process.myPid();
    GetTokenPresenter getTokenPresenter;


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        timer.cancel();
        super.onDestroy();
        Log.i("aiyu", "stopTask：");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //  每INTERVALTIME毫秒请求一次token
        NimApplication.getInstance().setGetToken(true);
        // Delay 0 gives an immediate first request, then one every 240 000 ms.
        timer.schedule(task, 0, INTERVALTIME);
    }

    Timer timer = new Timer();
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            // Checked on every run, so clearing the flag elsewhere skips requests without
            // cancelling the timer.
            if (NimApplication.getInstance().isGetToken()) {
                try {
                    if (getTokenPresenter == null) {
                        getTokenPresenter = new GetTokenPresenter(null);
                    }
                    getTokenPresenter.requestToken();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
