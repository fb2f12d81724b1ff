// Stand-in for the app's backend (api.finance.example): the state and rules behind every endpoint,
// written for this project from the app's callers; not the real server's code.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

final class State {

    /** An error reply: statusCode other than "200" and its message. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** The envelope ApiResponse reads. */
    static final class Reply {
        String statusCode = "200";
        String message = "ok";
        Object result;
        Integer totalCount;

        Reply(Object result, Integer totalCount) {
            this.result = result;
            this.totalCount = totalCount;
        }
    }

    static final class User {
        long userId;
        String type = "1", state = "1", rowAddTime, userName, userBaseId, userCustomType = "1", mobile,
                mobileBinding = "1", payPassword, realName, certNo, mail, realNameAuthentication = "0",
                mailBinding = "0", leadAuthentication = "0", userRegisterFrom, inviteCode, bankCardBinding = "0";
        int pwdErrorCount, realStatus;
        boolean isRealName;
        transient String logPassword, referees, bankName, bankCardNo;
        transient BigDecimal balance = BigDecimal.ZERO, withdrawn = BigDecimal.ZERO;
    }

    /** One investment (TradeDetail's fields, plus what the gift money and the cash paid were). */
    static final class Detail {
        long tradeDetailId, tradeId, userId;
        String amount, tradeFlowCode, status = "0", transferStatus = "0", tradeName, profitRate, repayDate, paidDate,
                repayDivisionWay, inviteCode, realName, createDate, repayStatus = "Unpaid", actualRepayDate,
                deliveryPeriodDate, giftAmount = "0.00", payAmount;
        int repayPeriodCount;
        double financeAll, raiseRate;
        transient String rateShow;
        transient double principal;
        transient boolean shared;
    }

    static final class Plan {
        Long repayPlanId, tradeId, tradeDetailId;
        String status = "Normal", calInterestDate, originalAmount, tradeName, amount, repayDate, actualRepayDate, paidDate,
                repayPrincipalAmount, repayInterestAmount, period;
        transient long userId;
    }

    static final class Ledger {
        String accountDetailId, userId, tradeFlowCode, payMethod, status = "SUCCESS", type, note, paidTime, createTime,
                inAmount, outAmount, balanceAmount;
    }

    static final class Gift {
        @SerializedName("giftMoneyTradeId") long id;
        long userId;
        Long tradeDetailId;
        @SerializedName("giftMoneyName") String name;
        String amount, useAmountCondition, status = "0", startDate, endDate, description, source, createTime;
    }

    static final class Lottery {
        long lotteryRecordId, userId, tradeDetailId;
        String status = "0", prizeName, prizeAmount, createTime, drawTime;
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    private final List<JsonObject> products = new ArrayList<>();
    private final JsonObject site;
    private final List<User> users = new ArrayList<>();
    private final Map<String, Long> sessions = new HashMap<>();
    private final Map<String, String> imgCodes = new HashMap<>();
    private String lastImgCode;
    private final Map<String, String> smsCodes = new HashMap<>();
    private final List<Detail> details = new ArrayList<>();
    private final List<Plan> plans = new ArrayList<>();
    private final List<Ledger> ledger = new ArrayList<>();
    private final List<Gift> gifts = new ArrayList<>();
    private final List<Lottery> lotteries = new ArrayList<>();
    private final Map<Long, Map<String, String>> autoInvest = new HashMap<>();
    private long nextId = 100001;

    State(JsonArray productData, JsonObject site) {
        for (JsonElement e : productData) {
            products.add(e.getAsJsonObject());
        }
        this.site = site;
    }

    // ---------------------------------------------------------------- router

