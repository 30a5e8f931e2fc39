/*
 * Binds PhotoGridActivity's banner, back bar, loading image, play button and video view from its
 * view tree into the activity's fields. Clicks on the back bar go to back() through a debounced
 * listener. unbind clears those fields and the listener, and may be called only once.
 */
package com.britenia.aiyu.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britenia.aiyu.R;
import com.youth.banner.Banner;

public class PhotoGridActivity_ViewBinding implements Unbinder {
    private PhotoGridActivity target;

    /**
     * The back bar, kept only so that unbind can remove its click listener.
     */
    private View view2131296436;

    @UiThread
    public PhotoGridActivity_ViewBinding(PhotoGridActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotoGridActivity_ViewBinding(final PhotoGridActivity target, View source) {
        this.target = target;

        View view;
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        // backRel is both a field and a click target. It is found once as a plain View and then
        // cast for the field, and the error text names both uses.
        view = Utils.findRequiredView(source, R.id.backRel, "field 'backRel' and method 'back'");
        target.backRel = Utils.castView(view, R.id.backRel, "field 'backRel'", RelativeLayout.class);
        view2131296436 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ImageView.class);
        target.play_button = Utils.findRequiredViewAsType(source, R.id.play_button, "field 'play_button'", ImageView.class);
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.view_player, "field 'mVideoView'", VideoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoGridActivity target = this.target;
        // Blocks a second unbind; the check runs before target is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.backRel = null;
        target.loading = null;
        target.play_button = null;
        target.mVideoView = null;

        // Dropping the listener frees the anonymous class that captures the activity.
        view2131296436.setOnClickListener(null);
        view2131296436 = null;
    }
}
