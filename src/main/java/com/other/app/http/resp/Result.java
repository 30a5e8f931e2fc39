/*
 * Adds a map from String keys to PayOrderRespBean entries to the base response; the map is null
 * until set.
 */
package com.other.app.http.resp;

import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;

import java.util.Map;

public class Result extends BaseResponseBean {
    Map<String, PayOrderRespBean> result;

    public Map<String, PayOrderRespBean> getResult() {
        return result;
    }

    public void setResult(Map<String, PayOrderRespBean> result) {
        this.result = result;
    }
}