    synchronized Reply call(String endpoint, Map<String, String> p) {
        settle();
        switch (endpoint) {
            case "getValidateCode": return one(imageCode());
            case "sendSms": return one(sendSms(p));
            case "checkUserMobile": return one(checkMobile(p));
            case "userRegister": return one(register(p));
            case "userLogin": return one(login(p));
            case "userLoginOut": user(p); sessions.remove(p.get("token")); return one(null);
            case "queryUserInfo": return one(named(p, "mobile"));
            case "updateUserInfo": return one(updateUser(p));
            case "realNameAuth": return one(realName(p));
            case "queryTrades": return page(filter(products, t -> empty(p.get("type")) || p.get("type").equals(str(t, "type"))), p);
            case "tradeDetail": return one(trade(p));
            case "invest": return one(invest(p));
            case "queryInvestDetail": return one(ownDetail(user(p), lng(p, "tradeDetailId")));
            case "accountPay": return one(pay(p));
            case "queryInvestRecord": return page(investRecords(p), p);
            case "queryRepayPlan": return page(repayPlans(p), p);
            case "queryRepayInfo": return one(repayInfo(user(p)));
            case "queryAccountInfo": return one(account(named(p, "userId")));
            case "queryAccountDetail": return page(ledgerPage(p), p);
            case "queryBankInfo": return one(bankInfo(user(p)));
            case "queryRedPackets": return page(giftList(p), p);
            case "queryAutoInvest": return one(autoRule(user(p)));
            case "settingAutoInvest": return one(((Map<?, ?>) setAutoRule(p)).get("isAutoInvest"));
            case "settingAutoInvestRule": return one(setAutoRule(p));
            case "queryLotteryRecord": return page(lotteryRecords(p), p);
            case "shareRedPacket": return shareRedPacket(p);
            case "queryGiftShareMain": return one(giftShareMain(p));
            case "queryBanners": return page(list(site.getAsJsonArray("banners")), p);
            case "activitiesCount": return one(map("count", activeCount()));
            case "queryNewVersion": return one(newVersion(p));
            case "publishVersion": return one(publishVersion(p));
            default: throw new Fail("404", "unknown endpoint " + endpoint);
        }
    }

    private static Reply one(Object result) {
        return new Reply(result, null);
    }

    /** Pages a list as the app asks: pageNo (from 1) and pageNum (page size); "page"/"pageSize" also read. */
    private static Reply page(List<?> all, Map<String, String> p) {
        int no = (int) num(first(p, "pageNo", "page"), 1), size = (int) num(first(p, "pageNum", "pageSize"), 10);
        no = Math.max(no, 1);
        size = size <= 0 ? 10 : size;
        int from = Math.min((no - 1) * size, all.size());
        return new Reply(new ArrayList<>(all.subList(from, Math.min(from + size, all.size()))), all.size());
    }

    // ---------------------------------------------------------------- users and codes

    private Object imageCode() {
        String code = digits(4), key = UUID.randomUUID().toString();
        imgCodes.put(key, code);
        lastImgCode = code;
        System.out.println("Image code " + key + ": " + code);
        return map("key", key, "image", Images.captchaBase64(code));
    }

    /** Checks an image code by its key when the client sends one, else against the last one issued. */
    private void checkImgCode(String key, String code, boolean required) {
        if (empty(code)) {
            if (required) throw new Fail("400", "请输入图形验证码");
            return;
        }
        String issued = empty(key) ? lastImgCode : imgCodes.get(key);
        if (issued == null || !issued.equalsIgnoreCase(code.trim())) throw new Fail("400", "图形验证码错误");
    }

    private Object sendSms(Map<String, String> p) {
        String mobile = p.get("mobile");
        if (empty(mobile) && !empty(p.get("token"))) mobile = user(p).mobile;
        if (empty(mobile)) throw new Fail("400", "请输入手机号");
        checkImgCode(first(p, "validateCodeKey", "key"), first(p, "imgCode", "validateCode"), false);
        String code = digits(6), type = String.valueOf(p.get("type"));
        smsCodes.put(mobile, code);
        boolean voice = type.equals("1") || type.toLowerCase().contains("voice");
        System.out.println((voice ? "Voice call to " : "SMS to ") + mobile + ": " + code);
        return map("smsCode", code, "validate", "120");
    }

    private void checkSms(String mobile, String code) {
        if (empty(code) || !code.trim().equals(smsCodes.get(mobile))) throw new Fail("400", "短信验证码错误");
        smsCodes.remove(mobile);
    }

    private Object checkMobile(Map<String, String> p) {
        String mobile = p.get("mobile");
        if (empty(mobile)) throw new Fail("400", "请输入手机号");
        if (byMobile(mobile) != null) throw new Fail("300", "该手机号已注册");
        return null;
    }

    private Object register(Map<String, String> p) {
        String mobile = p.get("mobile"), pw = p.get("logPassword");
        if (empty(mobile)) throw new Fail("400", "请输入手机号");
        if (byMobile(mobile) != null) throw new Fail("300", "该手机号已注册");
        if (empty(pw)) throw new Fail("400", "请输入登录密码");
        if (p.get("logPassword2") != null && !pw.equals(p.get("logPassword2"))) throw new Fail("400", "两次输入的密码不一致");
        checkSms(mobile, p.get("smsCode"));
        User u = new User();
        u.userId = users.size() + 1;
        u.mobile = u.userName = mobile;
        u.userBaseId = String.valueOf(u.userId);
        u.logPassword = md5(pw);
        u.inviteCode = Long.toString(u.userId * 7919 + 1679616, 36).toUpperCase();
        u.referees = p.get("referees");
        u.userRegisterFrom = p.get("clientType");
        u.rowAddTime = now();
        users.add(u);
        for (JsonElement g : site.getAsJsonArray("registerGifts")) grant(u, g.getAsJsonObject(), "REGISTER");
        return map("userId", u.userId, "mobile", mobile, "userName", mobile, "inviteCode", u.inviteCode);
    }

