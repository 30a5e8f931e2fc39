/*
 * Request body with three int selectors, type, giftSexType and dateType, on top of
 * BaseRequestBean. Each reads 0 when its setter is never called.
 */
package com.other.app.http.req;

import com.britenia.aiyu.uikit.http.been.request.base.BaseRequestBean;

public class ChatListReqBean extends BaseRequestBean {
    private int type;
    private int giftSexType;
    private int dateType;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getGiftSexType() { return giftSexType; }
    public void setGiftSexType(int giftSexType) { this.giftSexType = giftSexType; }
    public int getDateType() { return dateType; }
    public void setDateType(int dateType) { this.dateType = dateType; }
}
