/*
 * Holds the single status string that marks a successful request; compare it with equals.
 */
package com.other.app.http.resp;

public class ResponseStatus {
    /**
     * 请求成功
     */
    public static final String SUCCESS = "000000";
}
