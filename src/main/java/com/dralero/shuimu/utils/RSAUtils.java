/*
 * Builds an RSA PublicKey from Base64 X.509 bytes and encrypts strings with RSA/ECB/PKCS1Padding,
 * returning Base64 text. encrypt parses the embedded PUBLIC_KEY anew on each call and never reads
 * globalPublicKey; only getPublicByPublic fills that field.
 */
package com.dralero.shuimu.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtils {
    private static final int MAX_ENCRYPT_BLOCK = 117;
    private static final int MAX_DECRYPT_BLOCK = 128;

    private static String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDyHvbGSPSVMau47ezE8q7HN+UyTjY0jxtcFA0yqb4FhBhuOE3IhOCFotZOTs6Qg4eLRMzRIM1EG5WI2iOB67vvwjkNI1c3Jd1P6XwxjMMGIvQF8JOTvnW9/l6ZYfgKwWWmJaRgaE3ViQnpm7LWBruNXDxqz+cpuSOQO2/RjKJxjQIDAQAB";

    private static PublicKey globalPublicKey;

    /**
     * 获取公钥（首次生成后缓存）
     */
    public static PublicKey getPublicByPublic(String publicKey) throws Exception {
        // The first key built is cached, so every later call returns it, whatever publicKey string
        // it passes.
        if (globalPublicKey != null) {
            return globalPublicKey;
        }

        CertificateFactory.getInstance("X.509");
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(Base64.decode(publicKey,Base64.NO_WRAP));
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        globalPublicKey = keyFactory.generatePublic(keySpec);
        return globalPublicKey;
    }

    private static PrivateKey globalPrivateKey;

    /**
     * RSA加密
     */
    public static String encrypt(String data) throws Exception {
        byte[] keyBytes = Base64.decode(PUBLIC_KEY,Base64.NO_WRAP);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey  publicKey2 = keyFactory.generatePublic(keySpec);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey2);
        // PKCS1 padding allows at most the key's byte length minus 11 bytes per doFinal, and
        // longer input throws. getBytes uses the platform default charset.
        byte[] encryptedData = cipher.doFinal(data.getBytes());
        // DEFAULT wraps lines and ends with a newline, unlike the NO_WRAP used to decode the key.
        return Base64.encodeToString(encryptedData,Base64.DEFAULT);
    }
}
