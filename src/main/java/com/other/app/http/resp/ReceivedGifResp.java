/*
 * Carries one received-gift entry on top of the base response fields: a gift code, a count and a
 * recharge project string, each with a plain getter and setter.
 */
package com.other.app.http.resp;

import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;

public class ReceivedGifResp extends BaseResponseBean {

    String giftCode;
    int giftCnt;

    public String getRechargeProject() {
        return rechargeProject;
    }

    public void setRechargeProject(String rechargeProject) {
        this.rechargeProject = rechargeProject;
    }

    /**
     * Declared after its accessors; Java allows this because field scope covers the whole class
     * body.
     */
    String rechargeProject;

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
