/*
 * Hashes a string to MD5 and writes the 16 digest bytes as 32 lower-case hex characters; a null
 * string throws NullPointerException.
 */
package com.velmevo.core.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    // 32 位小写十六进制 MD5 (UTF-8)
    public static String getMD5String(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // For a negative byte, %02x adds 256 first, so the byte 0xAB prints as ab, never
                // ffffffab.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
