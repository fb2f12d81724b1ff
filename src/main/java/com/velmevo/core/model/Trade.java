/*
 * Describes one investment offering (ids, amounts, rates, term, dates and text) and moves it
 * across Android Parcels. Amounts and rates stay as text, and derived values are computed on each
 * call, never stored. Format getters parse an amount for StringUtil.getPriceString, getPercentage
 * gives the sold share, getFloatingRate subtracts interestRate from annualInterestRate, and the
 * getStart methods measure the time left before a given Date. Any getter that parses a field
 * throws if that field is null or not a number. The Parcel constructor and writeToParcel must keep
 * one field order and one type sequence.
 */
package com.velmevo.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;
import com.velmevo.core.utils.StringUtil;
import com.velmevo.core.utils.Utils;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;

/**
 * Trade
 * 
 */
public class Trade implements Parcelable {
	/**
	 * Primitive ids default to 0 on a new instance, so 0 is what an unset tradeId or demandId
	 * reads as and what gets parcelled.
	 */
	private long tradeId;
	private String tradeName;
	private String tradeStatus;
	private String totalFinancingAmount;
	private String minFollowAmount;
	private String maxFollowAmount;
	private String annualInterestRate;
	private String repayDivisionWay;
	private String timeLimit;
	private String timeLimitUnit;
	private String insureWay;
	private String demandDesc;
	private String stepAmount;
	private String interestRate;
	private String remainingAmount;
	private String investAvlDate;
	private String deliveryPeriodDate;
	private String keyword;
	private String loanNote;
	private String reservationAmount;
	private String guaranteeStatement;
	private String guaranteeLicenceName;
	private String teamIntro;
	private String heraldPopular;
	private long demandId;
	private String rawAddTime;
	private int bootsType;// 0 投榜产品, 1 新手产品
	private String amountType;
	private String risks_statement;// 风险告知 (HTML)
	private String flowNo;
	private double invest;
	private double estimateTotalInterest;

	// method ids handled by fixHelper
	static {
		fixHelper.fixfunc(new int[]{7171, 7172, 7173, 7174, 7175, 7176, 7177, 7178, 7179, 7180, 7181, 7182, 7183, 7184,
				7185, 7186, 7187, 7188, 7189, 7190, 7191, 7192, 7193, 7194, 7195, 7196, 7197, 7198, 7199, 7200, 7201,
				7202, 7203, 7204, 7205, 7206, 7207, 7208, 7209, 7210, 7211, 7212, 7213, 7214, 7215, 7216, 7217, 7218,
				7219, 7220, 7221, 7222, 7223, 7224, 7225, 7226, 7227, 7228, 7229, 7230, 7231, 7232, 7233, 7234, 7235,
				7236, 7237, 7238, 7239});
	}

	public Trade() {
		super();
	}

	protected Trade(Parcel in) {
		super();
		// Reads in exactly the order writeToParcel writes: the long tradeId first, the long
		// demandId after heraldPopular, then rawAddTime, the int bootsType, three strings and the
		// two trailing doubles. Reading one type in another type's slot misaligns every field
		// after it.
		tradeId = in.readLong();
		tradeName = in.readString();
		tradeStatus = in.readString();
		totalFinancingAmount = in.readString();
		minFollowAmount = in.readString();
		maxFollowAmount = in.readString();
		annualInterestRate = in.readString();
		repayDivisionWay = in.readString();
		timeLimit = in.readString();
		timeLimitUnit = in.readString();
		insureWay = in.readString();
		demandDesc = in.readString();
		stepAmount = in.readString();
		interestRate = in.readString();
		remainingAmount = in.readString();
		investAvlDate = in.readString();
		deliveryPeriodDate = in.readString();
		keyword = in.readString();
		loanNote = in.readString();
		reservationAmount = in.readString();
		guaranteeStatement = in.readString();
		guaranteeLicenceName = in.readString();
		teamIntro = in.readString();
		heraldPopular = in.readString();
		demandId = in.readLong();
		rawAddTime = in.readString();
		bootsType = in.readInt();
		amountType = in.readString();
		risks_statement = in.readString();
		flowNo = in.readString();
		invest = in.readDouble();
		estimateTotalInterest = in.readDouble();
	}

	public long getTradeId() { return tradeId; }

	public void setTradeId(long tradeId) { this.tradeId = tradeId; }

	public String getTradeName() { return tradeName; }

	public void setTradeName(String tradeName) { this.tradeName = tradeName; }

	public String getTradeStatus() { return tradeStatus; }

	public void setTradeStatus(String tradeStatus) { this.tradeStatus = tradeStatus; }

	public String getTotalFinancingAmount() { return totalFinancingAmount; }

	/**
	 * Each Format getter has no field or setter of its own. It formats the raw amount as money,
	 * so to change it, set the raw amount.
	 */
	public String getTotalFinancingAmountFormat() { return StringUtil.getPriceString(new BigDecimal(totalFinancingAmount)); }

