/*
 * One user's received-gift tally: the gift code, gift count, coin count and user id. Unlike most
 * of these beans it does not extend BaseResponseBean, so it has no base response fields and sits
 * as an item inside other data.
 */
package com.other.app.http.resp;

public class UserReceivedGifResp   {

    private String giftCode;
    /**
     * 收取礼物数量
     */
    private int giftCnt;
    /**
     * 收取爱魔钻数量
     */
    private  int chatCoin;
    /**
     * The user id is a String here, while the video record beans use Long.
     */
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getChatCoin() {
        return chatCoin;
    }

    public void setChatCoin(int chatCoin) {
        this.chatCoin = chatCoin;
    }

    public int getGiftCnt() {
        return giftCnt;
    }

    public void setGiftCnt(int giftCnt) {
        this.giftCnt = giftCnt;
    }

    public String getGiftCode() {
        return giftCode;
    }

    public void setGiftCode(String giftCode) {
        this.giftCode = giftCode;
    }
}
