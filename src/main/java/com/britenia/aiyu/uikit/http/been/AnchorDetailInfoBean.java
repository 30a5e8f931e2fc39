/*
 * Carries an anchor's profile detail as a mutable bean. It holds scalar profile values, a nested
 * AncSocialInfoBean of per-platform string fields, a list of AncSocialInfoPriceBean config
 * entries, and lists of types nested in AnchorDetailMore. Each field has a plain getter and setter
 * that pass references straight through, and toString prints the whole graph. A fastjson
 * annotation binds the JSON key "vedioList" to an untyped field, while a separately typed
 * vedioList field and an mVedioListBeans list hold the same element type.
 */
package com.britenia.aiyu.uikit.http.been;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serialization covers the whole graph only if every nested element type is Serializable as well;
 * ArrayList, String, AncSocialInfoBean and AncSocialInfoPriceBean all are.
 */
public class AnchorDetailInfoBean implements Serializable {

    private String hobby;
    private String userNo;
    /**
     * Like the other int fields, this stays 0 when no value is supplied, so a real 0 cannot be
     * told apart from a missing value.
     */
    private int fansCount;
    private String signTile;
    private String address;
    private int sex;
    /**
     * Kept as an int rather than a boolean, so any numeric code survives; nothing here limits it
     * to particular values.
     */
    private int hasAttention;
    /**
     * Held as text, unlike voiceRate and vedioRate, so it is neither parsed nor range-checked
     * here.
     */
    private String favourCommentRate;
    private String chatcoinLevelIconUrl;
    private int heroic;
    private String connectRate;
    private int voiceRate;
    private int charm;
    private String headImgUrl;
    private AncSocialInfoBean ancSocialInfo;
    private String alias;
    private int online;
    private int chatcoinLevel;
    private int vedioRate;
    private int age;
    private String headUrl;
    /**
     * Binds the JSON key "vedioList" to tempObject; typing it as Object lets it take whatever
     * value fastjson parses for that key, whether a single object or an array, and leaves the
     * caller to inspect the runtime type.
     */
    @JSONField(name = "vedioList")
    private Object tempObject;
    /**
     * Has the same Java name as the JSON key above but holds a single VedioListBean; the list of
     * that element type is mVedioListBeans, and this class never copies values between tempObject
     * and either of them.
     */
    private AnchorDetailMore.VedioListBean vedioList;
    private String headImageUrl;
    private ArrayList<String> titleList;
    private ArrayList<AncSocialInfoPriceBean> ancSocialInfoPrice;
    /**
     * The m prefix carries into the accessors, which are named getmVedioListBeans and
     * setmVedioListBeans.
     */
    private ArrayList<AnchorDetailMore.VedioListBean> mVedioListBeans;
    private ArrayList<String> labelList;
    private ArrayList<AnchorDetailMore.GiftListBean> giftList;
    private ArrayList<AnchorDetailMore.StatusListBean> statusList;
    private ArrayList<AnchorDetailMore.UserMedia> userMedia;
    private ArrayList<String> backImgListUrl;

    @Override
    public String toString() {
        // Lists print through ArrayList.toString, which calls each element's toString, so
        // ancSocialInfoPrice expands into full AncSocialInfoPriceBean text. ancSocialInfo prints
        // in Object's default class-name-and-hash form because AncSocialInfoBean defines no
        // toString.
        return "AnchorDetailInfoBean{" +
                "hobby='" + hobby + '\'' +
                ", userNo='" + userNo + '\'' +
                ", fansCount=" + fansCount +
                ", signTile='" + signTile + '\'' +
                ", address='" + address + '\'' +
                ", sex=" + sex +
                ", ancSocialInfoPrice=" + ancSocialInfoPrice +
                ", hasAttention=" + hasAttention +
                ", favourCommentRate='" + favourCommentRate + '\'' +
                ", chatcoinLevelIconUrl='" + chatcoinLevelIconUrl + '\'' +
                ", heroic=" + heroic +
                ", connectRate='" + connectRate + '\'' +
                ", voiceRate=" + voiceRate +
                ", charm=" + charm +
                ", headImgUrl='" + headImgUrl + '\'' +
                ", ancSocialInfo=" + ancSocialInfo +
                ", alias='" + alias + '\'' +
                ", online=" + online +
                ", chatcoinLevel=" + chatcoinLevel +
                ", vedioRate=" + vedioRate +
                ", age=" + age +
                ", headUrl='" + headUrl + '\'' +
                ", tempObject=" + tempObject +
                ", vedioList=" + vedioList +
                ", headImageUrl='" + headImageUrl + '\'' +
                ", titleList=" + titleList +
                ", mVedioListBeans=" + mVedioListBeans +
                ", labelList=" + labelList +
                ", giftList=" + giftList +
                ", statusList=" + statusList +
                ", userMedia=" + userMedia +
                ", backImgListUrl=" + backImgListUrl +
                '}';
    }

    public String getSignTile() {
        return signTile;
    }

