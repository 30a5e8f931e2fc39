/*
 * Request body for the speed-answer check, holding the user id as a string.
 */
package com.britenia.aiyu.uikit.http.been.min;

public class MatchRequest {
    String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
