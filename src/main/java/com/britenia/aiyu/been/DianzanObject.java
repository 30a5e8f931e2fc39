/*
 * Bundles a UserStatusBean with two int values, postion and switchtype, so they can be passed
 * around as one object. All three are set by the constructor and can be replaced later through
 * setters.
 */
package com.britenia.aiyu.been;

public class DianzanObject {

    /**
     * Builds the text by string conversion, so userStatusBean appears through its own toString, or
     * as null when unset.
     */
    @Override
    public String toString() {
        return "DianzanObject{" +
                "userStatusBean=" + userStatusBean +
                ", postion=" + postion +
                ", switchtype=" + switchtype +
                '}';
    }

    private UserStatusBean userStatusBean;
    private int postion;
    private int switchtype;

    public UserStatusBean getUserStatusBean() {
        return userStatusBean;
    }

    public void setUserStatusBean(UserStatusBean userStatusBean) {
        this.userStatusBean = userStatusBean;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public int getSwitchtype() {
        return switchtype;
    }

    public void setSwitchtype(int switchtype) {
        this.switchtype = switchtype;
    }

    /**
     * As the only declared constructor, it removes Java's default no-argument constructor, so
     * every instance must be created with all three values.
     */
    public DianzanObject(UserStatusBean userStatusBean, int postion, int switchtype) {
        this.userStatusBean = userStatusBean;
        this.postion = postion;
        this.switchtype = switchtype;
    }


}
