package com.britenia.aiyu.uikit.http.httpnet;

import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;

/**
 * 网络请求接口回调
 */
public abstract class OnInterfaceRespListener implements IBaseResponseCallBack {

    /**
     * 成功
     */
    @Override
    public abstract void requestSuccess(BaseResponseBean baseRespBean);

    /**
     * 失败
     *
     * @param failure 失败原因Code
     * @param message 失败原因简要信息
     */
    @Override
    public void requestFailure(int failure, String message) {

    }

}
