/*
 * Shows the civilization convention page from its layout, sets the fixed title text in initView,
 * and closes the activity when the back view is clicked; the remaining overrides do nothing.
 */
package com.britenia.aiyu.act;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.britenia.aiyu.R;
import com.britenia.aiyu.act.base.BaseNoTitleActivity;

public class CivilizationAct extends BaseNoTitleActivity {

    @BindView(R.id.title_text)
    TextView title;

    @Override
    protected int getContentLayout() {
        return R.layout.act_civilization_v1;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        title.setText("文明公约");
    }


    @OnClick(R.id.back)
    public void back() {
        finish();
    }


    private void findViews() {

    }


    @Override
    public void onClickListener(View v) {

    }


}
