package com.britenia.aiyu.been.request;

import com.britenia.aiyu.uikit.http.been.request.base.BaseRequestBean;

/**
 * 退出登录请求bean
 */
public class LogoutReqBean extends BaseRequestBean {
}
