/*
 * One row of a level table: an int level and a name, with the chat-coin minimum, maximum and voice
 * rate kept as strings, so comparing a balance with the range needs parsing first.
 */
package com.britenia.aiyu.uikit.http.been;

/**
 * 等级表的一级
 */
public class UserLevelBean {
    private int level;
    private String name;
    /**
     * Strings that are null until set; whether the maximum is inclusive is not decided by this
     * bean.
     */
    private String chatcoinMin;
    private String chatcoinMax;
    private String voiceRate;

    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getChatcoinMin() { return chatcoinMin; }
    public void setChatcoinMin(String chatcoinMin) { this.chatcoinMin = chatcoinMin; }
    public String getChatcoinMax() { return chatcoinMax; }
    public void setChatcoinMax(String chatcoinMax) { this.chatcoinMax = chatcoinMax; }
    public String getVoiceRate() { return voiceRate; }
    public void setVoiceRate(String voiceRate) { this.voiceRate = voiceRate; }
}
