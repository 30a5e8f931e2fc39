/*
 * Computes SHA-1 digests of byte arrays as hex strings.
 */
package com.other.main.main.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SHA1 {

    /**
     * SHA-1 摘要的大写十六进制串（40 位）
     */
    public String getDigestOfString(byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(bytes);
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking with 0xFF maps the signed byte to 0–255, so -1 prints as FF. %02X pads
                // each byte to two digits, so 10 becomes 0A.
                sb.append(String.format("%02X", b & 0xFF));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-1, so this is not expected; it is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }
}
