/*
 * Wraps a family's flow records as a list of per-day rows, each row a static nested bean with a
 * date, a live anchor count, a day total amount and a day total income.
 */
package com.britenia.aiyu.been;

import java.util.List;

/**
 * 家族流水
 */
public class FamilyFlowingBean {
    /**
     * Starts null and stays so until setIncomeList is called, so callers iterating it must check
     * for null first.
     */
    private List<IncomeListBean> incomeList;

    public List<IncomeListBean> getIncomeList() { return incomeList; }
    public void setIncomeList(List<IncomeListBean> incomeList) { this.incomeList = incomeList; }

    /**
     * Static nested class, so rows can be created without an outer instance, for example new
     * FamilyFlowingBean.IncomeListBean().
     */
    public static class IncomeListBean {
        private long createDate;
        /**
         * Count and totals are kept as strings, so any summing across rows needs parsing first.
         */
        private String liveAnchorCnt;
        private String dayTotalAmount;
        private String dayTotalIncome;

        public long getCreateDate() { return createDate; }
        public void setCreateDate(long createDate) { this.createDate = createDate; }
        public String getLiveAnchorCnt() { return liveAnchorCnt; }
        public void setLiveAnchorCnt(String liveAnchorCnt) { this.liveAnchorCnt = liveAnchorCnt; }
        public String getDayTotalAmount() { return dayTotalAmount; }
        public void setDayTotalAmount(String dayTotalAmount) { this.dayTotalAmount = dayTotalAmount; }
        public String getDayTotalIncome() { return dayTotalIncome; }
        public void setDayTotalIncome(String dayTotalIncome) { this.dayTotalIncome = dayTotalIncome; }
    }
}
