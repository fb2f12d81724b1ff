package com.velmevo.yuekejinfu;

public class Config {
    // Request code of the login screen started for a result; AccountFragment handles its reply.
    public static final int LOGIN_CODE = 1001;
}
