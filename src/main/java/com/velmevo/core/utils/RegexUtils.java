package com.velmevo.core.utils;

import java.util.regex.Pattern;

public class RegexUtils {

    /** 18-digit ID number: area code, birth date yyyyMMdd, sequence, check digit (digit or X). */
    private static final Pattern ID_CARD_18 = Pattern.compile(
            "^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]$");

    /** 6 to 18 letters, digits and symbols (printable ASCII, no spaces). */
    private static final Pattern PASSWORD = Pattern.compile("^[\\x21-\\x7e]{6,18}$");

    public static boolean isIDCard18(String idCard) {
        return idCard != null && ID_CARD_18.matcher(idCard).matches();
    }

    public static boolean isPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }
}
