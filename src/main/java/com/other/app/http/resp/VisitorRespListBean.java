/*
 * Holds a page of visitors: a refresh marker, an optional total count and the viewer list, added
 * to the base response. All three values are private and pass only through their accessors.
 */
package com.other.app.http.resp;

import com.britenia.aiyu.been.AttentionlistRespBean;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;

import java.util.ArrayList;

/**
 * 访客列表返回参数
 */
public class VisitorRespListBean extends BaseResponseBean {
    private int refresh;
    /**
     * Integer, not int, so it can be null; unboxing a null value into an int throws
     * NullPointerException, so check it first.
     */
    private Integer totalCount;
    /**
     * Null until set; the setter keeps the given list reference and makes no copy.
     */
    private ArrayList<AttentionlistRespBean> viewers;

    public int getRefresh() {
        return refresh;
    }

    public void setRefresh(int refresh) {
        this.refresh = refresh;
    }

    public ArrayList<AttentionlistRespBean> getViewers() {
        return viewers;
    }

    public void setViewers(ArrayList<AttentionlistRespBean> viewers) {
        this.viewers = viewers;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }
}
