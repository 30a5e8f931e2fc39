// Stand-in for NetEase's IM UI kit (not served): per-session options of the chat screen.
package com.netease.nim.uikit.api.model.session;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class SessionCustomization {
    /** Whether the emoticon picker offers stickers besides emoji. */
    public boolean withSticker;

    /** Builds the attachment of a picked sticker; null when the session sends no stickers. */
    public MsgAttachment createStickerAttachment(String category, String item) {
        return null;
    }
}
