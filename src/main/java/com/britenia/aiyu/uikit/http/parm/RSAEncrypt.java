/*
 * Parses keys from Base64: a private key in PKCS#8 form and a public key in X.509 form. Each
 * encrypt or decrypt method converts its text with UTF-8 and passes the bytes to doFinal, which
 * splits them into RSA blocks sized from the key's modulus. Every call creates its own Cipher, so
 * calls share no state. Decryption needs the other key of the pair used to encrypt.
 */
package com.britenia.aiyu.uikit.http.parm;

import java.io.ByteArrayOutputStream;
import java.security.Key;
import java.security.KeyFactory;
import java.security.interfaces.RSAKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA (PKCS#1 padding) with keys given as Base64 strings; texts longer than one block are
 * encrypted and decrypted block by block, and cipher texts travel as Base64.
 */
public class RSAEncrypt {
    private static final String CIPHER = "RSA/ECB/PKCS1Padding";

    public static RSAPrivateKey loadPrivateKeyByStr(String privateKeyStr) throws Exception {
        // Invalid Base64, a wrong key encoding or a key of another type makes this throw, and the
        // exception reaches the caller.
        return (RSAPrivateKey) KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKeyStr)));
    }

    public static RSAPublicKey loadPublicKeyByStr(String publicKeyStr) throws Exception {
        return (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(publicKeyStr)));
    }

    public static String encryptByPrivateKey(RSAPrivateKey privateKey, String plainText) throws Exception {
        // Its output is decrypted by decryptByPublicKey with the matching public key.
        return Base64.encode(doFinal(Cipher.ENCRYPT_MODE, privateKey, plainText.getBytes("UTF-8")));
    }

    public static String encryptByPublicKey(RSAPublicKey publicKey, String plainText) throws Exception {
        return Base64.encode(doFinal(Cipher.ENCRYPT_MODE, publicKey, plainText.getBytes("UTF-8")));
    }

    public static String decryptByPrivateKey(RSAPrivateKey privateKey, String cipherText) throws Exception {
        return new String(doFinal(Cipher.DECRYPT_MODE, privateKey, Base64.decode(cipherText)), "UTF-8");
    }

    public static String decryptByPublicKey(RSAPublicKey publicKey, String cipherText) throws Exception {
        return new String(doFinal(Cipher.DECRYPT_MODE, publicKey, Base64.decode(cipherText)), "UTF-8");
    }

    private static byte[] doFinal(int mode, Key key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance(CIPHER);
        cipher.init(mode, key);
        // The modulus length in bytes, rounded up: a 2048-bit key gives (2048 + 7) / 8 = 256, and
        // a 1024-bit key gives 128.
        int keyBytes = (((RSAKey) key).getModulus().bitLength() + 7) / 8;
        // PKCS#1 padding takes 11 bytes of every block, so a 2048-bit key encrypts 245-byte chunks
        // and decrypts 256-byte blocks.
        int block = mode == Cipher.ENCRYPT_MODE ? keyBytes - 11 : keyBytes;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // With a 2048-bit key, 500 bytes are split 245 + 245 + 10 and give 3 * 256 = 768 bytes, or
        // 1024 Base64 characters. Empty input skips the loop and gives empty output.
        for (int off = 0; off < data.length; off += block) {
            out.write(cipher.doFinal(data, off, Math.min(block, data.length - off)));
        }
        return out.toByteArray();
    }
}
