/*
 * Formatting helpers: the MD5 hex digest of a string's UTF-8 bytes, and a money amount with
 * grouping separators and exactly two decimals.
 */
package com.velmevo.core.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;

public class StringUtil {

    /** Lower-case hex MD5 of the UTF-8 bytes of s. */
    public static String MD5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns the byte into 0..255, so every byte gives exactly two
                // hex digits.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A money amount with thousands separators and two decimals, e.g. 12345.6 -> "12,345.60". */
    public static String getPriceString(BigDecimal price) {
        // The value is rounded HALF_UP to scale 2 first, so 1.005 becomes 1.01 and DecimalFormat's
        // own HALF_EVEN rounding never decides. A null price throws.
        return new DecimalFormat("#,##0.00").format(price.setScale(2, RoundingMode.HALF_UP));
    }
}
