/*
 * Shows two child pages, a message list and a call list, in a pager, with a tab indicator above
 * and a header action button whose job depends on the current page. onCreateView wires the views,
 * then builds the indicator, which creates the child fragments once and attaches the pager
 * adapter. The pos field is updated by title clicks and page changes. It makes the action button
 * either confirm clearing all chat history (page 0) or open a month picker whose year and month
 * are passed to the call page. The message and video text views form a second tab row whose
 * selection and underline are redrawn on each click.
 */
package com.britenia.aiyu.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.houcheng.aiyu.pickerview.listener.OnTimeSelectListener;
import com.britenia.aiyu.R;
import com.britenia.aiyu.uikit.library.flyco.dialog.listener.OnBtnClickL;
import com.britenia.aiyu.uikit.library.flyco.dialog.widget.NormalDialog;
import com.britenia.aiyu.utils.CommonUtil;
import com.britenia.aiyu.widget.ScaleTransitionPagerTitleView;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.other.main.main.adapter.MessageFragmentAdapter;
import com.other.main.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MessageFragment extends TFragment implements View.OnClickListener {


    private TextView message;
    private TextView video;
    /**
     * Assigned only in initFragmentList; the month-picker callback dereferences it, so it relies
     * on the fragment list having been built first.
     */
    VideoFragment videoFragment;
    /**
     * Kept across view recreation: initMagicIndicator7 fills it only when empty, so a rebuilt view
     * reuses the same child fragment objects.
     */
    List<Fragment> mFragmentList = new ArrayList<>();
    MessageFragmentAdapter messageFragmentAdapter;
    private NoScrollViewPager messagePager;
    private TextView timeSelectIco;
    /**
     * Index 0 is the message page and index 1 the call page; this order must match mFragmentList
     * and the index checks that set pos.
     */
    String[] titles = new String[]{"消息", "通话"};
    List<String> titleList = new ArrayList<>();
    /**
     * 0 while the message page is shown, 1 otherwise; read by the action button click handler.
     */
    int pos = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_message_v1, viewGroup, false);
        messageFragmentAdapter = new MessageFragmentAdapter(getChildFragmentManager(), mFragmentList, titleList);
        // initViews must run before initMagicIndicator7, which uses messagePager, timeSelectIco,
        // message and video found here.
        initViews(v);
        initMagicIndicator7(v);
        return v;
    }

    /**
     * Month is 1-based, unlike Calendar.MONTH; both start at the current date and are replaced by
     * the month picker.
     */
    public int year, month;

    private void initViews(View view) {
        message = (TextView) view.findViewById(R.id.message);
        video = (TextView) view.findViewById(R.id.video);

        messagePager = (NoScrollViewPager) view.findViewById(R.id.message_pager);
        message.setOnClickListener(this);
        video.setOnClickListener(this);

        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so in May it returns 4 and month becomes 5.
        month = calendar.get(Calendar.MONTH) + 1;
        timeSelectIco = (TextView) view.findViewById(R.id.video_select_time);
        // One button, two actions chosen by pos: a clear-history confirmation on page 0, the month
        // picker otherwise.
        timeSelectIco.setOnClickListener(v -> {
            if (pos == 0) {
                final NormalDialog dialog = new NormalDialog(getActivity());
                dialog.content("确定清空所有聊天记录?")//
                        .style(1)//
                        .title("提示")
                        .btnText("取消", "确定")//
                        .btnTextColor(Color.parseColor("#007AFF"), Color.parseColor("#007AFF"))//
                        .titleTextSize(23)
                        .titleTextColor(Color.parseColor("#000000"))
                        .show();
                // The first listener belongs to the cancel button and only closes the dialog; the
                // second confirms.
                dialog.setOnBtnClickL(
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                            }
                        },
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                                // Runs only after the confirm button, and after the dialog is
                                // dismissed.
                                NIMClient.getService(MsgService.class).clearMsgDatabase(true);
                            }
                        });
                // Set after show(); the user must press a button, since touching outside does not
                // close the dialog.
                dialog.setCanceledOnTouchOutside(false);
            } else {
                showDialog();
            }
        });
    }


    /**
     * 弹出时间选择器
     */
    public void showDialog() {
        // Lower bound of the picker; Calendar.set takes a 0-based month, so 4 here is the fifth
        // month, as the inline comment says.
        Calendar cal = Calendar.getInstance();
        cal.set(2019, 4, 1);
        Calendar putCal = Calendar.getInstance();
        // The current moment is passed twice to the dialog helper.
        putCal.setTime(new Date());
        CommonUtil.getTimerDialog(getActivity(),
                cal,//2019年5月
                putCal,
                putCal,
                new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        Calendar cal2 = Calendar.getInstance();
                        cal2.setTime(date);
                        year = cal2.get(Calendar.YEAR);
                        // Converts the 0-based month from the chosen date back to the 1-based form
                        // kept in the month field.
                        month = cal2.get(Calendar.MONTH) + 1; //0-11
                        // The refresh mode is set before fetchData so the call page handles the
                        // fetch for the chosen year and month as a refresh.
                        videoFragment.setOptionType(VideoFragment.REFRESH);
                        videoFragment.fetchData(null, year, month);
                    }
                }).show();
    }


    private void initMagicIndicator7(View view) {
        // Clearing first keeps the titles at two entries when the view is created again.
        titleList.clear();
        titleList.addAll(Arrays.asList(titles));
        if (mFragmentList.isEmpty()) {
            initFragmentList();
        }

        // This adapter gets a null title list, so the visible titles come only from the
        // indicator's titleList.
        messagePager.setAdapter(new MessageFragmentAdapter(getChildFragmentManager(), mFragmentList
                , null));
        final MagicIndicator magicIndicator = (MagicIndicator) view.findViewById(R.id.magic_indicator);
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Two with the fixed titles; the indicator builds one title view per entry.
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title shows text from titleList at the same index as its pager page.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setTextSize(20);
                ((ScaleTransitionPagerTitleView) simplePagerTitleView).setMinScale(0.75f);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.BLACK);
                // Sets the page and updates pos and the button label directly. This repeats the
                // onPageSelected logic, so both paths leave the same state.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        messagePager.setCurrentItem(index);
                        if (index == 0) {
                            pos = 0;
                            timeSelectIco.setText("清除");
                        } else {
                            pos = 1;
                            timeSelectIco.setText("时间");
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // Sizes are given in dp and converted to pixels for this context: a 4 dp high, 14
                // dp wide line with 2 dp rounded corners.
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 14));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#FF4A9A"), Color.parseColor("#FF59C5"),
                        Color.parseColor("#FF67EC"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards pager events so the indicator line follows swipes; onPageSelected also keeps
        // pos and the button label in step with the page.
        messagePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                magicIndicator.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int i) {
                magicIndicator.onPageSelected(i);
                if (i == 0) {
                    pos = 0;
                    timeSelectIco.setText("清除");
                } else {
                    pos = 1;
                    timeSelectIco.setText("时间");
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                magicIndicator.onPageScrollStateChanged(i);
            }
        });
        // Starts on the message page: the message tab is bold and underlined, the video tab plain
        // and marked not selected.
        messagePager.setCurrentItem(0);
        showBottomBlackLineView(video);
        showBottomLineView(message);
        updateBottomLinearLayoutSelect(true, false);
    }


    /**
     * Only the selected state of the two tab text views changes; the page and underline are
     * handled by the callers.
     */
    private void updateBottomLinearLayoutSelect(boolean isMineMsges, boolean isVideo) {
        message.setSelected(isMineMsges);
        video.setSelected(isVideo);
    }

    public void showBottomLineView(TextView btn) {
        Drawable drawable = getResources().getDrawable(R.drawable.aiyu_line3_pg);
        // Bounds use the drawable's minimum size because setCompoundDrawables draws nothing sized
        // unless bounds are set.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        btn.setCompoundDrawables(null, null, null, drawable);
        btn.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    public void showBottomBlackLineView(TextView btn) {
        // A fully transparent drawable, sized like the visible line, takes the same space below
        // the text, so the text does not shift when the underline moves.
        ColorDrawable colorDrawable = new ColorDrawable(0x00FFFFFF);
        Drawable drawable = getResources().getDrawable(R.drawable.aiyu_line3_pg);
        colorDrawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        btn.setCompoundDrawables(null, null, null, colorDrawable);
        btn.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    /**
     * The message page is added first and the call page second; title order and the pos index
     * checks depend on this order.
     */
    public void initFragmentList() {
        videoFragment = new VideoFragment();
        MessageSubFragment commentFragment = new MessageSubFragment();

        mFragmentList.add(commentFragment);
        mFragmentList.add(videoFragment);
    }

    @Override
    public void onClick(View v) {
        // Both underlines are cleared first so only the clicked tab ends up drawn with a line.
        showBottomBlackLineView(video);
        showBottomBlackLineView(message);
        switch (v.getId()) {
            case R.id.message:
                // setCurrentItem fires onPageSelected when the page changes, and that updates pos
                // and the action button label.
                messagePager.setCurrentItem(0);
                updateBottomLinearLayoutSelect(true, false);
                showBottomLineView(message);
                break;
            case R.id.video:
                messagePager.setCurrentItem(1);
                updateBottomLinearLayoutSelect(false, true);
                showBottomLineView(video);
                break;
        }
    }
}
