/*
 * Wires a phone-login screen's views to a PhoneLoginActivity. The constructor finds four views by
 * id and stores them in the activity's fields. It then gives five more views debounced click
 * listeners that call back into the activity. Each clicked view is also kept in a private field so
 * that unbind can remove its listener. Create the binding after the activity's layout is set, and
 * call unbind only once; after it runs, the activity's view fields are null.
 */
package com.britenia.aiyu.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britenia.aiyu.R;

public class PhoneLoginActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
     */
    private PhoneLoginActivity target;

    /**
     * Held only so that unbind can clear this view's listener; the other View fields below work
     * the same way.
     */
    private View view2131296435;

    private View view2131296338;

    private View view2131298082;

    private View view2131296340;

    private View view2131296345;

    @UiThread
    public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
        // The window's decor view is the search root, so every id must exist in the activity's
        // current view tree; call this after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
        target.right = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'right'", TextView.class);
        target.loginAccountEdit = Utils.findRequiredViewAsType(source, R.id.aiyu_phone_edit, "field 'loginAccountEdit'", EditText.class);
        target.loginPasswordEdit = Utils.findRequiredViewAsType(source, R.id.aiyu_password_edit, "field 'loginPasswordEdit'", EditText.class);
        // The same local is reused for each click target: the view is found, stored in its field,
        // then given a listener, so the stored reference and the listener always refer to the same
        // view.
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        view2131296435 = view;
        // DebouncingOnClickListener ignores clicks on any debounced view until a runnable it posts
        // to the view has run, so two rapid taps call back() only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.aiyu_forget_password, "method 'gotoForget'");
        view2131296338 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoForget();
            }
        });
        view = Utils.findRequiredView(source, R.id.xieyi, "method 'gotoXieyi'");
        view2131298082 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoXieyi();
            }
        });
        // Taps on the login button go to loginMissyouAccount on the activity.
        view = Utils.findRequiredView(source, R.id.aiyu_login_button, "method 'loginMissyouAccount'");
        view2131296340 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.loginMissyouAccount();
            }
        });
        view = Utils.findRequiredView(source, R.id.aiyu_wx_login_image, "method 'wxLogin'");
        view2131296345 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.wxLogin();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PhoneLoginActivity target = this.target;
        // Blocks a second unbind; this check must come before target is nulled on the next line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.right = null;
        target.loginAccountEdit = null;
        target.loginPasswordEdit = null;

        // Removing each listener frees the anonymous listeners, which capture the activity, from
        // the views.
        view2131296435.setOnClickListener(null);
        view2131296435 = null;
        view2131296338.setOnClickListener(null);
        view2131296338 = null;
        view2131298082.setOnClickListener(null);
        view2131298082 = null;
        view2131296340.setOnClickListener(null);
        view2131296340 = null;
        view2131296345.setOnClickListener(null);
        view2131296345 = null;
    }
}
