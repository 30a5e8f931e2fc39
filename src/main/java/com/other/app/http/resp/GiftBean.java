/*
 * Holds what is shown for one gift: the anchor's user id, alias and head image URL, plus the
 * gift's code, name and coin value. Every field has a plain getter/setter pair and no checks. The
 * id and the coin value are primitives, so unset values read as 0 rather than null, while the four
 * strings stay null.
 */
package com.other.app.http.resp;

/**
 * 收到礼物的动画内容
 */
public class GiftBean {
    private long anchorUserId;
    private String anchorAlias;
    private String anchorHeadUrl;
    private String giftCode;
    private String giftName;
    private int giftCoin;

    public long getAnchorUserId() { return anchorUserId; }
    public void setAnchorUserId(long anchorUserId) { this.anchorUserId = anchorUserId; }
    public String getAnchorAlias() { return anchorAlias; }
    public void setAnchorAlias(String anchorAlias) { this.anchorAlias = anchorAlias; }
    public String getAnchorHeadUrl() { return anchorHeadUrl; }
    public void setAnchorHeadUrl(String anchorHeadUrl) { this.anchorHeadUrl = anchorHeadUrl; }
    public String getGiftCode() { return giftCode; }
    public void setGiftCode(String giftCode) { this.giftCode = giftCode; }
    public String getGiftName() { return giftName; }
    public void setGiftName(String giftName) { this.giftName = giftName; }
    public int getGiftCoin() { return giftCoin; }
    public void setGiftCoin(int giftCoin) { this.giftCoin = giftCoin; }
}
