/*
 * Holds four repayment amounts as strings and moves them across Android Parcels. The Parcel
 * constructor and writeToParcel must handle the fields in one order (paid principal, paid
 * interest, unpaid principal, unpaid interest), because a Parcel keeps no names, only a sequence
 * of values. The Format getters for paid interest and both unpaid amounts parse their string into
 * a BigDecimal on each call and pass it to StringUtil.getPriceString, so the text always reflects
 * the latest setter.
 */
package com.velmevo.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;
import com.velmevo.core.utils.StringUtil;

import java.math.BigDecimal;

/**
 * Repayment totals split into principal and interest, paid and unpaid, each kept as a string.
 */
public class RepayInfo implements Parcelable {
	private String payedPrincipalAmount;// 已归还本金
	private String payedInterestAmount;// 已归还利息
	private String notpayPrincipalAmount;// 未归还本金
	private String notpayInterestAmount;// 未归还利息

	// method ids handled by fixHelper
	static {
		// Runs once, when the class is first initialized, which is before any instance exists or
		// any accessor can be called.
		fixHelper.fixfunc(new int[]{9063, 9064, 9065, 9066, 9067, 9068, 9069, 9070, 9071, 9072, 9073, 9074, 9075, 9076,
				9077});
	}

	public RepayInfo() {
		super();
	}

	/**
	 * CREATOR rebuilds instances through this constructor, which reads back exactly what
	 * writeToParcel wrote, in the same order.
	 */
	protected RepayInfo(Parcel in) {
		super();
		payedPrincipalAmount = in.readString();
		payedInterestAmount = in.readString();
		notpayPrincipalAmount = in.readString();
		notpayInterestAmount = in.readString();
	}

	public String getPayedPrincipalAmount() { return payedPrincipalAmount; }

	public void setPayedPrincipalAmount(String payedPrincipalAmount) { this.payedPrincipalAmount = payedPrincipalAmount; }

	public String getPayedInterestAmount() { return payedInterestAmount; }

	public void setPayedInterestAmount(String payedInterestAmount) { this.payedInterestAmount = payedInterestAmount; }
	
	/**
	 * new BigDecimal throws NullPointerException if the field was never set, and
	 * NumberFormatException for text such as "1,000". A plain value such as "1000.5" parses.
	 */
	public String getPayedInterestAmountFormat() { return StringUtil.getPriceString(new BigDecimal(payedInterestAmount)); }

	public String getNotpayPrincipalAmount() { return notpayPrincipalAmount; }

	public void setNotpayPrincipalAmount(String notpayPrincipalAmount) { this.notpayPrincipalAmount = notpayPrincipalAmount; }
	
	public String getNotpayPrincipalAmountFormat() { return StringUtil.getPriceString(new BigDecimal(notpayPrincipalAmount)); }

	public String getNotpayInterestAmount() { return notpayInterestAmount; }

	public void setNotpayInterestAmount(String notpayInterestAmount) { this.notpayInterestAmount = notpayInterestAmount; }
	
	public String getNotpayInterestAmountFormat() { return StringUtil.getPriceString(new BigDecimal(notpayInterestAmount)); }

	@Override
	public int describeContents() { return 0; }

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The four strings go in the order the Parcel constructor reads them, so a new field must
		// be added at the same position in both places.
		dest.writeString(payedPrincipalAmount);
		dest.writeString(payedInterestAmount);
		dest.writeString(notpayPrincipalAmount);
		dest.writeString(notpayInterestAmount);
	}

	/**
	 * Android finds this field by the name CREATOR when it rebuilds a RepayInfo from a Parcel, so
	 * the field must keep that name and stay public static.
	 */
	public static Parcelable.Creator<RepayInfo> CREATOR = new Parcelable.Creator<RepayInfo>() {
		static {
			fixHelper.fixfunc(new int[]{5212, 5213, 5214, 5215, 5216});
		}

		public RepayInfo createFromParcel(Parcel in) { return new RepayInfo(in); }

		public RepayInfo[] newArray(int size) { return new RepayInfo[size]; }
	};
}
