/*
 * Waits for a speed match while showing a random placeholder avatar that changes every two
 * seconds. On creation it binds views, subscribes to RxBus and asks ChatPresent for a match. The
 * reply gives the match id, the anchor count shown on screen, an anchor list saved through
 * NimSpManager, and a timeout that drives a countdown. The shared Preferences flag IS_MATCH is set
 * true once the match starts. Each exit path (timer end, back key or the left image) checks it
 * before sending a status-2 timeout request for the match id, then resets it to false, so the flag
 * marks the match as still open.
 */
package com.britenia.aiyu.act;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.britenia.aiyu.R;
import com.britenia.aiyu.been.MatchGreedRepBean;
import com.britenia.aiyu.been.request.SpeedMatchTimeoutReq;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.config.preference.Preferences;
import com.britenia.aiyu.presenter.ChatPresent;
import com.britenia.aiyu.uikit.http.been.request.SpeedGreetReqBean;
import com.britenia.aiyu.uikit.http.manager.NimSpManager;
import com.britenia.aiyu.uikit.http.utils.SPUtils;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

import java.util.Random;

public class MatchWaitActivity extends AppCompatActivity {
    /**
     * Five drawables, picked at random by startDisplayHead.
     */
    private static final int[] sImages = {R.drawable.aiyu_ic_match1, R.drawable.aiyu_ic_match2, R.drawable.aiyu_ic_match3, R.drawable.aiyu_ic_match4, R.drawable.aiyu_ic_match5};
    @BindView(R.id.head)
    HeadImageView head;
    /**
     * Null until the match request succeeds; every timeout request is skipped while it is null.
     */
    private Long matchId;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.img_left)
    ImageView img_left;
    ChatPresent chatPresent;
    /**
     * Created only in the match success callback; onDestroy cancels it if present.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_wait);
        initView();
    }

    protected void initView() {
        // Binding has to come first because startDisplayHead and the match callback use head and
        // number.
        ButterKnife.bind(this);
        RxBus.getDefault().register(this);
        chatPresent = new ChatPresent(this);
        startDisplayHead();
        requestSpeedMatch();
    }

    private void requestSpeedMatch() {
        SpeedGreetReqBean speedGreetReqBean = new SpeedGreetReqBean();
        speedGreetReqBean.setId(SPManager.getUserId());
        chatPresent.requestSpeedMatch(speedGreetReqBean, new ChatPresent.CallBack() {
            @Override
            public void onSuss(MatchGreedRepBean matchGreedRepBean) {
                matchId = matchGreedRepBean.getSpeedMatchInfoId();
                number.setText(matchGreedRepBean.getMatchAnchors() + "");
                // Stores the match id as a string under the user id followed by "matchId".
                SPUtils.getInstance().put(MatchWaitActivity.this,SPManager.getUserId() + "matchId",String.valueOf(matchId) + "");
                NimSpManager.saveMatchAnchorList(MatchWaitActivity.this, matchGreedRepBean.getAnchorUserIdList());
                Preferences.saveString("IS_MATCH", "true");
                // 未返回超时时间时默认等待 20 秒
                int interval = matchGreedRepBean.getTimeOut() == 0 ? 20 : matchGreedRepBean.getTimeOut();
                // Example: a timeout of 30 gives 30 * 1000 = 30,000 ms, and 0 gives 20,000 ms.
                // onTick does nothing, so only the end matters.
                timer = new CountDownTimer(interval * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        // If another exit already reset IS_MATCH, the timer end does nothing.
                        if (Preferences.getSharedPreferences().getString("IS_MATCH", "").equals("true")) {
                            if (matchId != null && chatPresent != null) {
                                SpeedMatchTimeoutReq speedMatchTimeoutReq = new SpeedMatchTimeoutReq();
                                speedMatchTimeoutReq.setId(matchId);
                                // The same status value is sent with the match id by all three
                                // exit paths.
                                speedMatchTimeoutReq.setStatus(2);
                                chatPresent.requestSpeedMatchTimeout(speedMatchTimeoutReq, new ChatPresent.CallBack() {
                                    @Override
                                    public void onSuss(MatchGreedRepBean matchGreedRepBean) {
                                        finish();
                                    }

                                    @Override
                                    public void onFail(int code, String value) {

                                    }
                                });
                            }
                            // The flag is reset and the screen closed without waiting for the
                            // reply.
                            Preferences.saveString("IS_MATCH", "false");
                            finish();
                        }
                    }
                }.start();

            }

            @Override
            public void onFail(int code, String value) {

            }
        });
    }

    /**
     * Swaps the head image every 2000 ms by reposting the same Runnable; the first swap also waits
     * 2000 ms. If a swap throws, the catch skips the repost and the rotation stops.
     */
    private void startDisplayHead() {
        Random random = new Random();
        head.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // nextInt(5) gives 0 to 4, one index per drawable, and may repeat the current
                    // image.
                    int nextInt = random.nextInt(sImages.length);
                    head.setImageDrawable(ContextCompat.getDrawable(MatchWaitActivity.this, sImages[nextInt]));
                    head.postDelayed(this, 2000);
                } catch (Exception e) {

                }
            }
        }, 2000);
    }

    @Override
    public void onBackPressed() {
        // Sends the timeout request only while the match is open and its id is known, then resets
        // the flag; super still closes the screen at once.
        if (Preferences.getSharedPreferences().getString("IS_MATCH", "").equals("true")) {
            if (matchId != null && chatPresent != null) {
                SpeedMatchTimeoutReq speedMatchTimeoutReq = new SpeedMatchTimeoutReq();
                speedMatchTimeoutReq.setId(matchId);
                speedMatchTimeoutReq.setStatus(2);
                chatPresent.requestSpeedMatchTimeout(speedMatchTimeoutReq, new ChatPresent.CallBack() {
                    @Override
                    public void onSuss(MatchGreedRepBean res) {
                        finish();
                    }

                    @Override
                    public void onFail(int code, String value) {

                    }

                });
            }
            Preferences.saveString("IS_MATCH", "false");
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from sending a request or finishing after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
        // Matches the register call in initView.
        RxBus.getDefault().unregister(this);
    }


    /**
     * Any DataSynEvent closes the screen; its type is not read here, and IS_MATCH is left as it
     * is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        finish();
    }


    /**
     * Event posted on RxBus to close this screen; the poster sets type.
     */
    public static class DataSynEvent {
        public int type;

        public DataSynEvent(int type) {
            this.type = type;
        }
    }
    @OnClick(R.id.img_left)
    public void onclick(View view) {
        if (view.getId() == R.id.img_left) {
            // The request is skipped when matchId is null or the flag is already closed; the flag
            // reset and finish happen either way.
            if (matchId != null && Preferences.getSharedPreferences().getString("IS_MATCH", "").equals("true")) {
            SpeedMatchTimeoutReq speedMatchTimeoutReq = new SpeedMatchTimeoutReq();
            speedMatchTimeoutReq.setId(matchId);
            speedMatchTimeoutReq.setStatus(2);
            chatPresent.requestSpeedMatchTimeout(speedMatchTimeoutReq, new ChatPresent.CallBack() {
                @Override
                public void onSuss(MatchGreedRepBean res) {
                    finish();
                }

                @Override
                public void onFail(int code, String value) {

                }
            });
            }
            Preferences.saveString("IS_MATCH", "false");
            finish();
        }
    }

}
