/*
 * Holds one visitor's head image URL.
 */
package com.britenia.aiyu.been;

import java.io.Serializable;

/**
 * Serializable without a declared serialVersionUID, so adding fields alters the derived id.
 */
public class VisitorBean implements Serializable {
    private String headImgUrl;

    public String getHeadImgUrl() { return headImgUrl; }
    public void setHeadImgUrl(String headImgUrl) { this.headImgUrl = headImgUrl; }
}
