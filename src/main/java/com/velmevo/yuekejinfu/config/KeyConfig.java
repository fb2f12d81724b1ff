package com.velmevo.yuekejinfu.config;

/**
 * Intent extra keys.
 */
public class KeyConfig {
    // Address and title bar text of the page WapActivity shows.
    public static final String WAP_URL = "wap_url";
    public static final String WAP_ACTIONBAR_TITLE = "wap_actionbar_title";
}
