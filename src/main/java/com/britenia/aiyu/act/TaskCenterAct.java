/*
 * Hosts the task list: start opens the screen, and initView sets the title and back button and
 * places a TaskCenterFragment made with argument 0 into the fragment container.
 */
package com.britenia.aiyu.act;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.britenia.aiyu.R;
import com.britenia.aiyu.act.base.BaseNoTitleActivity;
import com.britenia.aiyu.fragment.TaskCenterFragment;

/**
 * 任务中心：标题栏下放任务列表页
 */
public class TaskCenterAct extends BaseNoTitleActivity {

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, TaskCenterAct.class);
        // With SINGLE_TOP, a TaskCenterAct already at the top of the task is reused instead of a
        // second one being stacked on it.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title_text)).setText("任务中心");
        findViewById(R.id.back).setOnClickListener(this);
        // replace removes any fragment already in the container before adding the new one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment, TaskCenterFragment.newInstance(0)).commit();
    }

    @Override
    public void onClickListener(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    protected int getContentLayout() {
        // This shared layout must contain the title_text, back and fragment ids used in initView.
        return R.layout.act_myvideo_v1;
    }

    @Override
    protected void initData() {

    }
}
