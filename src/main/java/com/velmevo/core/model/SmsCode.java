package com.velmevo.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;

/**
 * Holds a verification code and its validity time, both as strings. Every accessor is native.
 */
public class SmsCode implements Parcelable{
	private String smsCode;//验证码
	private String validate;//验证码有效时间

	// method ids handled by fixHelper
	static {
		fixHelper.fixfunc(new int[]{4238, 4239, 4240, 4241, 4242, 4243, 4244, 4245});
	}
	
	public SmsCode() {
	}

	protected SmsCode(Parcel in) {
		super();
	}

	native public String getSmsCode();
	native public void setSmsCode(String smsCode);
	native public String getValidate();
	native public void setValidate(String validate);
	
	@Override
	native public int describeContents();

	@Override
	native public void writeToParcel(Parcel dest, int flags);

	/**
	 * Found by the name CREATOR when unparcelling, so it must keep that name.
	 */
	public static Parcelable.Creator<SmsCode> CREATOR = new Parcelable.Creator<SmsCode>() {
		static {
			fixHelper.fixfunc(new int[]{5601, 5602, 5603, 5604, 5605});
		}

		native public SmsCode createFromParcel(Parcel in);
		native public SmsCode[] newArray(int size);
	};
}
