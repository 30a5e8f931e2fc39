/*
 * Mutable holder for one menu entry, filled through one of three constructors or the setters and
 * read back through getters. The constructors set only describe, imagName and, in the longest one,
 * content, so the other fields keep Java defaults until their setters are called.
 */
package com.other.app.common;

/**
 * 菜单项：文字、图标资源名、角标图标、右侧内容
 */
public class NavigationBean {
    private int id;
    private String describe;
    private String imagName;
    private String imagIcName;
    private String content;
    private boolean rote;

    /**
     * Every field keeps its default: null strings, id 0 and rote false.
     */
    public NavigationBean() {
    }

    public NavigationBean(String describe, String imagName) {
        this.describe = describe;
        this.imagName = imagName;
    }

    /**
     * Chains to the two-argument constructor, then adds content.
     */
    public NavigationBean(String describe, String imagName, String content) {
        this(describe, imagName);
        this.content = content;
    }

    public void setId(int id) { this.id = id; }
    public String getDescribe() { return describe; }
    public void setDescribe(String describe) { this.describe = describe; }
    public String getImagName() { return imagName; }
    public void setImagName(String imagName) { this.imagName = imagName; }
    public String getImagIcName() { return imagIcName; }
    public void setImagIcName(String imagIcName) { this.imagIcName = imagIcName; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public boolean isRote() { return rote; }
    public void setRote(boolean rote) { this.rote = rote; }
}
