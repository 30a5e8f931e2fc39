/*
 * Carries number, title, content, a status flag, bottonStr and isupload, filled in by one of two
 * constructors and changeable afterwards through setters. Implementing Serializable lets instances
 * go through Java serialization, and every field type here is serializable.
 */
package com.britenia.aiyu.been;

import java.io.Serializable;

/**
 * No no-arg constructor is declared, so instances can only be made through the two constructors
 * below.
 */
public class AnchorAuthHelpInfoModel implements Serializable {

    private int number;
    private String title;
    private String content;
    private boolean status;
    private String bottonStr;
    private int isupload;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public AnchorAuthHelpInfoModel(int number, String title, String content, boolean status, String bottonStr, int isupload) {
        this.number = number;
        this.title = title;
        this.content = content;
        this.status = status;
        this.bottonStr = bottonStr;
        this.isupload = isupload;
    }

    /**
     * Leaves isupload at its default of 0. For example, new AnchorAuthHelpInfoModel(1, "t", "c",
     * false, "b") then reports getIsupload() as 0, which is the same as passing 0 to the
     * six-argument constructor.
     */
    public AnchorAuthHelpInfoModel(int number, String title, String content, boolean status, String bottonStr) {
        this.number = number;
        this.title = title;
        this.content = content;
        this.status = status;
        this.bottonStr = bottonStr;
    }

    @Override
    public String toString() {
        return "AnchorAuthHelpInfoModel{" +
                "number=" + number +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", status=" + status +
                ", bottonStr='" + bottonStr + '\'' +
                ", isupload=" + isupload +
                '}';
    }

    public int getIsupload() {
        return isupload;
    }

    public void setIsupload(int isupload) {
        this.isupload = isupload;
    }

    public String getBottonStr() {return bottonStr;}

    public void setBottonStr(String bottonStr) {this.bottonStr = bottonStr;}

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
