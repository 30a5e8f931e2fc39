/*
 * Request envelope whose random value and millisecond timestamp are set at construction and signed
 * with a SHA-1 digest over them, carrying any payload object as its body.
 */
package com.other.main.main.model.http.RequestBean;

import com.other.main.main.utils.SHA1;

import java.security.SecureRandom;

public class BaseRequest {

    private String rand = String.valueOf(new SecureRandom().nextInt());

    private String timestap = String.valueOf(System.currentTimeMillis());

    /**
     * Field initializers run in textual order, so rand and timestap already hold their values when
     * sign() runs here.
     */
    private String sign = sign();
    private Object body;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getRand() {
        return rand;
    }

    public void setRand(String rand) {
        this.rand = rand;
    }

    public String getTimestap() {
        return timestap;
    }

    public void setTimestap(String timestap) {
        this.timestap = timestap;
    }

    /**
     * The digest input is rand followed by timestap, because sign is cleared first. Changing
     * either through its setter does not re-sign, so call this again afterwards.
     */
    public String sign() {
        sign = "";
        String signT = sign + rand + timestap;
        signT = new SHA1().getDigestOfString(signT.getBytes());
        sign = signT;
        return this.sign;
    }

    public Object getBody() {
        return body;
    }

    public void setBody(Object data) {
        this.body = data;
    }
}