    private Object login(Map<String, String> p) {
        User u = byMobile(first(p, "userName", "mobile"));
        if (u == null) throw new Fail("404", "用户不存在");
        if (!md5(first(p, "password", "logPassword")).equals(u.logPassword)) {
            u.pwdErrorCount++;
            throw new Fail("400", "密码错误");
        }
        u.pwdErrorCount = 0;
        String token = UUID.randomUUID().toString();
        sessions.put(token, u.userId);
        return map("token", token, "userId", u.userId, "userName", u.userName, "mobile", u.mobile,
                "realName", u.realName, "isRealName", u.realStatus == 1, "realStatus", u.realStatus, "inviteCode", u.inviteCode);
    }

    private User user(Map<String, String> p) {
        Long id = sessions.get(p.get("token"));
        if (id == null) throw new Fail("403", "请先登录");
        return users.get((int) (id - 1));
    }

    /**
     * The signed-in user, or with no token the user named by key: by userId right after login
     * (queryAccountInfo), by mobile for a forgotten password (queryUserInfo).
     */
    private User named(Map<String, String> p, String key) {
        String value = p.get(key);
        if (!empty(p.get("token")) || value == null) return user(p);
        if (empty(value)) throw new Fail("400", "请输入手机号");
        for (User u : users) if (value.equals(key.equals("mobile") ? u.mobile : String.valueOf(u.userId))) return u;
        throw new Fail("404", "用户不存在");
    }

