/*
 * Holds only the long id returned for a registration, 0 if never set.
 */
package com.britenia.aiyu.been;

public class LoginRegistRespBean {
    private long id;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
}
