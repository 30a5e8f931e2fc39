/*
 * Screen with fixed content from its layout and a set title, opened from the level screen through
 * start; the back button closes it.
 */
package com.britenia.aiyu.act;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.britenia.aiyu.R;
import com.britenia.aiyu.act.base.BaseNoTitleActivity;

public class MyRankRuleAct extends BaseNoTitleActivity {


    @BindView(R.id.title_text)
    TextView title;
    /**
     * SINGLE_TOP keeps a repeat launch from stacking another copy while one is already on top.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MyRankRuleAct.class);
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

    @Override
    protected void initData() {

    }

    private void findViews(){
    }

    @Override
    protected void initView() {
        title.setText("魅力等级规则");
    }

    @Override
    protected int getContentLayout() {
        return R.layout.act_myrank_rule_v1;
    }
}
