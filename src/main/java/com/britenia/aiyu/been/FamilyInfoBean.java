/*
 * Holds seven String values for a family, from its name and anchor count to the rates and
 * chargeType, with plain accessors and a toString. No field has a default, so each is null until
 * set.
 */
package com.britenia.aiyu.been;

public class FamilyInfoBean {

    private String familyName;
    private String anchorCnt;
    private String killAnchors;
    private String killNoPercent;
    private String devideRate;
    private String killRate;
    /**
     * chargeType is a String here while FamilyHomeItemBean keeps it as an int, so moving the value
     * between the two needs parsing or formatting.
     */
    private String chargeType;

    /**
     * Wraps each value in single quotes, so an unset field prints as familyName='null'.
     */
    @Override
    public String toString() {
        return "FamilyInfoBean{" +
                "familyName='" + familyName + '\'' +
                ", anchorCnt='" + anchorCnt + '\'' +
                ", killAnchors='" + killAnchors + '\'' +
                ", killNoPercent='" + killNoPercent + '\'' +
                ", devideRate='" + devideRate + '\'' +
                ", killRate='" + killRate + '\'' +
                ", chargeType='" + chargeType + '\'' +
                '}';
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

    public String getChargeType() {
        return chargeType;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

}
