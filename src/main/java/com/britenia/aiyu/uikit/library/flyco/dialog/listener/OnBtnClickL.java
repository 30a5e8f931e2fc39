package com.britenia.aiyu.uikit.library.flyco.dialog.listener;

/**
 * Click on one button of a dialog.
 */
public interface OnBtnClickL {
    void onBtnClick();
}