	/**
	 * getTotalFinancingAmountFormat and getPercentage parse this value when they are called. A
	 * value they cannot parse fails only at that point, not here.
	 */
	public void setTotalFinancingAmount(String totalFinancingAmount) { this.totalFinancingAmount = totalFinancingAmount; }

	public String getMinFollowAmount() { return minFollowAmount; }

	/**
	 * Like every Format getter, this throws NullPointerException on an unset field and
	 * NumberFormatException on text such as "1,000".
	 */
	public String getMinFollowAmountFormat() { return StringUtil.getPriceString(new BigDecimal(minFollowAmount)); }

	public void setMinFollowAmount(String minFollowAmount) { this.minFollowAmount = minFollowAmount; }

	public String getMaxFollowAmount() { return maxFollowAmount; }

	public String getMaxFollowAmountFormat() { return StringUtil.getPriceString(new BigDecimal(maxFollowAmount)); }

	public void setMaxFollowAmount(String maxFollowAmount) { this.maxFollowAmount = maxFollowAmount; }

	public String getAnnualInterestRate() { return annualInterestRate; }

	public void setAnnualInterestRate(String annualInterestRate) { this.annualInterestRate = annualInterestRate; }

	public String getRepayDivisionWay() { return repayDivisionWay; }

	/**
	 * No field or setter matches this getter. It gives the code of the way in repayDivisionWay
	 * (到期还本付息 1, 按月付息到期还本 2, 等额本息 3), or that value itself if it is none of them.
	 */
	public String getRepayDivisionWayCode() {
		// indexOf compares with equals, so the text must match exactly. A null repayDivisionWay
		// gives -1, and the method returns null. Example: "等额本息" sits at index 2, so the code is
		// "3".
		int i = Arrays.asList("到期还本付息", "按月付息到期还本", "等额本息").indexOf(repayDivisionWay);
		// Adding 1 makes the codes start at 1. A value already stored as a code, such as "2", is
		// not in the list and is returned unchanged.
		return i < 0 ? repayDivisionWay : String.valueOf(i + 1);
	}

	public void setRepayDivisionWay(String repayDivisionWay) { this.repayDivisionWay = repayDivisionWay; }

	public String getTimeLimit() { return timeLimit; }

	public void setTimeLimit(String timeLimit) { this.timeLimit = timeLimit; }

	public String getTimeLimitUnit() { return timeLimitUnit; }

	public void setTimeLimitUnit(String timeLimitUnit) { this.timeLimitUnit = timeLimitUnit; }

	public String getInsureWay() { return insureWay; }

	public void setInsureWay(String insureWay) { this.insureWay = insureWay; }

	public String getDemandDesc() { return demandDesc; }

	public void setDemandDesc(String demandDesc) { this.demandDesc = demandDesc; }

	public String getStepAmount() { return stepAmount; }

	public String getStepAmountFormat() { return StringUtil.getPriceString(new BigDecimal(stepAmount)); }

	public void setStepAmount(String stepAmount) { this.stepAmount = stepAmount; }

	public String getInterestRate() { return interestRate; }

	public void setInterestRate(String interestRate) { this.interestRate = interestRate; }

	public String getRemainingAmount() { return remainingAmount; }

	/**
	 * remainingAmount also drives getPercentage just below.
	 */
	public String getRemainingAmountFormat() { return StringUtil.getPriceString(new BigDecimal(remainingAmount)); }

	/**
	 * The sold share of the total, from totalFinancingAmount and remainingAmount. It is returned as
	 * an int with no backing field, so it cannot be set, only read.
	 */
	public int getPercentage() {
		// Both amounts are parsed as double rather than BigDecimal, so a null value throws
		// NullPointerException and non-numeric text throws NumberFormatException.
		double total = Double.parseDouble(totalFinancingAmount);
		// Example: total "1000" and remaining "333" give (1000 - 333) * 100 / 1000 = 66.7, and the
		// int cast truncates that to 66. A total of 0 with remaining 0 gives 0 / 0 = NaN, which
		// casts to 0.
		return (int) ((total - Double.parseDouble(remainingAmount)) * 100 / total);
	}

	/**
	 * Lowering remainingAmount raises getPercentage. There is no stored percentage to keep in
	 * step.
	 */
	public void setRemainingAmount(String remainingAmount) { this.remainingAmount = remainingAmount; }

	public String getInvestAvlDate() { return investAvlDate; }

	public void setInvestAvlDate(String investAvlDate) { this.investAvlDate = investAvlDate; }

	public String getDeliveryPeriodDate() { return deliveryPeriodDate; }

	public void setDeliveryPeriodDate(String deliveryPeriodDate) { this.deliveryPeriodDate = deliveryPeriodDate; }

	public String getKeyword() { return keyword; }

	public void setKeyword(String keyword) { this.keyword = keyword; }

	public String getLoanNote() { return loanNote; }

	public void setLoanNote(String loanNote) { this.loanNote = loanNote; }

	public String getReservationAmount() { return reservationAmount; }

	public void setReservationAmount(String reservationAmount) { this.reservationAmount = reservationAmount; }

	public String getGuaranteeStatement() { return guaranteeStatement; }

