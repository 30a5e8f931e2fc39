/*
 * Wraps a server reply. The status code, token and message arrive as plain fields, while body
 * holds RSA-encrypted text. getBody decrypts that text on first use with the private key from
 * BriteNiaConst and keeps the result in decryptPubStr. The parse helpers read the decrypted text
 * with fastjson into one object or a list; the static overloads skip decryption and parse a string
 * passed in.
 */
package com.britenia.aiyu.uikit.http.been.base;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.britenia.aiyu.uikit.http.parm.BriteNiaConst;
import com.britenia.aiyu.uikit.http.parm.RSAEncrypt;
import com.britenia.aiyu.uikit.http.utils.DLog;

import java.io.Serializable;
import java.util.ArrayList;

public class BaseResponseBean implements Serializable {

    /**
     * Maps the JSON key status onto statusCode.
     */
    @JSONField(name = "status")
    private String statusCode;
    private String token;
    /**
     * Empty until the first getBody call with a non-null body. Once filled, it is returned even
     * after setBody replaces body.
     */
    private String decryptPubStr;
    private String body;

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Calls getBody, so printing a bean can trigger decryption and its logging.
        return "BaseResponseBean{" +
                "statusCode='" + statusCode + '\'' +
                ", token='" + token + '\'' +
                ", body='" + getBody() + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Decrypts the body once with the private key and caches the result; falls back to the raw body if decryption fails.
     */
    public String getBody() {
        try {
            if(body!=null){
                // TextUtils.isEmpty treats null and an empty string alike, so an empty decryption
                // result is computed again on every call.
                if(TextUtils.isEmpty(decryptPubStr)){
                    long t=System.currentTimeMillis();
                    DLog.d("出参body>>"+body);
                    try {
                        decryptPubStr= RSAEncrypt.decryptByPrivateKey(RSAEncrypt.loadPrivateKeyByStr(BriteNiaConst.rsaPrivateKey()), body);
                    } catch (Exception e) {
                        decryptPubStr=body;
                        e.printStackTrace();
                    }
                    DLog.d("解密时间>>"+(System.currentTimeMillis()-t));
                }
                return decryptPubStr;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when body is null.
        return null;

    }

    public void setBody(String body) {
        this.body = body;
    }
    public <E> E parseObject(Class<E> c){
        try {
            return JSON.parseObject(getBody(), c);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                // On a parse failure, returns a new instance from the no-argument constructor, or
                // null if that also fails.
                return c.newInstance();

            } catch (Exception e1) {
                e1.printStackTrace();
            }

        }
        return null;
    }
    /**
     * Unlike parseObject, this does not catch parse errors, so they reach the caller.
     */
    public <E> ArrayList<E> parseList(Class<E> c){
        return (ArrayList<E>) JSON.parseArray(getBody(),c);
    }
    /**
     * Parses the given string as is, without decryption.
     */
    public static <E> ArrayList<E> parseList(Class<E> c,String body){
        return (ArrayList<E>) JSON.parseArray(body,c);
    }
    public static <E> E parseObject(Class<E> c,String body){

        try {
            return JSON.parseObject(body, c);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                return c.newInstance();

            } catch (Exception e1) {
                e1.printStackTrace();
            }

        }

        return null;

    }


}
