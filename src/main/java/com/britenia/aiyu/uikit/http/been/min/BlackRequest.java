/*
 * Request body for adding to a blacklist: userId is the logged-in user and blackId is the user
 * being blocked; ContactHttpClient.addBlack fills both.
 */
package com.britenia.aiyu.uikit.http.been.min;

public class BlackRequest {
    long userId;
    String blackId;

    public String getBlackId() {
        return blackId;
    }

    public void setBlackId(String blackId) {
        this.blackId = blackId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
