package com.velmevo.core.model;

/**
 * Image captcha (getValidateCode): the base64 image and the key the server matches the typed
 * code with (validateCodeKey).
 */
public class Code {
    private String key;
    private String image;

    public String getKey() { return key; }
    public String getImage() { return image; }
}