    private User byMobile(String mobile) {
        for (User u : users) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    /** Password changes and resets, and plain profile fields. */
    private Object updateUser(Map<String, String> p) {
        String mobile = p.get("mobile");
        boolean reset = !empty(p.get("smsCode"));
        User u = reset && empty(p.get("token")) ? byMobile(mobile) : user(p);
        if (u == null) throw new Fail("404", "用户不存在");
        if (reset) checkSms(u.mobile, p.get("smsCode"));
        String newPay = first(p, "newPayPassword", "payPassword"), newLog = first(p, "newPassword", "password", "logPassword");
        if (!empty(newPay)) {
            if (!reset && u.payPassword != null && !md5(first(p, "oldPayPassword", "oldPassword")).equals(u.payPassword))
                throw new Fail("400", "原支付密码错误");
            u.payPassword = md5(newPay);
        } else if (!empty(newLog)) {
            if (!reset && !md5(p.get("oldPassword")).equals(u.logPassword)) throw new Fail("400", "原登录密码错误");
            u.logPassword = md5(newLog);
        }
        if (p.get("mail") != null) u.mail = p.get("mail");
        return u;
    }

    private Object realName(Map<String, String> p) {
        User u = user(p);
        checkImgCode(p.get("validateCodeKey"), p.get("validateCode"), true);
        if (u.realStatus == 1) throw new Fail("300", "已完成实名认证");
        if (empty(p.get("realName")) || empty(p.get("certNo"))) throw new Fail("400", "请输入姓名和身份证号");
        u.realName = p.get("realName").trim();
        u.certNo = p.get("certNo").trim().toUpperCase();
        u.realStatus = 1;
        u.isRealName = true;
        u.realNameAuthentication = "1";
        return u;
    }

    // ---------------------------------------------------------------- products and investing

    private JsonObject product(long id) {
        for (JsonObject t : products) if (t.get("tradeId").getAsLong() == id) return t;
        throw new Fail("404", "产品不存在");
    }

    /** One product; with a token it also carries the user's latest paid investment in it (or their latest one). */
    private Object trade(Map<String, String> p) {
        long id = lng(p, "tradeId");
        Detail mine = null;
        if (!empty(p.get("token"))) {
            User u = user(p);
            for (Detail d : details) if (d.userId == u.userId && d.status.equals("1") && (id == 0 || d.tradeId == id)) mine = d;
            if (id == 0 && mine == null) throw new Fail("404", "暂无投资记录");
            if (id == 0) id = mine.tradeId;
        }
        JsonObject t = product(id).deepCopy();
        if (mine != null) {
            t.addProperty("flowNo", mine.tradeFlowCode);
            t.addProperty("invest", mine.principal);
            t.addProperty("estimateTotalInterest", mine.financeAll);
        }
        return t;
    }

    private Object invest(Map<String, String> p) {
        User u = user(p);
        JsonObject t = product(lng(p, "tradeId"));
        BigDecimal amount = dec(p.get("amount"), "请输入正确的投资金额");
        BigDecimal min = dec(str(t, "minFollowAmount"), ""), max = dec(str(t, "maxFollowAmount"), ""),
                step = dec(str(t, "stepAmount"), ""), remaining = dec(str(t, "remainingAmount"), "");
        if (!"1".equals(str(t, "tradeStatus"))) throw new Fail("300", "该产品当前不可投资");
        if (amount.compareTo(min) < 0) throw new Fail("300", "投资金额不能低于" + money(min) + "元");
        if (max.signum() > 0 && amount.compareTo(max) > 0) throw new Fail("300", "投资金额不能高于" + money(max) + "元");
        if (amount.compareTo(remaining) > 0) throw new Fail("300", "投资金额超过剩余可投金额" + money(remaining) + "元");
        if (step.signum() > 0 && amount.subtract(min).remainder(step).signum() != 0)
            throw new Fail("300", "投资金额须按" + money(step) + "元递增");
        remaining = remaining.subtract(amount);
        t.addProperty("remainingAmount", money(remaining));
        if (remaining.signum() == 0) t.addProperty("tradeStatus", "2");
        Detail d = new Detail();
        d.tradeDetailId = nextId++;
        d.tradeId = t.get("tradeId").getAsLong();
        d.userId = u.userId;
        d.amount = money(amount);
        d.principal = amount.doubleValue();
        d.tradeFlowCode = "T" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + d.tradeDetailId;
        d.tradeName = str(t, "tradeName");
        d.profitRate = str(t, "interestRate");
        d.rateShow = new BigDecimal(d.profitRate).movePointRight(2).setScale(2, RoundingMode.HALF_UP) + "%";
        d.repayDivisionWay = str(t, "repayDivisionWay");
        d.inviteCode = p.get("inviteCode");
        d.realName = u.realName;
        d.createDate = now();
        d.deliveryPeriodDate = str(t, "deliveryPeriodDate");
        d.payAmount = d.amount;
        details.add(d);
        return d;
    }

    private Detail ownDetail(User u, long id) {
        for (Detail d : details) if (d.tradeDetailId == id && d.userId == u.userId) return d;
        throw new Fail("404", "交易不存在");
    }

    /** Pays an investment: pay password, SMS code, gift money, balance; then ledger, repay plan and a lottery chance. */
    private Object pay(Map<String, String> p) {
        User u = user(p);
        Detail d = ownDetail(u, lng(p, "tradeDetailId"));
        if (!d.status.equals("0")) throw new Fail("300", "该笔投资已支付");
        if (u.payPassword == null) throw new Fail("300", "请先设置支付密码");
        if (!md5(p.get("payPassword")).equals(u.payPassword)) throw new Fail("400", "支付密码错误");
        BigDecimal amount = new BigDecimal(d.amount), gift = BigDecimal.ZERO;
        List<Gift> used = new ArrayList<>();
        for (String s : String.valueOf(p.get("giftMoneyTradeIds")).split(",")) {
            if (s.trim().isEmpty() || s.equals("null")) continue;
            Gift g = null;
            for (Gift x : gifts) if (String.valueOf(x.id).equals(s.trim()) && x.userId == u.userId) g = x;
            if (g == null || !g.status.equals("0")) throw new Fail("300", "红包不可用");
            if (new BigDecimal(g.useAmountCondition).compareTo(amount) > 0)
                throw new Fail("300", "投资金额未达到红包使用条件" + g.useAmountCondition + "元");
            used.add(g);
            gift = gift.add(new BigDecimal(g.amount));
        }
        if (gift.compareTo(amount) > 0) throw new Fail("300", "红包金额超过投资金额");
        BigDecimal cash = amount.subtract(gift);
        if (u.balance.compareTo(cash) < 0) throw new Fail("300", "账户余额不足");
        checkSms(u.mobile, p.get("smsCode"));
        u.balance = u.balance.subtract(cash);
        for (Gift g : used) {
            g.status = "1";
            g.tradeDetailId = d.tradeDetailId;
        }
        d.status = "1";
        d.paidDate = now();
        d.giftAmount = money(gift);
        d.payAmount = money(cash);
        d.repayStatus = "Normal";
        book(u, "INVEST", d.tradeFlowCode, "BALANCE", BigDecimal.ZERO, cash, "投资" + d.tradeName);
        buildPlans(d, product(d.tradeId));
        Lottery l = new Lottery();
        l.lotteryRecordId = nextId++;
        l.userId = u.userId;
        l.tradeDetailId = d.tradeDetailId;
        l.createTime = now();
        lotteries.add(l);
        return d;
    }

    /** Repay plan from rate and term: monthly interest with principal at the end, or all at maturity. */
    private void buildPlans(Detail d, JsonObject t) {
        int n = Integer.parseInt(str(t, "timeLimit"));
        String unit = String.valueOf(str(t, "timeLimitUnit")).toUpperCase();
        boolean days = unit.startsWith("D") || unit.contains("天") || unit.contains("日");
        BigDecimal amount = new BigDecimal(d.amount), rate = new BigDecimal(d.profitRate);
        int periods = !days && d.repayDivisionWay.contains("按月") ? n : 1;
        BigDecimal total = BigDecimal.ZERO;
        for (int i = 1; i <= periods; i++) {
            Calendar c = Calendar.getInstance();
            c.add(days ? Calendar.DAY_OF_MONTH : Calendar.MONTH, periods == 1 ? n : i);
            BigDecimal interest = days ? amount.multiply(rate).multiply(BigDecimal.valueOf(n)).divide(BigDecimal.valueOf(365), 2, RoundingMode.HALF_UP)
                    : amount.multiply(rate).multiply(BigDecimal.valueOf(periods == 1 ? n : 1)).divide(BigDecimal.valueOf(12), 2, RoundingMode.HALF_UP);
            BigDecimal principal = i == periods ? amount : BigDecimal.ZERO;
            Plan pl = new Plan();
            pl.repayPlanId = nextId++;
            pl.tradeId = d.tradeId;
            pl.tradeDetailId = d.tradeDetailId;
            pl.userId = d.userId;
            pl.calInterestDate = today();
            pl.originalAmount = d.amount;
            pl.tradeName = d.tradeName;
            pl.repayPrincipalAmount = money(principal);
            pl.repayInterestAmount = money(interest);
            pl.amount = money(principal.add(interest));
            pl.repayDate = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
            pl.period = i + "/" + periods;
            plans.add(pl);
            total = total.add(interest);
            d.repayDate = pl.repayDate;
        }
        d.repayPeriodCount = periods;
        d.financeAll = total.doubleValue();
    }

    /** Pays out every plan that has fallen due. */
    private void settle() {
        String today = today();
        for (Plan pl : plans) {
            if (!pl.status.equals("Normal") || pl.repayDate.compareTo(today) > 0) continue;
            pl.status = "Repaid";
            pl.actualRepayDate = pl.paidDate = now();
            User u = users.get((int) (pl.userId - 1));
            Detail d = ownDetail(u, pl.tradeDetailId);
            u.balance = u.balance.add(new BigDecimal(pl.amount));
            book(u, "REPAY", d.tradeFlowCode, "BALANCE", new BigDecimal(pl.amount), BigDecimal.ZERO, "回款" + d.tradeName + " " + pl.period);
            if (pl.period.startsWith(d.repayPeriodCount + "/")) {
                d.repayStatus = "Repaid";
                d.actualRepayDate = pl.actualRepayDate;
            }
        }
    }

    private List<Detail> investRecords(Map<String, String> p) {
        String tradeId = p.get("tradeId"), status = first(p, "repayStatus", "status");
        long userId = empty(tradeId) || "0".equals(tradeId) ? user(p).userId : 0;
        List<Detail> out = filter(details, d -> (userId == 0 ? d.status.equals("1") && String.valueOf(d.tradeId).equals(tradeId) : d.userId == userId)
                && (empty(status) || status.equals("All") || status.equals(d.repayStatus))
                && inRange(d.createDate, p.get("startTime"), p.get("endTime")));
        out.sort(Comparator.comparing((Detail d) -> d.createDate).reversed());
        return out;
    }

    private List<Plan> repayPlans(Map<String, String> p) {
        long userId = user(p).userId;
        String status = first(p, "status", "repayStatus"), tradeId = p.get("tradeId");
        List<Plan> out = filter(plans, pl -> pl.userId == userId && (empty(status) || status.equals("All") || status.equals(pl.status))
                && (empty(tradeId) || "0".equals(tradeId) || tradeId.equals(String.valueOf(pl.tradeId))));
        out.sort(Comparator.comparing((Plan pl) -> pl.repayDate));
        return out;
    }

    private Map<String, Object> repayInfo(User u) {
        BigDecimal[] s = new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        for (Plan pl : plans) {
            if (pl.userId != u.userId) continue;
            int k = pl.status.equals("Repaid") ? 0 : 2;
            s[k] = s[k].add(new BigDecimal(pl.repayPrincipalAmount));
            s[k + 1] = s[k + 1].add(new BigDecimal(pl.repayInterestAmount));
        }
        return map("payedPrincipalAmount", money(s[0]), "payedInterestAmount", money(s[1]),
                "notpayPrincipalAmount", money(s[2]), "notpayInterestAmount", money(s[3]));
    }

    // ---------------------------------------------------------------- account, ledger, bank card

    private Map<String, Object> account(User u) {
        BigDecimal pending = BigDecimal.ZERO;
        for (Detail d : details) if (d.userId == u.userId && d.status.equals("0")) pending = pending.add(new BigDecimal(d.amount));
        Map<String, Object> r = repayInfo(u);
        BigDecimal earned = new BigDecimal((String) r.get("payedInterestAmount")),
                expect = new BigDecimal((String) r.get("notpayInterestAmount")),
                principal = new BigDecimal((String) r.get("notpayPrincipalAmount"));
        return map("userAccountId", String.valueOf(u.userId), "userId", String.valueOf(u.userId),
                "balanceAmount", money(u.balance), "balance", money(u.balance),
                "freeWithdraw", money(u.balance.subtract(pending).max(BigDecimal.ZERO)), "freezeAmount", money(pending),
                "totalInAmount", money(earned), "totalOutAmount", money(u.withdrawn),
                "expectInterest", money(expect), "totalAsset", money(u.balance.add(principal).add(expect)));
    }

    private void book(User u, String type, String flow, String payMethod, BigDecimal in, BigDecimal out, String note) {
        Ledger l = new Ledger();
        l.accountDetailId = String.valueOf(nextId++);
        l.userId = String.valueOf(u.userId);
        l.tradeFlowCode = flow;
        l.payMethod = payMethod;
        l.type = type;
        l.note = note;
        l.paidTime = l.createTime = now();
        l.inAmount = money(in);
        l.outAmount = money(out);
        l.balanceAmount = money(u.balance);
        ledger.add(l);
    }

    private List<Ledger> ledgerPage(Map<String, String> p) {
        String userId = String.valueOf(user(p).userId), type = p.get("type");
        List<Ledger> out = filter(ledger, l -> l.userId.equals(userId) && (empty(type) || type.equalsIgnoreCase("ALL") || type.equals(l.type))
                && inRange(l.createTime, p.get("startDate"), p.get("endDate")));
        out.sort(Comparator.comparing((Ledger l) -> Long.valueOf(l.accountDetailId)).reversed());
        return out;
    }

    private Object bankInfo(User u) {
        String card = u.bankCardNo;
        return map("userId", u.userId, "realName", u.realName, "bankName", u.bankName, "bindStatus", u.bankCardBinding,
                "bankCardNo", card == null ? null : "**** **** **** " + card.substring(Math.max(0, card.length() - 4)));
    }

    /** The recharge, withdraw and bind-card web pages act through these. */
    synchronized String recharge(String token, String amount) {
        User u = user(map1("token", token));
        BigDecimal a = dec(amount, "请输入正确的金额");
        if (a.signum() <= 0) throw new Fail("400", "请输入正确的金额");
        u.balance = u.balance.add(a);
        book(u, "RECHARGE", "R" + nextId, "BANK", a, BigDecimal.ZERO, "充值");
        return "充值成功 " + money(a) + " 元，余额 " + money(u.balance) + " 元";
    }

    synchronized String withdraw(String token, String amount) {
        User u = user(map1("token", token));
        BigDecimal a = dec(amount, "请输入正确的金额"), free = new BigDecimal((String) account(u).get("freeWithdraw"));
        if (u.bankCardNo == null) throw new Fail("300", "请先绑定银行卡");
        if (a.signum() <= 0 || a.compareTo(free) > 0) throw new Fail("300", "可提现金额不足");
        u.balance = u.balance.subtract(a);
        u.withdrawn = u.withdrawn.add(a);
        book(u, "WITHDRAW", "W" + nextId, "BANK", BigDecimal.ZERO, a, "提现到" + u.bankName);
        return "提现成功 " + money(a) + " 元，余额 " + money(u.balance) + " 元";
    }

    synchronized String bindCard(String token, String bankName, String cardNo) {
        User u = user(map1("token", token));
        if (u.realStatus != 1) throw new Fail("300", "请先实名认证");
        if (empty(bankName) || empty(cardNo)) throw new Fail("400", "请输入开户银行和卡号");
        u.bankName = bankName;
        u.bankCardNo = cardNo.replace(" ", "");
        u.bankCardBinding = "1";
        return "已绑定 " + bankName + " 尾号 " + u.bankCardNo.substring(Math.max(0, u.bankCardNo.length() - 4));
    }

    // ---------------------------------------------------------------- gift money, lottery, sharing, auto invest

    private void grant(User u, JsonObject rule, String source) {
        Gift g = new Gift();
        g.id = nextId++;
        g.userId = u.userId;
        g.name = str(rule, "name");
        g.amount = str(rule, "amount");
        g.useAmountCondition = str(rule, "useAmountCondition");
        g.description = str(rule, "description");
        g.source = source;
        g.startDate = today();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, rule.get("days").getAsInt());
        g.endDate = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        g.createTime = now();
        gifts.add(g);
    }

