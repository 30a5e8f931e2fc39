/*
 * Request filling in a user's profile: id, alias, sex, address, hobby, a list of titles, a head
 * image id and URL, and a birthday.
 */
package com.britenia.aiyu.been.request;

import com.britenia.aiyu.uikit.http.been.request.base.BaseRequestBean;

import java.util.ArrayList;

/**
 * 完善资料
 */
public class UserUpdateRegisterComplectReqBean extends BaseRequestBean {
    /**
     * id and birthday are primitive longs and sex is an int, so each reads 0 when never set and
     * cannot be told apart from an explicit 0.
     */
    private long id;
    private String alias;
    private int sex;
    private String address;
    private String hobby;
    /**
     * Declared as ArrayList and null until set.
     */
    private ArrayList<String> titleList;
    /**
     * The head image id and URL are separate strings; setting one does not fill the other.
     */
    private String headImageId;
    private String headImageUrl;
    private long birthday;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getAlias() { return alias; }
    public void setAlias(String alias) { this.alias = alias; }
    public int getSex() { return sex; }
    public void setSex(int sex) { this.sex = sex; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getHobby() { return hobby; }
    public void setHobby(String hobby) { this.hobby = hobby; }
    public ArrayList<String> getTitleList() { return titleList; }
    public void setTitleList(ArrayList<String> titleList) { this.titleList = titleList; }
    public String getHeadImageId() { return headImageId; }
    public void setHeadImageId(String headImageId) { this.headImageId = headImageId; }
    public String getHeadImageUrl() { return headImageUrl; }
    public void setHeadImageUrl(String headImageUrl) { this.headImageUrl = headImageUrl; }
    public long getBirthday() { return birthday; }
    public void setBirthday(long birthday) { this.birthday = birthday; }
}
