/*
 * Shows a rating screen after a call and submits the rating. initData reads the intent extras
 * "anchorId", "time", "isVideo" and "money", fills the header, wires the star bar, and creates the
 * presenter. initView builds a positive and a negative label list, each with its own adapter and
 * selection list. initView uses recyclerView and isVideo, which initData assigns, so it relies on
 * initData running first. A star mark below 3 swaps the grid to the negative labels; any other
 * mark shows the positive ones. On commit the presenter pulls the request from getRequestEvaluate,
 * and a success shows a toast and closes the screen.
 */
package com.britenia.aiyu.act;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.houcheng.aiyu.framwork.widget.roundtextview.RoundTextView;
import com.britenia.aiyu.R;
import com.britenia.aiyu.act.base.BaseNoTitleActivity;
import com.britenia.aiyu.adapter.LabelAdapter;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.uikit.http.been.ImLimitRespBean;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.manager.NimSpManager;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.other.app.http.req.EvaluateReqBean;
import com.other.app.presenter.EvaluatePresenter;
import com.other.main.widget.StarBar;

import java.util.ArrayList;

/**
 * @describe 评论界面
 */

public class EvaluateActivity extends BaseNoTitleActivity implements EvaluatePresenter.IEvaluate {
    private EditText editText;

    private View choseLayout;

    private View writeLayout;

    private StarBar starBar;
    /**
     * Labels toggled by clickListener. Of the methods here, only getEvaluteText1 reads it.
     */
    private ArrayList<String> arrayList=new ArrayList<>();

    private TextView timeText;

    private TextView coint;

    private HeadImageView headView;

    private TextView nickName;

    /**
     * Call length in seconds, taken from the "time" extra with a default of 1. It is used for the
     * shown duration and for the cost estimate.
     */
    private long time;

    private String anchorId;

    private boolean isVideo;

    /**
     * Current star mark. It starts at 5 to match setStarMark(5), and values below 3 select the
     * negative labels.
     */
    int starNumbar=5;

    RecyclerView recyclerView;

    LabelAdapter adapter;
    LabelAdapter adapter1;


    ArrayList<String> dataList=new ArrayList<>();
    ArrayList<String> lowList=new ArrayList<>();

    /**
     * Each label list keeps its own selections, so moving the mark across 3 and back keeps both
     * sets of picks. Only the set that matches the current mark is sent.
     */
    private ArrayList<String> selectList = new ArrayList<>();
    private ArrayList<String> selectlowList = new ArrayList<>();

