/*
 * Holds shared constants for request signing, file upload, result strings and timeouts. It also
 * has accessors that read the backend base URLs and a private key from system properties.
 */
package com.britenia.aiyu.uikit.http.parm;

public class BriteNiaConst {
    public static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCRCPAzlZnDVmOHfmdxiVUvDv92Uu5kzbfdNgGKNgUCTFJ/EndXRKSMKS6nnt+s03YPzYZFG6448nXvXlJyWztYvJW5gT47oQMz/S0kKoogZ1197xw2AAF3D4e/FWJtvzl6RGWxEjGcXew1isEKoTOFaX0eBQt76yBCIinxctMe1QIDAQAB";
    /**
     * 私钥
     */
    public static final String PRIVATE_KEY = "YOUR_PRIVATE_KEY";
    /**
     * 阿里云上传文件access
     */
    public static final String ALIYU_OSS_ACCESSKEY = "YOUR_OSS_ACCESS_KEY";
    public static final String ALIYU_OSS_ACCESSSECRET = "YOUR_OSS_ACCESS_SECRET";
    public static final String FILE_OPERATOR_SUCCESS = "success";
    public static final String REQUEST_TIME_OUT = "REQUEST_TIME_OUT";
    public static final Long SYSTEM_NOTICE = 88802L;
    //阿里云上传文件bucket
    public static final String BUCKET_NAME = "fileappdata";
    //阿里云上传的节点
    public static final String ENDPOINT = "oss-cn-shanghai.aliyuncs.com";

    public static final int TOKEN_TIME_OUT = 10;

    // Settings: the backend's base URLs and the request key pair's private half, from system
    // properties, defaulting to the values the app was written with.
    public static String apiUrl() {
        // System.getProperty returns the second argument when the property is unset, so a value
        // set for aiyu.api.url replaces this address without a code change; the two URL accessors
        // below work the same way.
        return System.getProperty("aiyu.api.url", "https://api.service.example:886/live");
    }

    public static String chatApiUrl() {
        return System.getProperty("aiyu.chat.url", "https://api.chatapp.example:886/huoLive");
    }

    public static String uploadUrl() {
        return System.getProperty("aiyu.upload.url", "https://upload-api.example:886/huoLive");
    }

    public static String rsaPrivateKey() {
        // This accessor is separate from the PRIVATE_KEY field above, which is a fixed constant
        // and ignores the property.
        return System.getProperty("aiyu.rsa.private", "YOUR_RSA_PRIVATE_KEY");
    }

}
