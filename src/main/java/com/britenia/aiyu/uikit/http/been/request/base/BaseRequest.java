/*
 * Turns a body object into a signed, encrypted request string. reqRsaParam drives the flow: sign
 * calls reqParam, which puts the token, timestamp, device serial, source IP and JSON body into a
 * sorted map, filters it through SignUtils and joins it into preStr. The RSA signature of that
 * string is appended as "&&sign=" and the whole is encrypted with the private key. preStr is
 * shared state set only by reqParam, so it is read after sign has run. setBody must be called
 * first, since the body is serialized during signing.
 */
package com.britenia.aiyu.uikit.http.been.request.base;

import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.britenia.aiyu.uikit.http.parm.BriteNiaConst;
import com.britenia.aiyu.uikit.http.parm.RSAEncrypt;
import com.britenia.aiyu.uikit.http.parm.RSASignature;
import com.britenia.aiyu.uikit.http.parm.SignUtils;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class BaseRequest {
    private String preStr;
    private Object body;

    public BaseRequest() {
    }

    private String sign(String token) {
        String signPrivate = BriteNiaConst.rsaPrivateKey();
        String reqParam = reqParam(token);
        //产生签名
        String sign = RSASignature.sign(reqParam, signPrivate);
        return sign;
    }

    private String reqParam(String token) {
        // TreeMap keeps the keys sorted, so the same values always join into the same string for
        // signing.
        SortedMap<String, String> parameters = new TreeMap();
        String deviceSerial = Build.SERIAL;
        parameters.put("token", TextUtils.isEmpty(token)?"YOUR_DEFAULT_TOKEN":token);
        // The timestamp differs per call, so each reqRsaParam call yields a different string.
        parameters.put("timestap", System.currentTimeMillis() + "");
        parameters.put("deviceToken", TextUtils.isEmpty(deviceSerial) ? "3232" : deviceSerial);
        parameters.put("sourceIp", "192.168.0.1");
        parameters.put("body", JSON.toJSONString(getBody()));
        Map<String, String> respMap = SignUtils.paraFilter(parameters);
        StringBuilder params = new StringBuilder(
                (parameters.size() + 1) * 10);
        SignUtils.buildPayParams(params, respMap, false);
        preStr = params.toString();
        return preStr;
    }

    public String reqRsaParam(String token) {
        String signData = null;
        try {
            String signPrivateKey = BriteNiaConst.rsaPrivateKey();
            // sign() rebuilds preStr, so the signed string and the sent string match
            String sign = sign(token);
            signData = preStr+"&&sign="+sign;
            signData = RSAEncrypt.encryptByPrivateKey(RSAEncrypt.loadPrivateKeyByStr(signPrivateKey),
                    signData);

        } catch (Exception e) {
            // Any failure in signing or encryption returns null rather than throwing.
            e.printStackTrace();
            signData = null;
        }
        return signData;
    }

    public Object getBody() {
        return body;
    }

    public void setBody(Object body) {
        this.body = body;
    }
}
