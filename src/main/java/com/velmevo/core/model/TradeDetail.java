package com.velmevo.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;

/**
 * A per-user record under a trade. It carries tradeId and userId alongside its own tradeDetailId.
 * Every accessor is native.
 */
public class TradeDetail implements Parcelable{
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
	private String repayDivisionWay;
	private String inviteCode;
	private String realName;
	private String createDate;
	private String repayStatus;
	private String actualRepayDate;
	private String deliveryPeriodDate;
	/**
	 * repayPeriodCount is an int and the ids are longs, so all of them read as 0 until set.
	 */
	private int repayPeriodCount;

	// method ids handled by fixHelper
	static {
		// The id list runs 4746 to 4789, which is 44 ids. The block runs once, when the class
		// initializes.
		fixHelper.fixfunc(new int[]{4746, 4747, 4748, 4749, 4750, 4751, 4752, 4753, 4754, 4755, 4756, 4757, 4758, 4759,
				4760, 4761, 4762, 4763, 4764, 4765, 4766, 4767, 4768, 4769, 4770, 4771, 4772, 4773, 4774, 4775, 4776,
				4777, 4778, 4779, 4780, 4781, 4782, 4783, 4784, 4785, 4786, 4787, 4788, 4789});
	}

	public TradeDetail() {
		super();
	}
	
	protected TradeDetail(Parcel in) {
		super();
	}
	
	native public long getTradeDetailId();
	native public void setTradeDetailId(long tradeDetailId);
	native public long getTradeId();
	native public void setTradeId(long tradeId);
	native public long getUserId();
	native public void setUserId(long userId);
	native public String getAmount();
	native public void setAmount(String amount);
	/**
	 * getAmountFormat has no field or setter. To change it, set amount.
	 */
	native public String getAmountFormat();
	native public String getTradeFlowCode();
	native public void setTradeFlowCode(String tradeFlowCode);
	native public String getStatus();
	native public void setStatus(String status);
	native public String getTransferStatus();
	native public void setTransferStatus(String transferStatus);
	native public String getTradeName();
	native public void setTradeName(String tradeName);
	native public String getProfitRate();
	native public void setProfitRate(String profitRate);
	native public String getRepayDate();
	native public void setRepayDate(String repayDate);
	native public String getPaidDate();
	native public void setPaidDate(String paidDate);
	native public String getRepayDivisionWay();
	native public void setRepayDivisionWay(String repayDivisionWay);
	native public String getInviteCode();
	native public void setInviteCode(String inviteCode);
	native public String getRealName();
	native public void setRealName(String realName);
	native public String getCreateDate();
	native public void setCreateDate(String createDate);
	native public String getRepayStatus();
	native public void setRepayStatus(String repayStatus);
	native public String getActualRepayDate();
	native public void setActualRepayDate(String actualRepayDate);
	native public String getDeliveryPeriodDate();
	native public void setDeliveryPeriodDate(String deliveryPeriodDate);
	native public int getRepayPeriodCount();
	native public void setRepayPeriodCount(int repayPeriodCount);
	/**
	 * No status message field or setter exists. The value comes only from the native body.
	 */
	native public String getStatusMessage();
	
	@Override
	native public int describeContents();
	
	@Override
	native public void writeToParcel(Parcel dest, int flags);

	/**
	 * Found by the name CREATOR when unparcelling, so it must keep that name.
	 */
	public static Parcelable.Creator<TradeDetail> CREATOR = new Parcelable.Creator<TradeDetail>() {
		static {
			fixHelper.fixfunc(new int[]{2119, 2120, 2121, 2122, 2123});
		}

		native public TradeDetail createFromParcel(Parcel in);
		native public TradeDetail[] newArray(int size);
	};
}
