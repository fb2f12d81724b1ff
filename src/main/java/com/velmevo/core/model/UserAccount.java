package com.velmevo.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;

/**
 * UserAccount
 * 
 */
public class UserAccount implements Parcelable{
    /**
     * Unlike User, userId here is a String, so ids from the two classes need converting before
     * they can be compared.
     */
    private String userAccountId;
    private String userId;
    /**
     * Each amount is a string and has a matching Format getter with no setter. To change the
     * displayed value, set the raw amount.
     */
    private String balanceAmount;// 账户余额
    private String freeWithdraw;// 可提现金额
    private String freezeAmount;// 冻结金额
    private String totalInAmount;// 总投资收益
    private String totalOutAmount;// 总提现金额

    // method ids handled by fixHelper
    static {
	// The id list runs 2614 to 2636, which is 23 ids. The block runs once, when the class
	// initializes.
	fixHelper.fixfunc(new int[]{2614, 2615, 2616, 2617, 2618, 2619, 2620, 2621, 2622, 2623, 2624, 2625, 2626, 2627,
		2628, 2629, 2630, 2631, 2632, 2633, 2634, 2635, 2636});
    }

    public UserAccount() {
	super();
    }

    protected UserAccount(Parcel in) {
	super();
    }

    native public String getUserAccountId();
    native public void setUserAccountId(String userAccountId);
    native public String getUserId();
    native public void setUserId(String userId);
    native public String getBalanceAmount();
    native public String getBalanceAmountFormat();
    native public void setBalanceAmount(String balanceAmount);
    native public String getFreeWithdraw();
    native public String getFreeWithdrawFormat();
    native public void setFreeWithdraw(String freeWithdraw);
    native public String getFreezeAmount();
    native public String getFreezeAmountFormat();
    native public void setFreezeAmount(String freezeAmount);
    native public String getTotalInAmount();
    native public String getTotalInAmountFormat();
    native public void setTotalInAmount(String totalInAmount);
    native public String getTotalOutAmount();
    native public String getTotalOutAmountFormat();
    native public void setTotalOutAmount(String totalOutAmount);
    
	@Override
	native public int describeContents();
	@Override
	native public void writeToParcel(Parcel dest, int flags);
	
    /**
     * Found by the name CREATOR when unparcelling, so it must keep that name.
     */
    public static Parcelable.Creator<UserAccount> CREATOR = new Parcelable.Creator<UserAccount>() {
    	static {
    		fixHelper.fixfunc(new int[]{10265, 10266, 10267, 10268, 10269});
    	}

    	native public UserAccount createFromParcel(Parcel in);
		native public UserAccount[] newArray(int size);
    };
}
