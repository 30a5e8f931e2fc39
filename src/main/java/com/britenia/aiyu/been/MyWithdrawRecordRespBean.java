/*
 * One withdrawal-record row: the nullable Long id inherited from BasePageRespBean, plus a creation
 * time and an amount string.
 */
package com.britenia.aiyu.been;

import com.britenia.aiyu.been.base.BasePageRespBean;

/**
 * 提现记录
 */
public class MyWithdrawRecordRespBean extends BasePageRespBean {
    private long createDate;
    /**
     * The amount is a String, so callers must parse it before summing records.
     */
    private String withdrawalsMoney;

    public long getCreateDate() { return createDate; }
    public void setCreateDate(long createDate) { this.createDate = createDate; }
    public String getWithdrawalsMoney() { return withdrawalsMoney; }
    public void setWithdrawalsMoney(String withdrawalsMoney) { this.withdrawalsMoney = withdrawalsMoney; }
}
