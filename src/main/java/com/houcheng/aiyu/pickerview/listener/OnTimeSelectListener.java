package com.houcheng.aiyu.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Called when a date picker is confirmed, with the chosen date and the confirm button.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
