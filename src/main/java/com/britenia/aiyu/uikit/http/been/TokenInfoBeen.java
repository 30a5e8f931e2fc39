/*
 * Immutable pair of a token and the moment it was obtained in milliseconds; the time is boxed from
 * a primitive, so getTime never returns null.
 */
package com.britenia.aiyu.uikit.http.been;

/**
 * 当前 token 及取得时间（毫秒）
 */
public class TokenInfoBeen {
    private String token;
    private Long time;

    public TokenInfoBeen(String token, long time) {
        this.token = token;
        this.time = time;
    }

    public String getToken() { return token; }
    public Long getTime() { return time; }
}
