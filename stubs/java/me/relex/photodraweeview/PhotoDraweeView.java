// Stand-in for PhotoDraweeView (not served): a Fresco drawee that shows the photo fitted in the
// view and reports single taps on it.
package me.relex.photodraweeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.facebook.drawee.view.SimpleDraweeView;

public class PhotoDraweeView extends SimpleDraweeView {
    private OnPhotoTapListener photoTapListener;
    private int imageWidth, imageHeight;
    private final GestureDetector taps;

    public PhotoDraweeView(Context context) {
        this(context, null);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        taps = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return tapped(e.getX(), e.getY());
            }
        });
    }

    /** The decoded photo's size, which places the fitted photo inside the view. */
    public void update(int imageWidth, int imageHeight) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    private boolean tapped(float x, float y) {
        if (photoTapListener == null) return false;
        float w = getWidth(), h = getHeight();
        if (imageWidth > 0 && imageHeight > 0 && w > 0 && h > 0) {
            float scale = Math.min(w / imageWidth, h / imageHeight);
            float shownW = imageWidth * scale, shownH = imageHeight * scale;
            float left = (w - shownW) / 2, top = (h - shownH) / 2;
            if (x < left || x > left + shownW || y < top || y > top + shownH) return false;
            photoTapListener.onPhotoTap(this, (x - left) / shownW, (y - top) / shownH);
        } else {
            photoTapListener.onPhotoTap(this, w > 0 ? x / w : 0, h > 0 ? y / h : 0);
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return taps.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
