/*
 * Shows a matching-in-progress dialog with the logged-in user's avatar, a random count of people
 * matching, and animated circles. onCreateView inflates and binds the layout, then init loads the
 * avatar, sets the count and starts the animations. The cancel button dismisses.
 */
package com.other.main.widget.Dialog;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.britenia.aiyu.R;
import com.britenia.aiyu.common.SPManager;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

import java.util.Random;

public class MatchDialog extends DialogFragment {

    @BindView(R.id.my_head)
    HeadImageView headImageView;

    @BindView(R.id.circle_image)
    View circleImageView;

    @BindView(R.id.circle_image1)
    View circleImageView1;
    @BindView(R.id.circle_image2)
    View circleImageView2;
    @BindView(R.id.circle_image3)
    View circleImageView3;

    @BindView(R.id.number)
    TextView number;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        View view = inflater.inflate(R.layout.match_dialog, container);
        ButterKnife.bind(this, view);
        // Runs after binding, since init uses the bound views.
        init(view);
        return view;
    }

    private void init(View view) {
        // Needs a stored login response, whose head url supplies the avatar.
        headImageView.loadAvatar(SPManager.getLoginRespBean().getHeadUrl());
        // The count runs from 1000 to 1999; for example, nextInt returning 250 shows
        // "当前配对人数：1250人".
        int num = new Random().nextInt(1000) + 1000;
        number.setText("当前配对人数：" + num + "人");
        // A linear interpolator makes the rotation run at constant speed instead of easing in and
        // out.
        Animation circleAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_anim);
        LinearInterpolator lin = new LinearInterpolator();
        circleAnim.setInterpolator(lin);
        if (circleAnim != null) {
            circleImageView.startAnimation(circleAnim);
        } else {
            circleImageView.setAnimation(circleAnim);
            circleImageView.startAnimation(circleAnim);
        }
        // Each circle gets its own animation loaded from a separate resource. The casts require
        // every one of those resources to define an alpha animation.
        Animation in = AnimationUtils.loadAnimation(getActivity(), R.anim.alpha);
        AlphaAnimation anim = (AlphaAnimation) in;
        Animation in1 = AnimationUtils.loadAnimation(getActivity(), R.anim.alpha1);
        AlphaAnimation anim1 = (AlphaAnimation) in1;
        Animation in2 = AnimationUtils.loadAnimation(getActivity(), R.anim.alpha2);
        AlphaAnimation anim2 = (AlphaAnimation) in2;
        circleImageView1.startAnimation(anim);
        circleImageView2.startAnimation(anim1);
        circleImageView3.startAnimation(anim2);
    }

    @OnClick(R.id.cancel_btn)
    public void cancel() {
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
