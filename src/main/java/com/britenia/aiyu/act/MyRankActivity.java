/*
 * Shows the user's level, the gap to the next level with a progress bar, and a table of all levels
 * read from a locally cached list. loadingData takes the cached profile and picks the table type,
 * 4 for anchors and 3 otherwise; getUserLevelRequstBean then fills curList and the adapter's rows
 * from the cache for that type. setData finds the level whose range holds the user's value and
 * fills the header view. Anchors get two tabs that switch type by calling those two methods again
 * in the same order; other users see a single table.
 */
package com.britenia.aiyu.act;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.britenia.aiyu.R;
import com.britenia.aiyu.act.base.BaseNoTitleActivity;
import com.britenia.aiyu.adapter.MyRankAdapter;
import com.britenia.aiyu.been.request.MineDetailBean;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.uikit.http.been.UserLevelBean;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.utils.DemoCache;
import com.britenia.aiyu.uikit.http.utils.SPUtils;
import com.britenia.aiyu.utils.AiyuAppUtils;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MyRankActivity extends BaseNoTitleActivity {

    private MyRankAdapter adapter ;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Backing list handed to the adapter; getUserLevelRequstBean clears and refills it in place,
     * so the adapter keeps the same list object.
     */
    private List<UserLevelBean> mListDatas = new ArrayList<UserLevelBean>();

    @BindView(R.id.title_text)
    TextView title;

    View headView ,topView, viewPross;
    LinearLayout anchorLayout,userLayout,lookRankRuleLin;
    HeadImageView iv_head;
    TextView tvMylevel,levelMsgTv,tvCharmLevel,tvHotBeanLevel;
    RelativeLayout maxProssRel;

    /**
     * SINGLE_TOP reuses an instance already on top of the task instead of stacking another.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MyRankActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @Override
    public void onClickListener(View view) {

    }

    /**
     * Order matters: loadingData sets type, curList and the profile before any adapter exists, so
     * its notify is skipped; initRecyclerView creates the adapter over mListDatas and finds the
     * tab views; initHeadView needs both and ends in setData.
     */
    @Override
    protected void initData() {
        loadingData();
        initRecyclerView();
        initHeadView();
    }

    private void initRecyclerView() {
        topView = findViewById(R.id.titleView);
        tvCharmLevel = topView.findViewById(R.id.tvCharmLevel);
        tvHotBeanLevel = topView.findViewById(R.id.tvHotBeanLevel);

        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new MyRankAdapter(this, recyclerView, R.layout.item_my_rank_level_v1, mListDatas);
        recyclerView.setAdapter(adapter);
        AiyuAppUtils.setEmptyView(adapter, this, "数据加载中....", false);
    }

    private void findViews(){

    }

    private void initHeadView() {
        // Inflated without a parent because the adapter adds it as a header row below.
        headView = getLayoutInflater().inflate(R.layout.layout_my_rank_head_v1,null);
        anchorLayout=headView.findViewById(R.id.anchorLayout);
        userLayout=headView.findViewById(R.id.userLayout);
        lookRankRuleLin=headView.findViewById(R.id.lookRankRuleLin);
        lookRankRuleLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyRankRuleAct.start(MyRankActivity.this);
            }
        });
        iv_head=headView.findViewById(R.id.iv_head);
        tvMylevel=headView.findViewById(R.id.tvMylevel);
        maxProssRel=headView.findViewById(R.id.maxProssRel);
        levelMsgTv =headView.findViewById(R.id.levelMsgTv);
        viewPross =headView.findViewById(R.id.viewPross);
        // Only anchors see the tab bar: tvCharmLevel picks type 4 and tvHotBeanLevel type 3, each
        // reloading the table before redrawing the header.
        if (SPManager.isAnchor()) {
            topView.setVisibility(View.VISIBLE);
            tvCharmLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    changeTabTextPress((TextView)view);
                    getUserLevelRequstBean(4);
                    setData();
                }
            });
            tvHotBeanLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    changeTabTextPress((TextView)view);
                    getUserLevelRequstBean(3);
                    setData();
                }
            });
        }else{
            topView.setVisibility(View.GONE);
        }
        adapter.addHeaderView(headView);

        setData();
    }

    /**
     * Table type in use, 4 or 3, set by getUserLevelRequstBean and read by setData to choose the
     * value, texts and layouts.
     */
    int type;
    /**
     * With no cached profile the level texts are left alone; level stays 0 and only the adapter
     * and layout visibility are updated.
     */
    void setData(){
        int level=0;
        if (mineDetailBean!=null){
            int curW=0;
            // The value checked against level ranges: charm for anchors on type 4, chat coin count
            // for anchors on type 3, heroic for everyone else; an empty field counts as 0.
            if (SPManager.isAnchor()){
                if (type==4){
                    if (!TextUtils.isEmpty(mineDetailBean.getUser().getCharm()))curW=Integer.parseInt(mineDetailBean.getUser().getCharm());
                }else{
                    if (!TextUtils.isEmpty(mineDetailBean.getUser().getChatCoinCnts()))curW=Integer.parseInt(mineDetailBean.getUser().getChatCoinCnts());
                }
            }else{
                if (!TextUtils.isEmpty(mineDetailBean.getUser().getHeroic()))curW=Integer.parseInt(mineDetailBean.getUser().getHeroic());
            }
            int nextLv=0;
            // nextW starts at 1 so the progress division has a non-zero divisor when no level
            // matches; the user then shows Lv.0 with next level 0.
            int nextW=1;
            UserLevelBean userLevelBean=getLevel(curW);
            if (userLevelBean!=null) {
                level = userLevelBean.getLevel();
                nextLv=level+1;
                // The gap text counts to one past this maximum: for a level ending at 199 and a
                // value of 150 it shows 199 - 150 + 1 = 50.
                nextW = Integer.parseInt(userLevelBean.getChatcoinMax());
            }
            tvMylevel.setText("Lv."+level);


            if (SPManager.isAnchor()){
                if (type==4){
                    levelMsgTv.setText(String.format("距离LV%1$s 还差%2$s魅力值", nextLv+"", (nextW - curW + 1)+""));
                }else{
                    levelMsgTv.setText(String.format("距离LV%1$s 还差%2$s热豆", nextLv+"", (nextW - curW + 1)+""));
                }
            }else {
                levelMsgTv.setText(String.format("距离LV%1$s 还差%2$s热豆", nextLv+"", (nextW - curW + 1)+""));
            }

            final int curW1 = curW;
            final int nextW1 = nextW;

            // Progress bar width is proportional to the current value within the level range
            maxProssRel.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Run 100 ms later because getWidth returns 0 before layout. The product and
                    // division run in int before widening to float, so the width is truncated: a
                    // 300-pixel track with 150 of 199 gives 45000 / 199 = 226.
                    float relW = maxProssRel.getWidth() * curW1 / nextW1;
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) relW,
                            getResources().getDimensionPixelSize(R.dimen.dp_4));
                    viewPross.setLayoutParams(params);
                    viewPross.invalidate();
                }
            },100);

            // Loads the avatar only when a URL exists; Picasso shows the default image while
            // loading and on failure.
            if (!TextUtils.isEmpty(mineDetailBean.getUser().getHeadUrl())) {
                Picasso.with(this).load(mineDetailBean.getUser().getHeadUrl()).placeholder(R.drawable.aiyu_ic_default).error(R.drawable.aiyu_ic_default).into(iv_head);
            }
        }
        // The adapter receives the type and the computed level, which is 0 when nothing matched.
        if (adapter!=null) {
            adapter.setType(type);
            adapter.setCurLevel(level);
        }
        // anchorLayout shows only for anchors on type 4; every other case shows userLayout.
        if (SPManager.isAnchor()){
            if (type==4){
                anchorLayout.setVisibility(View.VISIBLE);
                userLayout.setVisibility(View.GONE);
            }else{
                anchorLayout.setVisibility(View.GONE);
                userLayout.setVisibility(View.VISIBLE);
            }
        }else{
            anchorLayout.setVisibility(View.GONE);
            userLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets both tabs first so only the tapped one is left in the pressed style.
     */
    private void changeTabTextPress(TextView view) {
        changTabTextDefault();
        AiyuAppUtils.setTabTextPress(view);
    }

    private void changTabTextDefault() {
        AiyuAppUtils.setTabTextDefault(tvCharmLevel);
        AiyuAppUtils.setTabTextDefault(tvHotBeanLevel);
    }


    MineDetailBean mineDetailBean;
    /**
     * Reads the cached profile; it may be null, which setData checks for.
     */
    public void loadingData() {
        mineDetailBean= SPManager.getMineDetailrespBean();
        if (SPManager.isAnchor()){
            getUserLevelRequstBean(4);
        }else{
            getUserLevelRequstBean(3);
        }
    }

    ArrayList<UserLevelBean> curList=new ArrayList<>();
    /**
     * Linear scan returning the first level whose inclusive min..max range holds curW, or null
     * when none does or curList is empty. curList holds only cached rows, never the title row, and
     * parseInt throws if a cached bound is not a number.
     */
    UserLevelBean getLevel(int curW ){
        for (UserLevelBean userLevelBean:curList){
            if (curW >=Integer.parseInt(userLevelBean.getChatcoinMin()) &&
                    curW<=Integer.parseInt(userLevelBean.getChatcoinMax())){
                return userLevelBean;
            }
        }
        return null;
    }
    void getUserLevelRequstBean(int type){
        this.type=type;
        // Each type has its own cache entry keyed by the type number; a missing entry reads as an
        // empty string.
        String cache = SPUtils.getInstance().getString(DemoCache.getContext(), "UserLevelRequstBean_"+type, "");
        // Rebuilt from scratch on every call, so switching tabs never mixes rows of two types.
        mListDatas.clear();
        // Header row of the level table
        UserLevelBean userLevelBean=new UserLevelBean();
        userLevelBean.setName("等级");
        if (SPManager.isAnchor()){
            if (type==4) {
                userLevelBean.setChatcoinMin("升级所需魅力值");
            }else {
                userLevelBean.setChatcoinMin("升级所需热豆数");
            }
        }else {
            userLevelBean.setChatcoinMin("升级所需热豆数");
        }
        if (type==4) {
            userLevelBean.setVoiceRate("提成比例");
        }else {
            userLevelBean.setVoiceRate("最大聊天费率");
        }
        // This row carries column titles in its numeric fields and level -2; it goes only into
        // mListDatas, never curList, so getLevel never parses it.
        userLevelBean.setLevel(-2);
        mListDatas.add(userLevelBean);
        curList=BaseResponseBean.parseList(UserLevelBean.class, cache);
        if (curList==null) curList=new ArrayList<>(); // no table cached yet (it is fetched at sign-in)
        mListDatas.addAll(curList);
        // Null on the first call from loadingData, before initRecyclerView creates the adapter.
        if (adapter!=null) {
            adapter.setType(type);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initView() {
       title.setText("我的等级");
    }

    @Override
    protected int getContentLayout() {
        return R.layout.act_my_rank_v1;
    }
}
