/*
 * Callback base; success and failure hooks default to empty no-ops.
 */
package com.britenia.aiyu.uikit.http;

public abstract class PrsenterCallBack<T> {
    public void onSuss(T bean){

    }
    public void onFail(int code, String message){

    }
}
