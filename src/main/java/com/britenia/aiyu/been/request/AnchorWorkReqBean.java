/*
 * Holds a user id and rates for message, voice and video as private Strings with no accessors.
 */
package com.britenia.aiyu.been.request;

public class AnchorWorkReqBean {

    /**
     * userId :
     * messageRate : 3
     * voiceRate : 3
     * vedioRate : 3
     */

    private String userId;
    private String messageRate;
    private String voiceRate;
    private String  vedioRate;


}
