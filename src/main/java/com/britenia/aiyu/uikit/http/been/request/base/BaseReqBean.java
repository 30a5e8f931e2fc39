package com.britenia.aiyu.uikit.http.been.request.base;

public class BaseReqBean {
}
