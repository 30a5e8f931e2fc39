// Stand-in for PhotoDraweeView (not served): a tap on the photo, at x and y as fractions of the
// photo's shown width and height.
package me.relex.photodraweeview;

import android.view.View;

public interface OnPhotoTapListener {
    void onPhotoTap(View view, float x, float y);
}
