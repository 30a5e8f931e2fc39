/*
 * Pairs a list of withdrawal records with a total count; both fields are package-private, and the
 * list is null until set.
 */
package com.britenia.aiyu.been;

import java.util.ArrayList;

public class MyWithdrawRecordBaseRespBean {
    ArrayList<MyWithdrawRecordRespBean> withdrawalsCashList;
    /**
     * A double, so a count of 12 reads back as 12.0, and callers wanting an integer must convert
     * it.
     */
    double totalCnt;

    public ArrayList<MyWithdrawRecordRespBean> getWithdrawalsCashList() {
        return withdrawalsCashList;
    }

    public void setWithdrawalsCashList(ArrayList<MyWithdrawRecordRespBean> withdrawalsCashList) {
        this.withdrawalsCashList = withdrawalsCashList;
    }

    public double getTotalCnt() {
        return totalCnt;
    }

    public void setTotalCnt(double totalCnt) {
        this.totalCnt = totalCnt;
    }
}
