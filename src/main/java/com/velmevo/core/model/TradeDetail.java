/*
 * Holds one user's record under a trade, with amount, rate, status texts, dates and repayment
 * counts, and moves it across Android Parcels. Three long ids, fifteen strings, an int period
 * count and two doubles travel in one fixed order shared by the Parcel constructor and
 * writeToParcel. Two getters derive values on demand: getAmountFormat parses amount into a
 * BigDecimal for StringUtil.getPriceString, and getStatusMessage chooses display text from
 * repayStatus and falls back to status.
 */
package com.velmevo.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;
import com.velmevo.core.utils.StringUtil;

import java.math.BigDecimal;

/**
 * A per-user record under a trade. It carries tradeId and userId alongside its own tradeDetailId.
 */
public class TradeDetail implements Parcelable{
	/**
	 * The ids are primitive longs, so an unset id reads and parcels as 0, not null.
	 */
	private long tradeDetailId;
	private long tradeId;
	private long userId;
	private String amount;
	private String tradeFlowCode;
	private String status;
	private String transferStatus;
	private String tradeName;
	private String profitRate;
	private String repayDate;
	private String paidDate;
	/**
	 * This stays as raw text, and unlike Trade, this class has no code lookup for it.
	 */
	private String repayDivisionWay;
	private String inviteCode;
	private String realName;
	private String createDate;
	/**
	 * getStatusMessage tests this field with "Normal".equals(...) and "Repaid".equals(...). A null
	 * repayStatus therefore does not throw and falls through to status. Case must match exactly,
	 * so "normal" also falls through.
	 */
	private String repayStatus;
	private String actualRepayDate;
	private String deliveryPeriodDate;
	private int repayPeriodCount;
	private double financeAll;// 预期收益
	private double raiseRate;// 加息收益

	// method ids handled by fixHelper
	static {
		fixHelper.fixfunc(new int[]{4746, 4747, 4748, 4749, 4750, 4751, 4752, 4753, 4754, 4755, 4756, 4757, 4758, 4759,
				4760, 4761, 4762, 4763, 4764, 4765, 4766, 4767, 4768, 4769, 4770, 4771, 4772, 4773, 4774, 4775, 4776,
				4777, 4778, 4779, 4780, 4781, 4782, 4783, 4784, 4785, 4786, 4787, 4788, 4789});
	}

	public TradeDetail() {
		super();
	}
	
	protected TradeDetail(Parcel in) {
		super();
		// The read order is the three longs, the fifteen strings from amount to
		// deliveryPeriodDate, the int count, then the two doubles, exactly as writeToParcel writes
		// them.
		tradeDetailId = in.readLong();
		tradeId = in.readLong();
		userId = in.readLong();
		amount = in.readString();
		tradeFlowCode = in.readString();
		status = in.readString();
		transferStatus = in.readString();
		tradeName = in.readString();
		profitRate = in.readString();
		repayDate = in.readString();
		paidDate = in.readString();
		repayDivisionWay = in.readString();
		inviteCode = in.readString();
		realName = in.readString();
		createDate = in.readString();
		repayStatus = in.readString();
		actualRepayDate = in.readString();
		deliveryPeriodDate = in.readString();
		repayPeriodCount = in.readInt();
		financeAll = in.readDouble();
		raiseRate = in.readDouble();
	}
	
