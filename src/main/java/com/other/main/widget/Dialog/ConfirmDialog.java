/*
 * Shows a confirmation dialog whose title and message come from the arguments set by newInstance.
 * When the static isShowCancel flag is false, onCreateView hides cancel and the divider for that
 * one dialog and then resets the flag. Cancel dismisses directly; confirm only hands the dialog to
 * the ConfirmCallback, which decides what happens next. show ignores the call when the fragment is
 * already added.
 */
package com.other.main.widget.Dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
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

/** 确认dialog */
public class ConfirmDialog extends DialogFragment {

    private Unbinder mUnbinder = null;

    /**
     * Public keys for the arguments Bundle that newInstance fills and onCreateView reads.
     */
    public static final String PARAMS_TITLE = "title";

    public static final String PARAMS_MESSAGE = "message";

    @BindView(R.id.title_text)
    TextView titleText;

    @BindView(R.id.message_text)
    TextView messageText;

    @BindView(R.id.cancel)
    TextView cancel;

    @BindView(R.id.confirm)
    TextView confirm;

    @BindView(R.id.split_line)
    View splitLine;

    /**
     * Static, so it applies to whichever ConfirmDialog next creates its view. Set it to false just
     * before showing to get a single-button dialog.
     */
    public static boolean isShowCancel = true;
    /** 记录传递的回调 */
    private ConfirmCallback confirmCallback;

    public static ConfirmDialog newInstance(String title, String message) {
        Bundle params = new Bundle();
        params.putString(PARAMS_TITLE, title);
        params.putString(PARAMS_MESSAGE, message);

        ConfirmDialog fragment = new ConfirmDialog();
        fragment.setArguments(params);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        View view = inflater.inflate(R.layout.confirm_dialog, container);
        // The Unbinder is kept and released in onDestroy.
        mUnbinder = ButterKnife.bind(this, view);

        Bundle params = getArguments();
        String title = params.getString(PARAMS_TITLE);
        String message = params.getString(PARAMS_MESSAGE);

        titleText.setText(title);
        messageText.setText(message);
        // One-shot: the flag is restored to true before hiding, so later dialogs show cancel
        // again.
        if (!isShowCancel) {
            isShowCancel = true;
            cancel.setVisibility(View.GONE);
            splitLine.setVisibility(View.GONE);
        }
        return view;
    }

    public void setConfirmCallback(ConfirmCallback confirmCallback){
        this.confirmCallback = confirmCallback;
    }

    /**
     * Confirm does not dismiss. The callback receives this dialog and must dismiss it if needed;
     * with no callback set, confirm does nothing.
     */
    @OnClick({R.id.cancel, R.id.confirm})
    public void cancel(View view) {
        if (view == cancel) {
            dismiss();
        }else if (view == confirm) {//在调用处重写confirm方法
            if(confirmCallback != null){
                confirmCallback.onConfirm(this);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Bindings are released here because this class has no onDestroyView override.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Adding an already-added fragment would make the fragment manager throw, so a repeat show
        // does nothing.
        if (isAdded()){
        }else {
            super.show(manager,tag);
        }
    }

    /** 自定义的dialog回调接口 */
    public interface ConfirmCallback {
        /** 重新定义confirm方法 */
        void onConfirm(ConfirmDialog dialog);
    }

}
