/*
 * Repeats a version check every four hours until the application's updated flag turns true. Each
 * check's result comes back through the presenter callbacks. A newer server version code opens the
 * update screen, unless an update is already done or a voice or video call is in progress. After
 * launching it, the thread notifies its callback, which the hosting service uses to stop itself.
 */
package com.other.main.main.threads;

import android.content.Context;
import android.content.Intent;

import com.britenia.aiyu.NimApplication;
import com.britenia.aiyu.been.CheckVersionRespBean;
import com.britenia.aiyu.been.request.CheckVersionReqBean;
import com.britenia.aiyu.presenter.CheckVersionPresenter;
import com.other.main.avchat.AVChatProfile;
import com.other.main.main.activity.UpdateActivity;
import com.other.main.util.sys.InstallUtil;

public class UpdateThread extends Thread implements CheckVersionPresenter.VersionCheckView{
    private CheckVersionPresenter presenter;
    private Context context;
    public UpdateThread(Context context){
        this.context = context;
        // The presenter exists only if an activity is running when the thread is built. Otherwise
        // run() just sleeps between loop checks.
        if (NimApplication.getInstance().runningActivity != null){
            presenter = new CheckVersionPresenter(NimApplication.getInstance().runningActivity);
            presenter.setVersionCheckView(this);
        }
    }

    public interface Callback{
        void call();
    }

    private Callback callback;

    public void setCallback(Callback callback){
        this.callback = callback;
    }
    @Override
    public void run() {
        while (!NimApplication.getInstance().updated){
            if (presenter != null){
                presenter.requestCheckVersion();
            }
            try {
                // 4 × 60 × 60 × 1000 = 14,400,000 ms. An interrupt is logged and the loop
                // continues.
                Thread.sleep(4 * 60 *60 * 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public CheckVersionReqBean getCheckVersionReqBean() {
        CheckVersionReqBean bean = new CheckVersionReqBean();
        bean.setDeviceNo(1);
        return bean;
    }

    @Override
    public void requestCheckVersionReqBeanSuccess(CheckVersionRespBean checkVersionRespBean) {
        if (checkVersionRespBean == null)   return;
        // For example, installed 12 and server 13 means an update is offered. Equal or lower codes
        // do nothing.
        int oldVersionCode = InstallUtil.getVersionCode(this.context);
        int thisVersionCode = checkVersionRespBean.getVersionCode();
        if (oldVersionCode < thisVersionCode){//有新的版本
            if (!NimApplication.getInstance().updated && !AVChatProfile.getInstance().isAVChatting()){
                // Stored on the application so the update screen can read the response.
                NimApplication.getInstance().checkVersionRespBean = checkVersionRespBean;
                Intent intent = new Intent(this.context,UpdateActivity.class);
                // A new task flag is required because the context may be the service rather than
                // an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                this.context.startActivity(intent);
                if (callback != null){
                    this.callback.call();
                }
            }
        }
    }

    @Override
    public void onRequestError(int code, String msg) {

    }
}
