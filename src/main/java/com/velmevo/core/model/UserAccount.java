/*
 * Holds one account's balance figures and moves them across Android Parcels. Eight fields are
 * strings, ids included, and go through writeString. expectInterest alone is a BigDecimal and
 * travels by Java serialization through writeSerializable and readSerializable in the last slot.
 * Format getters parse the chosen amount into a BigDecimal on each call and pass it to
 * StringUtil.getPriceString.
 */
package com.velmevo.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;
import com.velmevo.core.utils.StringUtil;

import java.math.BigDecimal;

/**
 * UserAccount
 * 
 */
public class UserAccount implements Parcelable{
    private String userAccountId;
    /**
     * userId is a string here, while User and TradeDetail keep userId as a long.
     */
    private String userId;
    private String balanceAmount;// 账户余额
    private String freeWithdraw;// 可提现金额
    private String freezeAmount;// 冻结金额
    private String totalInAmount;// 总投资收益
    private String totalOutAmount;// 总提现金额
    /**
     * totalAsset and expectInterest have getters but no setters. In this class only the Parcel
     * constructor assigns them, so both stay null on an instance built with the no-arg
     * constructor.
     */
    private String totalAsset;// 总资产
    private BigDecimal expectInterest;// 预期收益

    // method ids handled by fixHelper
    static {
	fixHelper.fixfunc(new int[]{2614, 2615, 2616, 2617, 2618, 2619, 2620, 2621, 2622, 2623, 2624, 2625, 2626, 2627,
		2628, 2629, 2630, 2631, 2632, 2633, 2634, 2635, 2636});
    }

    public UserAccount() {
	super();
    }

    protected UserAccount(Parcel in) {
	super();
	userAccountId = in.readString();
	userId = in.readString();
	balanceAmount = in.readString();
	freeWithdraw = in.readString();
	freezeAmount = in.readString();
	totalInAmount = in.readString();
	totalOutAmount = in.readString();
	totalAsset = in.readString();
	// The cast holds because writeToParcel fills this slot with writeSerializable from the
	// BigDecimal field. A null expectInterest is written as null and read back as null.
	expectInterest = (BigDecimal) in.readSerializable();
    }

    public String getUserAccountId() { return userAccountId; }
    public void setUserAccountId(String userAccountId) { this.userAccountId = userAccountId; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getBalanceAmount() { return balanceAmount; }
    /**
     * This throws NullPointerException if balanceAmount is unset and NumberFormatException for
     * text such as "1,000". The other Format getters below behave the same way.
     */
    public String getBalanceAmountFormat() { return StringUtil.getPriceString(new BigDecimal(balanceAmount)); }
    public void setBalanceAmount(String balanceAmount) { this.balanceAmount = balanceAmount; }
    public String getFreeWithdraw() { return freeWithdraw; }
    public String getFreeWithdrawFormat() { return StringUtil.getPriceString(new BigDecimal(freeWithdraw)); }
    public void setFreeWithdraw(String freeWithdraw) { this.freeWithdraw = freeWithdraw; }
    public String getFreezeAmount() { return freezeAmount; }
    public String getFreezeAmountFormat() { return StringUtil.getPriceString(new BigDecimal(freezeAmount)); }
    public void setFreezeAmount(String freezeAmount) { this.freezeAmount = freezeAmount; }
    public String getTotalInAmount() { return totalInAmount; }
    public String getTotalInAmountFormat() { return StringUtil.getPriceString(new BigDecimal(totalInAmount)); }
    public void setTotalInAmount(String totalInAmount) { this.totalInAmount = totalInAmount; }
    public String getTotalOutAmount() { return totalOutAmount; }
    public String getTotalOutAmountFormat() { return StringUtil.getPriceString(new BigDecimal(totalOutAmount)); }
    public void setTotalOutAmount(String totalOutAmount) { this.totalOutAmount = totalOutAmount; }
    public String getTotalAsset() { return totalAsset; }
    /**
     * The stored object itself is returned. BigDecimal is immutable, so callers cannot alter the
     * field through it.
     */
    public BigDecimal getExpectInterest() { return expectInterest; }
    
	@Override
	public int describeContents() { return 0; }
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order must match the Parcel constructor, with the serializable expectInterest
		// written last.
		dest.writeString(userAccountId);
		dest.writeString(userId);
		dest.writeString(balanceAmount);
		dest.writeString(freeWithdraw);
		dest.writeString(freezeAmount);
		dest.writeString(totalInAmount);
		dest.writeString(totalOutAmount);
		dest.writeString(totalAsset);
		dest.writeSerializable(expectInterest);
	}
	
    /**
     * Android finds this field by name when it unparcels a UserAccount.
     */
    public static Parcelable.Creator<UserAccount> CREATOR = new Parcelable.Creator<UserAccount>() {
    	static {
    		fixHelper.fixfunc(new int[]{10265, 10266, 10267, 10268, 10269});
    	}

    	public UserAccount createFromParcel(Parcel in) { return new UserAccount(in); }
		public UserAccount[] newArray(int size) { return new UserAccount[size]; }
    };
}
