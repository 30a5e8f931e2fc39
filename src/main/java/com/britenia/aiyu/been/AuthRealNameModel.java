/*
 * Holds a user's id, an identified value and a reason as three String fields, with plain accessors
 * and a toString for logging. Nothing is validated, so each field stays null until its setter
 * runs.
 */
package com.britenia.aiyu.been;

public class AuthRealNameModel {
    private String userId;
    private String identified;
    private String reason;//认证失败原因

    /**
     * Wraps every field in single quotes, so an unset field prints as 'null', e.g. userId='null'.
     */
    @Override
    public String toString() {
        return "AuthRealNameModel{" +
                "userId='" + userId + '\'' +
                ", identified='" + identified + '\'' +
                ", reason='" + reason + '\'' +
                '}';
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getIdentified() {
        return identified;
    }

    public void setIdentified(String identified) {
        this.identified = identified;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
