/*
 * A Serializable profile of one user: a numeric id, a user number and a token, then names, avatar
 * URLs, personal details, two lists, a level and counters, and five int settings. It only stores
 * and returns these values and checks none of them. Fields of different kinds behave differently
 * when unset: primitives read 0 when never set, so 0 cannot be told apart from a missing value,
 * and the strings and lists read null. Counters such as vip, charm and chatCoinCnts are kept as
 * strings and must be parsed before any arithmetic.
 */
package com.britenia.aiyu.uikit.http.been;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户资料
 */
public class UserDetailRespBean implements Serializable {
    /**
     * A long that defaults to 0, unlike userNo, which is a string and stays null until set.
     */
    private long id;
    private String userNo;
    /**
     * The token is part of the profile, so it goes wherever the bean is serialized.
     */
    private String token;
    private String alias;
    private String headUrl;
    private String headImageUrl;
    private int sex;
    private long birthday;
    private String address;
    private String hobby;
    private String constellation;
    private String profession;
    /**
     * Declared as ArrayList, while imgList is a plain List, so setTitleList accepts only an
     * ArrayList.
     */
    private ArrayList<String> titleList;
    private List<String> imgList;
    private int level;
    /**
     * These four counters are strings; parse them before comparing or adding, and expect null when
     * unset.
     */
    private String vip;
    private String charm;
    private String heroic;
    private String chatCoinCnts;
    /**
     * These five ints have no range check here, and all of them read 0 when never set.
     */
    private int hasAttention;
    private int isFamily;
    private int openVoice;
    private int openVedio;
    private int openMessage;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getUserNo() { return userNo; }
    public void setUserNo(String userNo) { this.userNo = userNo; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getAlias() { return alias; }
    public void setAlias(String alias) { this.alias = alias; }
    public String getHeadUrl() { return headUrl; }
    public void setHeadUrl(String headUrl) { this.headUrl = headUrl; }
    public String getHeadImageUrl() { return headImageUrl; }
    public void setHeadImageUrl(String headImageUrl) { this.headImageUrl = headImageUrl; }
    public int getSex() { return sex; }
    public void setSex(int sex) { this.sex = sex; }
    public long getBirthday() { return birthday; }
    public void setBirthday(long birthday) { this.birthday = birthday; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getHobby() { return hobby; }
    public void setHobby(String hobby) { this.hobby = hobby; }
    public String getConstellation() { return constellation; }
    public void setConstellation(String constellation) { this.constellation = constellation; }
    public String getProfession() { return profession; }
    public void setProfession(String profession) { this.profession = profession; }
    /**
     * Returns the stored list itself, not a copy, so a caller's edits change the bean.
     */
    public ArrayList<String> getTitleList() { return titleList; }
    public void setTitleList(ArrayList<String> titleList) { this.titleList = titleList; }
    public List<String> getImgList() { return imgList; }
    public void setImgList(List<String> imgList) { this.imgList = imgList; }
    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
    public String getVip() { return vip; }
    public void setVip(String vip) { this.vip = vip; }
    public String getCharm() { return charm; }
    public void setCharm(String charm) { this.charm = charm; }
    public String getHeroic() { return heroic; }
    public void setHeroic(String heroic) { this.heroic = heroic; }
    public String getChatCoinCnts() { return chatCoinCnts; }
    public void setChatCoinCnts(String chatCoinCnts) { this.chatCoinCnts = chatCoinCnts; }
    public int getHasAttention() { return hasAttention; }
    public void setHasAttention(int hasAttention) { this.hasAttention = hasAttention; }
    public int getIsFamily() { return isFamily; }
    public void setIsFamily(int isFamily) { this.isFamily = isFamily; }
    public int getOpenVoice() { return openVoice; }
    public void setOpenVoice(int openVoice) { this.openVoice = openVoice; }
    public int getOpenVedio() { return openVedio; }
    public void setOpenVedio(int openVedio) { this.openVedio = openVedio; }
    public int getOpenMessage() { return openMessage; }
    public void setOpenMessage(int openMessage) { this.openMessage = openMessage; }
}
