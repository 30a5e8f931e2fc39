package com.britenia.aiyu.been;

import com.britenia.aiyu.uikit.http.been.request.base.BaseRequestBean;

public class FamilyFlowingReq extends BaseRequestBean {
}
