package com.velmevo.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;

import java.util.Date;

/**
 * Trade
 * 
 */
public class Trade implements Parcelable {
	/**
	 * tradeId and demandId are primitive longs, so an unset id reads as 0, not null as in
	 * RepayPlan.
	 */
	private long tradeId;
	private String tradeName;
	private String tradeStatus;
	private String totalFinancingAmount;
	private String minFollowAmount;
	private String maxFollowAmount;
	/**
	 * annualInterestRate and interestRate are separate fields with separate accessors.
	 */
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

	// method ids handled by fixHelper
	static {
		// The id list runs 7171 to 7239, which is 69 ids. The block runs once, when the class
		// initializes.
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
	}

	native public long getTradeId();

	native public void setTradeId(long tradeId);

	native public String getTradeName();

	native public void setTradeName(String tradeName);

	native public String getTradeStatus();

	native public void setTradeStatus(String tradeStatus);

	native public String getTotalFinancingAmount();

	/**
	 * Each Format getter has no field or setter of its own. Its value comes only from native code,
	 * so to change it, set the raw amount.
	 */
	native public String getTotalFinancingAmountFormat();

	native public void setTotalFinancingAmount(String totalFinancingAmount);

	native public String getMinFollowAmount();

	native public String getMinFollowAmountFormat();

	native public void setMinFollowAmount(String minFollowAmount);

	native public String getMaxFollowAmount();

	native public String getMaxFollowAmountFormat();

	native public void setMaxFollowAmount(String maxFollowAmount);

	native public String getAnnualInterestRate();

	native public void setAnnualInterestRate(String annualInterestRate);

	native public String getRepayDivisionWay();

	/**
	 * No field or setter matches this getter. The value comes only from the native body.
	 */
	native public String getRepayDivisionWayCode();

	native public void setRepayDivisionWay(String repayDivisionWay);

	native public String getTimeLimit();

	native public void setTimeLimit(String timeLimit);

	native public String getTimeLimitUnit();

	native public void setTimeLimitUnit(String timeLimitUnit);

	native public String getInsureWay();

	native public void setInsureWay(String insureWay);

	native public String getDemandDesc();

	native public void setDemandDesc(String demandDesc);

	native public String getStepAmount();

	native public String getStepAmountFormat();

	native public void setStepAmount(String stepAmount);

	native public String getInterestRate();

	native public void setInterestRate(String interestRate);

	native public String getRemainingAmount();

	native public String getRemainingAmountFormat();

	/**
	 * The percentage is returned as an int with no backing field, so it cannot be set, only read.
	 */
	native public int getPercentage();

	native public void setRemainingAmount(String remainingAmount);

	native public String getInvestAvlDate();

	native public void setInvestAvlDate(String investAvlDate);

	native public String getDeliveryPeriodDate();

	native public void setDeliveryPeriodDate(String deliveryPeriodDate);

	native public String getKeyword();

	native public void setKeyword(String keyword);

	native public String getLoanNote();

	native public void setLoanNote(String loanNote);

	native public String getReservationAmount();

	native public void setReservationAmount(String reservationAmount);

	native public String getGuaranteeStatement();

	native public void setGuaranteeStatement(String guaranteeStatement);

	native public String getGuaranteeLicenceName();

	native public void setGuaranteeLicenceName(String guaranteeLicenceName);

	native public String getTeamIntro();

	native public void setTeamIntro(String teamIntro);

	native public String getHeraldPopular();

	native public void setHeraldPopular(String heraldPopular);

	native public long getDemandId();

	native public void setDemandId(long demandId);

	native public String getRawAddTime();

	native public void setRawAddTime(String rawAddTime);

	/**
	 * 初始投资期限
	 */
	native public String getInitTimeLimit();

	/**
	 * 浮动收益率
	 */
	native public String getFloatingRate();

	/**
	 * The four getStart methods each take a reference Date and return a long. None has a backing
	 * field, so each result depends on the Date passed on that call.
	 */
	native public long getStartDays(Date startDate);

	native public long getStartHours(Date startDate);

	native public long getStartMinutes(Date startDate);

	native public long getStartSecond(Date startDate);

	@Override
	native public int describeContents();

	@Override
	native public void writeToParcel(Parcel dest, int flags);

	/**
	 * Found by the name CREATOR when unparcelling, so it must keep that name.
	 */
	public static Parcelable.Creator<Trade> CREATOR = new Parcelable.Creator<Trade>() {
		static {
			fixHelper.fixfunc(new int[]{7562, 7563, 7564, 7565, 7566});
		}

		native public Trade createFromParcel(Parcel in);

		native public Trade[] newArray(int size);
	};
}
