/*
 * Nine-grid image layout: a single image is loaded with Picasso, and the cell is sized from the
 * loaded bitmap's shape relative to the parent width. Images in a multi-image grid are loaded with
 * Glide and rounded corners. A tap opens ImageZoom on the whole list, starting at the tapped
 * index.
 */
package com.other.app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.britenia.aiyu.R;
import com.other.main.imagezoom.util.ImageZoom;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class FriendNineGridLayout extends com.britenia.aiyu.widget.NineGridLayout {

    public FriendNineGridLayout(Context context) {
        super(context);
    }

    public FriendNineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * An image counts as very tall when its height is more than three times its width.
     */
    protected static final int MAX_W_H_RATIO = 3;

    /**
     * Picasso holds its Target only weakly, so the field keeps the anonymous target alive until
     * the bitmap arrives; each new single-image load replaces it.
     */
    private Target mOneImageTarget;

    @Override
    protected boolean displayOneImage(final RatioImageView imageView, String url, final int parentWidth) {
        // An empty or null URL is swapped for "http:" because Picasso rejects an empty path, so
        // the load fails through Picasso instead of throwing here.
        Picasso.with(mContext)
                .load(TextUtils.isEmpty(url)?"http:":url)
                .placeholder(R.drawable.aiyu_ic_default)
                .error(R.drawable.aiyu_ic_default)
                .into(mOneImageTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        int w = bitmap.getWidth();
                        int h = bitmap.getHeight();

                        int newW;
                        int newH;

                        // Example with parentWidth 900: a 100x400 bitmap gives 450x750, a 400x300
                        // bitmap gives 600x400, and a 300x600 bitmap keeps its ratio at 450x900.
                        if (h > w * MAX_W_H_RATIO) {//h:w = 5:3
                            newW = parentWidth / 2;
                            newH = newW * 5 / 3;
                        } else if (h < w) {//h:w = 2:3
                            newW = parentWidth * 2 / 3;
                            newH = newW * 2 / 3;
                        } else {//保持原图宽高比
                            newW = parentWidth / 2;
                            newH = newW * h / w;
                        }

                        imageView.setImageBitmap(bitmap);
                        setOneImageLayoutParams(imageView, newW, newH);
                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {

                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                });

        return false;
    }

    @Override
    protected void displayImage(RatioImageView imageView, String url) {
        // Rounds the corners with a 20-pixel radius and no margin.
        RequestOptions options = new RequestOptions().transform(new RoundedCornersTransformation(20,0));
        Glide.with(mContext).applyDefaultRequestOptions(options).load(url).into(imageView);
    }

    @Override
    protected void onClickImage(int i, String url, List<String> urlList) {
        // i is the position of the tapped image in urlList, so the viewer opens on that image.
        ImageZoom.show(mContext, i , urlList);

    }

    private boolean isVideo = false;

    public void isVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }

    private String videoUrl;

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

}
