/*
 * Holds summary values for a family as ten String fields plus an int chargeType, with a toString
 * for logging. The strings start as empty text rather than null, and each accessor stores or
 * returns its value as is.
 */
package com.britenia.aiyu.been;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so the JVM computes one from the class
 * shape. Any field change makes earlier serialized forms unreadable.
 */
public class FamilyHomeItemBean implements Serializable {
    /**
     * Quotes each String field but not chargeType. A freshly built instance prints familyName='',
     * anchorCnt='' and so on, ending with chargeType=0.
     */
    @Override
    public String toString() {
        return "FamilyHomeItemBean{" +
                "familyName='" + familyName + '\'' +
                ", anchorCnt='" + anchorCnt + '\'' +
                ", killAnchors='" + killAnchors + '\'' +
                ", killNoPercent='" + killNoPercent + '\'' +
                ", devideRate='" + devideRate + '\'' +
                ", killRate='" + killRate + '\'' +
                ", totalAmount='" + totalAmount + '\'' +
                ", totalIncome='" + totalIncome + '\'' +
                ", anchorCash='" + anchorCash + '\'' +
                ", totalCash='" + totalCash + '\'' +
                ", chargeType=" + chargeType +
                '}';
    }

    /**
     * Because of the empty-string defaults, getters return "" rather than null before any setter
     * runs, so callers can put the values into text without a null check. A setter passed null
     * still stores null.
     */
    private String familyName = "";
    private String anchorCnt = "";
    private String killAnchors = "";
    private String killNoPercent = "";
    private String devideRate = "";
    private String killRate = "";
    private String totalAmount = "";
    private String totalIncome = "";
    private String anchorCash = "";
    private String totalCash = "";
    /**
     * A primitive int, so it reads 0 until set, unlike the String chargeType in FamilyInfoBean.
     */
    private int chargeType;

    public int getChargeType() {
        return chargeType;
    }

    public void setChargeType(int chargeType) {
        this.chargeType = chargeType;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getAnchorCnt() {
        return anchorCnt;
    }

    public void setAnchorCnt(String anchorCnt) {
        this.anchorCnt = anchorCnt;
    }

    public String getKillAnchors() {
        return killAnchors;
    }

    public void setKillAnchors(String killAnchors) {
        this.killAnchors = killAnchors;
    }

    public String getKillNoPercent() {
        return killNoPercent;
    }

    public void setKillNoPercent(String killNoPercent) {
        this.killNoPercent = killNoPercent;
    }

    public String getDevideRate() {
        return devideRate;
    }

    public void setDevideRate(String devideRate) {
        this.devideRate = devideRate;
    }

    public String getKillRate() {
        return killRate;
    }

    public void setKillRate(String killRate) {
        this.killRate = killRate;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    public String getAnchorCash() {
        return anchorCash;
    }

    public void setAnchorCash(String anchorCash) {
        this.anchorCash = anchorCash;
    }

    public String getTotalCash() {
        return totalCash;
    }

    public void setTotalCash(String totalCash) {
        this.totalCash = totalCash;
    }

}
