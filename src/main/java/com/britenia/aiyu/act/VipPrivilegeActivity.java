/*
 * Privilege screen showing the user's name and avatar, a three-column grid of privilege tiles and
 * a list of VIP charge plans, with a pay button that starts an order. initView fills the header
 * from the user details in SPManager, builds tiles through initNavigation and attaches an
 * EasyAdapter over goldRechargeBeans. initData fetches charge plans only when the intent's "page"
 * extra is nonzero, appends them and resizes the list. payOrder builds a request from a parsed
 * price and hands it to WeiXiPayPresenter, whose static onDestory runs when the activity is
 * destroyed.
 */
package com.britenia.aiyu.act;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.britenia.aiyu.utils.HeightofListUtil;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.other.app.common.NavigationBean;
import com.other.main.main.adapter.BottomNavigationAdapter;

import java.util.ArrayList;
import java.util.List;

public class VipPrivilegeActivity extends BaseNoTitleActivity {

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;

  @BindView(R.id.back)
  RelativeLayout back;
  @BindView(R.id.title_text)
  TextView title_text;

  @BindView(R.id.list_vip)
  ListView list_vip;

  @BindView(R.id.tv_view)
  TextView tv_view;

  @BindView(R.id.layout_meili)
  LinearLayout layout_meili;

  @BindView(R.id.tv_user_name)
  TextView tv_user_name;//用户名

  @BindView(R.id.userHead)
  HeadImageView userHead;//用户头像

  private static final int BIND_REQUEST = 1001;
  @BindView(R.id.tv_pay_price)
  TextView tv_pay_price;
  @BindView(R.id.tv_tip2)
  TextView tv_tip2;

  @Override
  protected int getContentLayout() {
    return R.layout.activity_vip_privilege;
  }

  @BindView(R.id.btn_pay)
  Button btn_pay;
  @BindView(R.id.vip_recharge)
  RelativeLayout vip_recharge;

  int onclick_postion = 0;

  @Override
  protected void initView() {

    // The charm layout is shown on every open, whichever tile set is chosen.
    layout_meili.setVisibility(View.VISIBLE);
    tv_view.setBackground(getResources().getDrawable(R.drawable.aiyu_view_meili_shape_vertical));

    title_text.setText("魅力特权");
    // Assumes SPManager already holds the user's details; the alias and head url are read from
    // them.
    tv_user_name.setText(SPManager.getMineDetailrespBean().getUser().getAlias());
    // An empty head url shows the default avatar instead of loading through Glide.
    if (TextUtils.isEmpty(SPManager.getMineDetailrespBean().getUser().getHeadUrl()))
      userHead.setImageResource(R.drawable.ic_no_header);
    else
      Glide.with(this)
          .load(SPManager.getMineDetailrespBean().getUser().getHeadUrl())
          .into(userHead);
    initNavigation();

    // Tiles are laid out three per row, and nested scrolling is turned off for the grid.
    GridLayoutManager manager = new GridLayoutManager(this, 3);
    recyclerView.setLayoutManager(manager);
    recyclerView.setNestedScrollingEnabled(false);
    // The adapter is built over navigationBeans, so initNavigation must run before this line.
    bottomNavigationAdapter = new BottomNavigationAdapter(recyclerView, R.layout.bottom_navigation_vertical_item, navigationBeans);
    recyclerView.setAdapter(bottomNavigationAdapter);
    // The charge rows fetched in initData fill this list; a charge of "12" is the lifetime plan.
    adapter = new EasyAdapter<GoldRechargeBean>(this, goldRechargeBeans, R.layout.recycler_item_vip) {
      // For example, a charge of "3" shows "3个月"; an ext1 of "5/天" shows "5"; the value is
      // prefixed with ￥.
      @Override
      public void convert(ViewHolder holder, GoldRechargeBean data, int position) {
        ((TextView) holder.getView(R.id.tv_type)).setText(data.getConfigCharge().equals("12") ? "终身 " : (data.getConfigCharge() + "个月"));
        ((TextView) holder.getView(R.id.tv_day)).setText(data.getConfigExt1().replace("/天", ""));
        ((TextView) holder.getView(R.id.tv_price)).setText("￥" + data.getConfigValue());
      }
    };
    list_vip.setAdapter(adapter);
  }

  @Override
  protected void initData() {
    // Without a nonzero "page" extra no plans are fetched and the plan list stays empty.
    if (getIntent().getIntExtra("page", 0) == 0)
      return;
    vipChargeConfPresenter = new VipChargeConfPresenter(this);
    VipChargeConfigReq vipChargeConfigReq = new VipChargeConfigReq();
    vipChargeConfigReq.setConfigType(2);
    vipChargeConfPresenter.requestAddSocialInfo(vipChargeConfigReq, new VipChargeConfPresenter.CallBack() {
      @Override
      public void onSuss(ArrayList<GoldRechargeBean> mdata) {

        // New plans are appended to the list the adapter already reads, so a notify is enough to
        // show them.
        goldRechargeBeans.addAll(mdata);
        // A null adapter means initView has not run yet; calling it builds the adapter over the
        // list that now holds the data.
        if (adapter != null)
          adapter.notifyDataSetChanged();
        else
          initView();
        // Runs after the adapter holds the new rows, so the list's size is worked out from them.
        HeightofListUtil.setListViewHeightBasedOnChildren(list_vip);
      }

      @Override
      public void onFail(int code, String desc) {
        // On failure the server's message is shown and the list keeps its current rows.
        Toast.makeText(VipPrivilegeActivity.this, desc, Toast.LENGTH_SHORT).show();
      }
    });

  }


