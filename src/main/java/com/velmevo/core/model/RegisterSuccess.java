/*
 * Read-only Gson model: fields are filled by name from the reply and exposed only through getters.
 */
package com.velmevo.core.model;

/**
 * userRegister reply: the new user.
 */
public class RegisterSuccess {
    private long userId;
    private String mobile;
    private String userName;
    private String inviteCode;

    public long getUserId() { return userId; }
    public String getMobile() { return mobile; }
    public String getUserName() { return userName; }
    public String getInviteCode() { return inviteCode; }
}