    private List<Gift> giftList(Map<String, String> p) {
        long userId = user(p).userId;
        String today = today(), condition = p.get("useAmountCondition");
        for (Gift g : gifts) if (g.status.equals("0") && g.endDate.compareTo(today) < 0) g.status = "2";
        BigDecimal invest = empty(condition) ? null : dec(condition, "金额有误");
        List<Gift> out = filter(gifts, g -> g.userId == userId && (invest == null
                || g.status.equals("0") && new BigDecimal(g.useAmountCondition).compareTo(invest) <= 0));
        out.sort(Comparator.comparing((Gift g) -> g.id).reversed());
        return out;
    }

    private List<Lottery> lotteryRecords(Map<String, String> p) {
        long userId = user(p).userId;
        String from = first(p, "startTime", "startDate"), to = first(p, "endTime", "endDate");
        if (empty(from) && empty(to)) from = to = today();
        String f = from, t = to;
        return filter(lotteries, l -> l.userId == userId && inRange(l.createTime, f, t));
    }

    /** The lucky-draw web page: draws the user's oldest unused chance and pays the prize as gift money. */
    synchronized String draw(String token) {
        User u = user(map1("token", token));
        for (Lottery l : lotteries) {
            if (l.userId != u.userId || !l.status.equals("0")) continue;
            JsonArray prizes = site.getAsJsonArray("lotteryPrizes");
            JsonObject prize = prizes.get(RANDOM.nextInt(prizes.size())).getAsJsonObject();
            l.status = "1";
            l.drawTime = now();
            l.prizeName = str(prize, "name");
            l.prizeAmount = str(prize, "amount");
            prize = prize.deepCopy();
            prize.addProperty("description", "抽奖获得");
            grant(u, prize, "LOTTERY");
            return "恭喜获得 " + l.prizeName;
        }
        return "暂无抽奖机会，投资成功后可获得一次抽奖机会";
    }

