/*
 * Shows one user's videos inside a FindVideoFragment. The title reads as the current user's own
 * videos when the passed id matches the stored user id, and otherwise it uses the passed user
 * name. start() is the entry point and puts in the id and name extras that initView reads.
 */
package com.britenia.aiyu.act;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.britenia.aiyu.R;
import com.britenia.aiyu.act.base.BaseNoTitleActivity;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.fragment.FindVideoFragment;

public class MyVideoAct extends BaseNoTitleActivity {

    @BindView(R.id.title_text)
    TextView title;
    String uid = "";

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    String usename;

    @Override
    protected void initView() {

        if (getIntent() != null) {
            // A missing id becomes an empty string, so the comparison below never runs on null.
            uid = getIntent().getStringExtra("user_id_key") == null ? "" : getIntent().getStringExtra("user_id_key");
            usename = getIntent().getStringExtra("USERNAME");
        }

        // The stored user id is turned into text and compared with the passed id, ignoring case.
        if (uid.equalsIgnoreCase(SPManager.getUserId() + "")) {
            title.setText("我的视频");
        } else {
            title.setText(usename + "的视频");
        }

        FindVideoFragment findVideoFragment = FindVideoFragment.newInstance(uid + "", null, true);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment, findVideoFragment);
        // The transaction is added to the back stack, but onKeyDown handles the back key by
        // finishing the whole activity.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }


    @Override
    public void onClickListener(View v) {

    }

    @Override
    protected int getContentLayout() {
        return R.layout.act_myvideo_v1;
    }

    @Override
    protected void initData() {

    }

    public static void start(Context context, String user_id,String userName) {
        Intent intent = new Intent();
        intent.setClass(context, MyVideoAct.class);
        intent.putExtra("user_id_key", user_id);
        intent.putExtra("USERNAME", userName);
        // SINGLE_TOP reuses an instance already at the top of the task instead of stacking another
        // one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity directly and reports the key as not handled; every other key
        // goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