  @OnClick({R.id.back, R.id.btn_pay})
  public void onclick(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;

      case R.id.btn_pay:
        // The price comes from tv_pay_price with ￥ removed; for example "￥30" becomes "30".
        payOrder(1, "充值", tv_pay_price.getText().toString().replace("￥", ""), "爱遇VIP充值");

        break;
    }
  }

  /**
   * Left empty; clicks are handled by onclick instead.
   */
  @Override
  public void onClickListener(View view) {

  }

  private BottomNavigationAdapter bottomNavigationAdapter;
  private ArrayList<NavigationBean> navigationBeans = new ArrayList<>();

  /**
   * describe and imageName pair up by index, 8 entries each, one pair per VIP tile.
   */
  private String[] describe = {"VIP用户金币充值\n最高送5000热豆", "查看主播\n社交账号特权", "无限制\n聊天人数特权", "免费查看主播\n私密相册、视频", "尊贵VIP\n专属标识", "查看最近访客", "VIP专属礼物", "更多特权"};
  private String[] imageName = new String[]{"aiyu_ic_v1","aiyu_ic_v3", "aiyu_ic_v5", "aiyu_ic_v6", "aiyu_ic_v7", "aiyu_ic_v8"
      , "aiyu_ic_v9", "aiyu_ic_v10"};

  //魅力值
  private String[] describe1 = {"查看最近访客", "不限次数\n一键打招呼", "不限次数\n发起抢聊订单"
      , "用户上线提醒", "用户充值提醒", "优先推送用户\n发起的抢聊服务", "使用约聊服务", "显示用户\n当前地理位置", "专属魅力标识", "设置聊天壁纸"};
  /**
   * imageName1 sets the charm loop's bound, so describe1 must have at least as many entries (both
   * have 10).
   */
  private String[] imageName1 = new String[]{"aiyu_ic_meili1", "aiyu_ic_meili2", "aiyu_ic_meili3", "aiyu_ic_meili4", "aiyu_ic_meili5",
      "aiyu_ic_meili6", "aiyu_ic_meili7", "aiyu_ic_meili8", "aiyu_ic_meili9", "aiyu_ic_meili10"};

  private void initNavigation() {
    // page 0 builds the charm tiles; any other value builds the VIP tiles.
    if (page == 0) {
      for (int i = 0; i < imageName1.length; i++) {
        NavigationBean navigationBean = new NavigationBean();
        navigationBean.setId(i);
        navigationBean.setDescribe(describe1[i]);
        navigationBean.setImagName(imageName1[i]);
        navigationBean.setRote(false);
        navigationBeans.add(navigationBean);
      }
    } else {
      for (int i = 0; i < imageName.length; i++) {
        NavigationBean navigationBean = new NavigationBean();
        navigationBean.setId(i);
        navigationBean.setDescribe(describe[i]);
        navigationBean.setImagName(imageName[i]);
        navigationBean.setRote(false);
        // Only the first VIP tile gets the extra aiyu_ic_song icon.
        if (i == 0)
          navigationBean.setImagIcName("aiyu_ic_song");
        navigationBeans.add(navigationBean);
      }
    }
  }

  /**
   * Read by initNavigation; it is a separate value from the intent's "page" extra that initData
   * checks.
   */
  int page = 0;

  public void payOrder(int type, String subject, String price, String description) {
    PayOrderReqBean order = new PayOrderReqBean();
    // Type 1 marks the order as VIP (detail 1); any other type marks it as a 热豆 top-up (detail 2).
    if (type == 1) {
      order.setDetail(1);
      order.setBody("爱遇-VIP充值");
    } else {
      order.setDetail(2);
      order.setBody("爱遇-热豆充值");
    }
    // parseInt throws NumberFormatException unless the price is a plain integer, so a value such
    // as "30.00" fails here.
    order.setTotal_fee(Integer.parseInt(price));
    order.setDevice_info("AND");
    // The order is handed to the presenter instance returned by newInstance for this activity.
    WeiXiPayPresenter.newInstance(this).getPayInfo(order);
  }

  /**
   * Shared by the plan adapter and the initData callback, which appends to it.
   */
  List<GoldRechargeBean> goldRechargeBeans = new ArrayList<>();

  private VipChargeConfPresenter vipChargeConfPresenter;

  EasyAdapter adapter;

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Releases the payment presenter through its static method after the activity is destroyed.
    WeiXiPayPresenter.onDestory();
  }

}
