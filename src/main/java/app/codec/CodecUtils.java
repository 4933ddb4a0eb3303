/*
 * Turns request and response bodies into and out of Base64 AES text, using the key stored under
 * aes_key, which is read again on every call. An empty stored key makes both directions return the
 * input unchanged. Otherwise any cipher or Base64 failure is rethrown as IllegalStateException.
 */
package app.codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import common.util.PreferenceUtils;

/**
 * 加密接口的报文编解码：AES（ECB/PKCS5Padding），密钥为登录时下发的会话密钥（aes_key），密文为 Base64；
 * 未登录（无会话密钥）时报文为明文
 */
public class CodecUtils {

    public static String encrypt(String plain) {
        if (PreferenceUtils.getString("aes_key").isEmpty()) return plain;
        try {
            // NO_WRAP gives a single line of Base64, the form decrypt reads back.
            byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("encrypt failed: " + e.getMessage(), e);
        }
    }

    public static String decrypt(String data) {
        if (PreferenceUtils.getString("aes_key").isEmpty()) return data;
        try {
            byte[] out = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(data, Base64.NO_WRAP));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("decrypt failed: " + e.getMessage(), e);
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        // The stored string's UTF-8 bytes are the key itself, so there must be 16, 24 or 32 of
        // them or init throws.
        byte[] key = PreferenceUtils.getString("aes_key").getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"));
        return cipher;
    }
}
