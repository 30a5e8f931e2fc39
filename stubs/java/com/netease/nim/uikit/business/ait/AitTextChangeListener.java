// Stand-in for NetEase's IM UI kit (not served): @-mention edits of the input text.
package com.netease.nim.uikit.business.ait;

public interface AitTextChangeListener {
    void onTextAdd(String content, int start, int length);

    void onTextDelete(int start, int length);
}
