package com.britenia.aiyu.uikit.http.parm;

/**
 * Base64 for keys, signatures and cipher texts: encodes without line breaks, decodes ignoring them.
 */
public class Base64 {

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    public static byte[] decode(String str) {
        return android.util.Base64.decode(str, android.util.Base64.DEFAULT);
    }
}
