/*
 * Connects ForgetPassWordActivity to its layout through ButterKnife: the constructor looks up each
 * required view, assigns the bound fields and attaches debounced click listeners that call the
 * activity's handler methods. The clicked views are kept in fields so that unbind can remove their
 * listeners. unbind clears every field and listener, and a second call throws. The one-argument
 * constructor binds against the window's decor view, so the layout must already be set.
 */
package com.britenia.aiyu.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britenia.aiyu.R;
import com.britenia.aiyu.widget.CustomTimeDeadTextView;

public class ForgetPassWordActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null target marks the binding as already cleared.
     */
    private ForgetPassWordActivity target;

    /**
     * The clicked views, kept only so that unbind can detach their listeners.
     */
    private View view2131296613;
    private View view2131296435;
    private View view2131297500;
    private View view2131297611;
    private View view2131298082;

    @UiThread
    public ForgetPassWordActivity_ViewBinding(ForgetPassWordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPassWordActivity_ViewBinding(final ForgetPassWordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view is of
        // another type, naming the field in its message.
        target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
        target.registerAccountEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'registerAccountEdit'", EditText.class);
        target.codeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'codeEdit'", EditText.class);
        target.tv_send_msg = Utils.findRequiredViewAsType(source, R.id.tv_send_msg, "field 'tv_send_msg'", CustomTimeDeadTextView.class);
        target.registerPasswordEdit = Utils.findRequiredViewAsType(source, R.id.password_edit, "field 'registerPasswordEdit'", EditText.class);
        target.getPassword = Utils.findRequiredViewAsType(source, R.id.register_txt, "field 'getPassword'", TextView.class);
        // code_delete is both a field and a click target, so it is found once, cast to ImageView
        // and given a listener.
        view = Utils.findRequiredView(source, R.id.code_delete, "field 'codeDelete' and method 'deleteCode'");
        target.codeDelete = Utils.castView(view, R.id.code_delete, "field 'codeDelete'", ImageView.class);
        view2131296613 = view;
        // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast
        // double tap runs deleteCode once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteCode();
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        view2131296435 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        // The register view runs getPassword, which checks the input and starts the reset.
        view = Utils.findRequiredView(source, R.id.register, "method 'getPassword'");
        view2131297500 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getPassword();
            }
        });
        view = Utils.findRequiredView(source, R.id.send_code_layout, "method 'sendMessage'");
        view2131297611 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendMessage();
            }
        });
        // The xieyi view opens CommonHtmlActivity through gotoXieyi.
        view = Utils.findRequiredView(source, R.id.xieyi, "method 'gotoXieyi'");
        view2131298082 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoXieyi();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPassWordActivity target = this.target;
        // A second unbind fails at once instead of touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.registerAccountEdit = null;
        target.codeEdit = null;
        target.tv_send_msg = null;
        target.registerPasswordEdit = null;
        target.getPassword = null;
        target.codeDelete = null;

        // Each listener is removed so the clicked views no longer reach back into the activity.
        view2131296613.setOnClickListener(null);
        view2131296613 = null;
        view2131296435.setOnClickListener(null);
        view2131296435 = null;
        view2131297500.setOnClickListener(null);
        view2131297500 = null;
        view2131297611.setOnClickListener(null);
        view2131297611 = null;
        view2131298082.setOnClickListener(null);
        view2131298082 = null;
    }
}
