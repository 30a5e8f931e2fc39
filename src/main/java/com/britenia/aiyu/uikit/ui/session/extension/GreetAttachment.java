/*
 * Carries a greeting notice, attachment type 10, with a user id and four notice fields.
 * RushChatAttachment has the same fields and keys under type 11. The constructor has no access
 * modifier, so only code in this package can create it; CustomAttachParser does so and then calls
 * fromJson. packData writes the same five keys that parseData reads.
 */
package com.britenia.aiyu.uikit.ui.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 欢迎消息
 */
public class GreetAttachment extends CustomAttachment {

    /**
     * Stays 0 when parseData throws on a missing userId, and packData then writes 0.
     */
    private long userId;
    private int noticeType;
    private String noticeTitle;
    private String noticeTxt;
    private String notceDate;


    /**
     * These key strings match CallAttachment's notice keys, so the same notice data object can be
     * read by either class.
     */
    public static final String KEY_USER_ID = "userId";
    public static final String KEY_NOTICE_TYPE = "noticeType";
    public static final String KEY_NOTICE_TITTLE = "noticeTitle";
    public static final String KEY_NOTICE_TEXT = "noticeTxt";
    public static final String KEY_NOTICE_DATE = "notceDate";

    GreetAttachment() {
        super(CustomAttachmentType.Greet);
    }


    @Override
    protected void parseData(JSONObject data) {
        // There is no fallback for userId here, unlike CallAttachment. A missing userId unboxes
        // null and throws, the fields after it stay unset, and the parser still returns this
        // attachment. A missing noticeType falls back to 0.
        userId = data.getLong(KEY_USER_ID);
        noticeType = data.getIntValue(KEY_NOTICE_TYPE);
        noticeTitle = data.getString(KEY_NOTICE_TITTLE);
        noticeTxt = data.getString(KEY_NOTICE_TEXT);
        notceDate = data.getString(KEY_NOTICE_DATE);
    }

    @Override
    protected JSONObject packData() {
        // userId and noticeType are primitives and are always written. Unset strings go in as
        // null.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(KEY_USER_ID, userId);
        jsonObject.put(KEY_NOTICE_TYPE, noticeType);
        jsonObject.put(KEY_NOTICE_TITTLE, noticeTitle);
        jsonObject.put(KEY_NOTICE_TEXT, noticeTxt);
        jsonObject.put(KEY_NOTICE_DATE, notceDate);
        return jsonObject;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public String getNoticeTxt() {
        return noticeTxt;
    }

    public void setNoticeTxt(String noticeTxt) {
        this.noticeTxt = noticeTxt;
    }

    public String getNotceDate() {
        return notceDate;
    }

    public void setNotceDate(String notceDate) {
        this.notceDate = notceDate;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
