// Stand-in server's services for one area of the app (see StandInServer), answered from the server's state:
// income (entries, daily stats by platform, settlements), the balance (the user record's realBalance), withdrawals,
// cash-out accounts, bank-card records and bank names, dictionaries, the OCR stand-in and identity checks.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import static standin.StandInServer.Coding.AES;
import static standin.StandInServer.Coding.PLAIN;

final class MoneyRoutes {

    private MoneyRoutes() {
    }

    static void install(StandInServer s) {
        s.route("/shopping/common/dictDataList", AES, c -> {
            JSONArray dict = s.state.getJSONObject("dicts").getJSONArray(c.body.getString("dictType"));
            return dict == null ? new JSONArray() : dict;
        });

        // income
        s.route("/shopping/userIncome/enterRecord/list", AES, c -> {
            JSONObject out = new JSONObject(true);
            out.put("auditList", new JSONArray());
            out.put("unAuditList", new JSONArray());
            for (Object o : own(s, "incomeEntries", c.requireUser())) {
                JSONObject row = (JSONObject) ((JSONObject) o).clone();
                out.getJSONArray(row.getBooleanValue("audited") ? "auditList" : "unAuditList").add(row);
            }
            return out;
        });
        s.route("/shopping/userIncome/incomeStat", AES, c -> {
            JSONObject user = c.requireUser();
            String date = c.body.getString("date");
            String period = date != null && !date.isEmpty() ? date
                    : "0".equals(c.body.getString("type")) ? day(0) : "1".equals(c.body.getString("type")) ? day(0).substring(0, 7) : "";
            JSONArray days = incomeDays(s, user);
            JSONObject out = new JSONObject(true);
            out.put("totalIncome", sum(days, "", null, "income"));
            out.put("totalOrderCount", sum(days, "", null, "orderCount"));
            out.put("accountBalance", user.getString("realBalance"));
            out.put("monthSettlement", sum(days, day(0).substring(0, 7), true, "income"));
            out.put("unsettledIncome", sum(days, "", false, "income"));
            out.put("totalIncomeByParam", sum(days, period, null, "income"));
            out.put("totalOrderCountByParam", sum(days, period, null, "orderCount"));
            out.put("incomeRecord", byPlatform(days, period, "platform", "platformName", "totalOrderCount", "totalIncome"));
            return out;
        });
        s.route("/shopping/userIncome/incomeRecords", AES, c -> {
            int length = "0".equals(c.body.getString("type")) ? 10 : 7;
            String startDate = c.body.getString("startDate");
            Map<String, JSONObject> groups = new LinkedHashMap<>();
            for (Object o : incomeDays(s, c.requireUser())) {
                JSONObject row = (JSONObject) o;
                String key = row.getString("date").substring(0, length);
                if (startDate != null && !startDate.isEmpty() && !key.equals(startDate)) continue;
                JSONObject group = groups.computeIfAbsent(key, k -> {
                    JSONObject g = new JSONObject(true);
                    g.put("date", k);
                    g.put("totalIncome", "0.00");
                    g.put("totalOrderCount", "0");
                    return g;
                });
                group.put("totalIncome", money(group.getBigDecimal("totalIncome").add(row.getBigDecimal("income"))));
                group.put("totalOrderCount", String.valueOf(group.getIntValue("totalOrderCount") + row.getIntValue("orderCount")));
            }
            return Routes.listOf(s, new JSONArray(new java.util.ArrayList<>(groups.values())), c.body);
        });
        s.route("/shopping/userIncome/incomeSummary", AES, c -> {
            // the summary tabs: 1 today, 2 yesterday, 3 this month, 4 last month
            String type = c.body.getString("dateType");
            Calendar lastMonth = Calendar.getInstance();
            lastMonth.add(Calendar.MONTH, -1);
            String period = "1".equals(type) ? day(0) : "2".equals(type) ? day(1) : "3".equals(type) ? day(0).substring(0, 7)
                    : new SimpleDateFormat("yyyy-MM").format(lastMonth.getTime());
            JSONArray days = incomeDays(s, c.requireUser());
            JSONObject out = new JSONObject(true);
            out.put("totalOrderCount", sum(days, period, null, "orderCount"));
            out.put("totalCommissionFee", sum(days, period, null, "income"));
            out.put("userIncomeVOList", byPlatform(days, period, "platformType", "platformTypeName", "orderCount", "commissionFee"));
            return out;
        });
        s.route("/shopping/userIncome/settleDetails", AES, c -> {
            String platform = c.body.getString("orderPlatform");
            String start = c.body.getString("startTime");
            String end = c.body.getString("endTime");
            String orderId = c.body.getString("orderId");
            JSONArray rows = new JSONArray();
            for (Object o : own(s, "settlements", c.requireUser())) {
                JSONObject row = (JSONObject) o;
                String time = row.getString("settlementTime");
                if (!empty(platform) && !platform.equals(row.getString("platformType"))) continue;
                if (!empty(start) && time.compareTo(start) < 0) continue;
                if (!empty(end) && time.substring(0, Math.min(time.length(), end.length())).compareTo(end) > 0) continue;
                if (!empty(orderId) && !row.getString("orderId").contains(orderId) && !row.getString("parentId").contains(orderId)) continue;
                rows.add(row);
            }
            rows.sort((a, b) -> ((JSONObject) b).getString("settlementTime").compareTo(((JSONObject) a).getString("settlementTime")));
            return Routes.listOf(s, rows, c.body);
        });

        // withdrawals
        s.route("/shopping/userWithDraw/list", AES, c -> {
            String state = c.body.getString("state");
            String tradeNo = c.body.getString("outTradeNo");
            JSONArray rows = new JSONArray();
            for (Object o : own(s, "withdrawals", c.requireUser())) {
                JSONObject row = (JSONObject) o;
                if (!empty(state) && !state.equals(row.getString("state"))) continue;
                if (!empty(tradeNo) && !row.getString("outTradeNo").contains(tradeNo.trim())) continue;
                rows.add(row);
            }
            rows.sort((a, b) -> ((JSONObject) b).getString("createTime").compareTo(((JSONObject) a).getString("createTime")));
            return Routes.listOf(s, rows, c.body);
        });
        s.route("/shopping/userWithDraw/info", AES, c -> {
            JSONObject row = null;
            for (Object o : own(s, "withdrawals", c.requireUser())) {
                if (((JSONObject) o).getString("id").equals(c.body.getString("id"))) row = (JSONObject) o;
            }
            if (row == null) throw new StandInServer.Fail("400", "提现记录不存在");
            JSONArray out = new JSONArray();
            out.add(pair("提现金额", "¥" + row.getString("totalAmt")));
            out.add(pair("提现方式", row.getString("typeName")));
            out.add(pair("流水号", row.getString("outTradeNo")));
            out.add(pair("提现状态", row.getString("stateName")));
            out.add(pair("申请时间", row.getString("createTime")));
            if ("2".equals(row.getString("state"))) out.add(pair("失败原因", row.getString("failReason")));
            if (!"0".equals(row.getString("state"))) out.add(pair("处理时间", row.getString("updateTime")));
            return out;
        });
        s.route("/shopping/userWithDraw/detailCount", AES, c -> {
            JSONObject user = c.requireUser();
            JSONObject out = new JSONObject(true);
            out.put("realBalance", user.getString("realBalance"));
            out.put("totalBalance", money(withdrawnThisMonth(s, user, null)));
            out.put("freeAmount", money(freeLeft(s, user)));
            out.put("remark", s.state.getString("withdrawRemark"));
            return out;
        });
        s.route("/shopping/userWithDraw/withDraw", AES, c -> {
            JSONObject user = c.requireUser();
            JSONObject config = s.state.getJSONObject("withdrawConfig");
            BigDecimal amount;
            try {
                amount = new BigDecimal(c.body.getString("tradeAmt").trim());
            } catch (RuntimeException e) {
                throw new StandInServer.Fail("400", "请输入正确的提现金额");
            }
            BigDecimal balance = new BigDecimal(user.getString("realBalance"));
            if (amount.signum() <= 0 || amount.scale() > 2) throw new StandInServer.Fail("400", "请输入正确的提现金额");
            if (amount.compareTo(new BigDecimal(config.getString("minAmount"))) < 0) throw new StandInServer.Fail("400", "提现金额小于最小可提现金额");
            if (amount.compareTo(new BigDecimal(config.getString("maxAmount"))) > 0) throw new StandInServer.Fail("400", "提现金额大于单笔最大提现金额");
            if (amount.compareTo(balance) > 0) throw new StandInServer.Fail("400", "余额不足");
            JSONObject account = null;
            for (Object o : own(s, "cashAccounts", user)) {
                JSONObject row = (JSONObject) o;
                if (row.getString("id").equals(c.body.getString("targetAccountId")) && "0".equals(row.getString("bindStatus"))) account = row;
            }
            String type = c.body.getString("withdrawType");
            if (account == null || !account.getString("type").equals(type)) throw new StandInServer.Fail("400", "提现账号不存在");
            if (!"1".equals(type) && !"4".equals(type)) throw new StandInServer.Fail("400", "该账号暂不支持提现");
            if ("4".equals(type) && !"1".equals(bankSign(s, user).getString("signed"))) throw new StandInServer.Fail("400", "请先签署协议");
            int count = 0;
            for (Object o : own(s, "withdrawals", user)) {
                if (thisMonth(((JSONObject) o).getString("createTime")) && !"2".equals(((JSONObject) o).getString("state"))) count++;
            }
            if (count >= config.getIntValue("maxFrequency")) throw new StandInServer.Fail("400", "本月提现次数已用完");
            if ("1".equals(type) && amount.compareTo(freeLeft(s, user)) > 0) {
                JSONObject data = new JSONObject(true);
                data.put("freeAmount", money(freeLeft(s, user)));
                throw new StandInServer.Fail("40311", "超出剩余免费额度", data);
            }
            user.put("realBalance", money(balance.subtract(amount)));
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            JSONObject row = new JSONObject(true);
            row.put("id", "w" + s.newId(8));
            row.put("userId", user.getString("userId"));
            row.put("totalAmt", money(amount));
            row.put("outTradeNo", "TX" + now.replaceAll("\\D", "").substring(0, 8) + s.newCode());
            row.put("orderId", "");
            row.put("payFundOrderId", "");
            row.put("targetAccountId", account.getString("id"));
            row.put("remark", "");
            row.put("state", "0");
            row.put("stateName", "审核中");
            row.put("type", type);
            row.put("typeName", "1".equals(type) ? "支付宝" : "银行卡");
            row.put("failReason", "");
            row.put("createTime", now);
            row.put("updateTime", now);
            row.put("icon", "1".equals(type) ? "{server}/files/account-alipay.png" : "{server}/files/account-bankcard.png");
            s.array("withdrawals").add(row);
            return null;
        });

        // cash-out accounts and the bank card
        s.route("/shopping/userCashAccount/userCashAccountList/v2", AES, c -> {
            JSONObject user = c.requireUser();
            JSONArray out = new JSONArray();
            for (Object o : s.array("cashAccountKinds")) {
                JSONObject kind = (JSONObject) o;
                JSONObject row = null;
                for (Object a : own(s, "cashAccounts", user)) {
                    if (((JSONObject) a).getString("type").equals(kind.getString("type"))) row = (JSONObject) ((JSONObject) a).clone();
                }
                if (row == null) {
                    row = new JSONObject(true);
                    row.put("id", "");
                    row.put("userId", user.getString("userId"));
                    row.put("type", kind.getString("type"));
                    row.put("accountName", "");
                    row.put("accountNo", "");
                    row.put("bindStatus", "1");
                }
                if (empty(row.getString("icon"))) row.put("icon", kind.getString("icon"));
                row.put("describe", kind.getString("describe"));
                out.add(row);
            }
            return Routes.pages(s, out);
        });
        s.route("/shopping/userCashAccount/selectBankSign", AES, c -> Routes.pages(s, bankSign(s, c.requireUser())));
        // the signing page's confirm link (the app opens the page with the user's token): the user has signed
        s.route("/pages/bank-sign/confirm", PLAIN, c -> {
            JSONObject sign = new JSONObject(true);
            sign.put("signed", "1");
            s.state.getJSONObject("bankSigns").put(c.requireUser().getString("userId"), sign);
            return null;
        });
        s.route("/shopping/userCashAccount/getBankNameByCard/", AES, c -> {
            String number = c.path.substring(c.path.lastIndexOf('/') + 1);
            String found = null;
            int best = 0;
            for (Object o : s.array("bankNames")) {
                String prefix = ((JSONObject) o).getString("prefix");
                if (number.startsWith(prefix) && prefix.length() > best) {
                    best = prefix.length();
                    found = ((JSONObject) o).getString("bankName");
                }
            }
            if (found == null) throw new StandInServer.Fail("400", "未查询到所属银行");
            JSONObject out = new JSONObject(true);
            out.put("bankName", found);
            return out;
        });
        s.route("/shopping/file/ocr", AES, c -> {
            // reading a picture can't be had here: the answer is what the user's own cards say
            JSONObject card = s.state.getJSONObject("identityRecords").getJSONObject(c.requireUser().getString("userId"));
            if (card == null || empty(c.body.getString("fileName"))) throw new StandInServer.Fail("400", "识别失败，请重新上传");
            JSONObject level = new JSONObject(true);
            if ("01".equals(c.body.getString("ocrType"))) {
                JSONObject face = new JSONObject(true);
                face.put("name", card.getString("name"));
                face.put("idNumber", card.getString("idNumber"));
                JSONObject back = new JSONObject(true);
                back.put("validPeriod", card.getString("validPeriod"));
                JSONObject sides = new JSONObject(true);
                sides.put("face", textIn(face));
                sides.put("back", textIn(back));
                level.put("data", sides);
            } else {
                JSONObject bank = new JSONObject(true);
                bank.put("cardNumber", card.getString("cardNumber"));
                bank.put("bankName", card.getString("bankName"));
                level.put("data", bank.toJSONString());
            }
            JSONObject out = new JSONObject(true);
            out.put("Data", level.toJSONString());
            return out;
        });
        s.route("/shopping/userCashAccount/bindSettleBankInfo", AES, c -> {
            JSONObject user = c.requireUser();
            if (settleBankInfo(s, user) != null) throw new StandInServer.Fail("400", "已绑定银行卡，请变更");
            for (String key : new String[]{"settleCodePic", "settleCode", "bankName", "idCardFrontPic", "name", "idCard", "idCardBackPic", "startTime", "endTime"}) {
                if (empty(c.body.getString(key))) throw new StandInServer.Fail("400", "请完善银行卡信息");
            }
            checkCard(c.body);
            if (!c.body.getString("idCard").matches("\\d{17}[\\dXx]")) throw new StandInServer.Fail("400", "身份证号格式不正确");
            JSONObject info = new JSONObject(true);
            info.put("userId", user.getString("userId"));
            info.putAll(c.body);
            s.array("settleBankInfos").add(info);
            JSONObject row = new JSONObject(true);
            row.put("id", "ca-" + s.newId(6));
            row.put("userId", user.getString("userId"));
            row.put("type", "4");
            row.put("bindStatus", "0");
            row.put("icon", "");
            s.array("cashAccounts").add(bankAccount(row, info));
            return null;
        });
        s.route("/shopping/userCashAccount/editSettleBankInfo", AES, c -> {
            JSONObject user = c.requireUser();
            JSONObject info = settleBankInfo(s, user);
            if (info == null) throw new StandInServer.Fail("400", "请先绑定银行卡");
            for (String key : new String[]{"settleCodePic", "settleCode", "bankName"}) {
                if (empty(c.body.getString(key))) throw new StandInServer.Fail("400", "请完善银行卡信息");
            }
            checkCard(c.body);
            info.put("settleCodePic", c.body.getString("settleCodePic"));
            info.put("settleCode", c.body.getString("settleCode"));
            info.put("bankName", c.body.getString("bankName"));
            for (Object o : own(s, "cashAccounts", user)) {
                if ("4".equals(((JSONObject) o).getString("type"))) bankAccount((JSONObject) o, info);
            }
            return null;
        });
        s.route("/shopping/userCashAccount/getSettleBankInfo", AES, c -> {
            JSONObject info = settleBankInfo(s, c.requireUser());
            if (info == null) throw new StandInServer.Fail("400", "未绑定银行卡");
            JSONObject out = new JSONObject(true);
            out.put("name", info.getString("name"));
            out.put("idCardStr", info.getString("idCard").replaceAll("^(\\d{4})\\d+(\\w{4})$", "$1**********$2"));
            out.put("startTime", info.getString("startTime"));
            out.put("endTime", info.getString("endTime"));
            out.put("settleCodeStr", info.getString("settleCode").replaceAll("^(\\d{4})\\d+(\\d{4})$", "$1 **** **** $2"));
            return out;
        });

        // identity check before withdrawing: the SMS code sent for "id_auth" plus the name and ID number of the user's card
        s.route("/shopping/user/idAuth", AES, c -> {
            JSONObject user = c.requireUser();
            String code = c.body.getString("verifyCode");
            if (code == null || !code.equals(s.smsCodes.get(user.getString("phone")))) throw new StandInServer.Fail("10003", "验证码错误");
            JSONObject card = s.state.getJSONObject("identityRecords").getJSONObject(user.getString("userId"));
            if (card == null || !card.getString("name").equals(c.body.getString("realName"))
                    || !card.getString("idNumber").equalsIgnoreCase(c.body.getString("idCard"))) {
                throw new StandInServer.Fail("400", "姓名与身份证号不一致");
            }
            s.smsCodes.remove(user.getString("phone"));
            JSONObject row = new JSONObject(true);
            row.put("userId", user.getString("userId"));
            row.put("realName", c.body.getString("realName"));
            row.put("idCard", c.body.getString("idCard"));
            s.array("idAuths").add(row);
            return null;
        });
    }

