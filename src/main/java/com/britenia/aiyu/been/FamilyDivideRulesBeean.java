/*
 * Holds one share or ban ratio rule: an int type, a name and title, and the minimum coin, maximum
 * coin and voice rate as strings, each with a getter and setter.
 */
package com.britenia.aiyu.been;

import java.io.Serializable;

/**
 * 家族分成/封号比例规则
 */
public class FamilyDivideRulesBeean implements Serializable {
    private int type;
    private String name;
    private String title;
    /**
     * The min, max and rate values are kept as String, not numbers, so callers must parse them
     * before comparing or doing arithmetic.
     */
    private String chatcoinMin;
    private String chatcoinMax;
    private String voiceRate;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getChatcoinMin() { return chatcoinMin; }
    public void setChatcoinMin(String chatcoinMin) { this.chatcoinMin = chatcoinMin; }
    public String getChatcoinMax() { return chatcoinMax; }
    public void setChatcoinMax(String chatcoinMax) { this.chatcoinMax = chatcoinMax; }
    public String getVoiceRate() { return voiceRate; }
    public void setVoiceRate(String voiceRate) { this.voiceRate = voiceRate; }
}
