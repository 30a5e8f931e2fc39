package com.other.main.service;

import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;

import java.util.ArrayList;

public class GreetResponse extends BaseResponseBean {

    int sendStatus;
    ArrayList<GreetAnchor> ancList;

    public GreetResponse() {
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public ArrayList<GreetAnchor> getAncList() {
        return ancList;
    }

    public void setAncList(ArrayList<GreetAnchor> ancList) {
        this.ancList = ancList;
    }
}