    /** The rows of a state array that belong to the user. */
    private static JSONArray own(StandInServer s, String name, JSONObject user) {
        JSONArray out = new JSONArray();
        for (Object o : s.array(name)) {
            if (user.getString("userId").equals(((JSONObject) o).getString("userId"))) out.add(o);
        }
        return out;
    }

    /** The user's income rows, each with its date (the seed counts days back from today), newest first. */
    private static JSONArray incomeDays(StandInServer s, JSONObject user) {
        JSONArray out = new JSONArray();
        for (Object o : own(s, "incomeDays", user)) {
            JSONObject row = (JSONObject) ((JSONObject) o).clone();
            row.put("date", day(row.getIntValue("daysAgo")));
            out.add(row);
        }
        out.sort((a, b) -> ((JSONObject) b).getString("date").compareTo(((JSONObject) a).getString("date")));
        return out;
    }

    /** A field's total over the rows of a period (a date or month prefix; "" = all), settled or not (null = both). */
    private static String sum(JSONArray days, String period, Boolean settled, String field) {
        BigDecimal total = BigDecimal.ZERO;
        for (Object o : days) {
            JSONObject row = (JSONObject) o;
            if (!row.getString("date").startsWith(period)) continue;
            if (settled != null && settled != row.getBooleanValue("settled")) continue;
            total = total.add(row.getBigDecimal(field));
        }
        return "income".equals(field) ? money(total) : total.toPlainString();
    }

