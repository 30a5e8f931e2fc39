/*
 * Carries a gift message, attachment type 7, with six fields read from and written to the same
 * Gift-prefixed keys inside the data object. The parser reaches parseData through fromJson, and
 * toJson calls packData.
 */
package com.britenia.aiyu.uikit.ui.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 礼物消息
 */
public class GiftAttachment extends CustomAttachment {

    private String url;
    private String text;
    /**
     * This String field hides the base class's int type. Inside this class, type means the gift
     * type, while toJson still writes the base value 7.
     */
    private String type;
    private double coin;
    private String vip;
    private String svga;

    public static final String KEY_URL = "GiftUrl";
    public static final String KEY_TEXT = "GiftText";
    public static final String KEY_TYPE = "GiftType";
    public static final String KEY_COIN = "GiftCoin";
    public static final String KEY_VIP = "GiftVip";
    public static final String KEY_SVGA = "GiftSvga";

    public GiftAttachment() {
        super(CustomAttachmentType.Gift);
    }

    @Override
    protected void parseData(JSONObject data) {
        url = data.getString(KEY_URL);
        text = data.getString(KEY_TEXT);
        type = data.getString(KEY_TYPE);
        // getDouble returns a boxed Double, so a missing GiftCoin throws on unboxing. coin then
        // stays 0.0 and vip and svga stay null, yet the parser still returns this attachment. A
        // numeric string such as "12.5" is converted to 12.5.
        coin = data.getDouble(KEY_COIN);
        vip = data.getString(KEY_VIP);
        svga = data.getString(KEY_SVGA);
    }

    @Override
    protected JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(KEY_URL, url);
        jsonObject.put(KEY_TEXT, text);
        jsonObject.put(KEY_TYPE, type);
        jsonObject.put(KEY_COIN, coin);
        jsonObject.put(KEY_VIP, vip);
        jsonObject.put(KEY_SVGA, svga);
        return jsonObject;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getSvga() {
        return svga;
    }

    public void setSvga(String svga) {
        this.svga = svga;
    }

    public String getGiftUrl() {
        return url;
    }

    public void setGiftUrl(String url) {
        this.url = url;
    }

    public String getGiftText() {
        return text;
    }

    public void setGiftText(String text) {
        this.text = text;
    }

    public String getGiftType() {
        return type;
    }

    public void setGiftType(String type) {
        this.type = type;
    }

    public double getGiftCoin() {
        return coin;
    }

    public void setGiftCoin(double coin) {
        this.coin = coin;
    }
}
