/*
 * Shows an about screen with a fixed title and the app's version name read through InstallUtil,
 * plus a back control that finishes the activity.
 */
package com.britenia.aiyu.act;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.britenia.aiyu.R;
import com.britenia.aiyu.act.base.BaseNoTitleActivity;
import com.other.main.util.sys.InstallUtil;

public class AboutActivity extends BaseNoTitleActivity {

    @BindView(R.id.title_text)
    TextView title;

    @BindView(R.id.version)
    TextView version;

    @Override
    protected int getContentLayout() {
        return R.layout.act_about_v1;
    }

    @Override
    public void onClickListener(View v) {

    }

    @Override
    protected void initView() {
        title.setText("关于爱遇");
        // The version name is prefixed with a V, so a version name of 1.2 is shown as 版本V1.2.
        version.setText("版本V" + InstallUtil.getVersionName(this));
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    private void findViews() {

    }
}
