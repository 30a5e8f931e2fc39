/*
 * Lets the user pick up to MAX_COUNT tags from a fixed three-category grid, or type custom ones,
 * and posts the chosen list over RxBus when saved. The starting selection comes from the "lists"
 * extra and is handed to LabelAdapter through setSelectList. Every change (grid tap, add button,
 * close icon) updates selectList, passes it back to the adapter and redraws the three rows of
 * selected chips. Chip colours come from looking each tag up in dataList, so dataList's order must
 * stay in step with the *_POS header constants.
 */
package com.britenia.aiyu.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.houcheng.aiyu.framwork.widget.roundtextview.RoundTextView;
import com.britenia.aiyu.R;
import com.britenia.aiyu.act.base.BaseNoTitleActivity;
import com.britenia.aiyu.adapter.LabelAdapter;
import com.britenia.aiyu.utils.KeyBordChageUtil;
import com.luck.picture.lib.rxbus2.RxBus;

import java.util.ArrayList;

/**
 * 标签
 */
public class LabelActivity extends BaseNoTitleActivity {
    /**
     * Each *_POS constant is a header position passed to LabelAdapter.addTitle. Minus the headers
     * before it, it is the dataList index boundary that find() results are compared against.
     */
    public static final int CHARACTER_POS = 0;
    public static final int HOBBY_POS = 0 + 17;
    public static final int APPEARANCE_POS = 33;


    /**
     * Passes the current tags as a Serializable ArrayList under the "lists" key, which initView
     * reads back.
     */
    public static void start(Context context, ArrayList<String> strings) {
        Intent intent = new Intent(context, LabelActivity.class);
        intent.putExtra("lists", strings);
        context.startActivity(intent);
    }

