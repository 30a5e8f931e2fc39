/*
 * Pairs a double totalCash with a list of FamilyGashGetBean entries. They start as 0 and null and
 * are read and replaced through accessors.
 */
package com.britenia.aiyu.been;

import java.util.ArrayList;

/**
 * 主播提现列表信息
 */
public class FamilyGashBaseBean {
    /**
     * Both fields have package access, so classes in the same package can read or write them
     * without going through the setters.
     */
    double totalCash;

    ArrayList<FamilyGashGetBean> withdrawalsCashList;

    public double getTotalCash() {
        return totalCash;
    }

    public void setTotalCash(double totalCash) {
        this.totalCash = totalCash;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this object.
     */
    public ArrayList<FamilyGashGetBean> getWithdrawalsCashList() {
        return withdrawalsCashList;
    }

    public void setWithdrawalsCashList(ArrayList<FamilyGashGetBean> withdrawalsCashList) {
        this.withdrawalsCashList = withdrawalsCashList;
    }
}
