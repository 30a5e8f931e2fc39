/*
 * Billing response: it adds the charge's rechargeId and expendId, the chatCoin balance, anchorRate
 * and score on top of BaseResponseBean's status fields. The int fields read 0 when absent from the
 * response. anchorRate is kept as a string, so callers parse it themselves. The okhttp path in
 * ContactHttpClient hands callbacks a BaseResponseBean.
 */
package com.britenia.aiyu.uikit.http.been.min;

import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;

public class NotifyImChargeResponseBean extends BaseResponseBean {
    String rechargeId;
    String expendId;
    int chatCoin;
    String anchorRate;
    int score;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getRechargeId() {
        return rechargeId;
    }

    public void setRechargeId(String rechargeId) {
        this.rechargeId = rechargeId;
    }

    public String getExpendId() {
        return expendId;
    }

    public void setExpendId(String expendId) {
        this.expendId = expendId;
    }

    public int getChatCoin() {
        return chatCoin;
    }

    public void setChatCoin(int chatCoin) {
        this.chatCoin = chatCoin;
    }

    public String getAnchorRate() {
        return anchorRate;
    }

    public void setAnchorRate(String anchorRate) {
        this.anchorRate = anchorRate;
    }
}
