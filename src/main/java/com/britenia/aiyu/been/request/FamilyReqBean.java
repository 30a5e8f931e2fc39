/*
 * Sends one int mode that chooses between two family lists, with the codes given in the field
 * comment; a new bean defaults to 0.
 */
package com.britenia.aiyu.been.request;

public class FamilyReqBean{


    /**
     * famliyModel  0 我加入的家族, 1我创建的家族
     */
    private int famliyModel;

    @Override
    public String toString() {
        return "FamilyReqBean{" +
                "famliyModel=" + famliyModel +
                '}';
    }

    public int getFamliyModel() {
        return famliyModel;
    }

    public void setFamliyModel(int famliyModel) {
        this.famliyModel = famliyModel;
    }
}
