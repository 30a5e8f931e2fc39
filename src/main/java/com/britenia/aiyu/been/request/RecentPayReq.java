/*
 * Holds a single int, rsCount, which is 0 until set.
 */
package com.britenia.aiyu.been.request;

public class RecentPayReq {

    /**
     * rsCount: 12
     */

    private int rsCount;

    public int getRsCount() {
        return rsCount;
    }

    public void setRsCount(int rsCount) {
        this.rsCount = rsCount;
    }
}
