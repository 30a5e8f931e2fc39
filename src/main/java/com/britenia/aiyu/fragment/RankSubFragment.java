/*
 * Shows a ranking for one date range, chosen by the "position" argument, with three tabs that
 * select ranking type 1, 2 or 3. A tab click records type, recolors the tabs and derives
 * giftSexType. getData then posts type, giftSexType and dateType to the chatList service. On
 * success, the first three entries fill a header with avatars, values and follow buttons, and the
 * remaining entries go to RankSubAdapter through mListDatas. Follow buttons call
 * AttentionPresenter and flip the entry and button only when the call succeeds. Data is loaded
 * only when fetchData is called or a tab is clicked.
 */
package com.britenia.aiyu.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.houcheng.aiyu.framwork.widget.LoadingDialog;
import com.houcheng.aiyu.framwork.widget.roundtextview.RoundTextView;
import com.britenia.aiyu.R;
import com.britenia.aiyu.act.AnchorDetailActivity;
import com.britenia.aiyu.adapter.RankSubAdapter;
import com.britenia.aiyu.been.AttentionAddRespBean;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.presenter.AttentionPresenter;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.AttentionAddReqBean;
import com.britenia.aiyu.uikit.http.been.UserDetailRespBean;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.httpnet.IBaseResponseCallBack;
import com.britenia.aiyu.utils.AiyuAppUtils;
import com.britenia.aiyu.utils.AppUtils;
import com.britenia.aiyu.widget.LevelView;
import com.netease.nim.avchatkit.common.TFragment;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.other.app.http.req.ChatListReqBean;

import java.util.ArrayList;
import java.util.List;

public class RankSubFragment extends TFragment implements View.OnClickListener {

