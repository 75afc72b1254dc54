/*
 * Hashes the password with MD5 and writes each of the 16 bytes as two hex digits, so the result is
 * always 32 characters. A null password throws.
 */
package com.dalromex.wygl.yz.Utils.crypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Encodes a password for the login request: the lower-case hex MD5 of its UTF-8 bytes.
 */
public class PasswordEncoder {
    public static String encode(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns the signed byte into 0 to 255, so a negative byte prints
                // as two digits such as "f0".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected; if it happens,
            // it is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
