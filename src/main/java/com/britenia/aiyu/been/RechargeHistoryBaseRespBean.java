/*
 * Groups a recharge list, an expense record list and an int total count, with getters, setters and
 * a toString. toString prints each list through its own toString. Both lists are null until set,
 * in which case toString prints null for them.
 */
package com.britenia.aiyu.been;

import java.util.ArrayList;

public class RechargeHistoryBaseRespBean {
    /**
     * The two lists hold different element types, and totalCnt is not computed from either list's
     * size, so it can differ from both.
     */
    ArrayList<RechargeHistoryListRespBean> rechargeList;
    ArrayList<expendRecordListRespBean> expendRecordList;

    @Override
    public String toString() {
        return "RechargeHistoryBaseRespBean{" +
                "rechargeList=" + rechargeList +
                ", expendRecordList=" + expendRecordList +
                ", totalCnt=" + totalCnt +
                '}';
    }

    public ArrayList<expendRecordListRespBean> getExpendRecordList() {
        return expendRecordList;
    }

    public void setExpendRecordList(ArrayList<expendRecordListRespBean> expendRecordList) {
        this.expendRecordList = expendRecordList;
    }

    /**
     * totalCnt is an int here, while MyWithdrawRecordBaseRespBean uses a double for its total.
     */
    private int totalCnt;

    public int getTotalCnt() {
        return totalCnt;
    }

    public void setTotalCnt(int totalCnt) {
        this.totalCnt = totalCnt;
    }

    public ArrayList<RechargeHistoryListRespBean> getRechargeList() {
        return rechargeList;
    }

    public void setRechargeList(ArrayList<RechargeHistoryListRespBean> rechargeList) {
        this.rechargeList = rechargeList;
    }

}
