/*
 * Builds a gift-picking panel. The constructor reads seven colours from XML attributes, then
 * inflates a layout and wires its buttons. Callers pass gift configs to setListDatas, which lays
 * them out as eight-per-page GridViews in a ViewPager, with one indicator dot per page, and
 * pre-selects the item whose config value equals the login's predestination limit. The current
 * choice lives in selectGift and the syncYfFlag checkbox, and grid taps update both. Button
 * presses go out through the host's SendGiftBtnCallBack, and tab changes are posted as strings on
 * the default RxBus.
 */
package com.netease.nim.uikit.common.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.britenia.aiyu.uikit.http.been.GetChargeCfgListsRespBean;
import com.britenia.aiyu.uikit.http.manager.NimSpManager;
import com.luck.picture.lib.rxbus2.RxBus;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.module.input.PedestinationPagerAdapter;
import com.netease.nim.uikit.business.session.module.input.PredestinationGridViewAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Gift selection panel: paged gift grid, balance, recharge and send buttons.
 */

public class GiftSelectLayout extends LinearLayout {

    /**
     * Views found in initView. Every constructor chains into initView, so the colour setters and
     * click listeners can use these views directly.
     */
    private TextView give_nikename, sign_nikename,rechargeButton,tvChatCoinBalance,givingGiftsButton;
    private LinearLayout points;
    private List<View> viewPagerList;
    private ViewPager viewPager;
    /**
     * Full gift list. Every page adapter receives this same list along with its own page index.
     */
    private List<GetChargeCfgListsRespBean> listDatas;
    /**
     * One adapter per page, with index i matching page i. The list is rebuilt together with
     * totalPage in initViewPagerData.
     */
    private List<PredestinationGridViewAdapter> predestinationGridViewAdapters;
    /**
     * Bounds the adapter loop, the dot array and the page-change loop.
     */
    private int totalPage; //总的页数
    /**
     * For example, 17 gifts give ceil(17 / 8.0) = 3 pages, and 0 gifts give 0 pages and no dots.
     */
    private int mPageSize = 8; //每页显示的最大的数量
    /**
     * One dot per page. The current page's dot is pink and the rest are gray.
     */
    private ImageView[] ivPoints;  //小圆点图片的集合
    private CheckBox syncYfFlag;
    /**
     * Null until setListDatas finds a match or the user taps an item, and it is passed to sendGift
     * as it is.
     */
    private GetChargeCfgListsRespBean selectGift;
    private SendGiftBtnCallBack sendGiftBtnCallBack;
    private Context context;
    private View gift_head_layout, chat_coin_balance_layout;
    protected View load_view;
    protected TextView re_load_gift;
    private RadioGroup radio_select_gift_type;
    private RadioButton radio_hot;
    /**
     * Read from styled attributes, defaulting to transparent when an attribute is absent.
     */
    int head_backgroundColor;
    int body_backgroundColor;
    int bottom_backgroundColor;
    int affirm_button_backgroundColor;
    int select_gift_color;
    int special_text_color;
    int common_text_color;

    public GiftSelectLayout(Context context) {
        this(context, null);
    }

