package com.velmevo.core.model;

/**
 * Auto-invest settings (queryAutoInvest); the same names are sent to settingAutoInvest and
 * settingAutoInvestRule. "Type" fields say which radio button is chosen: "0" the first (no limit),
 * "1" the second (use the values).
 */
public class AutoInvest {
    private String isAutoInvest;//"1" 开启 "0" 关闭
    private String minAmount;
    private String maxAmount;
    private String rateType;
    private String rateRange;
    private String timeType;
    private String startTime;
    private String endTime;
    private String deadlineType;
    private String startMonth;
    private String endMonth;
    private String reservedAmount;//账户保留金额
    private String balanceAmount;

    public String getIsAutoInvest() { return isAutoInvest; }
    public String getMinAmount() { return minAmount; }
    public String getMaxAmount() { return maxAmount; }
    public String getRateType() { return rateType; }
    public String getRateRange() { return rateRange; }
    public String getTimeType() { return timeType; }
    public String getStartTime() { return startTime; }
    public String getEndTime() { return endTime; }
    public String getDeadlineType() { return deadlineType; }
    public String getStartMonth() { return startMonth; }
    public String getEndMonth() { return endMonth; }
    public String getReservedAmount() { return reservedAmount; }
    public String getBalanceAmount() { return balanceAmount; }
}
