package com.velmevo.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;

/**
 * Holds a verification code and its validity time, both as strings.
 */
public class SmsCode implements Parcelable{
	private String smsCode;//验证码
	private String validate;//验证码有效时间
	// type of a code request: voice "1" and SMS "2" (as PasswordActivity reads them), or its purpose
	public static final String MUDTYPE_VOICE = "1";
	public static final String MUDTYPE_SMS = "2";
	public static final String MUDTYPE_CHANGE_PASSWORD = "3";
	public static final String MUDTYPE_CHANGE_PAY_PASSWORD = "4";

	// method ids handled by fixHelper
	static {
		fixHelper.fixfunc(new int[]{4238, 4239, 4240, 4241, 4242, 4243, 4244, 4245});
	}
	
	public SmsCode() {
	}

	protected SmsCode(Parcel in) {
		super();
		smsCode = in.readString();
		validate = in.readString();
	}

	public String getSmsCode() { return smsCode; }
	public void setSmsCode(String smsCode) { this.smsCode = smsCode; }
	public String getValidate() { return validate; }
	public void setValidate(String validate) { this.validate = validate; }
	
	@Override
	public int describeContents() { return 0; }

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(smsCode);
		dest.writeString(validate);
	}

	/**
	 * Found by the name CREATOR when unparcelling, so it must keep that name.
	 */
	public static Parcelable.Creator<SmsCode> CREATOR = new Parcelable.Creator<SmsCode>() {
		static {
			fixHelper.fixfunc(new int[]{5601, 5602, 5603, 5604, 5605});
		}

		public SmsCode createFromParcel(Parcel in) { return new SmsCode(in); }
		public SmsCode[] newArray(int size) { return new SmsCode[size]; }
	};
}
