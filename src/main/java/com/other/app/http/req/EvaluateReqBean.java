/*
 * Request body with userId and anchorUserid as Strings, rechargeId as a long, evaluateStar as an
 * int and evaluateTitle as text. The two numbers read 0 until they are set, and the three Strings
 * read null.
 */
package com.other.app.http.req;

import com.britenia.aiyu.uikit.http.been.request.base.BaseRequestBean;

public class EvaluateReqBean extends BaseRequestBean {
    private String userId;
    private String anchorUserid;
    /**
     * Held as a long, so values beyond the int range still fit.
     */
    private long rechargeId;
    private int evaluateStar;
    private String evaluateTitle;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getAnchorUserid() { return anchorUserid; }
    public void setAnchorUserid(String anchorUserid) { this.anchorUserid = anchorUserid; }
    public long getRechargeId() { return rechargeId; }
    public void setRechargeId(long rechargeId) { this.rechargeId = rechargeId; }
    public int getEvaluateStar() { return evaluateStar; }
    public void setEvaluateStar(int evaluateStar) { this.evaluateStar = evaluateStar; }
    public String getEvaluateTitle() { return evaluateTitle; }
    public void setEvaluateTitle(String evaluateTitle) { this.evaluateTitle = evaluateTitle; }
}
