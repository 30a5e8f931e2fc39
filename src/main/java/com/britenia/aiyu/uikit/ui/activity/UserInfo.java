/*
 * Serializable holder for a user's sex and online status, both stored as strings behind plain
 * getters and setters.
 */
package com.britenia.aiyu.uikit.ui.activity;

import java.io.Serializable;

public class UserInfo implements Serializable {
    private String sex;
    private String onLine;

    public String getSex() { return sex; }
    public void setSex(String sex) { this.sex = sex; }
    public String getOnLine() { return onLine; }
    public void setOnLine(String onLine) { this.onLine = onLine; }
}
