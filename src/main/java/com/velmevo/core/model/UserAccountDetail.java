package com.velmevo.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;

/**
 * One account ledger entry with in, out and balance amounts kept as strings. Every accessor is
 * native.
 */
public class UserAccountDetail implements Parcelable {
    /**
     * accountDetailId and userId are strings here, while TradeDetail keeps userId as a long.
     */
    private String accountDetailId;
    private String userId;
    private String tradeFlowCode;// 交易流水号
    private String payMethod;// 第三方支付渠道
    private String status;// 状态
    private String type;// 支付明细类型
    private String note;// 备注
    private String paidTime;
    private String createTime;
    /**
     * inAmount, outAmount and balanceAmount each pair with a Format getter that has no setter. Set
     * the raw string instead.
     */
    private String inAmount;
    private String outAmount;
    private String balanceAmount;

    // method ids handled by fixHelper
    static {
	// The id list runs 4389 to 4419, which is 31 ids. The block runs once, when the class
	// initializes.
	fixHelper.fixfunc(new int[]{4389, 4390, 4391, 4392, 4393, 4394, 4395, 4396, 4397, 4398, 4399, 4400, 4401, 4402,
		4403, 4404, 4405, 4406, 4407, 4408, 4409, 4410, 4411, 4412, 4413, 4414, 4415, 4416, 4417, 4418, 4419});
    }

    public UserAccountDetail() {
	super();
    }

    protected UserAccountDetail(Parcel in) {
	super();
    }

    native public String getAccountDetailId();

    native public void setAccountDetailId(String accountDetailId);

    native public String getUserId();

    native public void setUserId(String userId);

    native public String getTradeFlowCode();

    native public void setTradeFlowCode(String tradeFlowCode);

    native public String getPayMethod();

    native public void setPayMethod(String payMethod);

    native public String getStatus();

    native public void setStatus(String status);

    native public String getType();

    native public void setType(String type);

    native public String getNote();

    native public void setNote(String note);

    native public String getPaidTime();

    native public void setPaidTime(String paidTime);

    native public String getCreateTime();

    native public void setCreateTime(String createTime);

    native public String getInAmount();

    native public String getInAmountFormat();

    native public void setInAmount(String inAmount);

    native public String getOutAmount();

    native public String getOutAmountFormat();

    native public void setOutAmount(String outAmount);

    native public String getBalanceAmount();

    native public String getBalanceAmountFormat();

    native public void setBalanceAmount(String balanceAmount);

    @Override
    native public int describeContents();

    @Override
    native public void writeToParcel(Parcel dest, int flags);

    /**
     * Found by the name CREATOR when unparcelling, so it must keep that name.
     */
    public static Parcelable.Creator<UserAccountDetail> CREATOR = new Parcelable.Creator<UserAccountDetail>() {
	static {
	    fixHelper.fixfunc(new int[]{5274, 5275, 5276, 5277, 5278});
	}

	native public UserAccountDetail createFromParcel(Parcel in);

	native public UserAccountDetail[] newArray(int size);
    };
}
