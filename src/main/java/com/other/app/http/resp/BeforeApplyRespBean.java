/*
 * Response from the before-apply check: four boolean binding or completion flags, three int
 * verification statuses and the image URL tied to verification. The getters and setters copy
 * values in and out unchanged, and the class checks no ranges or combinations of values.
 */
package com.other.app.http.resp;

import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;

public class BeforeApplyRespBean extends BaseResponseBean {
    /**
     * The bind and completion flags are booleans and read false until set, with no null state.
     */
    boolean phoneBind;
    boolean idCardBind;
    boolean mediaBind;
    boolean infoFinished;
    /**
     * The verification statuses are plain ints, and this class places no range on their codes, so
     * callers must know which values the server sends.
     */
    int selfieVerite;
    int identified;
    int voiceVerite;
    /**
     * Stored as a raw string and never parsed or validated here.
     */
    String veriteImgUrl;

    public boolean isIdCardBind() {
        return idCardBind;
    }

    public void setIdCardBind(boolean idCardBind) {
        this.idCardBind = idCardBind;
    }

    public int getVoiceVerite() {
        return voiceVerite;
    }

    public void setVoiceVerite(int voiceVerite) {
        this.voiceVerite = voiceVerite;
    }

    public int getIdentified() {
        return identified;
    }

    public void setIdentified(int identified) {
        this.identified = identified;
    }

    public boolean isPhoneBind() {
        return phoneBind;
    }

    public void setPhoneBind(boolean phoneBind) {
        this.phoneBind = phoneBind;
    }

    public boolean isMediaBind() {
        return mediaBind;
    }

    public void setMediaBind(boolean mediaBind) {
        this.mediaBind = mediaBind;
    }

    public boolean isInfoFinished() {
        return infoFinished;
    }

    public void setInfoFinished(boolean infoFinished) {
        this.infoFinished = infoFinished;
    }

    public int getSelfieVerite() {
        return selfieVerite;
    }

    public void setSelfieVerite(int selfieVerite) {
        this.selfieVerite = selfieVerite;
    }

    public String getVeriteImgUrl() {
        return veriteImgUrl;
    }

    public void setVeriteImgUrl(String veriteImgUrl) {
        this.veriteImgUrl = veriteImgUrl;
    }
}
