/*
 * Response from the before-apply check for anchors: three boolean readiness flags and an untyped
 * anchor payload, stored on top of the base response fields. Each getter returns the field exactly
 * as it was set, with no checks.
 */
package com.other.app.http.resp;

import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;

public class AnchorBeforeApplyRespBean extends BaseResponseBean {
    private boolean phoneBind;
    private boolean mediaBind;
    private boolean infoFinished;
    /**
     * Typed as Object, so the shape of the anchor data is not fixed here and callers must inspect
     * or cast what they get.
     */
    private Object anchor;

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

    public Object getAnchor() {
        return anchor;
    }

    public void setAnchor(Object anchor) {
        this.anchor = anchor;
    }
}
