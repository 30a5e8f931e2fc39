/*
 * Describes a card upload request with an OkHttp MediaType, a Type code saying whether coins are
 * deducted and a flag for the kind of verification, with both codes given in the field comments.
 */
package com.britenia.aiyu.been.request;

import okhttp3.MediaType;

public class UploadCardReqBean {


    /**
     * files : {"file":["162335542_p0.jpg"]}
     * Type : 2
     * isAnchorVerify : 0
     */

    private MediaType files;
    private int Type;//1 不扣金币 , 2 扣金币
    private int isAnchorVerify; //1.主播认证,0.普通认证

    /**
     * A MediaType describes a content type such as image/jpeg; the file bytes themselves are not
     * held in this bean.
     */
    public MediaType getFiles() {
        return files;
    }

    public void setFiles(MediaType files) {
        this.files = files;
    }

    @Override
    public String toString() {
        return "UploadCardReqBean{" +
                "Type=" + Type +
                ", isAnchorVerify=" + isAnchorVerify +
                ", files=" + files +
                '}';
    }

    public int getType() {
        return Type;
    }

    /**
     * The parameter is lowercase while the field is Type, so the assignment needs no this.
     */
    public void setType(int type) {
        Type = type;
    }

    public int getIsAnchorVerify() {
        return isAnchorVerify;
    }

    public void setIsAnchorVerify(int isAnchorVerify) {
        this.isAnchorVerify = isAnchorVerify;
    }
}
