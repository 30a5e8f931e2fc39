/*
 * Holds a single result string; test it with "failed".equals(getResult()), which also copes with a
 * null result, since == compares references.
 */
package com.britenia.aiyu.been;

/**
 * 家族提现审核结果，失败时 result 为 "failed"
 */
public class OperatorBean {
    private String result;

    public String getResult() { return result; }
    public void setResult(String result) { this.result = result; }
}
