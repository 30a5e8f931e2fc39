/*
 * Base request extended with one token string that is null until set.
 */
package com.britenia.aiyu.uikit.http.been.min;

/**
 * 直接发送的请求：token 与 body 一起序列化为 JSON
 */
public class BaseRequest extends com.britenia.aiyu.uikit.http.been.request.base.BaseRequest {
    private String token;

    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
}
