// Stand-in for SVGAPlayer (not served): the view an SVGA animation plays in; this renderer draws
// nothing, so a started animation finishes at once and tells its callback.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private SVGACallback callback;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoops(int loops) {
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
    }

    public void startAnimation() {
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onFinished();
            }
        });
    }
}
