/*
 * Response to a pay-rate change for an anchor: the id, busy and online state, voice and message
 * rates, and the nearby range. Every field is a String, including the numeric codes listed beside
 * each one. The class adds Serializable to the base response, and its accessors just read and
 * write the fields.
 */
package com.other.app.http.resp;

import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;

import java.io.Serializable;

/***
 * 酬金调整返回信息 bean 类
 *
 */
public class RateModifierRespBean extends BaseResponseBean implements Serializable {
    private String id;//主播ID
    /**
     * Since the codes are Strings, check them with equals against "0" or "1"; a numeric comparison
     * needs a parse first, which fails on null or text that is not a number.
     */
    private String busy;//是否繁忙 (不繁忙：0 , 繁忙：1)
    private String onLine;//0-不在线-1-在线 9-其他 默认0
    private String voiceRate;//语音接单 0-不接单 单位：金豆(币的比率级别)
    /**
     * A value of "0" here means no orders are taken, so the code carries that meaning and is not
     * just an amount.
     */
    private String messageRate;//消息接单 0-不接单 单位：金豆(币的比率级别)
    private String nearDis;//附近区间 单位：公里

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBusy() {
        return busy;
    }

    public void setBusy(String busy) {
        this.busy = busy;
    }

    public String getMessageRate() {
        return messageRate;
    }

    public void setMessageRate(String messageRate) {
        this.messageRate = messageRate;
    }

    public String getNearDis() {
        return nearDis;
    }

    public void setNearDis(String nearDis) {
        this.nearDis = nearDis;
    }

    public String getOnLine() {
        return onLine;
    }

    public void setOnLine(String onLine) {
        this.onLine = onLine;
    }

    public String getVoiceRate() {
        return voiceRate;
    }

    public void setVoiceRate(String voiceRate) {
        this.voiceRate = voiceRate;
    }
}
