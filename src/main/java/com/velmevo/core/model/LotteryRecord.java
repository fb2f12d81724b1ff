package com.velmevo.core.model;

/**
 * One lottery-draw chance or draw of the user (queryLotteryRecord).
 */
public class LotteryRecord {
    public long lotteryRecordId;
    public long tradeDetailId;
    public String status;//0 未抽 1 已抽
    public String prizeName;
    public String prizeAmount;
    public String createTime;
    public String drawTime;
}
