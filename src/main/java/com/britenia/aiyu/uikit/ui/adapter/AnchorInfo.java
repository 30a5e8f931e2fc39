/*
 * Carries one profile record as plain fields, each with a getter and a setter. There are no
 * checks, defaults or logic, so every value is exactly what the caller or the deserializer put in.
 * It implements Serializable, so it can be passed through Intent extras or Bundles. That works
 * only if the nested UserInfo and FriendStatus objects are serializable as well, because Java
 * serialization walks every non-transient field.
 */
package com.britenia.aiyu.uikit.ui.adapter;

import com.britenia.aiyu.uikit.ui.activity.UserInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding or
 * removing a field makes copies serialized earlier fail to read back.
 */
public class AnchorInfo implements Serializable {

    private String id;
    private String userId;
    private String star;
    private String title;
    private String voiceFileUrl;


    /**
     * This field, distance and the three open flags read 0 when never set, while the String fields
     * read null. Callers cannot tell an unset number from a real 0.
     */
    private int isOnLine;

    private String identified;
    private String autoPush;
    private String createTime;
    private String identifiedTime;

    private UserInfo user;
    private String busy;
    private String reason;
    /**
     * Stored as a String rather than a boolean, so callers compare its text instead of testing it
     * directly.
     */
    private String hasAttention;//是否关注
    private double distance;
    /**
     * The three rates are kept as Strings. Any arithmetic on them needs parsing by the caller,
     * which fails on null or non-numeric text.
     */
    private String vedioRate;
    private String voiceRate;
    private String messageRate;
    private FriendStatus friendStatus;

    /**
     * Kept as raw ints with no range enforced, so whatever value arrives is stored as is.
     */
    private int  openVedio;
    private int  openVoice;
    private int  openMessage;


    /**
     * Package-private, so classes in this package can reach the list directly as well as through
     * the accessors.
     */
    ArrayList<String> backImgListUrl;
    public int getOpenVedio() {
        return openVedio;
    }

    public void setOpenVedio(int openVedio) {
        this.openVedio = openVedio;
    }

    public int getOpenVoice() {
        return openVoice;
    }

    public void setOpenVoice(int openVoice) {
        this.openVoice = openVoice;
    }

    public int getOpenMessage() {
        return openMessage;
    }

    public void setOpenMessage(int openMessage) {
        this.openMessage = openMessage;
    }


    public String getVoiceFileUrl() {
        return voiceFileUrl;
    }

    public void setVoiceFileUrl(String voiceFileUrl) {
        this.voiceFileUrl = voiceFileUrl;
    }

    public int getIsOnLine() {
        return isOnLine;
    }

    public void setIsOnLine(int isOnLine) {
        this.isOnLine = isOnLine;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIdentified() {
        return identified;
    }

    public void setIdentified(String identified) {
        this.identified = identified;
    }

    public String getAutoPush() {
        return autoPush;
    }

    public void setAutoPush(String autoPush) {
        this.autoPush = autoPush;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIdentifiedTime() {
        return identifiedTime;
    }

    public void setIdentifiedTime(String identifiedTime) {
        this.identifiedTime = identifiedTime;
    }

    /**
     * Returns the nested object as stored. It is null when never set, so callers reading its
     * fields need a null check first.
     */
    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public String getBusy() {
        return busy;
    }

    public void setBusy(String busy) {
        this.busy = busy;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getHasAttention() {
        return hasAttention;
    }

    public void setHasAttention(String hasAttention) {
        this.hasAttention = hasAttention;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getVedioRate() {
        return vedioRate;
    }

    public void setVedioRate(String vedioRate) {
        this.vedioRate = vedioRate;
    }

    public String getVoiceRate() {
        return voiceRate;
    }

    public void setVoiceRate(String voiceRate) {
        this.voiceRate = voiceRate;
    }

    public String getMessageRate() {
        return messageRate;
    }

    public void setMessageRate(String messageRate) {
        this.messageRate = messageRate;
    }

    public FriendStatus getFriendStatus() {
        return friendStatus;
    }

    public void setFriendStatus(FriendStatus friendStatus) {
        this.friendStatus = friendStatus;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this object.
     */
    public ArrayList<String> getBackImgListUrl() {
        return backImgListUrl;
    }

    /**
     * Keeps the caller's list by reference and accepts null. Later changes the caller makes to
     * that list show up here.
     */
    public void setBackImgListUrl(ArrayList<String> backImgListUrl) {
        this.backImgListUrl = backImgListUrl;
    }
}
