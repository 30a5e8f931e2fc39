/*
 * Shows a confirmation dialog as a support-library DialogFragment. The title and message travel in
 * its arguments Bundle and are read back in onCreateView, so they survive the fragment being
 * re-created. The cancel button closes the dialog itself. The confirm button only hands the dialog
 * to the registered ConfirmCallback, which decides whether to dismiss it.
 */
package com.britenia.aiyu.uikit.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.netease.nim.uikit.R;

public class ConfirmDialog extends DialogFragment implements View.OnClickListener {
    public static final String PARAMS_TITLE = "title";
    public static final String PARAMS_MESSAGE = "message";
    TextView titleText, messageText, cancel, confirm;
    public interface ConfirmCallback {
        void onConfirm(ConfirmDialog dialog);
    }

    private ConfirmCallback confirmCallback;

    /**
     * Use this factory rather than the constructor. onCreateView reads getArguments() without a
     * null check, so an instance built without this Bundle fails there.
     */
    public static ConfirmDialog newInstance(String title, String message) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAMS_TITLE, title);
        bundle.putString(PARAMS_MESSAGE, message);
        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.setArguments(bundle);
        return confirmDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature and the transparent background are applied before inflation, so only
        // the inflated layout's own drawing shows around the content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = inflater.inflate(R.layout.confirm_dialog, container);

        Bundle bundle = getArguments();
        String title = bundle.getString(PARAMS_TITLE);
        String message = bundle.getString(PARAMS_MESSAGE);

        titleText = view.findViewById(R.id.title_text);
        messageText = view.findViewById(R.id.message_text);

        cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(this);

        confirm = view.findViewById(R.id.confirm);
        confirm.setOnClickListener(this);

        titleText.setText(title);
        messageText.setText(message);

        return view;
    }

    /**
     * The callback is held in a plain field and not in the arguments. After the system re-creates
     * the fragment it is null until set again, and tapping confirm then does nothing.
     */
    public void setConfirmCallback(ConfirmCallback callback) {
        this.confirmCallback = callback;
    }

    @Override
    public void onClick(View v) {
        if (v == cancel) {
            dismiss();
        } else if (v == confirm) {
            if (confirmCallback != null) {
                confirmCallback.onConfirm(this);
            }
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Skips a second show while this instance is already added, because the FragmentManager
        // rejects adding the same fragment twice.
        if (!isAdded()) {
            super.show(manager, tag);
        }
    }
}