    @BindView(R.id.title_text) TextView title;
    @BindView(R.id.rightText) TextView rightText;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.lavelTitleTv) TextView lavelTitleTv;
    @BindView(R.id.commentEt) EditText commentEt;
    @BindView(R.id.tvAdd) RoundTextView tvAdd;
    @BindView(R.id.selectLabelLin1) LinearLayout selectLabelLin1;
    @BindView(R.id.selectLabelLin2) LinearLayout selectLabelLin2;
    @BindView(R.id.selectLabelLin3) LinearLayout selectLabelLin3;

    /**
     * Holds the selection in insertion order, and that order decides which of the three rows each
     * chip lands in.
     */
    private ArrayList<String> selectList = new ArrayList<>();

    @Override
    protected void initView() {
        title.setText("编辑我的标签");
        rightText.setVisibility(View.VISIBLE);
        if(getIntent() != null) {
            // A missing "lists" extra gives null, so an empty list replaces it and later size()
            // and contains() calls keep working.
            selectList = (ArrayList<String>) getIntent().getSerializableExtra("lists");
            if(selectList == null){
                selectList = new ArrayList<>();
            }
        }
        initViews();

        // Restyles the add button whenever the keyboard shows or hides, using the same rule as the
        // text watcher below: grey while the input is empty, the login button drawable otherwise.
        KeyBordChageUtil.instance().getkeyBoardHeight(this, new KeyBordChageUtil.OnCallBack() {
            @Override
            public void onKeyChage(boolean isShow, int height) {
                if (TextUtils.isEmpty(commentEt.getText())){
                    tvAdd.setBackground(null);
                    tvAdd.getDelegate().setBackgroundColor(Color.parseColor("#D8D8D8"));
                } else {
                    tvAdd.getDelegate().setBackgroundColor(Color.parseColor("#00000000"));
                    tvAdd.setBackgroundResource(R.drawable.aiyu_login_button_pg);
                }
            }
        });
    }

    private void initViews() {
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,4);
        recyclerView.setLayoutManager(gridLayoutManager);

        // Order matters: indices 0–15 are character tags, 16–30 hobbies and 31–44 appearance,
        // matching the ranges tested in addView.
        dataList.add("乐群");
        dataList.add("聪慧");
        dataList.add("稳定");
        dataList.add("恃强");
        dataList.add("兴奋");
        dataList.add("有恒");
        dataList.add("敢为");
        dataList.add("敏感");
        dataList.add("怀疑");
        dataList.add("幻想");
        dataList.add("世故");
        dataList.add("忧虑");
        dataList.add("实验");
        dataList.add("独立");
        dataList.add("自律");
        dataList.add("紧张");

        dataList.add("电影");
        dataList.add("音乐");
        dataList.add("汽车");
        dataList.add("游戏");
        dataList.add("交友");
        dataList.add("宠物");
        dataList.add("旅游");
        dataList.add("小说");
        dataList.add("摄影");
        dataList.add("美食");
        dataList.add("动漫");
        dataList.add("追剧");
        dataList.add("购物");
        dataList.add("K歌");
        dataList.add("运动");

        dataList.add("帅");
        dataList.add("萌");
        dataList.add("长发");
        dataList.add("短发");
        dataList.add("大长腿");
        dataList.add("潮");
        dataList.add("眼镜");
        dataList.add("双眼皮");
        dataList.add("单眼皮");
        dataList.add("肌肉");
        dataList.add("微胖");
        dataList.add("瘦");
        dataList.add("气质");
        dataList.add("皮肤白");

        // Each header position counts the items and headers before it, e.g. HOBBY_POS 17 = 1
        // header + 16 character tags.
        adapter = new LabelAdapter(this, dataList);
        adapter.addTitle(CHARACTER_POS, "性格");
        adapter.addTitle(HOBBY_POS, "爱好");
        adapter.addTitle(APPEARANCE_POS, "外形");
        adapter.setmCallBack(new LabelAdapter.OnCallBack() {
            @Override
            public void onCallBack(String text) {
                // Tapping a grid tag toggles it: a selected tag is removed, otherwise it is added
                // unless MAX_COUNT is reached, in which case a toast shows and nothing is redrawn.
                if(selectList.contains(text)){
                    selectList.remove(text);
                } else if(selectList.size() >= MAX_COUNT){
                    ToastUtil.show(LabelActivity.this, "最多只能选择9标签");
                    return;
                } else if (selectList.contains(text)) {
                    ToastUtil.show(LabelActivity.this, "您已经选择该标签了!");
                    return;
                } else {
                    selectList.add(text);
                }
                adapter.setSelectList(selectList);
                initBotRecy();
            }
        });
        recyclerView.setAdapter(adapter);
        // Initial sync draws the preselected tags; addBotSelect redraws the rows without touching
        // the counter text.
        adapter.setSelectList(selectList);
        addBotSelect();

        commentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(commentEt.getText())){
                    tvAdd.setBackground(null);
                    tvAdd.getDelegate().setBackgroundColor(Color.parseColor("#D8D8D8"));
                } else {
                    tvAdd.getDelegate().setBackgroundColor(Color.parseColor("#00000000"));
                    tvAdd.setBackgroundResource(R.drawable.aiyu_login_button_pg);
                }
            }
        });
    }

    /**
     * Upper bound enforced by both the grid callback and add(); the toast text repeats the same
     * number.
     */
    public static final int MAX_COUNT = 9;
    LabelAdapter adapter;
    ArrayList<String> dataList = new ArrayList<>();

    @Override
    public void onClickListener(View v) {}

    @OnClick(R.id.rightText)
    public void save(){
        // The event carries the selectList instance itself, so subscribers get this list object.
        RxBus.getDefault().post(new EventBusLabel(selectList));
        finish();
    }

    @OnClick(R.id.tvAdd)
    public void add(){
        // Checks run in order: limit, then empty input, then exact-match duplicate, so a full list
        // shows the limit toast even when the field is empty.
        if(selectList.size() >= MAX_COUNT){
            ToastUtil.show(this, "最多只能选择9标签");
            return;
        }
        if(TextUtils.isEmpty(commentEt.getText())){
            return;
        }
        if(selectList.contains(commentEt.getText().toString())){
            ToastUtil.show(this, "您已经选择该标签了!");
            return;
        }
        selectList.add(commentEt.getText().toString());
        initBotRecy();
        // Clearing the field fires afterTextChanged, which turns the add button grey again.
        commentEt.setText("");
        adapter.setSelectList(selectList);
    }

    @OnClick(R.id.back)
    public void back(){
        finish();
    }

    public void initBotRecy() {
        // Updates the counter, e.g. three tags give "已选标签（3/9)", then rebuilds the rows.
        lavelTitleTv.setText("已选标签（" + selectList.size() + "/" + MAX_COUNT + ")");
        addBotSelect();
    }

    /**
     * Rebuilds all three rows from scratch on each change: indices 0–3 fill the first row, 4–7 the
     * second and the rest the third, so a ninth tag (index 8) sits alone in row three.
     */
    public void addBotSelect() {
        selectLabelLin1.removeAllViews();
        selectLabelLin2.removeAllViews();
        selectLabelLin3.removeAllViews();
        for (int i = 0; i < selectList.size(); i++) {
            if (i <= 3) {
                addView(selectLabelLin1, selectList.get(i));
            } else if (i <= 7) {
                addView(selectLabelLin2, selectList.get(i));
            } else {
                addView(selectLabelLin3, selectList.get(i));
            }
        }
    }

    void addView(LinearLayout linearLayout, String text) {
        // Inflated without a parent, so the chip's width (dp_85) and height come from the
        // LayoutParams passed to addView below.
        View view = getLayoutInflater().inflate(R.layout.item_label_text_v1, null);
        RoundTextView roundTextView = view.findViewById(R.id.tv_grid_item_text);
        ImageView imageView = view.findViewById(R.id.closeIv);
        roundTextView.setText(text);
        imageView.setVisibility(View.VISIBLE);
        // The close icon removes this tag by value and redraws everything, so this chip is
        // discarded and recreated.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectList.remove(text);
                adapter.setSelectList(selectList);
                initBotRecy();
            }
        });

        int width = getResources().getDimensionPixelSize(R.dimen.dp_85);
        linearLayout.addView(view, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Colour by category: -1 means a custom tag and gets orange; e.g. "电影" at index 16 fails
        // result < 16 but falls within 16–30, so it gets the hobby teal; indices from 31 up get
        // blue.
        int result = find(text);
        if(result == -1){
            roundTextView.getDelegate().setBackgroundColor(Color.parseColor("#FCA768"));
        } else if (result < HOBBY_POS - 1) {
            roundTextView.getDelegate().setBackgroundColor(Color.parseColor("#FA7268"));
        } else if(result  < APPEARANCE_POS - 2 && result >= HOBBY_POS - 1){
            roundTextView.getDelegate().setBackgroundColor(Color.parseColor("#6AD0C2"));
        } else {
            roundTextView.getDelegate().setBackgroundColor(Color.parseColor("#68A2FA"));
        }

        roundTextView.setTextColor(Color.parseColor("#FFFFFF"));
    }

    /**
     * Linear, case-insensitive scan of dataList returning the first matching index or -1; unlike
     * the case-sensitive contains() checks, "k歌" matches "K歌" here.
     */
    private int find(String str){
        int result = 0;
        for (String s : dataList) {
            if(s.equalsIgnoreCase(str)){
                return result;
            }
            result ++;
        }
        return -1;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.act_label_v1;
    }

    @Override
    protected void initData() {}

    /**
     * Event posted on save; as a non-static inner class, each instance also holds a reference to
     * the activity.
     */
    public class EventBusLabel {
        public ArrayList<String> selectList;

        public EventBusLabel(ArrayList<String> selectList) {
            this.selectList = selectList;
        }
    }
}
