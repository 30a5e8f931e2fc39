/*
 * Adds version-check data to BaseResponseBean: a package name, a download URL, a version string
 * and code, a force-update flag, a description and a size. Each value is reached only through a
 * matching getter and setter, with no checks or conversions.
 */
package com.britenia.aiyu.been;

import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;

public class CheckVersionRespBean extends BaseResponseBean {

    private String appPkg;
    private String versionUrl;
    private String appVersion;
    /**
     * Held as an int rather than a boolean, so callers compare it against numeric values; it reads
     * 0 until set.
     */
    private int isForceUpdate;
    private String updateDesc;
    private int versionCode;
    /**
     * The field name starts with a capital letter while its accessors are getAppSize and
     * setAppSize. Anything that looks the field up by name sees AppSize, not appSize, and renaming
     * it changes that.
     */
    private int AppSize;

    public String getAppPkg() {
        return appPkg;
    }

    public void setAppPkg(String appPkg) {
        this.appPkg = appPkg;
    }

    public String getVersionUrl() {
        return versionUrl;
    }

    public void setVersionUrl(String versionUrl) {
        this.versionUrl = versionUrl;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public int getIsForceUpdate() {
        return isForceUpdate;
    }

    public void setIsForceUpdate(int isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }

    public String getUpdateDesc() {
        return updateDesc;
    }

    public void setUpdateDesc(String updateDesc) {
        this.updateDesc = updateDesc;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public int getAppSize() {
        return AppSize;
    }

    public void setAppSize(int AppSize) {
        this.AppSize = AppSize;
    }

}
