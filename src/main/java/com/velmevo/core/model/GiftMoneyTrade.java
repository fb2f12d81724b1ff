/*
 * Gson model of one gift money item. The two SerializedName annotations map the reply keys
 * giftMoneyTradeId and giftMoneyName onto id and name, and Serializable allows it to be put in an
 * Intent or Bundle.
 */
package com.velmevo.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One gift money (红包) of the user (queryRedPackets). Its id goes into
 * AccountPayParams.giftMoneyTradeIds.
 */
public class GiftMoneyTrade implements Serializable {
    @SerializedName("giftMoneyTradeId")
    private long id;
    @SerializedName("giftMoneyName")
    private String name;
    /**
     * Kept as text; GiftMoneyMultiSpinner parses it with BigDecimal so that sums of chosen amounts
     * stay exact.
     */
    private String amount;
    private String useAmountCondition;//单笔投资满多少可用
    private String status;//0 可用 1 已使用 2 已过期
    private String startDate;
    private String endDate;
    private String description;

    public long getId() { return id; }
    public String getName() { return name; }
    public String getAmount() { return amount; }
    public String getUseAmountCondition() { return useAmountCondition; }
    public String getStatus() { return status; }
    public String getStartDate() { return startDate; }
    public String getEndDate() { return endDate; }
    public String getDescription() { return description; }
}
