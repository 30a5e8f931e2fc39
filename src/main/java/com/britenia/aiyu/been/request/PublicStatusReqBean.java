/*
 * Adds no fields to BaseRequestBean; it carries only what that base class defines.
 */
package com.britenia.aiyu.been.request;

import com.britenia.aiyu.uikit.http.been.request.base.BaseRequestBean;

public class PublicStatusReqBean extends BaseRequestBean {
}
