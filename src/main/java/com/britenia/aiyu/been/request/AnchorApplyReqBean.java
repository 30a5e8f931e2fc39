/*
 * Request carrying a user id, a family id and a config key and type, all as strings.
 */
package com.britenia.aiyu.been.request;

import com.britenia.aiyu.uikit.http.been.request.base.BaseRequestBean;

public class AnchorApplyReqBean extends BaseRequestBean {
    private String userId;
    private String familyId;
    /**
     * configKey and configType are passed as given; nothing here checks them against a set of
     * values.
     */
    private String configKey;
    private String configType;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getFamilyId() { return familyId; }
    public void setFamilyId(String familyId) { this.familyId = familyId; }
    public String getConfigKey() { return configKey; }
    public void setConfigKey(String configKey) { this.configKey = configKey; }
    public String getConfigType() { return configType; }
    public void setConfigType(String configType) { this.configType = configType; }
}
