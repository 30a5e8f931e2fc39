/*
 * Sends a single sex code as a String; toString prints it unquoted, so an unset value shows as
 * sex=null.
 */
package com.britenia.aiyu.been.request;

public class RushChatReqBean {


    /**
     * 0 女 1 男
     */
    private String sex;

    @Override
    public String toString() {
        return "RushChatReqBean{" +
                "sex=" + sex +
                '}';
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
