/*
 * Shows a check-for-update dialog. newInstance packs package, version, url, a new-version flag and
 * a force flag into the arguments Bundle, and onCreateView reads them back to choose between the
 * upgrade layout and the no-update layout. ButterKnife binds the views and both button clicks, and
 * the returned Unbinder is kept so the bindings can be released when the view or fragment is
 * destroyed. The confirm click calls the listener given to setOnDialogListener and then dismisses,
 * so that listener has to be set before the dialog is shown.
 */
package com.other.main.widget.Dialog;

import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.britenia.aiyu.R;

public class CheckVersionDialog extends DialogFragment {
    /**
     * Argument keys shared by newInstance, which writes them, and onCreateView, which reads them.
     */
    private static final String PARAMS_APP_URl = "url";
    private static final String PARAMS_APP_PKG = "appPkg";
    private static final String PARAMS_APP_VERSION = "version";
    private static final String PARAMS_HAS_NEW_VERSION = "hasNew";
    private static final String PARAMS_FORCE_UPDATE = "isForceUpdate";
    /**
     * Holds the result of ButterKnife.bind; it is null before onCreateView and after onDestroyView
     * has released it.
     */
    private Unbinder mUnbinder = null;
    /**
     * 此处  介绍更新内容
     */
    private String updateDiscrition;
    private String version;
    private UpdateOnDialogListener mlistener;

    @BindView(R.id.cancel) TextView cancel;
    @BindView(R.id.message_text) TextView messageText;
    @BindView(R.id.confirm) TextView confirm;
    @BindView(R.id.layout_noneed) View noNeed;
    @BindView(R.id.layout_upgrade) View layoutUpgrade;

    /**
     * The values travel in the arguments Bundle so they survive recreation of the fragment.
     * isForceUpdate uses 1 to mean forced; any other value keeps the cancel button.
     */
    public static CheckVersionDialog newInstance(String appPkg, String version, String url, boolean hasNewVersion, int isForceUpdate) {
        Bundle params = new Bundle();
        params.putString(PARAMS_APP_PKG, appPkg);
        params.putString(PARAMS_APP_VERSION, version);
        params.putString(PARAMS_APP_URl, url);
        params.putBoolean(PARAMS_HAS_NEW_VERSION, hasNewVersion);
        params.putInt(PARAMS_FORCE_UPDATE, isForceUpdate);
        CheckVersionDialog fragment = new CheckVersionDialog();
        fragment.setArguments(params);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No title bar and a fully transparent window background, so only the inflated layout is
        // visible.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        View view = inflater.inflate(R.layout.confirm_check_version, container);
        // Binding has to happen before the argument handling below, because that code sets
        // visibility and text on the bound fields.
        mUnbinder = ButterKnife.bind(this, view);

        Bundle params = getArguments();
        updateDiscrition = params.getString(PARAMS_APP_PKG);
        version = params.getString(PARAMS_APP_VERSION);
        boolean hasNewVersion = params.getBoolean(PARAMS_HAS_NEW_VERSION);
        // Defaults to 0, which means not forced when the key is missing.
        int isForceUpdate = params.getInt(PARAMS_FORCE_UPDATE, 0);
        // A forced update hides cancel, so confirm is the only button left on the dialog.
        if (isForceUpdate == 1){
            cancel.setVisibility(View.GONE);
        }
        // With a new version the upgrade layout replaces the no-update layout. For version "2.1"
        // the message reads "有新版本V2.1立即更新？".
        if (hasNewVersion) {
            messageText.setText(updateDiscrition);
            layoutUpgrade.setVisibility(View.VISIBLE);
            noNeed.setVisibility(View.GONE);
            messageText.setText("有新版本V" + version + "立即更新？");
        }else{
            layoutUpgrade.setVisibility(View.GONE);
            noNeed.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @OnClick({R.id.cancel, R.id.confirm})
    public void cancel(View view) {
        if (view == cancel) {
            dismiss();
        }else if (view == confirm){
            mlistener.onDialogClick();
            dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the field after unbinding stops onDestroy from unbinding again, because a second
        // unbind throws.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reached with a non-null Unbinder only when onDestroyView has not already released it.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    /**
     * 自定义接口 作为dialog点击事件的回调
     */
    public interface UpdateOnDialogListener {
        void onDialogClick();
    }

    /**
     * 该方法 用来设置对话框中按钮的点击事件
     * @param mlistener 自定义的接口类型
     */
    public void setOnDialogListener(UpdateOnDialogListener mlistener) {
        //赋值
        this.mlistener = mlistener;
    }
}