    private RecyclerView recyclerView;
    RoundTextView charm_list_tv;
    TextView local_tyrant_list_tv;
    RoundTextView gift_list_tv;
    /**
     * Header holding the top three entries. It is inflated in initRecyclerView and must exist
     * before initHeadView runs. botView is a footer-like view shown when the list is short.
     */
    View headView;
    View botView;
    private RankSubAdapter adapter;
    /**
     * The three entries currently shown in the header. The header's click handlers read these
     * fields at click time, so they always act on the latest loaded list.
     */
    private UserDetailRespBean userDetailRespBean1;
    private UserDetailRespBean userDetailRespBean2;
    private UserDetailRespBean userDetailRespBean3;
    AttentionPresenter mAttentionPresenter;
    /**
     * The fragment must be created here, because onCreateView reads "position" from the arguments
     * and getArguments() would be null otherwise.
     */
    public static RankSubFragment newInstance(int position) {
        RankSubFragment fragment = new RankSubFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }
    public static final int REFRESH = 123;
    public static final int LOAD_MORE = 124;
    private View view;
    private LinearLayoutManager linearLayoutManager;
    private int optionType = REFRESH;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = getLayoutInflater().inflate(R.layout.fragment_hotchat_rank_day_v1, null);
        // The position passed to newInstance is sent unchanged as the request's date type.
        dateType = getArguments().getInt("position");
        initView(view);
        // The presenter is created after initView, but it is only used from follow-button clicks,
        // which need loaded data first.
        mAttentionPresenter = new AttentionPresenter(getActivity());
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    private void initView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_rank);
        charm_list_tv=view.findViewById(R.id.charm_list_tv);
        charm_list_tv.setOnClickListener(this);
        local_tyrant_list_tv=view.findViewById(R.id.local_tyrant_list_tv);
        local_tyrant_list_tv.setOnClickListener(this);
        gift_list_tv=view.findViewById(R.id.gift_list_tv);
        botView = view.findViewById(R.id.botView);

        gift_list_tv.setOnClickListener(this);
        initRecyclerView();
        optionType = REFRESH;
        isFirst = false;
    }
    /**
     * Ranking type: 1 for the charm tab, 2 for the local-tyrant tab, 3 for the gift tab. The
     * default 3 matches giftSexType's default of 1.
     */
    int type = 3;
    @Override
    public void onClick(View v) {
        // A click on any other view leaves type unchanged, but the tabs are still recolored and
        // data is fetched again.
        switch (v.getId()) {
            case R.id.charm_list_tv:
                type = 1;
                break;
            case R.id.gift_list_tv:
                type = 3;
                break;
            case R.id.local_tyrant_list_tv:
                type = 2;
                break;
        }
        changTextColor();

        // The fetch is not delayed, so the new ranking is requested as soon as the tab changes.
        fetchData(false);
    }

    /**
     * All tabs are reset to grey text on white. The two RoundTextView tabs set their background
     * through their delegate, while the plain TextView sets it directly.
     */
    public void changTabTextDefault(){
        charm_list_tv.setTextColor(Color.parseColor("#999999"));
        charm_list_tv.getDelegate().setBackgroundColor(Color.parseColor("#ffffff"));
        local_tyrant_list_tv.setTextColor(Color.parseColor("#999999"));
        local_tyrant_list_tv.setBackgroundColor(Color.parseColor("#ffffff"));
        gift_list_tv.setTextColor(Color.parseColor("#999999"));
        gift_list_tv.getDelegate().setBackgroundColor(Color.parseColor("#ffffff"));

    }
    public void changTextColor() {
        // Each case resets every tab first, so exactly one tab ends up highlighted; an unknown
        // type leaves them all reset.
        switch (type) {
            case 1:
                changTabTextDefault();
                charm_list_tv.setTextColor(Color.parseColor("#FA7268"));
                charm_list_tv.getDelegate().setBackgroundColor(Color.parseColor("#50FF4998"));

                break;

            case 3:
                changTabTextDefault();
                gift_list_tv.setTextColor(Color.parseColor("#FA7268"));
                gift_list_tv.getDelegate().setBackgroundColor(Color.parseColor("#50FF4998"));
                break;
            case 2:
                changTabTextDefault();
                local_tyrant_list_tv.setTextColor(Color.parseColor("#FA7268"));
                local_tyrant_list_tv.setBackgroundColor(Color.parseColor("#50FF4998"));
                break;
        }
        // The gift ranking (type 3) sends giftSexType 1 and the other two send 0. This must run
        // before getData reads the field.
        if (type == 3){
            giftSexType = 1;

        }else {
            giftSexType = 0;
        }
    }
    int giftSexType = 1;
    int dateType;
    private void initHeadView(List<UserDetailRespBean> listBeen) {
        // With fewer than three entries the header is hidden.
        if (listBeen == null || (listBeen != null && listBeen.size() < 3)) {
            headView.setVisibility(View.GONE);
            return;
        }
        headView.setVisibility(View.VISIBLE);

        // The views are looked up again on every call, because the header is reused across loads.
        HeadImageView iv_first_head = (HeadImageView) headView.findViewById(R.id.iv_first_head);
        ImageView iv_first_vip = (ImageView) headView.findViewById(R.id.iv_first_vip);
        LevelView iv_first_vip_num = (LevelView) headView.findViewById(R.id.iv_first_vip_num);
        TextView tv_first_nickname =  (TextView) headView.findViewById(R.id.tv_first_nickname);
        TextView tv_first_charm_num =  (TextView) headView.findViewById(R.id.tv_first_charm_num);
        TextView tv_first_attention = (TextView) headView.findViewById(R.id.tv_first_attention);
        ImageView charmpIv1= (ImageView) headView.findViewById(R.id.charmpIv1);   //魅力值图标


        HeadImageView iv_second_head = (HeadImageView) headView.findViewById(R.id.iv_second_head);
        ImageView iv_second_vip = (ImageView) headView.findViewById(R.id.iv_second_vip);
        LevelView iv_second_vip_num = (LevelView) headView.findViewById(R.id.iv_second_vip_num);
        TextView tv_second_nickname =  (TextView) headView.findViewById(R.id.tv_second_nickname);
        TextView tv_second_charm_num =  (TextView) headView.findViewById(R.id.tv_second_charm_num);
        TextView tv_second_attention = (TextView) headView.findViewById(R.id.tv_second_attention);
        ImageView charmpIv2= (ImageView) headView.findViewById(R.id.charmpIv2);   //魅力值图标


        HeadImageView iv_third_head = (HeadImageView) headView.findViewById(R.id.iv_third_head);
        ImageView iv_third_vip = (ImageView) headView.findViewById(R.id.iv_third_vip);
        LevelView iv_third_vip_num = (LevelView) headView.findViewById(R.id.iv_third_vip_num);
        TextView tv_third_nickname =  (TextView) headView.findViewById(R.id.tv_third_nickname);
        TextView tv_third_charm_num =  (TextView) headView.findViewById(R.id.tv_third_charm_num);
        TextView tv_third_attention = (TextView) headView.findViewById(R.id.tv_third_attention);
        ImageView charmpIv3= (ImageView) headView.findViewById(R.id.charmpIv3);   //魅力值图标


        // Only indices 0 to 2 are read here; the guard above ensures the list holds at least three
        // entries.
        userDetailRespBean1 = listBeen.get(0);
        userDetailRespBean2 = listBeen.get(1);
        userDetailRespBean3 = listBeen.get(2);
        AiyuAppUtils.setLevel(getContext(),userDetailRespBean1.getLevel()+"",iv_first_vip_num);
        AiyuAppUtils.setLevel(getContext(),userDetailRespBean2.getLevel()+"",iv_second_vip_num);
        AiyuAppUtils.setLevel(getContext(),userDetailRespBean3.getLevel()+"",iv_third_vip_num);
        String first;
        String second;
        String third;
        // Type 2 shows each entry's heroic value with one icon, and the other types show charm
        // with another. An empty value is shown as "0", so an entry with charm "" displays "0".
        if (type == 2){
            first = TextUtils.isEmpty(userDetailRespBean1.getHeroic()) ? "0" : userDetailRespBean1.getHeroic();
            second = TextUtils.isEmpty(userDetailRespBean2.getHeroic()) ? "0" : userDetailRespBean2.getHeroic();
            third = TextUtils.isEmpty(userDetailRespBean3.getHeroic()) ? "0" : userDetailRespBean3.getHeroic();
            charmpIv1.setImageResource(R.drawable.aiyu_ic_charmpt_line1);
            charmpIv2.setImageResource(R.drawable.aiyu_ic_charmpt_line1);
            charmpIv3.setImageResource(R.drawable.aiyu_ic_charmpt_line1);
        }else {
            first = TextUtils.isEmpty(userDetailRespBean1.getCharm()) ? "0" : userDetailRespBean1.getCharm();
            second = TextUtils.isEmpty(userDetailRespBean2.getCharm()) ? "0" : userDetailRespBean2.getCharm();
            third = TextUtils.isEmpty(userDetailRespBean3.getCharm()) ? "0" : userDetailRespBean3.getCharm();
            charmpIv1.setImageResource(R.drawable.aiyu_ic_charmpt_line);
            charmpIv2.setImageResource(R.drawable.aiyu_ic_charmpt_line);
            charmpIv3.setImageResource(R.drawable.aiyu_ic_charmpt_line);
        }

        tv_first_charm_num.setText(first);
        tv_second_charm_num.setText(second);
        tv_third_charm_num.setText(third);


        // Avatars load only while the fragment is not destroyed, because Glide.with(this) is bound
        // to this fragment's lifecycle.
        if (!isDestroyed()) {
            Glide.with(this).load(AppUtils.splitHeadUrl(userDetailRespBean1.getHeadUrl())).apply(new RequestOptions().placeholder(R.drawable.ic_no_header)).into(iv_first_head);
            Glide.with(this).load(AppUtils.splitHeadUrl(userDetailRespBean2.getHeadUrl())).apply(new RequestOptions().placeholder(R.drawable.ic_no_header)).into(iv_second_head);
            Glide.with(this).load(AppUtils.splitHeadUrl(userDetailRespBean3.getHeadUrl())).apply(new RequestOptions().placeholder(R.drawable.ic_no_header)).into(iv_third_head);
        }
        iv_first_head.setOnClickListener(view -> {
            // The third argument is 0 for the type-2 ranking and 1 otherwise.
            AnchorDetailActivity.start(getActivity(),userDetailRespBean1.getId()+"",type==2?0:1,userDetailRespBean1.getHeadUrl());
        });

        iv_second_head.setOnClickListener(view -> {
            AnchorDetailActivity.start(getActivity(),userDetailRespBean2.getId()+"",type==2?0:1,userDetailRespBean2.getHeadUrl());
        });

        iv_third_head.setOnClickListener(view -> {
            AnchorDetailActivity.start(getActivity(),userDetailRespBean3.getId()+"",type==2?0:1,userDetailRespBean3.getHeadUrl());
        });



        tv_first_nickname.setText(userDetailRespBean1.getAlias());
        tv_second_nickname.setText(userDetailRespBean2.getAlias());
        tv_third_nickname.setText(userDetailRespBean3.getAlias());


        tv_second_attention.setSelected(true);
        // Each button's state and label are set from the entry's follow flag.
        initAtttenImageRes(userDetailRespBean1,tv_first_attention);
        initAtttenImageRes(userDetailRespBean2,tv_second_attention);
        initAtttenImageRes(userDetailRespBean3,tv_third_attention);
        tv_first_attention.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // The slot number tells attenImageViewClick which of the three stored entries the
                // button belongs to.
                attenImageViewClick(1,tv_first_attention);
            }
        });
        tv_second_attention.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                attenImageViewClick(2,tv_second_attention);
            }
        });

        tv_third_attention.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                attenImageViewClick(3,tv_third_attention);
            }
        });

        // The adapter is told the current type so its rows can match the header's choice of value.
        adapter.setType(type);
    }

    /**
     * Any follow flag other than 1 is normalized to 0 on the entry, so later toggles only ever see
     * 0 or 1.
     */
    public void initAtttenImageRes(UserDetailRespBean userDetailRespBean, TextView tv_attention) {
        if (userDetailRespBean.getHasAttention() == 1 ) {
            userDetailRespBean.setHasAttention(1);
            tv_attention.setSelected(true);
            tv_attention.setText("已关注");
        } else {
            userDetailRespBean.setHasAttention(0);
            tv_attention.setSelected(false);
            tv_attention.setText("关注");
        }
    }

    /**
     * When type is 0 and the user is not an anchor, a toast is shown and nothing is sent. Flags
     * other than 1 to 3 do nothing.
     */
    public void attenImageViewClick(int flag, TextView tv_attention) {
        if (type == 0&&!SPManager.isAnchor()) {
            ToastUtil.show(getActivity(),"暂不支持该功能");
            return;
        }
        switch (flag) {
            case 1:
                initAttenImage(userDetailRespBean1,tv_attention);
                break;
            case 2:
                initAttenImage(userDetailRespBean2,tv_attention);
                break;
            case 3:
                initAttenImage(userDetailRespBean3,tv_attention);
                break;
        }
    }


    /**
     * The stored user id is compared with the entry's id so users cannot follow themselves. A
     * followed entry (flag 1) sends a remove request, and any other sends an add request.
     */
    public void initAttenImage(UserDetailRespBean userDetailRespBean, TextView tv_attention) {
        if (SPManager.getUserId().longValue() == userDetailRespBean.getId()) {
            ToastUtil.show(getActivity(),"自己不能关注自己哦");
            return;
        }
        if (userDetailRespBean.getHasAttention() == 1) {
            AttentionAddReqBean attentionAddReqBean = new AttentionAddReqBean();
            attentionAddReqBean.setAttentionId(userDetailRespBean.getId()+"");
            attentionAddReqBean.setUserId(SPManager.getUserId()+"");
            mAttentionPresenter.requestAttentionRemove(attentionAddReqBean, new AttentionPresenter.CallBack() {
                @Override
                public void onSuss(AttentionAddRespBean attentionAddRespBean) {
                    ToastUtil.show(getActivity(),"取消关注成功");
                    userDetailRespBean.setHasAttention(0);
                    tv_attention.setSelected(false);
                    tv_attention.setText("关注");
                }

                @Override
                public void onFail(int code, String desc) {
                }
            },true);
        } else {
             AttentionAddReqBean attentionAddReqBean = new AttentionAddReqBean();
            attentionAddReqBean.setAttentionId(userDetailRespBean.getId()+"");
            attentionAddReqBean.setUserId(SPManager.getUserId()+"");
            mAttentionPresenter.requestAttentionAdd(attentionAddReqBean, new AttentionPresenter.CallBack() {
                @Override
                public void onSuss(AttentionAddRespBean attentionAddRespBean) {
                    ToastUtil.show(getActivity(),"关注成功");
                    userDetailRespBean.setHasAttention(1);
                    tv_attention.setSelected(true);
                    tv_attention.setText("已关注");
                }

                @Override
                public void onFail(int code, String desc) {
                }
            },true);
        }
    }


    private void initRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is built over mListDatas, which getData clears and refills in place.
        adapter = new RankSubAdapter(recyclerView, R.layout.item_rank_sub_v1, mListDatas);
        adapter.openLoadAnimation(1);
        recyclerView.setAdapter(adapter);
        // A header is inflated and added for each new adapter.
        if (lastId == 1) {
            headView = getLayoutInflater().inflate(R.layout.headview_hotchat_rank_v1, null);
            adapter.addHeaderView(headView);
        }
    }

    boolean isFirst = true;

    /**
     * A silent fetch waits 600 ms through a Handler on the calling thread's looper. Otherwise
     * getData runs at once.
     */
    public void fetchData(boolean isSilence) {
        if (isSilence) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getData();
                }
            }, 600);
        } else {
            getData();
        }
    }

    int lastId = 1;

    private List<UserDetailRespBean> mListDatas = new ArrayList<>();


    /**
     * Notifying first redraws whatever the list holds before the new request is sent.
     */
    void getData() {
        adapter.notifyDataSetChanged();
        ChatListReqBean bean = new ChatListReqBean();
        bean.setType(type);
        bean.setGiftSexType(giftSexType);
        bean.setDateType(dateType);
        CommentPresenter commentPresenter = new CommentPresenter(getActivity());
        commentPresenter.post(ServiceInterface.chatList, bean, new IBaseResponseCallBack() {
            @Override
            public void requestFailure(int errCode, String errMsg) {
                // The list is cleared here and the adapter is notified, so the old rows are removed.
                mListDatas.clear();
                adapter.notifyDataSetChanged();
                LoadingDialog.finish();
            }

            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                // The list is cleared before parsing, so on every success the rows reflect only
                // this response.
                LoadingDialog.finish();
                mListDatas.clear();
                List<UserDetailRespBean> list = responseBean.parseList(UserDetailRespBean.class);
                if (list == null || list.size() == 0) {
                    AiyuAppUtils.setEmptyView(adapter, getActivity(), "暂无数据", false);
                }
                // The full list is passed so the header can take its first three entries, or hide
                // itself when there are fewer.
                initHeadView(list);
                // botView appears when fewer than five entries came back: for example, 4 entries
                // give 3 in the header, 1 row and a visible botView.
                if (list == null || list.size()<5){
                    botView.setVisibility(View.VISIBLE);
                }else {
                    botView.setVisibility(View.GONE);

                }
                // Entries from index 3 on become rows: 10 entries give 3 in the header and 7 rows
                // from indices 3 to 9. With 2 entries the header hides and no rows remain. addAll
                // copies the subList's elements into mListDatas.
                if (list != null&&list.size()>=3) {
                    list = list.subList(3, list.size());
                    mListDatas.addAll(list);
                    adapter.setNewData(mListDatas);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                }

            }
        });


    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
