/*
 * Request body with a single int, configType, which stays 0 unless setConfigType is called.
 */
package com.other.app.http.req;

import com.britenia.aiyu.uikit.http.been.request.base.BaseRequestBean;

public class GetChargeCfgListsReqBean extends BaseRequestBean {
    private int configType;

    public int getConfigType() { return configType; }
    public void setConfigType(int configType) { this.configType = configType; }
}