    private Reply shareRedPacket(Map<String, String> p) {
        User u = user(p);
        String flow = p.get("tradeFlowCode");
        Detail d = null;
        for (Detail x : details) if (x.userId == u.userId && x.tradeFlowCode.equals(flow) && x.status.equals("1")) d = x;
        if (d == null) throw new Fail("404", "交易不存在");
        if (d.shared) throw new Fail("300", "该笔投资已分享过红包");
        d.shared = true;
        JsonObject rule = site.getAsJsonObject("shareGift");
        grant(u, rule, "SHARE");
        Reply r = one(null);
        r.message = "分享成功，获得" + str(rule, "amount") + "元红包";
        return r;
    }

    private Object giftShareMain(Map<String, String> p) {
        JsonObject info = site.getAsJsonObject("giftShare").deepCopy();
        int shares = 0;
        for (Detail d : details) if (d.shared) shares++;
        info.addProperty("shareCount", shares);
        info.addProperty("giftAmount", str(site.getAsJsonObject("shareGift"), "amount"));
        if (!empty(p.get("token"))) {
            User u = user(p);
            int invited = 0;
            for (User x : users) if (u.inviteCode.equals(x.referees) || u.mobile.equals(x.referees)) invited++;
            info.addProperty("inviteCode", u.inviteCode);
            info.addProperty("inviteCount", invited);
        }
        return info;
    }

