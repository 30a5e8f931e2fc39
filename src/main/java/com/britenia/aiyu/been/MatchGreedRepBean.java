/*
 * Holds the result of a match request: timing and status ints, a boxed id, a list of anchor beans
 * and a list of user id strings, exposed through getters and setters. The fields are
 * package-private, so classes in this package can also read and write them directly.
 */
package com.britenia.aiyu.been;

import com.other.app.http.resp.MatchGreedAnchorBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MatchGreedRepBean implements Serializable {
    int timeOut;
    int matchAnchors;
    int sendStatus;
    /**
     * A boxed Long that may be null; unboxing it into a long throws NullPointerException.
     */
    Long speedMatchInfoId;
    /**
     * Starts as an empty list, so callers can iterate it without a null check, but
     * setAnchorList(null) removes that guarantee. getAnchorList returns this same list, so a
     * caller's edits change this object. anchorUserIdList has no initializer and is null until
     * set.
     */
    ArrayList<MatchGreedAnchorBean> anchorList = new ArrayList<>();
    List<String> anchorUserIdList;

    public List<String> getAnchorUserIdList() {
        return anchorUserIdList;
    }

    public void setAnchorUserIdList(List<String> anchorUserIdList) {
        this.anchorUserIdList = anchorUserIdList;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public int getMatchAnchors() {
        return matchAnchors;
    }

    public void setMatchAnchors(int matchAnchors) {
        this.matchAnchors = matchAnchors;
    }

    public Long getSpeedMatchInfoId() {
        return speedMatchInfoId;
    }

    public void setSpeedMatchInfoId(Long speedMatchInfoId) {
        this.speedMatchInfoId = speedMatchInfoId;
    }

    public ArrayList<MatchGreedAnchorBean> getAnchorList() {
        return anchorList;
    }

    public void setAnchorList(ArrayList<MatchGreedAnchorBean> anchorList) {
        this.anchorList = anchorList;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }
}
