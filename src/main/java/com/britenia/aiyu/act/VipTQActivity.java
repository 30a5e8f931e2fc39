/*
 * Shows the VIP privileges page. It fills the header from the cached profile in SPManager, lays
 * out eight fixed privilege tiles in a three-column grid, and lists VIP plans fetched by
 * VipChargeConfPresenter. initView builds the adapters over goldRechargeBeans and navigationBeans,
 * and initData's callback later appends plans to the same list and refreshes it. Tapping a plan
 * highlights it through check_posion and at once starts a payment request through payOrder and
 * WeiXiPayPresenter. The back view finishes the page, and onResume and onPause report the page to
 * Umeng analytics.
 */
package com.britenia.aiyu.act;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.britenia.aiyu.R;
import com.britenia.aiyu.act.base.BaseNoTitleActivity;
import com.britenia.aiyu.adapter.EasyAdapter;
import com.britenia.aiyu.been.GoldRechargeBean;
import com.britenia.aiyu.been.ViewHolder;
import com.britenia.aiyu.been.request.PayOrderReqBean;
import com.britenia.aiyu.been.request.VipChargeConfigReq;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.presenter.VipChargeConfPresenter;
import com.britenia.aiyu.presenter.WeiXiPayPresenter;
import com.britenia.aiyu.uikit.http.utils.DLog;
import com.britenia.aiyu.utils.HeightofListUtil;
import com.britenia.aiyu.utils.StatusBarUtil;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.other.app.common.NavigationBean;
import com.other.main.main.adapter.BottomNavigationAdapter;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class VipTQActivity extends BaseNoTitleActivity {

    int onclick_postion = 0;
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.userHead)
    HeadImageView userHead;
    @BindView(R.id.tv_vip_tip)
    TextView tv_vip_tip;


    @BindView(R.id.img_vip_flag)
    ImageView img_vip_flag;
    @BindView(R.id.vip_recharge)
    RelativeLayout vip_recharge;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private BottomNavigationAdapter bottomNavigationAdapter;
    private ArrayList<NavigationBean> navigationBeans = new ArrayList<>();


    @BindView(R.id.list_vip)
    ListView list_vip;

    EasyAdapter adapter;
    @BindView(R.id.re_head)
    RelativeLayout re_head;

    /**
     * describe and imageName are read in parallel by index in initNavigation, which loops over
     * imageName.length, so both arrays need the same length (eight here).
     */
    private String[] describe = {"VIP用户金币充值\n最高送5000热豆", "查看主播\n社交账号特权", "无限制\n聊天人数特权", "免费查看主播\n私密相册、视频", "尊贵VIP\n专属标识", "查看最近访客\n", "VIP专属礼物", "更多特权"};
    private String[] imageName = {"aiyu_ic_v1", "aiyu_ic_v3", "aiyu_ic_v5", "aiyu_ic_v6", "aiyu_ic_v7", "aiyu_ic_v8", "aiyu_ic_v9", "aiyu_ic_v10"};


    @BindView(R.id.nesscroll)
    NestedScrollView nesscroll;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_vip_tq;


    }

    @Override
    public void onClickListener(View view) {

    }
    /**
     * Backing list shared by the plan adapter and the config callback. Entries are appended and
     * never cleared, so a second successful response adds duplicate rows.
     */
    List<GoldRechargeBean> goldRechargeBeans = new ArrayList<>();

    @Override
    protected void initData() {
        // Requests config type 2 and fills list_vip asynchronously. The callback reads adapter, so
        // it relies on initView having created it before the response arrives.
        vipChargeConfPresenter = new VipChargeConfPresenter(this);
        VipChargeConfigReq req = new VipChargeConfigReq();
        req.setConfigType(2);
        vipChargeConfPresenter.requestAddSocialInfo(req, new VipChargeConfPresenter.CallBack() {
            @Override
            public void onSuss(ArrayList<GoldRechargeBean> data) {
                // The list height is recomputed only after notifyDataSetChanged, so
                // HeightofListUtil works with the newly added rows.
                goldRechargeBeans.addAll(data);
                adapter.notifyDataSetChanged();
                HeightofListUtil.setListViewHeightBasedOnChildren(list_vip);

            }

            @Override
            public void onFail(int code, String msg) {
                // A failure only shows the server message; the list stays as it was.
                Toast.makeText(VipTQActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads the internal Window styleable array by reflection, obtains the theme's values for it
     * and passes them to ActivityInfo's isTranslucentOrFloating, then recycles the TypedArray. Any
     * reflection error leaves the result false, so an unreadable theme is treated as opaque.
     */
    private boolean isTranslucentOrFloating() {
        boolean result = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable")
                    .getField("Window").get(null);

            //得到R.styleable.Window属性集合
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating",
                    TypedArray.class);
            m.setAccessible(true);
            //调用isTranslucentOrFloating，看是否存在R.styleable.Window_windowIsTranslucent或者R.styleable.Window_windowIsFloating属性
            result = (boolean) m.invoke(null, ta);
            ta.recycle();
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Overwrites screenOrientation in the private mActivityInfo with
     * SCREEN_ORIENTATION_UNSPECIFIED by reflection. It returns true only when the write succeeded
     * and false if the field cannot be read.
     */
    private boolean fixOrientation() {
        try {
            //获取mActivityInfo属性
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) field.get(this);
            //将screenOrientation设置为SCREEN_ORIENTATION_UNSPECIFIED
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void initView() {
        // The check is an exact equality, so only API 26 takes this path, not 27 or later, and
        // only with a translucent or floating theme; the result is only logged.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isTranslucentOrFloating()) {
                boolean result = fixOrientation();
                DLog.i("onCreate fixOrientation when Oreo, result = " + result);
            }
        }
        title_text.setText("VIP尊享特权");
        setInitStatusBarImg(R.drawable.aiyu_bg_vip_shape1);
        StatusBarUtil.setLightStatusBar(this, false);
        // Both the profile bean and its user are checked before use. A null alias becomes an empty
        // string, and an empty head URL shows the default avatar.
        if (SPManager.getMineDetailrespBean() != null && SPManager.getMineDetailrespBean().getUser() != null) {
            tv_user_name.setText(TextUtils.isEmpty(SPManager.getMineDetailrespBean().getUser().getAlias()) ? "" : SPManager.getMineDetailrespBean().getUser().getAlias());

            if (TextUtils.isEmpty(SPManager.getMineDetailrespBean().getUser().getHeadUrl())) {
                userHead.setImageResource(R.drawable.ic_no_header);
            } else {
                Glide.with(this).load(SPManager.getMineDetailrespBean().getUser().getHeadUrl()).into(userHead);
            }
        }

        img_vip_flag.setImageResource(SPManager.isVip() ? R.drawable.aiyu_ic_vip_true : R.drawable.aiyu_ic_vip_false);
        // Repeats the header fill without null checks; any exception, such as a missing user, is
        // caught and printed so the rest of initView still runs.
        try {
            tv_user_name.setText(SPManager.getMineDetailrespBean().getUser().getAlias());
            img_vip_flag.setImageResource(SPManager.isVip() ? R.drawable.aiyu_ic_vip_true : R.drawable.aiyu_ic_vip_false);
            if (TextUtils.isEmpty(SPManager.getMineDetailrespBean().getUser().getHeadUrl())) {
                userHead.setImageResource(R.drawable.ic_no_header);
            } else {
                Glide.with(this).load(SPManager.getMineDetailrespBean().getUser().getHeadUrl()).into(userHead);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (SPManager.isVip()) {
            tv_vip_tip.setText("VIP尊享特权");

        } else {
            tv_vip_tip.setText("特权待升级");
        }
        // initNavigation must run before the adapter is built so that the eight tiles are already
        // in navigationBeans; with a span count of 3 they fill rows of 3, 3 and 2.
        initNavigation();
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        bottomNavigationAdapter = new BottomNavigationAdapter(recyclerView, R.layout.bottom_navigation_vertical_item, navigationBeans);
        recyclerView.setAdapter(bottomNavigationAdapter);

        vip_recharge.setVisibility(View.VISIBLE);

        adapter = new EasyAdapter<GoldRechargeBean>(this, goldRechargeBeans, R.layout.recycler_item_vip) {
            @Override
            public void convert(ViewHolder holder, GoldRechargeBean data, int position) {
                TextView tv_type = holder.getView(R.id.tv_type);
                // A charge of "12" is labelled lifetime and any other value is shown as months,
                // e.g. "6" becomes "6个月". The per-day text drops its "/天" suffix, e.g. "1.5/天"
                // shows as "1.5".
                tv_type.setText(data.getConfigCharge().equals("12")?"终身 ":(data.getConfigCharge() + "个月"));
                TextView tv_day = holder.getView(R.id.tv_day);
                TextView tv_price = holder.getView(R.id.tv_price);
                tv_day.setText(data.getConfigExt1().replace("/天",""));
                TextView tv_content = holder.getView(R.id.tv_content);
                if (data.getConfigCharge().equals("12")) {
                    tv_content.setText("(+1元变终身)");
                }

                tv_price.setText("￥" + data.getConfigValue());

                RelativeLayout relativeLayout = holder.getView(R.id.re_layout);
                // check_posion starts at 0, so the first plan is highlighted before any tap; every
                // other row gets the plain background.
                if (position == check_posion) {
                    relativeLayout.setBackground(getResources().getDrawable(R.drawable.aiyu_bg_vip_recharge_true));

                } else {
                    relativeLayout.setBackground(getResources().getDrawable(R.drawable.aiyu_bg_vip_recharge));
                }
            }
        };

        list_vip.setAdapter(adapter);
        list_vip.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap both moves the highlight and starts payment for that row immediately,
                // passing its configValue as the price and its configCharge as the duration code.
                check_posion = position;
                adapter.notifyDataSetChanged();
                payOrder(1, "充值", goldRechargeBeans.get(position).getConfigValue(), "爱遇VIP充值", goldRechargeBeans.get(position).getConfigCharge());

            }
        });
        // The listener only logs scrollY while it is within the action-bar height.
        // View.setOnScrollChangeListener needs API 23, hence the version guard.
        final float title_height = getResources().getDimension(R.dimen.action_bar_height);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            nesscroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (scrollY <= title_height) {
                        DLog.d("移动距离", scrollY + "");
                    }
                }
            });
        }


    }

    private void initNavigation() {
        // Ids follow the array index, and only the first tile gets the extra icon name
        // aiyu_ic_song.
        for (int i = 0; i < imageName.length; i++) {
            NavigationBean navigationBean = new NavigationBean();
            navigationBean.setId(i);
            navigationBean.setDescribe(describe[i]);
            navigationBean.setImagName(imageName[i]);
            navigationBean.setRote(false);
            if (i == 0) {
                navigationBean.setImagIcName("aiyu_ic_song");
            }
            navigationBeans.add(navigationBean);
        }
    }

    /**
     * Only back is handled; any other id falls through without action.
     */
    @OnClick({R.id.back})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Index of the highlighted plan row: read by the adapter's convert and set by item clicks.
     */
    int check_posion = 0;
    private VipChargeConfPresenter vipChargeConfPresenter;

    /**
     * type 1 marks a VIP purchase (detail 1) whose body names the term, e.g. descType "3" gives
     * "爱遇-VIP充值-3个月" and "12" gives lifetime; any other type is a bean top-up (detail 2). price is
     * parsed straight into total_fee, so "30" becomes 30, and a non-numeric value throws
     * NumberFormatException before any request is made.
     */
    public void payOrder(int type, String title, String price, String subject, String descType) {
        PayOrderReqBean reqBean = new PayOrderReqBean();
        if (type == 1) {
            reqBean.setDetail(1);
            reqBean.setBody("爱遇-VIP充值-" + (descType.equals("12")?"终身":(descType + "个月")));

        } else {
            reqBean.setDetail(2);
            reqBean.setBody("爱遇-热豆充值");

        }
        reqBean.setTotal_fee(Integer.parseInt(price));
        reqBean.setDevice_info("AND");
        WeiXiPayPresenter.newInstance(this).getPayInfo(reqBean);
    }

    private static final int BIND_REQUEST = 1001;

    /**
     * Paired with the call in onPause so that Umeng analytics sees this page start and stop.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
