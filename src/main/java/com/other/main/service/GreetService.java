package com.other.main.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.britenia.aiyu.NimApplication;
import com.britenia.aiyu.act.MainActivity;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.uikit.http.been.GreetAnchor;
import com.britenia.aiyu.uikit.http.been.GreetMessage;
import com.britenia.aiyu.uikit.http.been.GreetResponse;
import com.britenia.aiyu.uikit.http.manager.NimSpManager;
import com.britenia.aiyu.uikit.http.utils.DLog;
import com.britenia.aiyu.uikit.http.utils.DemoCache;
import com.britenia.aiyu.uikit.http.utils.SPUtils;
import com.luck.picture.lib.rxbus2.RxBus;
import com.other.app.service.RefleshTokenService;
import com.other.main.avchat.AVChatProfile;
import com.other.main.main.EventBean.EventShowChat;
import com.other.main.main.EventBean.EventStopRobot;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GreetService extends Service {

    boolean canSendMessage = true;
    Map<String, ArrayList<GreetMessage>> dataList = new HashMap<String, ArrayList<GreetMessage>> ();
    List<String> anchorIdList = new ArrayList();
    private boolean first = true;
    private boolean isDestory = false;
    int [] delayTime = new int[]{60,131,175,45,59,150,193,199,169,
            670,40,161,112,163,373,146,99,664,131,161,
            164,116,130,80,82,42,612,298,170,127,
            186,59,132,71,139,173,157,102,159,133,
            131,51,34,51,394,99,117,57,103,382,
            215,193,210,602,175,90,221,148,136};

    int delayIndex;
    private Disposable disposable;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        first = true;
        canSendMessage = true;
        DLog.e("onStartCommand");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = RxBus.getDefault().toObservable(EventStopRobot.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EventStopRobot>() {
                    @Override
                    public void accept(EventStopRobot event) throws Exception {
                        canSendMessage = false;
                    }
                });
        try {
            GreetResponse greetResponse = (GreetResponse) intent.getSerializableExtra("greet");
            List<GreetAnchor> ancList ;
            if (greetResponse != null) {
                DLog.e("从服务器拿到消息");
                ancList = greetResponse.getAncList();
                SPManager.saveGreetAnchorList(greetResponse.getAncList());
            }else {
                DLog.e("本地消息");
                List<GreetAnchor> greetAnchorList = SPManager.getGreetAnchorList();
                int indexNum = (int) SPUtils.getInstance().get(NimApplication.getInstance(),SPManager.getUserId()+"index",0);
                ancList = greetAnchorList.subList(Math.min(indexNum, greetAnchorList.size()),greetAnchorList.size());
            }
            if (ancList == null || ancList.isEmpty()) {
                return super.onStartCommand(intent, flags, startId);
            }
            DLog.e("sendMessage");
            initData(ancList);
            getTaskHandler();
        }catch (Exception e) {
            e.printStackTrace();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public void initData(List<GreetAnchor>greetAnchorList) {
        for (int i = 0; i < greetAnchorList.size(); i++) {
            GreetAnchor anchor = greetAnchorList.get(i);
            anchorIdList.add(anchor.getUserId());
            dataList.put(anchor.getUserId(), anchor.getMachineMessage());
        }
        NimSpManager.saveGreetAnchorList(NimApplication.getInstance(), anchorIdList);
    }

    public Map<String, ArrayList<GreetMessage>> getAnchorList(){
        Map<String, ArrayList<GreetMessage>> anchorList = new HashMap();  //获取一个主播的列表信息
        if (anchorIdList != null && anchorIdList.size() > 0) {
            anchorList.put(anchorIdList.get(0), dataList.get(anchorIdList.get(0)));
            anchorIdList.remove(0);
        }
        return anchorList;
    }
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                Map<String,ArrayList<GreetMessage>> map = (Map<String, ArrayList<GreetMessage>>) msg.obj;
                sendTaskMessage(map);
            }else if (msg.what == 1) {
                final GreetMessage greetMessage = (GreetMessage) msg.obj;
                String key = msg.getData().getString("anchorId");
                DLog.e("hmz", "要发送单个主播key------->"+key + "内容" + greetMessage.getMessageText());
                GreetReqBean greetReqBean = new GreetReqBean();
                greetReqBean.setFromId(key);
                greetReqBean.setToId(SPManager.getUserId()+"");
                greetReqBean.setMessage(greetMessage);
                if (NimSpManager.getImLimitRespBean(DemoCache.getContext()).getChatCoin() > 10) {
                    return;
                }
                if (!SPManager.isAnchor() && greetMessage.getMsgType() == 3 && !isDestory && !AVChatProfile.getInstance().isAVChatting()) {
                    if (canSendMessage) {
                        gotoVideoActivity(key);
                        Intent intent = new Intent();
                        intent.setAction("com.houcheng.aiyu.sendMessage");
                        intent.putExtra("anchorListSize",anchorIdList.size());
                        intent.putExtra("greetReqBean",greetReqBean);
                        sendBroadcast(intent);
                    }
                }else {
                    if (canSendMessage) {
                        if (!SPManager.isAnchor()) {
                            Intent intent = new Intent();
                            intent.setAction("com.houcheng.aiyu.sendMessage");
                            intent.putExtra("anchorListSize",anchorIdList.size());
                            intent.putExtra("greetReqBean",greetReqBean);
                            sendBroadcast(intent);
                            DLog.e("hmz", ""+key+"发送服务器消息"+greetReqBean.getMessage().getMessageText());
                        }
                    }
                }
            }
        }
    };

    public void getTaskHandler() {
        if (!canSendMessage) {
            return;
        }
        if (anchorIdList == null || anchorIdList.size() == 0) {
            SPManager.removeGreetAnchorList();
            return;
        }
        int delay = 0;
        if (first) {
            first = false;
            delay = 6;
        }else {
            delayIndex = (int) SPUtils.getInstance().get(NimApplication.getInstance(),SPManager.getUserId()+"index",0);
            if (delayIndex < delayTime.length) {
                delay = delayTime[delayIndex];
                delayIndex ++;
                SPUtils.getInstance().put(NimApplication.getInstance(),SPManager.getUserId()+"index",delayIndex);
            }else {
                delayIndex = 0;
                SPUtils.getInstance().put(NimApplication.getInstance(),SPManager.getUserId()+"index",delayIndex);
            }
        }
        DLog.e("下一波主播开始时间"+delay+"秒");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message message = Message.obtain();
                message.obj = getAnchorList();
                message.what = 0;
                handler.sendMessage(message);
                getTaskHandler();
                handler.removeCallbacks(this);
            }
        }, delay * 1000);
    }

    public void sendTaskMessage(Map<String,ArrayList<GreetMessage>> taskList) {
        Iterator<Map.Entry<String, ArrayList<GreetMessage>>> iterator = taskList.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, ArrayList<GreetMessage>> entry = iterator.next();
            String key = entry.getKey();
            ArrayList<GreetMessage> greetMessages = taskList.get(key);
            sendMessage(key,greetMessages);
        }
    }

    private void sendMessage(final String key, ArrayList<GreetMessage> messageTaskList) {
        if (messageTaskList == null) {
            return;
        }
        if (messageTaskList.size() == 0) {
            return;
        }
        for (int j = 0; j < messageTaskList.size(); j++) {
            DLog.e("hmz", "单个主播key-->"+key +"内容-->"+ messageTaskList.get(j).getMessageText()+"延迟时间-->"+messageTaskList.get(j).getDelaySecond());
            final GreetMessage greetMessage = messageTaskList.get(j);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Message message = handler.obtainMessage();
                    message.what = 1;
                    message.obj = greetMessage;
                    Bundle bundle = new Bundle();
                    bundle.putString("anchorId",key);
                    message.setData(bundle);
                    handler.sendMessage(message);
                    handler.removeCallbacks(this);
                }
            } , messageTaskList.get(j).getDelaySecond()*1000);
        }

    }

    public void gotoVideoActivity(String userId) {
        if(!SPManager.isAnchor() && SPManager.getLoginRespBean().getSex() != 2) {
            EventShowChat event = new EventShowChat();
            event.setUserId(userId);
            RxBus.getDefault().post(event);
        }
    }

    @Override
    public void onDestroy() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (handler != null) {
            handler.removeMessages(0);
            handler.removeMessages(1);
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setForegroundService();
    }

    public void setForegroundService() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent notificationIntent = new Intent();
                notificationIntent.setClass(getApplicationContext(), MainActivity.class);//你需要打开的Activity
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);//关键的一步，设置启动模式
                PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), RefleshTokenService.class.hashCode(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                NotificationChannel notificationChannel = new NotificationChannel("1001", "爱遇", NotificationManager.IMPORTANCE_LOW);
                notificationChannel.setDescription("爱遇服务");
                @SuppressLint("WrongConstant")
                NotificationCompat.Builder notification = new NotificationCompat.Builder(this, "1001");
                notification.setContentTitle("[爱遇]在正运行中")
                        .setContentText("点击了解详情或者关闭应用")
                        .setAutoCancel(true)
                        .setSmallIcon(getApplicationInfo().icon)
                        .setContentIntent(pendingIntent);
                Notification notify = notification.build();
                nm.createNotificationChannel(notificationChannel);
                startForeground(1001, notify);
            }
        }catch (Exception e) {
        }

    }
}
