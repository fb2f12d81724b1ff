package com.velmevo.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;

/**
 * Repayment totals split into principal and interest, paid and unpaid, each kept as a string.
 * Every accessor is native.
 */
public class RepayInfo implements Parcelable {
	private String payedPrincipalAmount;// 已归还本金
	private String payedInterestAmount;// 已归还利息
	private String notpayPrincipalAmount;// 未归还本金
	private String notpayInterestAmount;// 未归还利息

	// method ids handled by fixHelper
	static {
		// Runs once, when the class is first initialized, which is before any instance exists or
		// any native accessor can be called.
		fixHelper.fixfunc(new int[]{9063, 9064, 9065, 9066, 9067, 9068, 9069, 9070, 9071, 9072, 9073, 9074, 9075, 9076,
				9077});
	}

	public RepayInfo() {
		super();
	}

	protected RepayInfo(Parcel in) {
		super();
	}

	native public String getPayedPrincipalAmount();

	native public void setPayedPrincipalAmount(String payedPrincipalAmount);

	native public String getPayedInterestAmount();

	native public void setPayedInterestAmount(String payedInterestAmount);
	
	/**
	 * The Format getters have no field or setter of their own. To change the value, set the raw
	 * amount.
	 */
	native public String getPayedInterestAmountFormat();

	native public String getNotpayPrincipalAmount();

	native public void setNotpayPrincipalAmount(String notpayPrincipalAmount);
	
	native public String getNotpayPrincipalAmountFormat();

	native public String getNotpayInterestAmount();

	native public void setNotpayInterestAmount(String notpayInterestAmount);
	
	native public String getNotpayInterestAmountFormat();

	@Override
	native public int describeContents();

	@Override
	native public void writeToParcel(Parcel dest, int flags);

	/**
	 * Android looks this field up by the name CREATOR when unparcelling, so renaming it breaks
	 * reading RepayInfo back.
	 */
	public static Parcelable.Creator<RepayInfo> CREATOR = new Parcelable.Creator<RepayInfo>() {
		static {
			fixHelper.fixfunc(new int[]{5212, 5213, 5214, 5215, 5216});
		}

		native public RepayInfo createFromParcel(Parcel in);

		native public RepayInfo[] newArray(int size);
	};
}
