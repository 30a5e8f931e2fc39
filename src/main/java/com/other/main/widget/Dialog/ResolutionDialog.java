/*
 * Lets the user pick between a normal and a high option in a dialog without a title. ButterKnife
 * binds the two radio buttons and routes clicks on both row layouts to onViewClick, and the
 * returned Unbinder is kept so onDestroy can release the bindings.
 */
package com.other.main.widget.Dialog;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.britenia.aiyu.R;
import com.netease.nim.avchatkit.config.AVChatConfigs;

public class ResolutionDialog extends DialogFragment {
    private Unbinder mUnbinder = null;

    private static final String PARAMS_OPTIONS = "options";
    @BindView(R.id.radio_high)
    RadioButton radioHeight;
    @BindView(R.id.radio_normal)
    RadioButton radioNormal;

    public static ResolutionDialog newInstance() {
        Bundle bundle = new Bundle();
        ResolutionDialog fragment = new ResolutionDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_resolution, container);
        // The Unbinder is kept so the views and click listeners can be released in onDestroy.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.layout_normal, R.id.layout_high})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.layout_normal:
                // Both buttons are set by hand on every tap, so that only one stays checked
                // whichever row is tapped.
                radioNormal.setChecked(true);
                radioHeight.setChecked(false);
                // The instance is discarded right away, so only what its constructor does has any
                // effect, and only the normal row triggers it.
                new AVChatConfigs(getActivity());
                break;
            case R.id.layout_high:
                radioNormal.setChecked(false);
                radioHeight.setChecked(true);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the fragment is destroyed before onCreateView ever
        // ran.
        if(mUnbinder!=null){
            mUnbinder.unbind();
        }
    }
}
