/*
 * Presents an available update read from the "version" argument by showing its description and
 * "V"-prefixed version. A forced update hides cancel and makes the dialog non-cancelable. Confirm
 * notifies the optional listener and closes; cancel only closes. Callers must put a "version"
 * bundle argument before showing, because onCreateView reads getArguments directly.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.houcheng.aiyu.framwork.widget.roundtextview.RoundTextView;
import com.britenia.aiyu.R;
import com.britenia.aiyu.been.CheckVersionRespBean;

public class AppUpdateDialog extends DialogFragment {

    @BindView(R.id.affirm)
    RoundTextView affirm;
    @BindView(R.id.cancel)
    RoundTextView cancel;
    @BindView(R.id.subtitle)
    TextView versionText;
    @BindView(R.id.my_content)
    TextView myContent;

    private UpdateOnDialogListener mlistener;
    /**
     * Comes from the fragment arguments, which survive recreation, so each onCreateView reloads
     * it.
     */
    CheckVersionRespBean version;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE); // 取消标题
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.app_update_dialog, container);
        ButterKnife.bind(this, view);
        // getArguments must not be null here. A missing "version" entry gives null and leaves the
        // text views and the cancel button as inflated.
        version = (CheckVersionRespBean) getArguments().getSerializable("version");
        if (version != null) {
            myContent.setText(version.getUpdateDesc());
            versionText.setText("V " + version.getAppVersion());
            // Only the value 1 forces the update: with cancel gone and the dialog not cancelable,
            // back presses and outside taps no longer close it, so confirm is the only way out.
            // Any other value shows cancel and allows dismissal.
            if (version.getIsForceUpdate() == 1) {
                cancel.setVisibility(View.GONE);
                setCancelable(false);
            } else {
                cancel.setVisibility(View.VISIBLE);
                setCancelable(true);
            }
        }
        return view;
    }

    @OnClick(R.id.affirm)
    public void update() {
        // The listener is optional here; without one, confirm only closes the dialog.
        if (mlistener != null)
            mlistener.onDialogClick();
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
        // A failed show is printed rather than thrown, and the dialog does not appear.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface UpdateOnDialogListener {
        void onDialogClick();
    }
}
