/*
 * Holds per-entry data: a long id, an alias, the diamonDay and diamondAll values, and an isKill
 * value with its time and reason. Every field except the id is a String, and the accessors store
 * and return values unchanged.
 */
package com.britenia.aiyu.been;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so Java derives one from the class structure. Adding, removing or
 * retyping a field changes that value, and instances serialized earlier will no longer
 * deserialize.
 */
public class FamilyAchorManageBean implements Serializable {
    private String killTime;
    private String killReason;

    public String getKillTime() {
        return killTime;
    }

    public void setKillTime(String killTime) {
        this.killTime = killTime;
    }

    public String getKillReason() {
        return killReason;
    }

    public void setKillReason(String killReason) {
        this.killReason = killReason;
    }

    private long id;
    private String alias;
    private String diamonDay;
    /**
     * A String rather than a number or boolean, so comparisons must use the exact text values
     * supplied.
     */
    private String isKill;
    private String diamondAll;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getDiamonDay() {
        return diamonDay;
    }

    public void setDiamonDay(String diamonDay) {
        this.diamonDay = diamonDay;
    }

    public String getIsKill() {
        return isKill;
    }

    public void setIsKill(String isKill) {
        this.isKill = isKill;
    }

    public String getDiamondAll() {
        return diamondAll;
    }

    public void setDiamondAll(String diamondAll) {
        this.diamondAll = diamondAll;
    }
}
