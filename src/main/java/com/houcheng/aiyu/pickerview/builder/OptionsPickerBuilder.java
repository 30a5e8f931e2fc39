package com.houcheng.aiyu.pickerview.builder;

import android.content.Context;
import android.graphics.Color;

import com.houcheng.aiyu.pickerview.listener.OnOptionsSelectListener;
import com.houcheng.aiyu.pickerview.view.OptionsPickerView;

/**
 * Collects the look of an options picker; build() makes the picker, whose columns are then given
 * by OptionsPickerView.setNPicker.
 */
public class OptionsPickerBuilder {
    public final Context context;
    public final OnOptionsSelectListener listener;
    public String submitText = "确定", cancelText = "取消", titleText = "";
    public int submitColor = Color.BLUE, cancelColor = Color.BLUE, titleColor = Color.BLACK;
    public int dividerColor = Color.LTGRAY, titleBgColor = Color.WHITE, bgColor = Color.WHITE;
    public int selectOption;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setSubmitText(String text) {
        submitText = text;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String text) {
        cancelText = text;
        return this;
    }

    public OptionsPickerBuilder setTitleText(String text) {
        titleText = text;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        submitColor = color;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        cancelColor = color;
        return this;
    }

    /**
     * Colour of the line between the title bar and the columns.
     */
    public OptionsPickerBuilder setDividerColor(int color) {
        dividerColor = color;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int color) {
        titleColor = color;
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int color) {
        titleBgColor = color;
        return this;
    }

    public OptionsPickerBuilder setBgColor(int color) {
        bgColor = color;
        return this;
    }

    /**
     * Index first selected in the first column; one out of range is brought into it.
     */
    public OptionsPickerBuilder setSelectOptions(int option1) {
        selectOption = option1;
        return this;
    }

    public OptionsPickerView build() {
        return new OptionsPickerView(this);
    }
}
