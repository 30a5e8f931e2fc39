/*
 * Shows a title-less confirm/cancel dialog with a transparent window background. ButterKnife binds
 * the two buttons in onCreateView. Confirm calls the listener given through setOnDialogListener
 * and then closes the dialog; cancel only closes it.
 */
package com.other.main.update;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.houcheng.aiyu.framwork.widget.roundtextview.RoundTextView;
import com.britenia.aiyu.R;

public class AlertSettingDialog extends DialogFragment {

    @BindView(R.id.affirm)
    RoundTextView affirm;
    @BindView(R.id.cancel)
    RoundTextView cancel;

    /**
     * Set through setOnDialogListener, and it must be set before the user taps confirm, since
     * update calls it directly.
     */
    private UpdateOnDialogListener mlistener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE); // 取消标题
        // A transparent window background means only the inflated layout is drawn, without the
        // default dialog frame behind it.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.app_setting_dialog, container);
        // Fills affirm and cancel from the inflated view; both stay null until this runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.affirm)
    public void update() {
        // Notifies the listener first, then closes the dialog.
        mlistener.onSettingDialogClick();
        dismiss();
    }

    @OnClick(R.id.cancel)
    public void cancel() {
        dismiss();
    }

    public void setOnDialogListener(UpdateOnDialogListener listener) {
        mlistener = listener;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Any exception from showing, such as committing after the host's state was saved, is
        // printed instead of thrown, so the dialog may simply not appear.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface UpdateOnDialogListener {
        void onSettingDialogClick();
    }
}
