/*
 * Carries a device number, the app's version as an int and its package name, on top of
 * BaseRequestBean's fields.
 */
package com.britenia.aiyu.been.request;

import com.britenia.aiyu.uikit.http.been.request.base.BaseRequestBean;

public class CheckVersionReqBean extends BaseRequestBean {


    /**
     * deviceNo : 2
     * appVersion : 4
     * appPkg : com.britenia.aiyu
     */

    private int deviceNo;
    /**
     * A primitive int, so an unset version is 0, never null.
     */
    private int appVersion;
    private String appPkg;

    public int getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(int deviceNo) {
        this.deviceNo = deviceNo;
    }

    public int getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(int appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppPkg() {
        return appPkg;
    }

    public void setAppPkg(String appPkg) {
        this.appPkg = appPkg;
    }
}
