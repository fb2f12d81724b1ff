package com.velmevo.core.utils;

public class Utils {

    /** The unit shown after an amount: type "2" counts in ten-thousands of yuan, others in yuan. */
    public static String getAmountText(String amountType) {
        return "2".equals(amountType) ? "万元" : "元";
    }

    /**
     * The unit shown after a term, from the product's time-limit unit: a code ("1" day, "2" month,
     * "3" year) or a word (day/month/year); any other value is already the unit to show.
     */
    public static String getTimeLimit(String timeLimitType) {
        if (timeLimitType == null) {
            return "";
        }
        switch (timeLimitType.toLowerCase()) {
            case "1":
            case "d":
            case "day":
                return "天";
            case "2":
            case "m":
            case "month":
                return "个月";
            case "3":
            case "y":
            case "year":
                return "年";
            default:
                return timeLimitType;
        }
    }
}
