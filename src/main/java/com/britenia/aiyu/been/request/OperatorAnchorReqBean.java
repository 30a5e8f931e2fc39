/*
 * Names one cash record by cashId and sets an int status with an optional refusedReason text,
 * adding these to the paging fields of BasePageReqBean.
 */
package com.britenia.aiyu.been.request;

import com.britenia.aiyu.uikit.http.been.request.base.BasePageReqBean;

public class OperatorAnchorReqBean extends BasePageReqBean {

    /**
     * cashId : 1100
     * status : 2
     * refusedReason : 金额异常
     */

    private String cashId;
    private int status;
    /**
     * Free text only; nothing in this class ties it to a particular status value.
     */
    private String refusedReason;

    public String getCashId() {
        return cashId;
    }

    public void setCashId(String cashId) {
        this.cashId = cashId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRefusedReason() {
        return refusedReason;
    }

    public void setRefusedReason(String refusedReason) {
        this.refusedReason = refusedReason;
    }
}
