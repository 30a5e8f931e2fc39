/*
 * No own fields; it carries just the BaseRequestBean contents.
 */
package com.other.app.http.req;

import com.britenia.aiyu.uikit.http.been.request.base.BaseRequestBean;

public class ReceivedGiftReq extends BaseRequestBean {
}
