/*
 * Holds one complaint reason with its id. The id is a boxed Long, so it stays null when absent.
 */
package com.other.app.http.resp;

/**
 * 举报原因
 */
public class ComplainCaseRespBean {
    private Long id;
    private String reason;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getReason() { return reason; }
    public void setReason(String reason) { this.reason = reason; }
}
