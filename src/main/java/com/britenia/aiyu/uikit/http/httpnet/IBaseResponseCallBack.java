/*
 * Declares the two callbacks a network request reports to: success with the parsed bean, or
 * failure.
 */
package com.britenia.aiyu.uikit.http.httpnet;

import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;

public interface IBaseResponseCallBack {
    void requestSuccess(BaseResponseBean baseRespBean);

    void requestFailure(int failure, String message);
}
