/*
 * Wraps a GiftData so that a charge request's attach carries the gift under data.
 */
package com.britenia.aiyu.uikit.http.been.min;

public class GiftBean {
    GiftData data;

    public GiftData getData() {
        return data;
    }

    public void setData(GiftData data) {
        this.data = data;
    }
}