    public void setSignTile(String signTile) {
        this.signTile = signTile;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getHasAttention() {
        return hasAttention;
    }

    public void setHasAttention(int hasAttention) {
        this.hasAttention = hasAttention;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    /**
     * Returns whatever was bound for the "vedioList" key, or null if nothing was; its runtime type
     * depends on the input.
     */
    public Object getTempObject() {
        return tempObject;
    }

    public void setTempObject(Object tempObject) {
        this.tempObject = tempObject;
    }

    public AnchorDetailMore.VedioListBean getVedioList() {
        return vedioList;
    }

    public void setVedioList(AnchorDetailMore.VedioListBean vedioList) {
        this.vedioList = vedioList;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes appear in this bean;
     * every list getter in this class behaves the same way.
     */
    public ArrayList<String> getTitleList() {
        return titleList;
    }

    /**
     * Stores the caller's list reference rather than a copy and accepts null; every list setter
     * here does the same.
     */
    public void setTitleList(ArrayList<String> titleList) {
        this.titleList = titleList;
    }

    public String getFavourCommentRate() {
        return favourCommentRate;
    }

    public void setFavourCommentRate(String favourCommentRate) {
        this.favourCommentRate = favourCommentRate;
    }

    public String getChatcoinLevelIconUrl() {
        return chatcoinLevelIconUrl;
    }

    public void setChatcoinLevelIconUrl(String chatcoinLevelIconUrl) {
        this.chatcoinLevelIconUrl = chatcoinLevelIconUrl;
    }

    public int getHeroic() {
        return heroic;
    }

    public void setHeroic(int heroic) {
        this.heroic = heroic;
    }

    public String getConnectRate() {
        return connectRate;
    }

    public void setConnectRate(String connectRate) {
        this.connectRate = connectRate;
    }

    public int getVoiceRate() {
        return voiceRate;
    }

    public void setVoiceRate(int voiceRate) {
        this.voiceRate = voiceRate;
    }

    public int getCharm() {
        return charm;
    }

    public void setCharm(int charm) {
        this.charm = charm;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    /**
     * Null until set, because the field has no initializer.
     */
    public AncSocialInfoBean getAncSocialInfo() {
        return ancSocialInfo;
    }

    public void setAncSocialInfo(AncSocialInfoBean ancSocialInfo) {
        this.ancSocialInfo = ancSocialInfo;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public int getChatcoinLevel() {
        return chatcoinLevel;
    }

    public void setChatcoinLevel(int chatcoinLevel) {
        this.chatcoinLevel = chatcoinLevel;
    }

    public int getVedioRate() {
        return vedioRate;
    }

    public void setVedioRate(int vedioRate) {
        this.vedioRate = vedioRate;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    /**
     * Null until set, so check it before iterating; each element prints through its own toString
     * when this bean is printed.
     */
    public ArrayList<AncSocialInfoPriceBean> getAncSocialInfoPrice() {
        return ancSocialInfoPrice;
    }

    public void setAncSocialInfoPrice(ArrayList<AncSocialInfoPriceBean> ancSocialInfoPrice) {
        this.ancSocialInfoPrice = ancSocialInfoPrice;
    }

    public ArrayList<AnchorDetailMore.VedioListBean> getmVedioListBeans() {
        return mVedioListBeans;
    }

    public void setmVedioListBeans(ArrayList<AnchorDetailMore.VedioListBean> mVedioListBeans) {
        this.mVedioListBeans = mVedioListBeans;
    }

    public ArrayList<String> getLabelList() {
        return labelList;
    }

    public void setLabelList(ArrayList<String> labelList) {
        this.labelList = labelList;
    }

    public ArrayList<AnchorDetailMore.GiftListBean> getGiftList() {
        return giftList;
    }

    public void setGiftList(ArrayList<AnchorDetailMore.GiftListBean> giftList) {
        this.giftList = giftList;
    }

    public ArrayList<AnchorDetailMore.StatusListBean> getStatusList() {
        return statusList;
    }

    public void setStatusList(ArrayList<AnchorDetailMore.StatusListBean> statusList) {
        this.statusList = statusList;
    }

    public ArrayList<AnchorDetailMore.UserMedia> getUserMedia() {
        return userMedia;
    }

    public void setUserMedia(ArrayList<AnchorDetailMore.UserMedia> userMedia) {
        this.userMedia = userMedia;
    }

    public ArrayList<String> getBackImgListUrl() {
        return backImgListUrl;
    }

    public void setBackImgListUrl(ArrayList<String> backImgListUrl) {
        this.backImgListUrl = backImgListUrl;
    }

    /**
     * Static nested, so it can be created and serialized without an enclosing
     * AnchorDetailInfoBean.
     */
    public static class AncSocialInfoBean implements Serializable{

        /**
         * These fields are public and also have accessors, so code can skip the getters and
         * setters; both routes read and write the same field.
         */
        public String phoneNo;
        public String wchatNo;
        public String qqNo;
        public String douyinNo;
        public String huoshanNo;
        public String kuaishouNo;
        public String quanminNo;
        /**
         * Typed as String, unlike the Object-typed configExt1 and configExt2 in
         * AncSocialInfoPriceBean, so a non-text value has no place here.
         */
        public String ext1;
        public String ext2;

        public String getWchatNo() {
            return wchatNo;
        }

        public void setWchatNo(String wchatNo) {
            this.wchatNo = wchatNo;
        }

        public String getQqNo() {
            return qqNo;
        }

        public void setQqNo(String qqNo) {
            this.qqNo = qqNo;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        public String getDouyinNo() {
            return douyinNo;
        }

        public void setDouyinNo(String douyinNo) {
            this.douyinNo = douyinNo;
        }

        public String getKuaishouNo() {
            return kuaishouNo;
        }

        public void setKuaishouNo(String kuaishouNo) {
            this.kuaishouNo = kuaishouNo;
        }

        public String getHuoshanNo() {
            return huoshanNo;
        }

        public void setHuoshanNo(String huoshanNo) {
            this.huoshanNo = huoshanNo;
        }

        public String getQuanminNo() {
            return quanminNo;
        }

        public void setQuanminNo(String quanminNo) {
            this.quanminNo = quanminNo;
        }

        public String getExt1() {
            return ext1;
        }

        public void setExt1(String ext1) {
            this.ext1 = ext1;
        }

        public String getExt2() {
            return ext2;
        }

        public void setExt2(String ext2) {
            this.ext2 = ext2;
        }
    }

}
