/*
 * Carries a call message, attachment type 8, holding caller details and notice fields.
 * CustomAttachParser creates it and calls fromJson, which passes the inner data object to
 * parseData. toJson goes the other way, through packData and then CustomAttachParser.packData.
 * parseData and packData use the same ten KEY_ constants, so values set through the setters
 * survive a pack and parse round trip.
 */
package com.britenia.aiyu.uikit.ui.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 呼叫消息
 */
public class CallAttachment extends CustomAttachment {

    private long userId;
    private String msg;
    private String callType;
    private String alias;//昵称
    private String headUrl;//头像
    private String speedMatchId;
    /**
     * Unlike the string fields, this int is always written by packData, as 0 when it was never set
     * or was missing on input.
     */
    private int noticeType;
    private String noticeTitle;
    private String noticeTxt;
    private String notceDate;


    /**
     * These are the key names inside the data object, shared by parseData and packData. Changing
     * one alters reading and writing at once, and JSON that still uses the old name no longer
     * fills that field.
     */
    public static final String KEY_USER_ID = "userId";
    public static final String KEY_MSG = "msg";
    /**
     * This "type" key sits inside the data object and holds callType. It is separate from the
     * outer "type" key that CustomAttachParser reads to choose the attachment class.
     */
    public static final String KEY_TYPE = "type";
    public static final String KEY_ALIAS = "alias";
    public static final String KEY_HEADURL = "headUrl";
    public static final String KEY_SPEEDMATCH_ID = "speedMatchId";
    public static final String KEY_NOTICE_TYPE = "noticeType";
    public static final String KEY_NOTICE_TITTLE = "noticeTitle";
    public static final String KEY_NOTICE_TEXT = "noticeTxt";
    public static final String KEY_NOTICE_DATE = "notceDate";

    public CallAttachment() {
        super(CustomAttachmentType.Call);
    }

    @Override
    protected void parseData(JSONObject data) {
        try {
            // getLong returns a boxed Long, so a missing key throws on unboxing, and a value the
            // library can't convert throws too. In either case the catch sets 0 and the string
            // fields below are still read. Example: {"msg":"hi"} gives userId 0 and msg "hi".
            userId = data.getLong(KEY_USER_ID);

        } catch (Exception e) {
            userId = 0L;
        }

        // A missing string key leaves its field null rather than throwing.
        msg = data.getString(KEY_MSG);
        callType = data.getString(KEY_TYPE);
        alias = data.getString(KEY_ALIAS);
        headUrl = data.getString(KEY_HEADURL);
        speedMatchId = data.getString(KEY_SPEEDMATCH_ID);
        // Like userId, a missing noticeType falls back to 0, so noticeTitle, noticeTxt and
        // notceDate are still read.
        noticeType = data.getIntValue(KEY_NOTICE_TYPE);
        noticeTitle = data.getString(KEY_NOTICE_TITTLE);
        noticeTxt = data.getString(KEY_NOTICE_TEXT);
        notceDate = data.getString(KEY_NOTICE_DATE);
    }

    @Override
    protected JSONObject packData() {
        // userId and noticeType are primitives, so they are always put. Null strings are put as
        // null values, which fastjson's default toJSONString leaves out of the text.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(KEY_USER_ID, userId);
        jsonObject.put(KEY_MSG, msg);
        jsonObject.put(KEY_TYPE, callType);
        jsonObject.put(KEY_ALIAS, alias);
        jsonObject.put(KEY_HEADURL, headUrl);
        jsonObject.put(KEY_SPEEDMATCH_ID, speedMatchId);
        jsonObject.put(KEY_NOTICE_TYPE, noticeType);
        jsonObject.put(KEY_NOTICE_TITTLE, noticeTitle);
        jsonObject.put(KEY_NOTICE_TEXT, noticeTxt);
        jsonObject.put(KEY_NOTICE_DATE, notceDate);
        return jsonObject;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCallType() {
        return callType;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getSpeedMatchId() {
        return speedMatchId;
    }

    public void setSpeedMatchId(String speedMatchId) {
        this.speedMatchId = speedMatchId;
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

    public static String getKeyUserId() {
        return KEY_USER_ID;
    }

    public static String getKeyMsg() {
        return KEY_MSG;
    }

    public static String getKeyType() {
        return KEY_TYPE;
    }

    public static String getKeyAlias() {
        return KEY_ALIAS;
    }

    public static String getKeyHeadurl() {
        return KEY_HEADURL;
    }

    public static String getKeySpeedmatchId() {
        return KEY_SPEEDMATCH_ID;
    }

    public static String getKeyNoticeType() {
        return KEY_NOTICE_TYPE;
    }

    public static String getKeyNoticeTittle() {
        return KEY_NOTICE_TITTLE;
    }

    public static String getKeyNoticeText() {
        return KEY_NOTICE_TEXT;
    }

    public static String getKeyNoticeDate() {
        return KEY_NOTICE_DATE;
    }
}
