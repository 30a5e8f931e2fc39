/*
 * Serializable record for one greeting target, holding eight String fields, three int rates, an
 * int isMachine flag and a list of GreetMessage. Each field has only a plain getter/setter pair,
 * and no method derives or checks a value. The fields have package-private access, so other
 * classes in this package can read and write them directly without going through the accessors.
 */
package com.britenia.aiyu.uikit.http.been;

import java.io.Serializable;
import java.util.ArrayList;

public class GreetAnchor implements Serializable {
    /**
     * All eight are Strings, including the time and distance values, so they stay as text and are
     * null until set.
     */
    String id,userId,identified,autoPush,createTime,identifiedTime,reason,distance;
    /**
     * Rates are ints here but doubles in ImLimitRespBean, so copying between the two may need
     * conversion.
     */
    int vedioRate, voiceRate, messageRate;
    /**
     * Java serialization of this object also serializes the list, so its GreetMessage elements
     * must be serializable for that to succeed.
     */
    ArrayList<GreetMessage> machineMessage;
    /**
     * An int flag that is 0 until set. Unlike isVip in ImLimitRespBean, no boolean helper converts
     * it.
     */
    int isMachine;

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

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getVedioRate() {
        return vedioRate;
    }

    public void setVedioRate(int vedioRate) {
        this.vedioRate = vedioRate;
    }

    public int getVoiceRate() {
        return voiceRate;
    }

    public void setVoiceRate(int voiceRate) {
        this.voiceRate = voiceRate;
    }

    public int getMessageRate() {
        return messageRate;
    }

    public void setMessageRate(int messageRate) {
        this.messageRate = messageRate;
    }

    public int getIsMachine() {
        return isMachine;
    }

    public void setIsMachine(int isMachine) {
        this.isMachine = isMachine;
    }

    /**
     * Returns the stored list reference itself, or null if setMachineMessage was never called.
     */
    public ArrayList<GreetMessage> getMachineMessage() {
        return machineMessage;
    }

    public void setMachineMessage(ArrayList<GreetMessage> machineMessage) {
        this.machineMessage = machineMessage;
    }
}
