/*
 * Adds an int sex code and a String shareType to BaseRequestBean's fields, so sex defaults to 0
 * and shareType to null.
 */
package com.britenia.aiyu.been.request;

import com.britenia.aiyu.uikit.http.been.request.base.BaseRequestBean;

public class ShareReqListBean extends BaseRequestBean {

    /**
     * sex : 1
     * shareType : 2
     */

    private int sex;
    private String shareType;

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }
}