    private static JSONArray byPlatform(JSONArray days, String period, String code, String name, String count, String income) {
        Map<String, JSONObject> out = new LinkedHashMap<>();
        for (Object o : days) {
            JSONObject row = (JSONObject) o;
            if (!row.getString("date").startsWith(period)) continue;
            JSONObject p = out.computeIfAbsent(row.getString("platform"), k -> {
                JSONObject g = new JSONObject(true);
                g.put(code, k);
                g.put(name, row.getString("platformName"));
                g.put(count, "0");
                g.put(income, "0.00");
                return g;
            });
            p.put(count, String.valueOf(p.getIntValue(count) + row.getIntValue("orderCount")));
            p.put(income, money(p.getBigDecimal(income).add(row.getBigDecimal("income"))));
        }
        return new JSONArray(new java.util.ArrayList<>(out.values()));
    }

    private static BigDecimal withdrawnThisMonth(StandInServer s, JSONObject user, String type) {
        BigDecimal total = BigDecimal.ZERO;
        for (Object o : own(s, "withdrawals", user)) {
            JSONObject row = (JSONObject) o;
            if (!thisMonth(row.getString("createTime")) || "2".equals(row.getString("state"))) continue;
            if (type == null || type.equals(row.getString("type"))) total = total.add(row.getBigDecimal("totalAmt"));
        }
        return total;
    }

