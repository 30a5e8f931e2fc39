/*
 * Carries the text of one feedback message as its only field; toString quotes it, so null prints
 * as content='null'.
 */
package com.britenia.aiyu.been.request;

public class FeedBackReqBean {

    /**
    * content
    */

    private String content;

    @Override
    public String toString() {
        return "FeedBackReqBean{" +
                "content='" + content + '\'' +
                '}';
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
