// Stand-in for Umeng push (see PushAgent): a pushed message, as the app reads it.
package com.umeng.message.entity;

public class UMessage {
    public String ticker;
    public String text;
}
