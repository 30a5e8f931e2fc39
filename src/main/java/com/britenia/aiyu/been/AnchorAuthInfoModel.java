/*
 * Holds a set of status values, mixing boolean flags with int fields, plus a nested
 * AnchorApplyReqBean, all exposed through plain getters and setters and printed by toString. No
 * logic combines them: each value is whatever was last set. A fresh instance reports false for
 * every boolean, 0 for every int and null for anchor.
 */
package com.britenia.aiyu.been;

import com.britenia.aiyu.been.request.AnchorApplyReqBean;

public class AnchorAuthInfoModel {
    private boolean phoneBind;
    private boolean infoFinished;
    /**
     * An int rather than a boolean, so it can hold more than two states; nothing here limits its
     * range, and the same holds for the other int fields.
     */
    private int photos;
    private int identified;
    private int VoiceVerite;
    private int mediaBind;
    private boolean VedioVerite;
    /**
     * Holds a request bean as part of this state; getAnchor returns the stored reference, so
     * changes made through it alter this object's anchor.
     */
    private AnchorApplyReqBean anchor;
    private boolean idCardBind;
    private int idCardText;
    private int idCardImage;
    private boolean bindFamily;
    private int cashVerite;
    private boolean socialInfo;

    @Override
    public String toString() {
        return "AnchorAuthInfoModel{" +
                "phoneBind=" + phoneBind +
                ", infoFinished=" + infoFinished +
                ", photos=" + photos +
                ", identified=" + identified +
                ", VoiceVerite=" + VoiceVerite +
                ", mediaBind=" + mediaBind +
                ", VedioVerite=" + VedioVerite +
                ", anchor=" + anchor +
                ", idCardBind=" + idCardBind +
                ", idCardText=" + idCardText +
                ", idCardImage=" + idCardImage +
                ", bindFamily=" + bindFamily +
                ", cashVerite=" + cashVerite +
                ", socialInfo=" + socialInfo +
                '}';
    }

    public boolean isBindFamily() {
        return bindFamily;
    }

    public void setBindFamily(boolean bindFamily) {
        this.bindFamily = bindFamily;
    }

    public boolean isVedioVerite() {
        return VedioVerite;
    }

    public void setVedioVerite(boolean vedioVerite) {
        // The parameter vedioVerite differs from the field VedioVerite only in case, so this bare
        // assignment sets the field. Renaming the parameter to VedioVerite would make the line
        // assign the parameter to itself and leave the field unchanged.
        VedioVerite = vedioVerite;
    }

    public boolean isInfoFinished() {
        return infoFinished;
    }

    public void setInfoFinished(boolean infoFinished) {
        this.infoFinished = infoFinished;
    }

    public boolean isPhoneBind() {
        return phoneBind;
    }

    public void setPhoneBind(boolean phoneBind) {
        this.phoneBind = phoneBind;
    }

    public int getPhotos() {
        return photos;
    }

    public void setPhotos(int photos) {
        this.photos = photos;
    }

    public int getIdentified() {
        return identified;
    }

    public void setIdentified(int identified) {
        this.identified = identified;
    }

    public int getVoiceVerite() {
        return VoiceVerite;
    }

    public void setVoiceVerite(int voiceVerite) {
        // Same case-only difference as in setVedioVerite: voiceVerite is the parameter and
        // VoiceVerite is the field.
        VoiceVerite = voiceVerite;
    }

    public int getMediaBind() {
        return mediaBind;
    }

    public void setMediaBind(int mediaBind) {
        this.mediaBind = mediaBind;
    }

    public AnchorApplyReqBean getAnchor() {
        return anchor;
    }

    public void setAnchor(AnchorApplyReqBean anchor) {
        this.anchor = anchor;
    }

    public boolean isIdCardBind() {
        return idCardBind;
    }

    public void setIdCardBind(boolean idCardBind) { this.idCardBind = idCardBind; }

    public int getIdCardText() {
        return idCardText;
    }

    public void setIdCardText(int idCardText) {
        this.idCardText = idCardText;
    }

    public int getIdCardImage() {
        return idCardImage;
    }

    public void setIdCardImage(int idCardImage) {
        this.idCardImage = idCardImage;
    }

    public int getCashVerite() {
        return cashVerite;
    }

    public void setCashVerite(int cashVerite) {
        this.cashVerite = cashVerite;
    }

    public boolean isSocialInfo() {
        return socialInfo;
    }

    public void setSocialInfo(boolean socialInfo) {
        this.socialInfo = socialInfo;
    }
}
