// Stand-in server's services for one area of the app (see StandInServer), answered from the server's state:
// the signed-in user's collections, footprints, orders and fans.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import static standin.StandInServer.Coding.AES;

final class CollectRoutes {

    private CollectRoutes() {
    }

    static void install(StandInServer s) {
        // collections (added and removed by the goods detail, see GoodsRoutes)
        s.route("/shopping/collect/getPlatformGroup", AES, c -> {
            // the platforms the user has collected from, in the order of the platform list
            List<Object> order = s.array("platforms").stream().map(p -> ((JSONObject) p).getString("platform")).collect(Collectors.toList());
            Map<String, String> mine = new TreeMap<>(Comparator.comparingInt((String p) -> order.contains(p) ? order.indexOf(p) : order.size())
                    .thenComparing(p -> p));
            for (Object o : rows(s, "collections", c)) mine.put(((JSONObject) o).getString("platform"), ((JSONObject) o).getString("platformName"));
            JSONArray groups = new JSONArray();
            mine.forEach((platform, name) -> {
                JSONObject group = new JSONObject(true);
                group.put("dictLabel", name);
                group.put("dictValue", platform);
                groups.add(group);
            });
            return groups;
        });
        s.route("/shopping/collect/list", AES, c -> {
            String platform = c.body.getString("platform");
            String status = c.body.getString("status");
            JSONArray out = new JSONArray();
            for (Object o : rows(s, "collections", c)) {
                JSONObject row = (JSONObject) ((JSONObject) o).clone();
                // a goods gone from the catalogue is no longer valid
                if (s.array("goods").stream().noneMatch(g -> ((JSONObject) g).getString("goodsId").equals(row.getString("goodsId")))) {
                    row.put("status", "0");
                }
                if (!empty(platform) && !platform.equals(row.getString("platform"))) continue;
                if (!empty(status) && !status.equals(row.getString("status"))) continue;
                out.add(row);
            }
            // "1" (and by default) the latest first, "0" the earliest first
            Comparator<Object> byTime = Comparator.comparing(r -> ((JSONObject) r).getString("createTime"));
            out.sort("0".equals(c.body.getString("createTimeSort")) ? byTime : byTime.reversed());
            return Routes.listOf(s, out, c.body);
        });

        // footprints: the user's rows, newest first, a page of them grouped by day
        s.route("/shopping/footprint/list", AES, c -> {
            JSONArray mine = rows(s, "footprints", c);
            mine.sort(Comparator.comparing((Object r) -> ((JSONObject) r).getString("createTime")).reversed());
            JSONObject list = Routes.listOf(s, mine, c.body);
            Map<String, JSONObject> days = new LinkedHashMap<>();
            for (Object o : list.getJSONArray("rows")) {
                String day = ((JSONObject) o).getString("createTime").substring(0, 10);
                days.computeIfAbsent(day, k -> {
                    JSONObject group = new JSONObject(true);
                    group.put("dateTime", k);
                    group.put("list", new JSONArray());
                    return group;
                }).getJSONArray("list").add(o);
            }
            list.put("rows", new JSONArray(List.copyOf(days.values())));
            return list;
        });
        s.route("/shopping/footprint/delete", AES, c -> {
            JSONArray ids = c.body.getJSONArray("ids");
            String userId = c.requireUser().getString("userId");
            s.array("footprints").removeIf(o -> userId.equals(((JSONObject) o).getString("userId"))
                    && ids != null && ids.contains(((JSONObject) o).getInteger("id")));
            return null;
        });

        // orders
        s.route("/shopping/order/search/type", AES, c -> {
            c.requireUser();
            return s.array("orderSearchTypes");
        });
        s.route("/shopping/order/list", AES, c -> {
            JSONObject b = c.body;
            String time = "payTime".equals(b.getString("timeType")) ? "payTime" : "orderCreateTime";
            JSONArray out = new JSONArray();
            for (Object o : rows(s, "orders", c)) {
                JSONObject order = (JSONObject) o;
                String day = order.getString(time).substring(0, 10);
                if (!empty(b.getString("orderStatus")) && !b.getString("orderStatus").equals(order.getString("orderStatus"))) continue;
                if (!empty(b.getString("platform")) && !b.getString("platform").equals(order.getString("platform"))) continue;
                if (!empty(b.getString("orderStartTime")) && day.compareTo(b.getString("orderStartTime")) < 0) continue;
                if (!empty(b.getString("orderEndTime")) && day.compareTo(b.getString("orderEndTime")) > 0) continue;
                String keyword = b.getString("keyword");
                if (!empty(keyword) && !order.getString("parentOrderId").contains(keyword) && !order.getString("orderId").contains(keyword)
                        && !order.getString("itemTitle").contains(keyword)) continue;
                JSONObject row = (JSONObject) order.clone();
                row.put("jumpDetail", inCatalogue(s, order.getString("itemId")));
                out.add(row);
            }
            out.sort(Comparator.comparing((Object r) -> ((JSONObject) r).getString("orderCreateTime")).reversed());
            return Routes.listOf(s, out, b);
        });
        s.route("/shopping/order/jump/detail", AES, c -> {
            for (Object o : rows(s, "orders", c)) {
                JSONObject order = (JSONObject) o;
                if (order.getString("id").equals(c.body.getString("id"))) {
                    JSONObject jump = new JSONObject();
                    jump.put("jumpDetail", inCatalogue(s, order.getString("itemId")));
                    return jump;
                }
            }
            throw new StandInServer.Fail("30001", "订单不存在");
        });

        // fans: users whose inviter is the user
        s.route("/shopping/userFans/myFansStat", AES, c -> {
            String today = day(0);
            JSONArray team = new JSONArray();
            for (Object fan : fans(s, c.requireUser().getString("userId"))) {
                team.add(fan);
                team.addAll(fans(s, ((JSONObject) fan).getString("userId")));
            }
            int valid = 0, todayFans = 0, todayValid = 0, month = 0;
            for (Object o : team) {
                JSONObject fan = (JSONObject) o;
                boolean isValid = valid(s, fan);
                boolean isToday = fan.getString("createTime").startsWith(today);
                if (isValid) valid++;
                if (isToday) todayFans++;
                if (isToday && isValid) todayValid++;
                if (fan.getString("createTime").startsWith(today.substring(0, 7))) month++;
            }
            JSONObject stat = new JSONObject(true);
            stat.put("totalFans", String.valueOf(team.size()));
            stat.put("validFans", String.valueOf(valid));
            stat.put("todayFans", String.valueOf(todayFans));
            stat.put("todayValidFans", String.valueOf(todayValid));
            stat.put("monthFans", String.valueOf(month));
            stat.put("updateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            stat.put("directFans", String.valueOf(fans(s, c.user.getString("userId")).size()));
            return stat;
        });
        s.route("/shopping/userFans/userFansList", AES, c -> {
            JSONObject b = c.body;
            String keyword = b.getString("searchText");
            JSONArray out = new JSONArray();
            for (Object o : fans(s, c.requireUser().getString("userId"))) {
                JSONObject fan = fanRow(s, (JSONObject) o);
                JSONObject user = (JSONObject) o;
                if (!empty(keyword) && !user.getString("nickName").contains(keyword) && !user.getString("phone").contains(keyword)) continue;
                if (!empty(b.getString("fansType")) && !b.getString("fansType").equals(fan.getString("fansType"))) continue;
                if (!empty(b.getString("startTime")) && fan.getString("registerTime").compareTo(b.getString("startTime")) < 0) continue;
                if (!empty(b.getString("endTime")) && fan.getString("registerTime").compareTo(b.getString("endTime")) > 0) continue;
                out.add(fan);
            }
            out.sort(Comparator.comparing((Object r) -> ((JSONObject) r).getString("registerTime")).reversed());
            return Routes.listOf(s, out, b);
        });
        s.route("/shopping/userFans/userFansDetail", AES, c -> {
            JSONObject fan = Routes.userById(s, String.valueOf(c.body.getString("userId")));
            if (fan == null || !c.requireUser().getString("userId").equals(fan.getString("inviterId"))) {
                throw new StandInServer.Fail("30002", "粉丝不存在");
            }
            String id = fan.getString("userId");
            JSONObject detail = new JSONObject(true);
            detail.put("userId", id);
            detail.put("totalIncome", income(s, id, ""));
            detail.put("todayIncome", income(s, id, day(0)));
            detail.put("monthIncome", income(s, id, day(0).substring(0, 7)));
            detail.put("beforeMonthIncome", income(s, id, day(-1).substring(0, 7)));
            JSONArray theirs = fans(s, id);
            detail.put("inviteFansNum", String.valueOf(theirs.size()));
            detail.put("todayFansNum", String.valueOf(theirs.stream().filter(f -> ((JSONObject) f).getString("createTime").startsWith(day(0))).count()));
            detail.put("monthFansNum", String.valueOf(theirs.stream()
                    .filter(f -> ((JSONObject) f).getString("createTime").startsWith(day(0).substring(0, 7))).count()));
            return detail;
        });
    }

    /** The signed-in user's rows of a per-user array. */
    private static JSONArray rows(StandInServer s, String name, StandInServer.Call c) {
        String userId = c.requireUser().getString("userId");
        JSONArray out = new JSONArray();
        for (Object o : s.array(name)) {
            if (userId.equals(((JSONObject) o).getString("userId"))) out.add(o);
        }
        return out;
    }

    private static boolean inCatalogue(StandInServer s, String goodsId) {
        return s.array("goods").stream().anyMatch(g -> ((JSONObject) g).getString("goodsId").equals(goodsId));
    }

    private static JSONArray fans(StandInServer s, String userId) {
        JSONArray out = new JSONArray();
        for (Object o : s.array("users")) {
            if (userId.equals(((JSONObject) o).getString("inviterId"))) out.add(o);
        }
        return out;
    }

    /** A fan counts as valid once one of their orders has not become invalid. */
    private static boolean valid(StandInServer s, JSONObject user) {
        return s.array("orders").stream().anyMatch(o -> user.getString("userId").equals(((JSONObject) o).getString("userId"))
                && !"13".equals(((JSONObject) o).getString("orderStatus")));
    }

    private static JSONObject fanRow(StandInServer s, JSONObject user) {
        JSONObject fan = new JSONObject(true);
        String phone = user.getString("phone");
        fan.put("userId", user.getString("userId"));
        fan.put("headImg", user.getString("headUrl"));
        fan.put("nickName", user.getString("nickName"));
        fan.put("phone", phone.substring(0, 3) + "****" + phone.substring(7));
        fan.put("registerTime", user.getString("createTime"));
        fan.put("fansType", valid(s, user) ? "1" : "2");
        JSONArray theirs = fans(s, user.getString("userId"));
        fan.put("fansNum", String.valueOf(theirs.size()));
        fan.put("activeFansNum", String.valueOf(theirs.stream().filter(f -> valid(s, (JSONObject) f)).count()));
        return fan;
    }

    /** Commission of a user's orders that have not become invalid, paid in the period (a date prefix; "" = all). */
    private static String income(StandInServer s, String userId, String period) {
        double sum = 0;
        for (Object o : s.array("orders")) {
            JSONObject order = (JSONObject) o;
            if (userId.equals(order.getString("userId")) && !"13".equals(order.getString("orderStatus"))
                    && order.getString("payTime").startsWith(period)) sum += order.getDoubleValue("totalCommission");
        }
        return String.format("%.2f", sum);
    }

    /** Today ("yyyy-MM-dd"), or the same day months away. */
    private static String day(int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, months);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }
}
