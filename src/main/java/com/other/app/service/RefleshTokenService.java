/*
 * Keeps a foreground service alive that schedules a repeating wake-up alarm, and each alarm
 * broadcasts to RefleshTokenReceiver, which sends the keep-login request. On Android O and later,
 * onCreate puts the service in the foreground with a low-importance notification that opens
 * MainActivity when tapped. onStartCommand schedules the alarm and onDestroy cancels it. This
 * works because both build equal PendingIntents.
 */
package com.other.app.service;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;

import com.britenia.aiyu.act.MainActivity;
import com.britenia.aiyu.uikit.http.utils.DLog;

/*定时发送保持登录的广播*/
public class RefleshTokenService extends Service {
    private static final String TAG = "wxx";
    /**
     * Kept in seconds and multiplied by 1000 where the alarm is set, giving a 240 000 ms period.
     */
    private static final long INTERVALTIME = 4 * 60;//seconds
    private final int PID = android.os.Process.myPid();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intent i = new Intent(this, RefleshTokenReceiver.class);
        // Request code 0 and an intent with only this component; onDestroy rebuilds exactly this
        // pair so its PendingIntent matches and the cancel takes effect.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, i, 0);

        long firstime = SystemClock.elapsedRealtime(); // 开机之后到现在的运行时间(包括睡眠时间)
        DLog.d("GETtoken_fistTime>>>>" + firstime);
        //  每INTERVALTIME秒触发一次RefleshTokenReceiver
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        // The first trigger time is the current elapsed time, so the first broadcast fires at once
        // and then every 240 s, waking the device if needed. A later start command with an equal
        // PendingIntent replaces this alarm instead of adding a second one.
        am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, firstime, INTERVALTIME * 1000, pendingIntent);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AlarmManager manager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent i = new Intent(this, RefleshTokenReceiver.class);
        // Equal to the PendingIntent scheduled in onStartCommand (same request code and
        // component), so AlarmManager.cancel finds that alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, i, 0);
        manager.cancel(pendingIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // From Android O onward, a background started service must go to the foreground, so it is
        // promoted as soon as it is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setForegroundService();
        }

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void setForegroundService() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);//设置启动模式
                // The service class's hashCode serves as the request code; FLAG_UPDATE_CURRENT
                // refreshes the extras of an existing PendingIntent with that code.
                PendingIntent pendingIntent = PendingIntent.getActivity(this.getApplicationContext(), RefleshTokenService.class.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                NotificationChannel notificationChannel = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The channel id "1002" must match the id given to NotificationCompat.Builder
                    // below, or the notification has no channel to post to on Android O and later.
                    notificationChannel = new NotificationChannel("1002", "爱遇", NotificationManager.IMPORTANCE_LOW);
                }
                notificationChannel.setDescription("爱遇消息");
                NotificationCompat.Builder notification = new NotificationCompat.Builder(this, "1002")
                        .setSmallIcon(this.getApplicationInfo().icon)
                        .setAutoCancel(true)
                        .setContentTitle("[爱遇]在正运行中")
                        .setContentText("点击了解详情或者关闭应用")
                        .setContentIntent(pendingIntent);
                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                notificationManager.createNotificationChannel(notificationChannel);
                // Creating the channel before startForeground lets the notification be posted. Any
                // exception in this block is caught and dropped, so the service keeps running in
                // that case.
                startForeground(1002, notification.build());
            }
        } catch (Exception e) {

        }

    }
}
