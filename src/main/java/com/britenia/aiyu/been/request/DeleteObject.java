/*
 * Wraps a single int position, given to the constructor and changeable later through its setter.
 */
package com.britenia.aiyu.been.request;

public class DeleteObject {
    private int postion;

    public DeleteObject(int postion){
        this.postion = postion;
    }

    @Override
    public String toString() {
        return "DeleteObject{" +
                "postion=" + postion +
                '}';
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }
}
