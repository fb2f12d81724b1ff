package com.velmevo.core.model;

import java.io.Serializable;

/**
 * The login reply (userLogin): the session token and who signed in. Also the "user" extra the
 * login screen returns.
 */
public class LoginInfo implements Serializable {
    private String token;
    private long userId;
    private String userName;//用户名(手机号)
    private String mobile;
    private String realName;
    private boolean isRealName;//是否实名认证
    private int realStatus;
    private String inviteCode;

    public String getToken() { return token; }
    public long getUserId() { return userId; }
    public String getUserName() { return userName; }
    public String getMobile() { return mobile; }
    public String getRealName() { return realName; }
    public boolean isRealName() { return isRealName; }
    public int getRealStatus() { return realStatus; }
    public String getInviteCode() { return inviteCode; }

    // 显示用的用户名
    public String getUser() { return userName; }
}
