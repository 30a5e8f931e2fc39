/*
 * Shows a free-greeting offer with a random online count and a label that depends on the stored
 * anchor role. Tapping the use button reports to a FirstFreeGreet and then dismisses. The receiver
 * is the one given to setmFirstFreeGreet or, when that is empty, a parent fragment that implements
 * the interface.
 */
package com.other.main.widget.Dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.britenia.aiyu.NimApplication;
import com.britenia.aiyu.R;
import com.britenia.aiyu.uikit.http.manager.NimSpManager;

import java.util.Random;

public class FirstGreetFreeDialog extends DialogFragment {

    /**
     * Not saved with the fragment, so it is empty after the system recreates the dialog.
     */
    FirstFreeGreet mFirstFreeGreet;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        View view = inflater.inflate(R.layout.first_greet_free_dialog, container);
        // The Unbinder is not kept. The number and label views are looked up directly rather than
        // bound.
        ButterKnife.bind(this, view);
        TextView number = (TextView) view.findViewById(R.id.number);
        TextView userType = (TextView) view.findViewById(R.id.user_type);
        // Anchors are shown a count of online users; everyone else is shown a count of online
        // anchors.
        if (NimSpManager.isAnchor(NimApplication.getInstance())) {
            userType.setText("位用户在线,");
        }else {
            userType.setText("位主播在线,");
        }
        // nextInt(1000) gives 0 to 999, so the shown count is 1000 to 1999; for example, 437
        // becomes 1437.
        int num = new Random().nextInt(1000) + 1000;
        number.setText(num + "");
        return view;
    }

    /**
     * The callback runs before the dismissal. After the system recreates the dialog the field is
     * empty, and the fragment that showed it through its child fragment manager is the callback.
     */
    @OnClick(R.id.use)
    public void commit() {
        if (mFirstFreeGreet == null && getParentFragment() instanceof FirstFreeGreet) {
            mFirstFreeGreet = (FirstFreeGreet) getParentFragment();
        }
        if (mFirstFreeGreet != null) {
            mFirstFreeGreet.freeGreet();
        }
        dismiss();
    }

    public void setmFirstFreeGreet(FirstFreeGreet mFirstFreeGreet) {
        this.mFirstFreeGreet = mFirstFreeGreet;
    }

    public interface FirstFreeGreet {
        void freeGreet();
    }

}
