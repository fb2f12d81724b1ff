/*
 * Holds an account holder's identity, contact, credential and verification fields and moves them
 * across Android Parcels. Apart from getMobileEncrypt, which masks the stored mobile on each call,
 * every accessor just stores or returns a field. The Parcel constructor and writeToParcel share
 * one fixed sequence: the long userId, seventeen strings from type to userRegisterFrom, the int
 * pwdErrorCount, then inviteCode.
 */
package com.velmevo.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;

/**
 * Account holder profile. Every field is a string except userId, a long, and pwdErrorCount, an
 * int, and both read as 0 on a fresh instance.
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
    private int pwdErrorCount;//密码错误次数
    private String inviteCode;//邀请码

    // method ids handled by fixHelper
    static {
	fixHelper.fixfunc(new int[]{3818, 3819, 3820, 3821, 3822, 3823, 3824, 3825, 3826, 3827, 3828, 3829, 3830, 3831,
		3832, 3833, 3834, 3835, 3836, 3837, 3838, 3839, 3840, 3841, 3842, 3843, 3844, 3845, 3846, 3847, 3848,
		3849, 3850, 3851, 3852, 3853, 3854, 3855, 3856, 3857, 3858, 3859, 3860, 3861, 3862});
    }

    public User() {
	super();
    }

    protected User(Parcel in) {
	super();
	// This must mirror writeToParcel. pwdErrorCount is read with readInt between userRegisterFrom
	// and inviteCode, and moving it on only one side would shift inviteCode into the wrong slot.
	userId = in.readLong();
	type = in.readString();
	state = in.readString();
	rowAddTime = in.readString();
	userName = in.readString();
	userBaseId = in.readString();
	userCustomType = in.readString();
	mobile = in.readString();
	mobileBinding = in.readString();
	logPassword = in.readString();
	payPassword = in.readString();
	realName = in.readString();
	certNo = in.readString();
	mail = in.readString();
	realNameAuthentication = in.readString();
	mailBinding = in.readString();
	leadAuthentication = in.readString();
	userRegisterFrom = in.readString();
	pwdErrorCount = in.readInt();
	inviteCode = in.readString();
    }

    public long getUserId() { return userId; }

    public void setUserId(long userId) { this.userId = userId; }

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }

    public String getState() { return state; }

    public void setState(String state) { this.state = state; }

    public String getRowAddTime() { return rowAddTime; }

    public void setRowAddTime(String rowAddTime) { this.rowAddTime = rowAddTime; }

    public String getUserName() { return userName; }

    public void setUserName(String userName) { this.userName = userName; }

    /**
     * No mobileEncrypt field or setter exists. The value is the mobile with its middle four digits
     * hidden, and cannot be set directly.
     */
    public String getMobileEncrypt() { return mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"); }

    public String getUserBaseId() { return userBaseId; }

    public void setUserBaseId(String userBaseId) { this.userBaseId = userBaseId; }

    public String getUserCustomType() { return userCustomType; }

    public void setUserCustomType(String userCustomType) { this.userCustomType = userCustomType; }

    /**
     * getMobileEncrypt derives its masked text from this field on every call, and nothing is
     * cached.
     */
    public String getMobile() { return mobile; }

    /**
     * Example for getMobileEncrypt: "12345678901" becomes "123****8901", keeping 123, hiding 4567
     * and keeping 8901. Text with no run of eleven digits comes back unchanged, and a null mobile
     * makes that getter throw NullPointerException.
     */
    public void setMobile(String mobile) { this.mobile = mobile; }

    public String getMobileBinding() { return mobileBinding; }

    public void setMobileBinding(String mobileBinding) { this.mobileBinding = mobileBinding; }

    public String getLogPassword() { return logPassword; }

    public void setLogPassword(String logPassword) { this.logPassword = logPassword; }

    public String getPayPassword() { return payPassword; }

    public void setPayPassword(String payPassword) { this.payPassword = payPassword; }

    public String getRealName() { return realName; }

    public void setRealName(String realName) { this.realName = realName; }

    public String getCertNo() { return certNo; }

    public void setCertNo(String certNo) { this.certNo = certNo; }

    public String getMail() { return mail; }

    public void setMail(String mail) { this.mail = mail; }

    public String getRealNameAuthentication() { return realNameAuthentication; }

    public void setRealNameAuthentication(String realNameAuthentication) { this.realNameAuthentication = realNameAuthentication; }

    public String getMailBinding() { return mailBinding; }

    public void setMailBinding(String mailBinding) { this.mailBinding = mailBinding; }

    public String getLeadAuthentication() { return leadAuthentication; }

    public void setLeadAuthentication(String leadAuthentication) { this.leadAuthentication = leadAuthentication; }

    public String getUserRegisterFrom() { return userRegisterFrom; }

    public void setUserRegisterFrom(String userRegisterFrom) { this.userRegisterFrom = userRegisterFrom; }

    /**
     * Any int is accepted, negatives included, and this class never changes the count by itself.
     */
    public int getPwdErrorCount() { return pwdErrorCount; }

    public void setPwdErrorCount(int pwdErrorCount) { this.pwdErrorCount = pwdErrorCount; }

    public String getInviteCode() { return inviteCode; }
    public void setInviteCode(String inviteCode) { this.inviteCode = inviteCode; }
    
    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the constructor's read order. userId and pwdErrorCount go through
        // writeLong and writeInt, so unlike the strings they never carry null.
        dest.writeLong(userId);
        dest.writeString(type);
        dest.writeString(state);
        dest.writeString(rowAddTime);
        dest.writeString(userName);
        dest.writeString(userBaseId);
        dest.writeString(userCustomType);
        dest.writeString(mobile);
        dest.writeString(mobileBinding);
        dest.writeString(logPassword);
        dest.writeString(payPassword);
        dest.writeString(realName);
        dest.writeString(certNo);
        dest.writeString(mail);
        dest.writeString(realNameAuthentication);
        dest.writeString(mailBinding);
        dest.writeString(leadAuthentication);
        dest.writeString(userRegisterFrom);
        dest.writeInt(pwdErrorCount);
        dest.writeString(inviteCode);
    }

    /**
     * Android finds this field by the name CREATOR when it unparcels a User, and newArray returns
     * an array of nulls.
     */
    public static Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
	static {
	    fixHelper.fixfunc(new int[]{8808, 8809, 8810, 8811, 8812});
	}

	public User createFromParcel(Parcel in) { return new User(in); }

	public User[] newArray(int size) { return new User[size]; }
    };
}
