/*
 * Holds one spending record (project, amount and creation time) on top of the paging fields of
 * BasePageRespBean. expendCount is kept as a String, so no arithmetic is done on it here.
 * createDate is a long that reads 0 when unset.
 */
package com.other.app.http.resp;

import com.britenia.aiyu.been.base.BasePageRespBean;

public class MyExpendRecordRespBean extends BasePageRespBean {
    private String expendProject;
    private String expendCount;
    private long createDate;

    public String getExpendProject() { return expendProject; }
    public void setExpendProject(String expendProject) { this.expendProject = expendProject; }
    public String getExpendCount() { return expendCount; }
    public void setExpendCount(String expendCount) { this.expendCount = expendCount; }
    public long getCreateDate() { return createDate; }
    public void setCreateDate(long createDate) { this.createDate = createDate; }
}
