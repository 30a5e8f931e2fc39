package com.other.main.service;

import java.io.Serializable;
import java.util.ArrayList;

public class GreetAnchor implements Serializable {
    String id;
    String userId ;
    String identified ;
    String autoPush;
    String createTime ;
    String identifiedTime ;
    String reason;
    String distance ;
    int vedioRate ;
    int voiceRate ;
    int messageRate ;
    int isMachine;
    ArrayList<GreetMessage> machineMessage;

    public GreetAnchor() {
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

    public ArrayList<GreetMessage> getMachineMessage() {
        return machineMessage;
    }

    public void setMachineMessage(ArrayList<GreetMessage> machineMessage) {
        this.machineMessage = machineMessage;
    }
}