    public GiftSelectLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftSelectLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The TypedArray is read fully before recycle; after recycle it must not be touched.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GiftSelectLayoutStyle);
        head_backgroundColor = typedArray.getColor(R.styleable.GiftSelectLayoutStyle_head_backgroundColor, Color.TRANSPARENT);
        body_backgroundColor = typedArray.getColor(R.styleable.GiftSelectLayoutStyle_body_backgroundColor, Color.TRANSPARENT);
        bottom_backgroundColor = typedArray.getColor(R.styleable.GiftSelectLayoutStyle_bottom_backgroundColor, Color.TRANSPARENT);
        affirm_button_backgroundColor = typedArray.getColor(R.styleable.GiftSelectLayoutStyle_affirm_button_backgroundColor, Color.TRANSPARENT);
        select_gift_color = typedArray.getColor(R.styleable.GiftSelectLayoutStyle_select_gift_color, Color.TRANSPARENT);
        special_text_color = typedArray.getColor(R.styleable.GiftSelectLayoutStyle_special_text_color, Color.TRANSPARENT);
        common_text_color = typedArray.getColor(R.styleable.GiftSelectLayoutStyle_common_text_color, Color.TRANSPARENT);
        typedArray.recycle();
        // Runs last so that the colour fields are already set for any later repaint.
        initView();
    }


    private void initView() {
        // Inflated without a parent and then attached through addView, so this LinearLayout wraps
        // the layout's root view.
        View view = LayoutInflater.from(context).inflate(R.layout.nim_message_gift_layout, null);
        viewPager = view.findViewById(R.id.viewpager);
        points = view.findViewById(R.id.points);

        syncYfFlag = view.findViewById(R.id.syncYfFlag);
        give_nikename = view.findViewById(R.id.give_nikename);
        sign_nikename = view.findViewById(R.id.sign_nikename);
        rechargeButton = view.findViewById(R.id.tv_recharge);
        tvChatCoinBalance = view.findViewById(R.id.my_wallet_num);
        givingGiftsButton = view.findViewById(R.id.tv_giving_gifts);
        gift_head_layout = view.findViewById(R.id.gift_head_layout);
        chat_coin_balance_layout = view.findViewById(R.id.chat_coin_balance_layout);
        load_view = view.findViewById(R.id.load_view);
        re_load_gift = view.findViewById(R.id.re_load_gift);
        radio_select_gift_type = view.findViewById(R.id.radio_select_gift_type);
        radio_hot = view.findViewById(R.id.radio_hot);
        // Checked before the listener is attached, so building the view posts nothing on RxBus.
        radio_hot.setChecked(true);
        // Each tab change posts one string code. Any checked id other than the two named ones
        // falls through to the last code.
        radio_select_gift_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_hot) {
                    RxBus.getDefault().post("106");
                } else if (checkedId == R.id.radio_tequan) {
                    RxBus.getDefault().post("107");
                } else {
                    RxBus.getDefault().post("108");

                }
            }
        });
        addView(view);
        // Must follow the findViewById calls above, because every listener is attached to those
        // views.
        setClickListener();
    }

    public void setTvChatCoinBalance(String chatCoinBalance) {
        if (tvChatCoinBalance != null) {
            tvChatCoinBalance.setText(chatCoinBalance);
        }
    }

    public void setUserNikeNameText(String user_nikeName) {
        if (give_nikename != null) {
            give_nikename.setText(user_nikeName);
        }
    }
    /**
     * Posts the first tab's code through the listener only if a different tab was checked, because
     * re-checking the same button fires no change.
     */
    public void setSelectTab() {
        radio_hot.setChecked(true);
    }

    private void setBgSelector() {

        // The body colour goes on both the pager and the dot strip so that the two read as one
        // area.
        gift_head_layout.setBackgroundColor(head_backgroundColor);
        viewPager.setBackgroundColor(body_backgroundColor);
        points.setBackgroundColor(body_backgroundColor);
        chat_coin_balance_layout.setBackgroundColor(bottom_backgroundColor);

        sign_nikename.setTextColor(common_text_color);
        syncYfFlag.setTextColor(common_text_color);
        givingGiftsButton.setTextColor(common_text_color);
        tvChatCoinBalance.setTextColor(common_text_color);

        give_nikename.setTextColor(special_text_color);
        rechargeButton.setTextColor(special_text_color);


    }

    protected void setClickListener() {

        // Recharge and reload only forward to the callback, and do nothing when none is set.
        rechargeButton.setOnClickListener(v -> {
            if (sendGiftBtnCallBack != null) {
                sendGiftBtnCallBack.rechargeButton();
            }
        });

        // The click has already toggled the checkbox when this runs. If a gift is selected whose
        // value is below the limit, the box is forced back to unchecked.
        syncYfFlag.setOnClickListener(view -> {
            if (selectGift == null) {
                ToastUtil.show(context, "网络请求失败");
                return;
            }
            // Compares numerically: with a limit of 10, the value "5" unchecks the box and "10"
            // leaves it alone. A non-numeric config value throws NumberFormatException.
            if (Integer.parseInt(selectGift.getConfigValue()) < NimSpManager.getLoginRespBean(context).getPredestinationLimit()) {
                ToastUtil.show(context, "该礼物暂不支持同步到缘分吧");
                syncYfFlag.setChecked(false);

            }
        });
        // The analytics event fires only when the box is checked. The send then goes through the
        // callback with the current gift, which may be null, and the box state.
        givingGiftsButton.setOnClickListener(v -> {
            if (syncYfFlag.isChecked()) {
                MobclickAgent.onEvent(context, "mj_PredestinationSendGift");
            }
            if (sendGiftBtnCallBack != null) {
                sendGiftBtnCallBack.sendGift(selectGift, syncYfFlag.isChecked());
            }

        });
        re_load_gift.setOnClickListener(v -> {
            if (sendGiftBtnCallBack != null) {
                sendGiftBtnCallBack.reloadData();
            }
        });
    }

    /**
     * A null list shows load_view and keeps the old pages. A non-null list, even an empty one,
     * rebuilds the pages and hides load_view.
     */
    public void setListDatas(List<GetChargeCfgListsRespBean> listDatas) {
        if (listDatas != null) {
            this.listDatas = listDatas;
            initViewPagerData();
            load_view.setVisibility(GONE);
        } else {
            load_view.setVisibility(VISIBLE);
        }
    }

    public GetChargeCfgListsRespBean getSelectGift() {
        return selectGift;
    }

    private void initViewPagerData() {
        // Clears the old pages before the adapters and page list are recreated, so a reload does
        // not stack pages.
        viewPager.removeAllViews();
        predestinationGridViewAdapters = new ArrayList<>();
        //计算总的页数
        totalPage = (int) Math.ceil(listDatas.size() * 1.0 / mPageSize);
        //初始化存放gridview的集合
        viewPagerList = new ArrayList<>();
        // Runs after listDatas is assigned, because it scans that list.
        setSelectGift();
        for (int i = 0; i < totalPage; i++) {
            GridView gridView = (GridView) ((LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.item_gridview, null);
            // Each adapter receives the full list together with page index i and mPageSize.
            PredestinationGridViewAdapter predestinationGridViewAdapter = new PredestinationGridViewAdapter(context, listDatas, i, mPageSize);
            predestinationGridViewAdapters.add(predestinationGridViewAdapter);
            // "123" is the starting key. The same key is used below as the fallback when a tapped
            // gift has an empty config key.
            predestinationGridViewAdapter.setConfigKey("123");
            gridView.setAdapter(predestinationGridViewAdapter);

            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Resolves the item through the grid's adapter. The position is within this
                    // page's grid.
                    selectGift = (GetChargeCfgListsRespBean) gridView.getItemAtPosition(position);
                    // Same threshold rule as the checkbox, but here it also checks the box. With a
                    // limit of 10, "9" unchecks it and "10" or "12" checks it.
                    if (Integer.parseInt(selectGift.getConfigValue()) < NimSpManager.getLoginRespBean(context).getPredestinationLimit()) {
                        syncYfFlag.setChecked(false);

                    } else {
                        syncYfFlag.setChecked(true);

                    }
                    // Sends the same key to every page's adapter and refreshes each one, so pages
                    // other than the tapped one are redrawn too.
                    for (int i = 0; i < totalPage; i++) {
                        predestinationGridViewAdapters.get(i).setConfigKey(TextUtils.isEmpty(selectGift.getConfigKey()) ? "123" : selectGift.getConfigKey());
                        predestinationGridViewAdapters.get(i).notifyDataSetChanged();
                    }
                }
            });

            viewPagerList.add(gridView);
        }
        //设置适配器
        PedestinationPagerAdapter pedestinationPagerAdapter = new PedestinationPagerAdapter(viewPagerList);
        // The ViewPager adapter wraps the GridViews built above, one per page.
        viewPager.setAdapter(pedestinationPagerAdapter);
        setViewPagerSelectDot();
        // Replaces any listener set by an earlier rebuild, so dots are not updated twice.
        viewPager.setOnPageChangeListener(new PageChangeListener());

    }

    /**
     * Compares as strings, so the limit 10 matches "10" but not "010". When several items match,
     * the last one wins. When none match, selectGift keeps its previous value, which is null on
     * the first load. The box is checked in every case.
     */
    private void setSelectGift(){

        for (GetChargeCfgListsRespBean item : listDatas) {
            if (("" + NimSpManager.getLoginRespBean(context).getPredestinationLimit()).equals(item.getConfigValue())) {
                selectGift = item;
            }
        }
        syncYfFlag.setChecked(true);
    }

    private void setViewPagerSelectDot() {
        // Removes the dots from an earlier load before new ones are made for the current
        // totalPage.
        points.removeAllViews();
        //生成总页数的点
        ivPoints = new ImageView[totalPage];
        for (int i = 0; i < ivPoints.length; i++) {
            ivPoints[i] = new ImageView(context);
            // Page 0 is the one shown after a new adapter is set, so its dot starts pink.
            if (i == 0) {//默认选中第一个点
                ivPoints[i].setImageResource(R.drawable.dot_pink);
            } else {
                ivPoints[i].setImageResource(R.drawable.dot_gray);
            }
            // Padding is given in pixels, not dp.
            ivPoints[i].setPadding(8, 8, 8, 8);
            points.addView(ivPoints[i]);
        }
    }

    private class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Safe to index ivPoints up to totalPage, because both are set in the same rebuild.
            for (int i = 0; i < totalPage; i++) {
                if (i == position) {
                    ivPoints[i].setImageResource(R.drawable.dot_pink);
                } else {
                    ivPoints[i].setImageResource(R.drawable.dot_gray);
                }
            }
        }
    }

    public void setSendGiftBtnCallBack(SendGiftBtnCallBack sendGiftBtnCallBack) {
        this.sendGiftBtnCallBack = sendGiftBtnCallBack;
    }

    /**
     * Implemented by the host. sendGift receives the current selection and whether the checkbox is
     * ticked.
     */
    public interface SendGiftBtnCallBack {
        void sendGift(GetChargeCfgListsRespBean selectGift, boolean syncYfFlag);

        void rechargeButton();

        void reloadData();
    }

    public int getHead_backgroundColor() {
        return head_backgroundColor;
    }

    /**
     * Stores the colour and repaints the header straight away.
     */
    public void setHead_backgroundColor(int head_backgroundColor) {
        this.head_backgroundColor = head_backgroundColor;
        gift_head_layout.setBackgroundColor(head_backgroundColor);
    }

    public int getBody_backgroundColor() {
        return body_backgroundColor;
    }

    /**
     * Repaints both the pager and the dot strip, matching the body colour rule above.
     */
    public void setBody_backgroundColor(int body_backgroundColor) {
        this.body_backgroundColor = body_backgroundColor;
        viewPager.setBackgroundColor(body_backgroundColor);
        points.setBackgroundColor(body_backgroundColor);
    }

    public int getBottom_backgroundColor() {
        return bottom_backgroundColor;
    }

    /**
     * Repaints the balance bar at the bottom of the panel.
     */
    public void setBottom_backgroundColor(int bottom_backgroundColor) {
        this.bottom_backgroundColor = bottom_backgroundColor;
        chat_coin_balance_layout.setBackgroundColor(bottom_backgroundColor);
    }

    public int getAffirm_button_backgroundColor() {
        return affirm_button_backgroundColor;
    }

    /**
     * Only stores the value. No view in this class is repainted here.
     */
    public void setAffirm_button_backgroundColor(int affirm_button_backgroundColor) {
        this.affirm_button_backgroundColor = affirm_button_backgroundColor;
    }

    public int getSelect_gift_color() {
        return select_gift_color;
    }

    /**
     * Only stores the value. No view in this class is repainted here.
     */
    public void setSelect_gift_color(int select_gift_color) {
        this.select_gift_color = select_gift_color;
    }

    public int getSpecial_text_color() {
        return special_text_color;
    }

    /**
     * Repaints the nickname and the recharge text.
     */
    public void setSpecial_text_color(int special_text_color) {
        this.special_text_color = special_text_color;
        give_nikename.setTextColor(special_text_color);
        rechargeButton.setTextColor(special_text_color);
    }

    public int getCommon_text_color() {
        return common_text_color;
    }

    /**
     * Repaints the four views that share the common text colour.
     */
    public void setCommon_text_color(int common_text_color) {
        this.common_text_color = common_text_color;
        sign_nikename.setTextColor(common_text_color);
        syncYfFlag.setTextColor(common_text_color);
        givingGiftsButton.setTextColor(common_text_color);
        tvChatCoinBalance.setTextColor(common_text_color);
    }
}