    private EvaluatePresenter evaluatePresenter;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_evaluate_layout;
    }

    @Override
    protected void initView() {
        dataList.add("高颜值");
        dataList.add("性感火辣");
        dataList.add("很温柔");
        dataList.add("真会聊");
        dataList.add("声音好听");
        dataList.add("非凡体验");
        dataList.add("有亲和力");
        dataList.add("多才多艺");
        dataList.add("素颜美女");

        lowList.add("一般般");
        lowList.add("假照片");
        lowList.add("黑屏");
        // The extra negative label is offered only for video calls, so isVideo must already be
        // read from the intent.
        if (isVideo){
            lowList.add("不露脸");
        }
        lowList.add("不和我聊天");
        lowList.add("网络卡");
        lowList.add("秒挂");
        lowList.add("放的录像");
        lowList.add("引至其他平台");

        adapter=new LabelAdapter(this, dataList);
        adapter.setmCallBack(new LabelAdapter.OnCallBack() {
            @Override
            public void onCallBack(String label) {
                // Tapping a label toggles it. A second tap on the same label removes it again, so
                // no label is ever added twice.
                if (selectList.contains(label)) {
                    selectList.remove(label);
                } else {
                    selectList.add(label);
                }
                // The list is passed back to the adapter so it can redraw the selected state.
                adapter.setSelectList(selectList);
            }
        });
        // The positive labels are shown first, which matches the default mark of 5.
        recyclerView.setAdapter(adapter);
        adapter.setSelectList(selectList);

        adapter1=new LabelAdapter(this, lowList,1);
        adapter1.setmCallBack(new LabelAdapter.OnCallBack() {
            @Override
            public void onCallBack(String label) {
                if (selectlowList.contains(label)) {
                    selectlowList.remove(label);
                } else {
                    selectlowList.add(label);
                }
                adapter1.setSelectList(selectlowList);

            }
        });
    }

    @Override
    protected void initData() {
        choseLayout=findViewById(R.id.choose_layout);
        writeLayout=findViewById(R.id.write_layout);
        editText= findViewById(R.id.edit_text);
        headView=findViewById(R.id.headView);
        nickName= findViewById(R.id.nickName);
        timeText= findViewById(R.id.time);
        coint= findViewById(R.id.coint);
        recyclerView=findViewById(R.id.recyclerView);
        // Labels are laid out three per row.
        GridLayoutManager manager=new GridLayoutManager(this,3);
        recyclerView.setLayoutManager(manager);
        anchorId=getIntent().getStringExtra("anchorId");
        headView.loadBuddyAvatar(anchorId);
        nickName.setText(UserInfoHelper.getUserDisplayName(anchorId));
        time=getIntent().getLongExtra("time",1);
        isVideo=getIntent().getBooleanExtra("isVideo",false);
        // The seconds are cast to int before formatting, so very long values would be truncated.
        timeText.setText(TimeUtil.secToTime((int)time));
        showCointext();
        evaluatePresenter=new EvaluatePresenter(this);
        evaluatePresenter.setmIEvaluate(this);
        starBar= findViewById(R.id.star_bar);
        starBar.setStarMark(5);
        starBar.setIntegerMark(true);
        // The star bar is set to whole marks, so the cast to int loses nothing. Each change picks
        // an adapter and reapplies that adapter's own selection list.
        starBar.setOnStarChangeListener(mark -> {
            starNumbar= (int) mark;
            if (starNumbar<3){
                recyclerView.setAdapter(adapter1);
                adapter1.setSelectList(selectlowList);
            }else {
                recyclerView.setAdapter(adapter);
                adapter.setSelectList(selectList);
            }
        });
        findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter builds its request by calling back into getRequestEvaluate.
                evaluatePresenter.requestEvaluate();
            }
        });
    }

    /**
     * 用于设置消费情况
     */
    public void showCointext(){
        // Rates are read from stored limits, but only the estimate branch uses them.
        ImLimitRespBean imLimitRespBean= NimSpManager.getImLimitRespBean(this);
        // The "money" extra is -1 when absent. Any other non-zero value is shown as given, while 0
        // or absent falls through to the estimate.
        if (getIntent().getIntExtra("money",-1) != 0 && getIntent().getIntExtra("money",-1) != -1){
            if (time>=1) {
                coint.setText("-"+getIntent().getIntExtra("money",-1) + "热豆");
            }else {
                coint.setText("-0热豆");
            }
        }else {
            // Counts started minutes. For example, time 125 gives 125/60+1 = 3, so the cost shown
            // is 3.0 times the voice or video rate. Exactly 60 seconds gives 2.
            int t= (int) (time/60)+1;
            String text;
            if (isVideo) {
                text= "-"+((double) t*imLimitRespBean.getVedioRate())+"热豆";
            }else {
                text= "-"+((double) t*imLimitRespBean.getVoiceRate())+"热豆";
            }
            // Calls shorter than one second always show zero cost, whichever branch is taken.
            if (time>=1) {
                coint.setText(text);
            }else {
                coint.setText("-0热豆");
            }
        }
    }

    @Override
    public void onClickListener(View v) {

    }

    /**
     * 标签选择后的改变状态
     */
    View.OnClickListener clickListener =v -> {
        RoundTextView textView= (RoundTextView) v;
        if (arrayList.contains(textView.getText().toString())){
            arrayList.remove(textView.getText().toString());
            textView.getDelegate().setStrokeColor(Color.parseColor("#e8e8e8"));
            textView.setTextColor(Color.parseColor("#8a8a8a"));
        }else {
            arrayList.add(textView.getText().toString());
            textView.getDelegate().setStrokeColor(Color.parseColor("#ff2d51"));
            textView.setTextColor(Color.parseColor("#ff2d51"));
        }
    };


    /**
     * Joins the labels from arrayList, each followed by a comma, and then the typed text.
     */
    public String getEvaluteText1(){
        StringBuffer buffer=new StringBuffer();
        if (arrayList.size()>0){
            for (String label:arrayList){
                buffer.append(label+",");
            }
        }
        if (editText.getText().length()>0){
            buffer.append(editText.getText());
        }
        return buffer.toString();
    }

    /**
     * Joins the labels selected in the list that matches the current mark, then the typed text.
     * For example, labels A and B with text "hi" give "A,B,hi". With no text the result ends in a
     * comma, and with nothing selected or typed it is empty.
     */
    public String getEvaluteText(){
        StringBuffer buffer=new StringBuffer();
        if (starNumbar<3){
            if (selectlowList.size()>0){
                for (String label:selectlowList){
                    buffer.append(label+",");
                }
            }
        }else {
            if (selectList.size()>0){
                for (String label:selectList){
                    buffer.append(label+",");
                }
            }
        }

        if (editText.getText().length()>0){
            buffer.append(editText.getText());
        }
        return buffer.toString();
    }

    @Override
    public EvaluateReqBean getRequestEvaluate() {
        EvaluateReqBean reqBean=new EvaluateReqBean();
        reqBean.setAnchorUserid(anchorId);
        reqBean.setEvaluateStar(starNumbar);
        // The title is set only when labels or text exist. The string is built twice, and both
        // builds give the same result.
        if (!TextUtils.isEmpty(getEvaluteText())) {
            reqBean.setEvaluateTitle(getEvaluteText());
        }
        reqBean.setUserId(SPManager.getUserId().toString());
        reqBean.setRechargeId(1L);
        return reqBean;
    }

    @Override
    public void requestEvaluateSuccess(BaseResponseBean bean) {
        ToastUtil.show(this,"评论成功");
        // Closes the screen only after the server accepts the rating; on failure the user stays
        // here.
        finish();
    }
}
