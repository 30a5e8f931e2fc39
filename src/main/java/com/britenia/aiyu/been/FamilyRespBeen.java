/*
 * Carries two lists of FamilyDivideRulesBeean, devideRateList and killRateList. Each is null until
 * set, and its getter returns the same list object that was stored.
 */
package com.britenia.aiyu.been;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializing an instance succeeds only if every element in both lists is itself Serializable at
 * runtime; otherwise writeObject throws NotSerializableException.
 */
public class FamilyRespBeen implements Serializable {

    private ArrayList<FamilyDivideRulesBeean> devideRateList;
    private ArrayList<FamilyDivideRulesBeean> killRateList;

    public ArrayList<FamilyDivideRulesBeean> getDevideRateList() {
        return devideRateList;
    }

    public void setDevideRateList(ArrayList<FamilyDivideRulesBeean> devideRateList) {
        this.devideRateList = devideRateList;
    }

    public ArrayList<FamilyDivideRulesBeean> getKillRateList() {
        return killRateList;
    }

    public void setKillRateList(ArrayList<FamilyDivideRulesBeean> killRateList) {
        this.killRateList = killRateList;
    }
}
