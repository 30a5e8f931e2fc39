/*
 * Request carrying the openid and unionid, an alias, a head image URL, an int sex and a channel
 * string.
 */
package com.britenia.aiyu.been.request;

import com.britenia.aiyu.uikit.http.been.request.base.BaseRequestBean;

/**
 * 微信登录，另存本地用于自动登录
 */
public class WxLoginReq extends BaseRequestBean {
    private String wxOpenid;
    /**
     * Both ids are plain strings with no checks here.
     */
    private String wxUnionid;
    private String alias;
    private String headUrl;
    /**
     * sex is a primitive int, so an unset value reads 0.
     */
    private int sex;
    /**
     * channel is passed as given; this class fixes no allowed values.
     */
    private String channel;

    public String getWxOpenid() { return wxOpenid; }
    public void setWxOpenid(String wxOpenid) { this.wxOpenid = wxOpenid; }
    public String getWxUnionid() { return wxUnionid; }
    public void setWxUnionid(String wxUnionid) { this.wxUnionid = wxUnionid; }
    public String getAlias() { return alias; }
    public void setAlias(String alias) { this.alias = alias; }
    public String getHeadUrl() { return headUrl; }
    public void setHeadUrl(String headUrl) { this.headUrl = headUrl; }
    public int getSex() { return sex; }
    public void setSex(int sex) { this.sex = sex; }
    public String getChannel() { return channel; }
    public void setChannel(String channel) { this.channel = channel; }
}
