/*
 * Response type extending BaseResponseBean that adds an int send status and a list of GreetAnchor
 * entries, both of which can be reached through plain accessors or directly within the package.
 */
package com.britenia.aiyu.uikit.http.been;

import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;

import java.util.ArrayList;

public class GreetResponse extends BaseResponseBean  {

    int sendStatus;
    ArrayList<GreetAnchor> ancList;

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
