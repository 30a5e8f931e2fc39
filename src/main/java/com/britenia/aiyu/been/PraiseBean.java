/*
 * Holds one praise entry as three String fields with getters, setters and a toString for logging.
 */
package com.britenia.aiyu.been;

public class PraiseBean {
    private String userId;
    /**
     * anchorFlag is a String rather than a boolean or int, so callers compare its text; userId is
     * also a String here, unlike the long userId in HomeAnchorBeen.
     */
    private String anchorFlag;
    private String headUrl;

    @Override
    public String toString() {
        return "PraiseBean{" +
                "userId='" + userId + '\'' +
                ", anchorFlag='" + anchorFlag + '\'' +
                ", headUrl='" + headUrl + '\'' +
                '}';
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAnchorFlag() {
        return anchorFlag;
    }

    public void setAnchorFlag(String anchorFlag) {
        this.anchorFlag = anchorFlag;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }
}
