package com.houcheng.aiyu.framwork.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.finalteam.okhttpfinal.HttpCycleContext;
import cn.finalteam.okhttpfinal.HttpTaskHandler;

/**
 * Base of the app's screens. onCreate runs initWindowAttribute(), sets the layout from
 * getContentLayout(), lets the subclass bind its views, then runs initData(). Clicks on views given this activity as listener go to
 * onClickListener. Requests made with this screen as HttpCycleContext are cancelled when it is
 * destroyed.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, HttpCycleContext {
    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        initWindowAttribute();
        setContentView(getContentLayout());
        initButterKnife();
        initData();
    }

    /**
     * Window settings a screen makes before its layout is set; none by default.
     */
    public void initWindowAttribute() {
    }

    protected abstract int getContentLayout();

    protected abstract void initButterKnife();

    protected abstract void initData();

    public abstract void onClickListener(View v);

    @Override
    public void onClick(View v) {
        onClickListener(v);
    }

    protected void hideSoftInput(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    @Override
    public String getHttpTaskKey() {
        return getClass().getName() + "@" + Integer.toHexString(hashCode());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HttpTaskHandler.getInstance().removeTask(getHttpTaskKey());
    }
}
