/*
 * Carries one scheduled repayment, made up of two boxed Long ids and nine strings for status,
 * dates and amounts, and moves it across Android Parcels. The class does no parsing or arithmetic:
 * every accessor stores or returns the field as given. The Parcel constructor and writeToParcel
 * must list the fields in the same order with matching read and write calls, because a Parcel is
 * read back purely by position.
 */
package com.velmevo.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;

/**
 * One scheduled repayment of a trade.
 */
public class RepayPlan implements Parcelable {
	/**
	 * The id is a boxed Long rather than a long, so an unset id stays null instead of 0. For that
	 * reason the parcel code uses writeValue and readValue for both ids.
	 */
	private Long repayPlanId;
	private Long tradeId;
	private String status;
	private String calInterestDate;
	private String originalAmount;
	private String tradeName;
	private String amount;
	private String repayDate;
	private String actualRepayDate;
	private String paidDate;
	private String repayPrincipalAmount;

	// method ids handled by fixHelper
	static {
		// Runs once on first class initialization, before the Parcelable methods below can
		// be reached.
		fixHelper.fixfunc(new int[]{6624, 6625, 6626, 6627, 6628, 6629, 6630, 6631, 6632, 6633, 6634, 6635, 6636, 6637,
				6638, 6639, 6640, 6641, 6642, 6643, 6644, 6645, 6646, 6647, 6648, 6649});
	}

	public RepayPlan() {
		super();
	}

	protected RepayPlan(Parcel in) {
		super();
		// readValue returns whatever writeValue stored, null included. The cast to Long holds
		// because the fields written into these two slots are declared Long.
		repayPlanId = (Long) in.readValue(null);
		tradeId = (Long) in.readValue(null);
		status = in.readString();
		calInterestDate = in.readString();
		originalAmount = in.readString();
		tradeName = in.readString();
		amount = in.readString();
		repayDate = in.readString();
		actualRepayDate = in.readString();
		paidDate = in.readString();
		repayPrincipalAmount = in.readString();
	}

	public Long getRepayPlanId() {
		return repayPlanId;
	}

	public void setRepayPlanId(Long repayPlanId) {
		this.repayPlanId = repayPlanId;
	}

	public Long getTradeId() {
		return tradeId;
	}

	public void setTradeId(Long tradeId) {
		this.tradeId = tradeId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCalInterestDate() {
		return calInterestDate;
	}

	public void setCalInterestDate(String calInterestDate) {
		this.calInterestDate = calInterestDate;
	}

	public String getOriginalAmount() {
		return originalAmount;
	}

	public void setOriginalAmount(String originalAmount) {
		this.originalAmount = originalAmount;
	}

	public String getTradeName() {
		return tradeName;
	}

	public void setTradeName(String tradeName) {
		this.tradeName = tradeName;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getRepayDate() {
		return repayDate;
	}

	public void setRepayDate(String repayDate) {
		this.repayDate = repayDate;
	}

	public String getActualRepayDate() {
		return actualRepayDate;
	}

	public void setActualRepayDate(String actualRepayDate) {
		this.actualRepayDate = actualRepayDate;
	}

	public String getPaidDate() {
		return paidDate;
	}

	public void setPaidDate(String paidDate) {
		this.paidDate = paidDate;
	}

	public String getRepayPrincipalAmount() {
		return repayPrincipalAmount;
	}

	public void setRepayPrincipalAmount(String repayPrincipalAmount) {
		this.repayPrincipalAmount = repayPrincipalAmount;
	}

	@Override
	public int describeContents() { return 0; }

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeValue writes a type tag before each value, so a null id can be written and read
		// back as null. writeLong would unbox the id instead and throw NullPointerException on
		// null.
		dest.writeValue(repayPlanId);
		dest.writeValue(tradeId);
		// The nine strings follow in the constructor's read order. Dates and amounts stay as text
		// and are never parsed by this class.
		dest.writeString(status);
		dest.writeString(calInterestDate);
		dest.writeString(originalAmount);
		dest.writeString(tradeName);
		dest.writeString(amount);
		dest.writeString(repayDate);
		dest.writeString(actualRepayDate);
		dest.writeString(paidDate);
		dest.writeString(repayPrincipalAmount);
	}

	/**
	 * Android looks up this field by name when it unparcels a RepayPlan. newArray returns an array
	 * of nulls of the requested size.
	 */
	public static Parcelable.Creator<RepayPlan> CREATOR = new Parcelable.Creator<RepayPlan>() {
		static {
			fixHelper.fixfunc(new int[]{1815, 1816, 1817, 1818, 1819});
		}

		public RepayPlan createFromParcel(Parcel in) { return new RepayPlan(in); }

		public RepayPlan[] newArray(int size) { return new RepayPlan[size]; }
	};
}
