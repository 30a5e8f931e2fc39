/*
 * Limits what can be typed into numeric text as it changes, giving caps on the digits before and
 * after the decimal point and blocking a leading zero except in front of the point. Each judge
 * pass makes at most one fix in the usual case and then returns.
 */
package com.other.main.widget.common;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 控制输入数字的整数位和小数位
 * 1.第一位不能为0，小数点前面的0除外
 * 2. 控制整数位数
 * 3. 控制小数位数
 */

public class MyWatcher implements TextWatcher {
    /**
     * A value of -1 for either limit means there is no limit on that side.
     */
    private int beforeDot;
    private int afterDot;

    public MyWatcher(int beforeDot, int afterDot) {
        this.beforeDot = beforeDot;
        this.afterDot = afterDot;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Editing s here triggers this callback again, so a later pass deals with any remaining
     * violation.
     */
    @Override
    public void afterTextChanged(Editable s) {
        judge(s);
    }

    /**
     * 核心判断在这里，根据实际的情况调整合适的判断条件
     */
    private void judge(Editable s) {
        String str= s.toString();
        int dotPosition = str.indexOf(".");//点的位置
        if (dotPosition == 0){//第一位是'.', 先补0
            s.insert(0, "0");
            return;
        }

        if (str.equals("00")){//第一个字符是0,再输入0不生效
            s.delete(1,2);
            return;
        }
        // For example "05" becomes "5", while "0.5" is kept because the point is at index 1.
        if(str.startsWith("0")&&str.length()>1){//第一位不能为0 小数点前面的0除外
            if(dotPosition==-1||dotPosition>1){
                s.delete(0,1);
                return;
            }
        }
        if (dotPosition < 0  && beforeDot == -1) {//没有小数点，表示任意位都可输
            return;
        }
        if (dotPosition < 0  && beforeDot != -1) {
            // 没有小数点,只控制整数位数
            if (str.length() > beforeDot) {
                // With beforeDot 3, the text "1234" loses the character at index 3 and becomes
                // "123".
                s.delete(beforeDot, beforeDot + 1);
            }
            return;
        }
        int afterLen = str.length() - dotPosition - 1;
        // With afterDot 2, "12.345" has afterLen 3, so the character at index 5 is deleted,
        // leaving "12.34".
        if (afterLen > afterDot &&  afterDot != -1) {//控制小数位数
            s.delete(dotPosition + afterDot + 1, dotPosition + afterDot + 2);
        }
        // With beforeDot 2, in "123.4" the point is at index 3, so index 2 is deleted, leaving
        // "12.4".
        if (dotPosition > beforeDot && beforeDot != -1) {//控制整数位数，因为多了一个小数点
            s.delete(beforeDot, beforeDot + 1);
        }
    }

}
