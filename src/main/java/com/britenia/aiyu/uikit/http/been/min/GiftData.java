/*
 * Gift details attached to a gift billing request. giftType starts as "gift" unless set. svga and
 * vip are private, while the other fields are package-private and so open to direct access within
 * this package. giftCoin is an int and reads 0 when unset; giftValue is a string.
 */
package com.britenia.aiyu.uikit.http.been.min;

public class GiftData {
    int giftCoin;
    String giftValue;
    String giftName;
    private String svga;
    String giftType = "gift";

    private String vip;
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

    public String getGiftType() {
        return giftType;
    }

    public void setGiftType(String giftType) {
        this.giftType = giftType;
    }

    public int getGiftCoin() {
        return giftCoin;
    }

    public void setGiftCoin(int giftCoin) {
        this.giftCoin = giftCoin;
    }

    public String getGiftValue() {
        return giftValue;
    }

    public void setGiftValue(String giftValue) {
        this.giftValue = giftValue;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }
}