    /** What is left this month of the free quota (withdrawals to Alipay draw on it). */
    private static BigDecimal freeLeft(StandInServer s, JSONObject user) {
        BigDecimal left = new BigDecimal(s.state.getJSONObject("withdrawConfig").getString("freeAmount")).subtract(withdrawnThisMonth(s, user, "1"));
        return left.signum() < 0 ? BigDecimal.ZERO : left;
    }

    private static JSONObject bankSign(StandInServer s, JSONObject user) {
        JSONObject sign = (JSONObject) s.state.getJSONObject("bankSignPage").clone();
        JSONObject own = s.state.getJSONObject("bankSigns").getJSONObject(user.getString("userId"));
        sign.put("signed", own == null ? "0" : own.getString("signed"));
        return sign;
    }

    private static JSONObject settleBankInfo(StandInServer s, JSONObject user) {
        JSONArray rows = own(s, "settleBankInfos", user);
        return rows.isEmpty() ? null : rows.getJSONObject(0);
    }

    private static JSONObject bankAccount(JSONObject row, JSONObject info) {
        row.put("accountName", info.getString("name"));
        row.put("accountNo", info.getString("settleCode"));
        row.put("bankName", info.getString("bankName"));
        return row;
    }

    private static void checkCard(JSONObject body) {
        if (!body.getString("settleCode").matches("\\d{12,19}")) throw new StandInServer.Fail("400", "银行卡号格式不正确");
    }

    private static JSONObject pair(String key, String value) {
        JSONObject out = new JSONObject(true);
        out.put("key", key);
        out.put("value", value);
        return out;
    }

    /** The OCR reply's nesting: a level's "data" holds the next one as JSON text. */
    private static JSONObject textIn(JSONObject inner) {
        JSONObject out = new JSONObject(true);
        out.put("data", inner.toJSONString());
        return out;
    }

    private static String day(int daysAgo) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
    }

    private static boolean thisMonth(String time) {
        return time != null && time.startsWith(day(0).substring(0, 7));
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
