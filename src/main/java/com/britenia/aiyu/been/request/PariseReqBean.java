/*
 * Request pairing a long status id with an int type.
 */
package com.britenia.aiyu.been.request;

import com.britenia.aiyu.uikit.http.been.request.base.BaseRequestBean;

/**
 * 点赞/取消点赞
 */
public class PariseReqBean extends BaseRequestBean {
    private long statusId;
    /**
     * type is 0 when unset; this class fixes no meaning for its values.
     */
    private int type;

    public long getStatusId() { return statusId; }
    public void setStatusId(long statusId) { this.statusId = statusId; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
}
