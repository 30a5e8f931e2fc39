/*
 * Request for a family's anchor list, with an int type, a lastId paging cursor and a family id.
 */
package com.britenia.aiyu.been.request;

import com.britenia.aiyu.uikit.http.been.request.base.BaseRequestBean;

public class FamilyAchorManageReq extends BaseRequestBean {
    private int type;
    /**
     * lastId is a String; converting a Long row id with String.valueOf yields the text "null" when
     * that id is null.
     */
    private String lastId;
    private String familyId;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getLastId() { return lastId; }
    public void setLastId(String lastId) { this.lastId = lastId; }
    public String getFamilyId() { return familyId; }
    public void setFamilyId(String familyId) { this.familyId = familyId; }
}
