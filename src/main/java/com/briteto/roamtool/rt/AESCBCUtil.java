/*
 * Decrypts text with AES in CBC mode under a key and IV fixed in the class. decrypt removes the
 * Base64 first, then runs the cipher, then reads the bytes as UTF-8.
 */
package com.briteto.roamtool.rt;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The game string of jyapi/playGame (data.result) comes AES/CBC/PKCS5 encrypted and Base64
 * encoded with the client's key and IV.
 */
public class AESCBCUtil {
    private static final byte[] KEY = "rt-portal-key-16".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "rt-portal-iv-016".getBytes(StandardCharsets.UTF_8);

    /**
     * The plain text of an encrypted result; throws when it is not one.
     */
    public static String decrypt(String data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        // Text that is not valid Base64 makes decode throw IllegalArgumentException, and a wrong
        // key or altered data usually makes doFinal throw BadPaddingException. Both reach the
        // caller.
        byte[] plain = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
        return new String(plain, StandardCharsets.UTF_8);
    }
}