    private Object autoRule(User u) {
        Map<String, String> rule = new LinkedHashMap<>(autoInvest.getOrDefault(u.userId, map1("isAutoInvest", "0")));
        rule.put("userId", String.valueOf(u.userId));
        rule.put("balanceAmount", money(u.balance));
        return rule;
    }

    private Object setAutoRule(Map<String, String> p) {
        User u = user(p);
        Map<String, String> rule = autoInvest.computeIfAbsent(u.userId, k -> new LinkedHashMap<>());
        for (Map.Entry<String, String> e : p.entrySet())
            if (!e.getKey().matches("token|sign|appId|clientType|version|jsonKey")) rule.put(e.getKey(), e.getValue());
        return autoRule(u);
    }

    // ---------------------------------------------------------------- site data

    private int activeCount() {
        int n = 0;
        String today = today();
        for (JsonElement e : site.getAsJsonArray("activities")) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "startDate").compareTo(today) <= 0 && str(a, "endDate").compareTo(today) >= 0) n++;
        }
        return n;
    }

    private Object newVersion(Map<String, String> p) {
        JsonObject v = site.getAsJsonObject("newVersion").deepCopy();
        v.addProperty("update", compareVersions(str(v, "version"), p.get("version")) > 0);
        return v;
    }

    /** The operators' side (tests use it): publishes a release, which queryNewVersion then offers. */
    private Object publishVersion(Map<String, String> p) {
        JsonObject v = site.getAsJsonObject("newVersion");
        v.addProperty("version", p.get("version"));
        v.addProperty("mustUpdate", Boolean.parseBoolean(p.get("mustUpdate")));
        return v;
    }

    static int compareVersions(String a, String b) {
        String[] x = String.valueOf(a).split("\\."), y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long u = i < x.length ? num(x[i].replaceAll("\\D", ""), 0) : 0, v = i < y.length ? num(y[i].replaceAll("\\D", ""), 0) : 0;
            if (u != v) return Long.compare(u, v);
        }
        return 0;
    }

    /** The lines of a trade's contract: an investment by its trade detail id, else a product's blank contract. */
    synchronized List<String> contract(long id) {
        List<String> lines = new ArrayList<>();
        for (Detail d : details) {
            if (d.tradeDetailId != id) continue;
            lines.add("Investment Contract");
            lines.add("Trade flow code: " + d.tradeFlowCode);
            lines.add("Product id: " + d.tradeId);
            lines.add("Amount: " + d.amount + " CNY");
            lines.add("Annual rate: " + d.rateShow);
            lines.add("Periods: " + d.repayPeriodCount + ", last repay date: " + d.repayDate);
            lines.add("Signed: " + d.createDate);
            return lines;
        }
        JsonObject t = product(id);
        lines.add("Investment Contract (template)");
        lines.add("Trade flow code: (assigned on investment)");
        lines.add("Product id: " + id);
        lines.add("Amount: up to " + str(t, "totalFinancingAmount") + " CNY");
        lines.add("Annual rate: " + new BigDecimal(str(t, "interestRate")).movePointRight(2).setScale(2, RoundingMode.HALF_UP) + "%");
        lines.add("Term: " + str(t, "timeLimit") + " " + str(t, "timeLimitUnit"));
        return lines;
    }

    // ---------------------------------------------------------------- helpers

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(String.valueOf(s).getBytes(StandardCharsets.UTF_8)))
                b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(RANDOM.nextInt(10));
        return b.toString();
    }

    private static <T> List<T> filter(List<T> all, Predicate<T> keep) {
        List<T> out = new ArrayList<>();
        for (T t : all) if (keep.test(t)) out.add(t);
        return out;
    }

    private static List<JsonElement> list(JsonArray a) {
        List<JsonElement> out = new ArrayList<>();
        a.forEach(out::add);
        return out;
    }

    private static boolean inRange(String time, String from, String to) {
        String day = time.substring(0, 10);
        return (empty(from) || day.compareTo(from.substring(0, Math.min(10, from.length()))) >= 0)
                && (empty(to) || day.compareTo(to.substring(0, Math.min(10, to.length()))) <= 0);
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty() || s.equals("null");
    }

    private static String first(Map<String, String> p, String... keys) {
        for (String k : keys) if (!empty(p.get(k))) return p.get(k);
        return null;
    }

    private static long num(String s, long dflt) {
        try {
            return empty(s) ? dflt : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static long lng(Map<String, String> p, String key) {
        return num(p.get(key), 0);
    }

    private static BigDecimal dec(String s, String message) {
        try {
            return new BigDecimal(String.valueOf(s).trim());
        } catch (NumberFormatException e) {
            throw new Fail("400", message);
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String money(BigDecimal b) {
        return b.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, String> map1(String k, String v) {
        Map<String, String> m = new HashMap<>();
        m.put(k, v);
        return m;
    }
}
