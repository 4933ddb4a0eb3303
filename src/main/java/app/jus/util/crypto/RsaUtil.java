/*
 * RSA helpers for the login exchange. Keys arrive as Base64 DER, X.509 for public keys and PKCS#8
 * for private ones, and every result is Base64 without line breaks. Encryption and decryption
 * split the data into blocks sized from the key modulus and join the outputs. All failures become
 * IllegalStateException, except in verify, which returns false.
 */
package app.jus.util.crypto;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.RSAKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 登录接口的 RSA 处理：公钥分段加密、私钥分段解密、SHA256withRSA 签名与验签；密钥与结果均为 Base64
 */
public class RsaUtil {

    private static final String CIPHER = "RSA/ECB/PKCS1Padding";
    private static final String SIGNATURE = "SHA256withRSA";

    public static String encryptByPublicKey(String data, String publicKey) {
        try {
            PublicKey key = publicKey(publicKey);
            // PKCS#1 padding takes 11 bytes per block, so a 2048-bit key encrypts 245-byte chunks;
            // 300 bytes of text make two chunks and 512 bytes of ciphertext.
            byte[] out = doFinal(Cipher.ENCRYPT_MODE, key, data.getBytes(StandardCharsets.UTF_8), blockSize(key) - 11);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("rsa encrypt failed: " + e.getMessage(), e);
        }
    }

    public static String decrypt(String data, String privateKey) {
        try {
            PrivateKey key = privateKey(privateKey);
            // Ciphertext is read in whole modulus-sized blocks, 256 bytes for a 2048-bit key,
            // matching what each encrypted chunk produced.
            return new String(doFinal(Cipher.DECRYPT_MODE, key, Base64.decode(data, Base64.NO_WRAP), blockSize(key)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("rsa decrypt failed: " + e.getMessage(), e);
        }
    }

    public static String signByPrivateKey(String data, String privateKey) {
        try {
            Signature signature = Signature.getInstance(SIGNATURE);
            signature.initSign(privateKey(privateKey));
            signature.update(data.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("rsa sign failed: " + e.getMessage(), e);
        }
    }

    public static boolean verify(String data, String sign, String publicKey) {
        try {
            Signature signature = Signature.getInstance(SIGNATURE);
            signature.initVerify(publicKey(publicKey));
            signature.update(data.getBytes(StandardCharsets.UTF_8));
            return signature.verify(Base64.decode(sign, Base64.NO_WRAP));
        } catch (Exception e) {
            // Any exception, such as a bad key or malformed Base64, reads as false just like a
            // mismatch.
            return false;
        }
    }

    private static PublicKey publicKey(String base64) throws Exception {
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(base64, Base64.NO_WRAP)));
    }

    private static PrivateKey privateKey(String base64) throws Exception {
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(base64, Base64.NO_WRAP)));
    }

    private static int blockSize(Key key) {
        // Modulus length in bytes, e.g. 2048 bits gives 256; the cast holds for keys from the RSA
        // KeyFactory.
        return ((RSAKey) key).getModulus().bitLength() / 8;
    }

    /** 按块处理超过单次长度的数据 */
    private static byte[] doFinal(int mode, Key key, byte[] input, int block) throws Exception {
        Cipher cipher = Cipher.getInstance(CIPHER);
        cipher.init(mode, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // One cipher serves all chunks because doFinal resets it; the last chunk takes the
        // remainder, and empty input produces empty output.
        for (int i = 0; i < input.length; i += block) {
            out.write(cipher.doFinal(input, i, Math.min(block, input.length - i)));
        }
        return out.toByteArray();
    }
}
