// Stand-in for NetEase's IM UI kit (not served): picks of the emoticon picker.
package com.netease.nim.uikit.business.session.emoji;

public interface IEmoticonSelectedListener {
    /** key is an emoji tag such as "[微笑]", or "/DEL" for the delete key. */
    void onEmojiSelected(String key);

    void onStickerSelected(String categoryName, String stickerName);
}