	public void setGuaranteeStatement(String guaranteeStatement) { this.guaranteeStatement = guaranteeStatement; }

	public String getGuaranteeLicenceName() { return guaranteeLicenceName; }

	public void setGuaranteeLicenceName(String guaranteeLicenceName) { this.guaranteeLicenceName = guaranteeLicenceName; }

	public String getTeamIntro() { return teamIntro; }

	public void setTeamIntro(String teamIntro) { this.teamIntro = teamIntro; }

	public String getHeraldPopular() { return heraldPopular; }

	public void setHeraldPopular(String heraldPopular) { this.heraldPopular = heraldPopular; }

	public long getDemandId() { return demandId; }

	public void setDemandId(long demandId) { this.demandId = demandId; }

	public String getRawAddTime() { return rawAddTime; }

	public void setRawAddTime(String rawAddTime) { this.rawAddTime = rawAddTime; }

	/**
	 * From here to getEstimateTotalInterest the fields have getters but no setters. Within this
	 * class only the Parcel constructor assigns them, so a Trade built with the no-arg constructor
	 * returns 0, 0.0 or null for them.
	 */
	public int getBootsType() { return bootsType; }

	public String getAmountType() { return amountType; }

	public String getRisks_statement() { return risks_statement; }

	public String getFlowNo() { return flowNo; }

	public double getInvest() { return invest; }

	public double getEstimateTotalInterest() { return estimateTotalInterest; }

	/**
	 * 初始投资期限
	 */
	public String getInitTimeLimit() { return timeLimit + Utils.getTimeLimit(timeLimitUnit); }

	/**
	 * 浮动收益率: annualInterestRate less interestRate
	 */
	public String getFloatingRate() { return new BigDecimal(annualInterestRate).subtract(new BigDecimal(interestRate)).toPlainString(); }

	/**
	 * The four getStart methods each take a reference Date and return a long. None has a backing
	 * field, so each result depends on the Date passed on that call: the time left until it, split
	 * into days and the hours, minutes and seconds that remain.
	 */
	public long getStartDays(Date startDate) { return (startDate.getTime() - System.currentTimeMillis()) / 86400000; }

	/**
	 * Example: a startDate 90,061,000 ms ahead gives days 90061000 / 86400000 = 1, hours 25 % 24 =
	 * 1, minutes 1501 % 60 = 1 and seconds 90061 % 60 = 1. Java division and % keep the sign, so a
	 * past date gives zero or negative parts. Each method reads the clock separately, so parts
	 * from separate calls can straddle a second boundary, and a null startDate throws
	 * NullPointerException.
	 */
	public long getStartHours(Date startDate) { return (startDate.getTime() - System.currentTimeMillis()) / 3600000 % 24; }

	public long getStartMinutes(Date startDate) { return (startDate.getTime() - System.currentTimeMillis()) / 60000 % 60; }

	public long getStartSecond(Date startDate) { return (startDate.getTime() - System.currentTimeMillis()) / 1000 % 60; }

	/**
	 * Returning 0 tells Android the parcelled contents hold no file descriptors.
	 */
	@Override
	public int describeContents() { return 0; }

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order mirrors the Parcel constructor field by field, using writeLong, writeInt
		// and writeDouble for the primitives. A new field must be added at the same position on
		// both sides.
		dest.writeLong(tradeId);
		dest.writeString(tradeName);
		dest.writeString(tradeStatus);
		dest.writeString(totalFinancingAmount);
		dest.writeString(minFollowAmount);
		dest.writeString(maxFollowAmount);
		dest.writeString(annualInterestRate);
		dest.writeString(repayDivisionWay);
		dest.writeString(timeLimit);
		dest.writeString(timeLimitUnit);
		dest.writeString(insureWay);
		dest.writeString(demandDesc);
		dest.writeString(stepAmount);
		dest.writeString(interestRate);
		dest.writeString(remainingAmount);
		dest.writeString(investAvlDate);
		dest.writeString(deliveryPeriodDate);
		dest.writeString(keyword);
		dest.writeString(loanNote);
		dest.writeString(reservationAmount);
		dest.writeString(guaranteeStatement);
		dest.writeString(guaranteeLicenceName);
		dest.writeString(teamIntro);
		dest.writeString(heraldPopular);
		dest.writeLong(demandId);
		dest.writeString(rawAddTime);
		dest.writeInt(bootsType);
		dest.writeString(amountType);
		dest.writeString(risks_statement);
		dest.writeString(flowNo);
		dest.writeDouble(invest);
		dest.writeDouble(estimateTotalInterest);
	}

	/**
	 * Android rebuilds a Trade through this field, which it finds by the name CREATOR.
	 */
	public static Parcelable.Creator<Trade> CREATOR = new Parcelable.Creator<Trade>() {
		static {
			fixHelper.fixfunc(new int[]{7562, 7563, 7564, 7565, 7566});
		}

		public Trade createFromParcel(Parcel in) { return new Trade(in); }

		public Trade[] newArray(int size) { return new Trade[size]; }
	};
}
