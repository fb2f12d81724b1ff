package com.velmevo.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;

/**
 * Account holder profile. Every field is a string except userId, a long, and pwdErrorCount, an
 * int, and both read as 0 on a fresh instance. Every accessor is native.
 */
public class User implements Parcelable {
    private long userId;
    private String type;
    private String state;
    private String rowAddTime;
    private String userName;
    private String userBaseId;
    private String userCustomType;
    private String mobile; // 手机号
    private String mobileBinding;//手机绑定
    private String logPassword;//登陆密码
    private String payPassword;//支付密码
    private String realName;//真实姓名
    private String certNo;//证件号码
    private String mail;//邮箱
    private String realNameAuthentication;//实名认证
    private String mailBinding;//邮箱认证
    private String leadAuthentication;//领导认证
    private String userRegisterFrom;//用户注册来源渠道号
    /**
     * A plain int with a plain setter. A fresh instance starts at 0.
     */
    private int pwdErrorCount;//密码错误次数
    private String inviteCode;//邀请码

    // method ids handled by fixHelper
    static {
	// The id list runs 3818 to 3862, which is 45 ids. The block runs once, when the class
	// initializes.
	fixHelper.fixfunc(new int[]{3818, 3819, 3820, 3821, 3822, 3823, 3824, 3825, 3826, 3827, 3828, 3829, 3830, 3831,
		3832, 3833, 3834, 3835, 3836, 3837, 3838, 3839, 3840, 3841, 3842, 3843, 3844, 3845, 3846, 3847, 3848,
		3849, 3850, 3851, 3852, 3853, 3854, 3855, 3856, 3857, 3858, 3859, 3860, 3861, 3862});
    }

    public User() {
	super();
    }

    protected User(Parcel in) {
	super();
    }

    native public long getUserId();

    native public void setUserId(long userId);

    native public String getType();

    native public void setType(String type);

    native public String getState();

    native public void setState(String state);

    native public String getRowAddTime();

    native public void setRowAddTime(String rowAddTime);

    native public String getUserName();

    native public void setUserName(String userName);

    /**
     * No mobileEncrypt field or setter exists. The value is produced by the native body and cannot
     * be set directly.
     */
    native public String getMobileEncrypt();

    native public String getUserBaseId();

    native public void setUserBaseId(String userBaseId);

    native public String getUserCustomType();

    native public void setUserCustomType(String userCustomType);

    native public String getMobile();

    native public void setMobile(String mobile);

    native public String getMobileBinding();

    native public void setMobileBinding(String mobileBinding);

    native public String getLogPassword();

    native public void setLogPassword(String logPassword);

    native public String getPayPassword();

    native public void setPayPassword(String payPassword);

    native public String getRealName();

    native public void setRealName(String realName);

    native public String getCertNo();

    native public void setCertNo(String certNo);

    native public String getMail();

    native public void setMail(String mail);

    native public String getRealNameAuthentication();

    native public void setRealNameAuthentication(String realNameAuthentication);

    native public String getMailBinding();

    native public void setMailBinding(String mailBinding);

    native public String getLeadAuthentication();

    native public void setLeadAuthentication(String leadAuthentication);

    native public String getUserRegisterFrom();

    native public void setUserRegisterFrom(String userRegisterFrom);

    native public int getPwdErrorCount();

    native public void setPwdErrorCount(int pwdErrorCount);

    native public String getInviteCode();
    native public void setInviteCode(String inviteCode);
    
    @Override
    native public int describeContents();

    @Override
    native public void writeToParcel(Parcel dest, int flags);

    /**
     * Found by the name CREATOR when unparcelling. Renaming it breaks reading a User back.
     */
    public static Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
	static {
	    fixHelper.fixfunc(new int[]{8808, 8809, 8810, 8811, 8812});
	}

	native public User createFromParcel(Parcel in);

	native public User[] newArray(int size);
    };
}
