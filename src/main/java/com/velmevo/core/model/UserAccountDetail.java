/*
 * Holds one account ledger entry (ids, payment channel, status, type, note and times alongside its
 * amounts) and moves it across Android Parcels. All twelve fields are strings, written and read
 * with writeString and readString in one fixed order shared by the Parcel constructor and
 * writeToParcel. The three amount fields also have Format getters, which parse the text into a
 * BigDecimal on each call for StringUtil.getPriceString.
 */
package com.velmevo.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;
import com.velmevo.core.utils.StringUtil;

import java.math.BigDecimal;

/**
 * One account ledger entry with in, out and balance amounts kept as strings.
 */
public class UserAccountDetail implements Parcelable {
    private String accountDetailId;
    private String userId;
    private String tradeFlowCode;// 交易流水号
    private String payMethod;// 第三方支付渠道
    private String status;// 状态
    private String type;// 支付明细类型
    private String note;// 备注
    /**
     * paidTime and createTime stay as unparsed text, and this class does no date handling.
     */
    private String paidTime;
    private String createTime;
    /**
     * inAmount, outAmount and balanceAmount are kept exactly as given and are parsed only by their
     * Format getters.
     */
    private String inAmount;
    private String outAmount;
    private String balanceAmount;

    // method ids handled by fixHelper
    static {
	fixHelper.fixfunc(new int[]{4389, 4390, 4391, 4392, 4393, 4394, 4395, 4396, 4397, 4398, 4399, 4400, 4401, 4402,
		4403, 4404, 4405, 4406, 4407, 4408, 4409, 4410, 4411, 4412, 4413, 4414, 4415, 4416, 4417, 4418, 4419});
    }

    public UserAccountDetail() {
	super();
    }

    protected UserAccountDetail(Parcel in) {
	super();
	// The twelve strings are read in writeToParcel's order. Since every slot is a string, swapping
	// two would not fail but would silently put values into the wrong fields.
	accountDetailId = in.readString();
	userId = in.readString();
	tradeFlowCode = in.readString();
	payMethod = in.readString();
	status = in.readString();
	type = in.readString();
	note = in.readString();
	paidTime = in.readString();
	createTime = in.readString();
	inAmount = in.readString();
	outAmount = in.readString();
	balanceAmount = in.readString();
    }

    public String getAccountDetailId() { return accountDetailId; }

    public void setAccountDetailId(String accountDetailId) { this.accountDetailId = accountDetailId; }

    public String getUserId() { return userId; }

    public void setUserId(String userId) { this.userId = userId; }

    public String getTradeFlowCode() { return tradeFlowCode; }

    public void setTradeFlowCode(String tradeFlowCode) { this.tradeFlowCode = tradeFlowCode; }

    public String getPayMethod() { return payMethod; }

    public void setPayMethod(String payMethod) { this.payMethod = payMethod; }

    public String getStatus() { return status; }

    public void setStatus(String status) { this.status = status; }

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }

    public String getNote() { return note; }

    public void setNote(String note) { this.note = note; }

    public String getPaidTime() { return paidTime; }

    public void setPaidTime(String paidTime) { this.paidTime = paidTime; }

    public String getCreateTime() { return createTime; }

    public void setCreateTime(String createTime) { this.createTime = createTime; }

    public String getInAmount() { return inAmount; }

    /**
     * An unset inAmount throws NullPointerException here, and text such as "1,000" throws
     * NumberFormatException. The out and balance Format getters behave the same way.
     */
    public String getInAmountFormat() { return StringUtil.getPriceString(new BigDecimal(inAmount)); }

    public void setInAmount(String inAmount) { this.inAmount = inAmount; }

    public String getOutAmount() { return outAmount; }

    public String getOutAmountFormat() { return StringUtil.getPriceString(new BigDecimal(outAmount)); }

    public void setOutAmount(String outAmount) { this.outAmount = outAmount; }

    public String getBalanceAmount() { return balanceAmount; }

    public String getBalanceAmountFormat() { return StringUtil.getPriceString(new BigDecimal(balanceAmount)); }

    public void setBalanceAmount(String balanceAmount) { this.balanceAmount = balanceAmount; }

    /**
     * Returning 0 tells Android the parcelled contents hold no file descriptors.
     */
    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is the same as the Parcel constructor's, so a new field goes at matching
        // positions in both.
        dest.writeString(accountDetailId);
        dest.writeString(userId);
        dest.writeString(tradeFlowCode);
        dest.writeString(payMethod);
        dest.writeString(status);
        dest.writeString(type);
        dest.writeString(note);
        dest.writeString(paidTime);
        dest.writeString(createTime);
        dest.writeString(inAmount);
        dest.writeString(outAmount);
        dest.writeString(balanceAmount);
    }

    /**
     * Android finds this field by the name CREATOR when it unparcels a UserAccountDetail, and
     * newArray returns an array of nulls of the requested size.
     */
    public static Parcelable.Creator<UserAccountDetail> CREATOR = new Parcelable.Creator<UserAccountDetail>() {
	static {
	    fixHelper.fixfunc(new int[]{5274, 5275, 5276, 5277, 5278});
	}

	public UserAccountDetail createFromParcel(Parcel in) { return new UserAccountDetail(in); }

	public UserAccountDetail[] newArray(int size) { return new UserAccountDetail[size]; }
    };
}
