/*
 * Shows a coin-gift image in a transparent, untitled dialog that closes when the cancel button is
 * tapped.
 */
package com.other.main.widget.Dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.britenia.aiyu.R;

public class GiveMoneyDialog extends DialogFragment {
    @BindView(R.id.image_view)
    ImageView imageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        View view = inflater.inflate(R.layout.give_coin_layout, container);
        // The Unbinder is discarded, so these bindings are never released explicitly.
        ButterKnife.bind(this, view);
        // Sets the drawable in code rather than relying on the layout.
        imageView.setImageResource(R.drawable.give_gold);
        return view;
    }

    @OnClick(R.id.cancel_btn)
    public void cancel() {
        dismiss();
    }
}
