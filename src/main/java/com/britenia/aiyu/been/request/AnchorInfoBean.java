/*
 * Pairs one anchor's social info object with a list of price entries, holding both as references
 * that are set and read through plain accessors. toString prints the price list before the info
 * object, relying on each element's own toString.
 */
package com.britenia.aiyu.been.request;

import com.britenia.aiyu.been.AncSocialInfoBean;
import com.britenia.aiyu.uikit.http.been.AncSocialInfoPriceBean;

import java.util.List;

public class AnchorInfoBean {
    private AncSocialInfoBean ancSocialInfo;

    private List<AncSocialInfoPriceBean> ancSocialInfoPrice;

    @Override
    public String toString() {
        return "AnchorInfoBean{" +
                "ancSocialInfoPrice=" + ancSocialInfoPrice +
                ", ancSocialInfo=" + ancSocialInfo +
                '}';
    }

    public AncSocialInfoBean getAncSocialInfo() {
        return ancSocialInfo;
    }

    public void setAncSocialInfo(AncSocialInfoBean ancSocialInfo) {
        this.ancSocialInfo = ancSocialInfo;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this bean.
     */
    public List<AncSocialInfoPriceBean> getAncSocialInfoPrice() {
        return ancSocialInfoPrice;
    }

    public void setAncSocialInfoPrice(List<AncSocialInfoPriceBean> ancSocialInfoPrice) {
        this.ancSocialInfoPrice = ancSocialInfoPrice;
    }




}
