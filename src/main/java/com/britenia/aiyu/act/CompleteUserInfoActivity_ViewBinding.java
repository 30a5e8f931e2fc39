/*
 * Wires CompleteUserInfoActivity's fields to views under a source view and routes four clicks to
 * its handlers: the head image to headClick, the right text to commit, the back view to back and
 * the label row to onLabel. Each clickable view is kept in its own field so unbind can remove the
 * listener, and unbind clears every bound field and can run only once. The other fields are the
 * city, birth, sex, nickname and signature rows, the photo count text, a RecyclerView and a
 * NestedScrollView.
 */
package com.britenia.aiyu.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britenia.aiyu.R;
import com.britenia.aiyu.widget.CustomInfoEditTextView;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

/**
 * 完善用户信息
 */
public class CompleteUserInfoActivity_ViewBinding implements Unbinder {
    private CompleteUserInfoActivity target;

    private View view2131296886;
    private View view2131297518;
    private View view2131296435;
    private View view2131297125;

    @UiThread
    public CompleteUserInfoActivity_ViewBinding(CompleteUserInfoActivity target) {
        // Uses the activity's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompleteUserInfoActivity_ViewBinding(final CompleteUserInfoActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field and method in the error raised when the view is missing;
        // castView then checks the type, so one view serves as both field and click source.
        view = Utils.findRequiredView(source, R.id.headImage, "field 'headImageView' and method 'headClick'");
        target.headImageView = Utils.castView(view, R.id.headImage, "field 'headImageView'", HeadImageView.class);
        view2131296886 = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a
        // fast double tap calls headClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.headClick();
            }
        });
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'commit'");
        target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
        view2131297518 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.commit();
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "field 'backView' and method 'back'");
        target.backView = Utils.castView(view, R.id.back, "field 'backView'", RelativeLayout.class);
        view2131296435 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        // These rows are only bound to fields and get no click handlers here.
        target.mllCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'mllCity'", CustomInfoEditTextView.class);
        target.mllBirth = Utils.findRequiredViewAsType(source, R.id.ll_birth, "field 'mllBirth'", CustomInfoEditTextView.class);
        target.mllSex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'mllSex'", CustomInfoEditTextView.class);
        target.mllNickName = Utils.findRequiredViewAsType(source, R.id.ll_nick_name, "field 'mllNickName'", CustomInfoEditTextView.class);
        view = Utils.findRequiredView(source, R.id.ll_label, "field 'll_label' and method 'onLabel'");
        target.ll_label = Utils.castView(view, R.id.ll_label, "field 'll_label'", CustomInfoEditTextView.class);
        view2131297125 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLabel();
            }
        });

        target.ll_person_sign = Utils.findRequiredViewAsType(source, R.id.ll_person_sign, "field 'll_person_sign'", CustomInfoEditTextView.class);
        target.photo_number = Utils.findRequiredViewAsType(source, R.id.photo_number, "field 'photo_number'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompleteUserInfoActivity target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headImageView = null;
        target.titleText = null;
        target.rightText = null;
        target.backView = null;
        target.mllCity = null;
        target.mllBirth = null;
        target.mllSex = null;
        target.mllNickName = null;
        target.ll_label = null;
        target.ll_person_sign = null;
        target.photo_number = null;
        target.recyclerView = null;
        target.scrollview = null;

        // Each listener captures the activity through target, so the listeners are removed from
        // the kept views before those references are dropped.
        view2131296886.setOnClickListener(null);
        view2131296886 = null;
        view2131297518.setOnClickListener(null);
        view2131297518 = null;
        view2131296435.setOnClickListener(null);
        view2131296435 = null;
        view2131297125.setOnClickListener(null);
        view2131297125 = null;
    }
}
