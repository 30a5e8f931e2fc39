// Stand-in for NetEase's IM UI kit (not served): round avatar image loaded with Glide.
package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public class HeadImageView extends ImageView {
    public static final int DEFAULT_AVATAR_THUMB_SIZE = 120;

    public HeadImageView(Context context) {
        super(context);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the avatar of the account, as the user info provider knows it. */
    public void loadBuddyAvatar(String account) {
        UserInfo info = NimUIKit.getUserInfoProvider() == null ? null : NimUIKit.getUserInfoProvider().getUserInfo(account);
        loadAvatar(info == null ? null : info.getAvatar());
    }

    /** Shows the image at url cropped to a circle; clears the view when url is empty. */
    public void loadAvatar(String url) {
        if (TextUtils.isEmpty(url)) {
            setImageDrawable(null);
            return;
        }
        Glide.with(getContext().getApplicationContext()).load(makeAvatarThumbNosUrl(url, DEFAULT_AVATAR_THUMB_SIZE))
                .apply(RequestOptions.circleCropTransform()).into(this);
    }

    /** URL of a thumbnail of at most thumbSize pixels of an image kept on NetEase's object storage (NOS). */
    public static String makeAvatarThumbNosUrl(String url, int thumbSize) {
        if (TextUtils.isEmpty(url) || thumbSize <= 0) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "imageView&thumbnail=" + thumbSize + "x" + thumbSize;
    }
}