	public long getTradeDetailId() { return tradeDetailId; }
	public void setTradeDetailId(long tradeDetailId) { this.tradeDetailId = tradeDetailId; }
	public long getTradeId() { return tradeId; }
	public void setTradeId(long tradeId) { this.tradeId = tradeId; }
	public long getUserId() { return userId; }
	public void setUserId(long userId) { this.userId = userId; }
	public String getAmount() { return amount; }
	public void setAmount(String amount) { this.amount = amount; }
	/**
	 * amount is parsed on each call. An unset amount throws NullPointerException, and text such as
	 * "1,000" throws NumberFormatException.
	 */
	public String getAmountFormat() { return StringUtil.getPriceString(new BigDecimal(amount)); }
	public String getTradeFlowCode() { return tradeFlowCode; }
	public void setTradeFlowCode(String tradeFlowCode) { this.tradeFlowCode = tradeFlowCode; }
	public String getStatus() { return status; }
	public void setStatus(String status) { this.status = status; }
	public String getTransferStatus() { return transferStatus; }
	public void setTransferStatus(String transferStatus) { this.transferStatus = transferStatus; }
	public String getTradeName() { return tradeName; }
	public void setTradeName(String tradeName) { this.tradeName = tradeName; }
	public String getProfitRate() { return profitRate; }
	public void setProfitRate(String profitRate) { this.profitRate = profitRate; }
	public String getRepayDate() { return repayDate; }
	public void setRepayDate(String repayDate) { this.repayDate = repayDate; }
	public String getPaidDate() { return paidDate; }
	public void setPaidDate(String paidDate) { this.paidDate = paidDate; }
	public String getRepayDivisionWay() { return repayDivisionWay; }
	public void setRepayDivisionWay(String repayDivisionWay) { this.repayDivisionWay = repayDivisionWay; }
	public String getInviteCode() { return inviteCode; }
	public void setInviteCode(String inviteCode) { this.inviteCode = inviteCode; }
	public String getRealName() { return realName; }
	public void setRealName(String realName) { this.realName = realName; }
	public String getCreateDate() { return createDate; }
	public void setCreateDate(String createDate) { this.createDate = createDate; }
	public String getRepayStatus() { return repayStatus; }
	public void setRepayStatus(String repayStatus) { this.repayStatus = repayStatus; }
	public String getActualRepayDate() { return actualRepayDate; }
	public void setActualRepayDate(String actualRepayDate) { this.actualRepayDate = actualRepayDate; }
	public String getDeliveryPeriodDate() { return deliveryPeriodDate; }
	public void setDeliveryPeriodDate(String deliveryPeriodDate) { this.deliveryPeriodDate = deliveryPeriodDate; }
	public int getRepayPeriodCount() { return repayPeriodCount; }
	public void setRepayPeriodCount(int repayPeriodCount) { this.repayPeriodCount = repayPeriodCount; }
	/**
	 * financeAll and raiseRate have getters only. In this class only the Parcel constructor
	 * assigns them, so an instance built with the no-arg constructor returns 0.0 for both.
	 */
	public double getFinanceAll() { return financeAll; }
	public double getRaiseRate() { return raiseRate; }
	/**
	 * No status message field or setter exists. It shows repayStatus "Normal" as 还款中 and "Repaid"
	 * as 已还款, and any other record by its status.
	 */
	public String getStatusMessage() { return "Normal".equals(repayStatus) ? "还款中" : "Repaid".equals(repayStatus) ? "已还款" : status; }
	
	@Override
	public int describeContents() { return 0; }
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Any change here needs the same change at the same position in the Parcel constructor,
		// because a Parcel holds values by position only.
		dest.writeLong(tradeDetailId);
		dest.writeLong(tradeId);
		dest.writeLong(userId);
		dest.writeString(amount);
		dest.writeString(tradeFlowCode);
		dest.writeString(status);
		dest.writeString(transferStatus);
		dest.writeString(tradeName);
		dest.writeString(profitRate);
		dest.writeString(repayDate);
		dest.writeString(paidDate);
		dest.writeString(repayDivisionWay);
		dest.writeString(inviteCode);
		dest.writeString(realName);
		dest.writeString(createDate);
		dest.writeString(repayStatus);
		dest.writeString(actualRepayDate);
		dest.writeString(deliveryPeriodDate);
		dest.writeInt(repayPeriodCount);
		dest.writeDouble(financeAll);
		dest.writeDouble(raiseRate);
	}

	/**
	 * Android finds this field by name when it unparcels a TradeDetail, and newArray returns an
	 * array of nulls.
	 */
	public static Parcelable.Creator<TradeDetail> CREATOR = new Parcelable.Creator<TradeDetail>() {
		static {
			fixHelper.fixfunc(new int[]{2119, 2120, 2121, 2122, 2123});
		}

		public TradeDetail createFromParcel(Parcel in) { return new TradeDetail(in); }
		public TradeDetail[] newArray(int size) { return new TradeDetail[size]; }
	};
}
