// Stand-in server's services for one area of the app (see StandInServer), answered from the server's state.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import static standin.StandInServer.Coding.AES;
import static standin.StandInServer.Coding.PLAIN;

final class GoodsRoutes {

    private GoodsRoutes() {
    }

    static void install(StandInServer s) {
        // search page ranks and goods detail
        s.route("/shopping/home/getAllRanks", PLAIN, c -> {
            JSONArray ranks = new JSONArray();
            for (Object o : s.array("ranks")) {
                JSONObject rank = (JSONObject) ((JSONObject) o).clone();
                JSONArray ids = (JSONArray) rank.remove("selectedGoodsIds");
                if (ids != null) {
                    JSONArray goods = new JSONArray();
                    for (Object id : ids) goods.add(Routes.goods(s, (String) id));
                    rank.put("selectedGoods", goods);
                }
                ranks.add(rank);
            }
            return Routes.pages(s, ranks);
        });
        s.route("/shopping/goods/detail", PLAIN, c -> {
            JSONObject goods = (JSONObject) Routes.goods(s, c.body.getString("goodsId")).clone();
            JSONObject collected = c.user == null ? null : ownRow(s, "collections", c.user, goods.getString("goodsId"));
            goods.put("collectState", collected != null);
            goods.put("collectId", collected == null ? null : collected.getInteger("id"));
            return Routes.pages(s, goods);
        });

        // the signed-in user's collections and footprints (listed by CollectRoutes)
        s.route("/shopping/collect/add", AES, c -> {
            JSONObject user = c.requireUser();
            JSONObject row = ownRow(s, "collections", user, c.body.getString("itemId"));
            if (row == null) row = addRow(s, "collections", user, c.body);
            JSONObject out = new JSONObject();
            out.put("id", row.getInteger("id"));
            return out;
        });
        s.route("/shopping/collect/del", AES, c -> {
            String userId = c.requireUser().getString("userId");
            JSONArray ids = c.body.getJSONArray("ids");
            rows(s, "collections").removeIf(o -> userId.equals(((JSONObject) o).getString("userId"))
                    && ids != null && ids.contains(((JSONObject) o).getInteger("id")));
            return null;
        });
        s.route("/shopping/footprint/add", AES, c -> {
            JSONObject user = c.requireUser();
            String today = now().substring(0, 10);
            rows(s, "footprints").removeIf(o -> user.getString("userId").equals(((JSONObject) o).getString("userId"))
                    && c.body.getString("itemId").equals(((JSONObject) o).getString("goodsId"))
                    && ((JSONObject) o).getString("createTime").startsWith(today));
            addRow(s, "footprints", user, c.body);
            return null;
        });

        // buying links and the platforms' authorisations
        s.route("/shopping/link/share", AES, c -> {
            JSONObject user = c.requireUser();
            JSONObject goods = Routes.goods(s, c.body.getString("goodsId"));
            String platform = goods.getString("platform");
            JSONObject kind = s.state.getJSONObject("linkPlatforms").getJSONObject(platform);
            String auth = kind.getString("auth");
            if (auth != null && !authorized(s, user, platform)) {
                throw new StandInServer.Fail(auth, "60002".equals(auth) ? "请先完成淘宝授权" : "请先完成" + goods.getString("platformName") + "授权");
            }
            JSONObject link = new JSONObject(true);
            link.put("id", nextId(rows(s, "shareLinks")));
            link.put("userId", user.getString("userId"));
            link.put("goodsId", goods.getString("goodsId"));
            link.put("platform", kind.getInteger("code"));
            link.put("platformName", goods.getString("platformName"));
            String lng = c.body.getString("longitude");
            String lat = c.body.getString("latitude");
            boolean located = lng != null && !lng.isEmpty() && lat != null && !lat.isEmpty();
            link.put("longitude", located ? lng : null);
            link.put("latitude", located ? lat : null);
            link.put("link", goods.getString("shareUrl") + "?uid=" + user.getString("userId") + (located ? "&lng=" + lng + "&lat=" + lat : ""));
            link.put("shortLink", s.url() + "pages/s-" + s.newId(6));
            link.put("pwd", goods.getBooleanValue("supportPwd") ? "￥" + s.newId(11) + "￥" : null);
            link.put("platformSchemaLink", kind.getString("schema") == null ? null : kind.getString("schema") + goods.getString("goodsId"));
            link.put("rebates", goods.getString("rebatesAmount"));
            link.put("carouselImg", goods.getJSONArray("carouselImg"));
            link.put("invitationCode", user.getString("invitationCode"));
            if (c.body.getBooleanValue("hasShareText")) {
                link.put("titleText", goods.getString("goodsName") + "\n【原价】￥" + goods.getString("price") + " 【券后价】￥" + goods.getString("offerPrice"));
                if (link.getString("pwd") != null) link.put("pwdText", "【口令】" + link.getString("pwd"));
                link.put("linkText", "【链接】" + link.getString("shortLink"));
                link.put("rebatesText", "【预估返】￥" + goods.getString("rebatesAmount"));
                link.put("invitationCodeText", "【邀请码】" + user.getString("invitationCode"));
                String custom = user.getString("customCode");
                if (custom != null && !custom.isEmpty()) link.put("customCodeText", "【自定义邀请码】" + custom);
            }
            rows(s, "shareLinks").add(link);
            return Routes.pages(s, link);
        });
        s.route("/shopping/pdd/member/auth", AES, c -> {
            String page = s.url() + "pages/pdd-auth?uid=" + c.requireUser().getString("userId");
            JSONObject out = new JSONObject(true);
            out.put("url", page);
            out.put("shortUrl", page);
            out.put("mobileUrl", page);
            out.put("mobileShortUrl", page);
            return out;
        });
        s.route("/shopping/taobao/bind", AES, c -> {
            JSONObject user = c.requireUser();
            String code = c.body.getString("code");
            if (code == null || code.isEmpty()) throw new StandInServer.Fail("400", "淘宝授权失败");
            authorize(s, user, "TB", code);
            return null;
        });
        // the PDD authorisation page's confirm link: the user the page was handed out for (its uid) has authorised
        s.route("/pages/pdd-auth/confirm", PLAIN, c -> {
            authorize(s, Routes.userById(s, c.body.getString("uid")), "PDD", "");
            return null;
        });
    }

    private static JSONArray rows(StandInServer s, String key) {
        if (s.array(key) == null) s.state.put(key, new JSONArray());
        return s.array(key);
    }

    private static int nextId(JSONArray rows) {
        int max = 0;
        for (Object o : rows) max = Math.max(max, ((JSONObject) o).getIntValue("id"));
        return max + 1;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JSONObject ownRow(StandInServer s, String key, JSONObject user, String goodsId) {
        for (Object o : rows(s, key)) {
            JSONObject row = (JSONObject) o;
            if (user.getString("userId").equals(row.getString("userId")) && row.getString("goodsId").equals(goodsId)) return row;
        }
        return null;
    }

    /** A row of the user's goods: the item as the app sends it (its JSON), else as the catalogue has it. */
    private static JSONObject addRow(StandInServer s, String key, JSONObject user, JSONObject body) {
        Object item = body.getString("itemJson") == null ? null : JSON.parse(body.getString("itemJson"));
        JSONObject row = new JSONObject(true);
        row.putAll(item instanceof JSONObject ? (JSONObject) item : Routes.goods(s, body.getString("itemId")));
        row.remove("collectState");
        row.remove("collectId");
        row.put("goodsId", body.getString("itemId"));
        row.put("id", nextId(rows(s, key)));
        row.put("userId", user.getString("userId"));
        row.put("status", "1");
        row.put("createTime", now());
        rows(s, key).add(row);
        return row;
    }

    private static void authorize(StandInServer s, JSONObject user, String platform, String code) {
        if (authorized(s, user, platform)) return;
        JSONObject row = new JSONObject(true);
        row.put("userId", user.getString("userId"));
        row.put("platform", platform);
        row.put("code", code);
        rows(s, "platformAuth").add(row);
    }

    static boolean authorized(StandInServer s, JSONObject user, String platform) {
        for (Object o : rows(s, "platformAuth")) {
            JSONObject row = (JSONObject) o;
            if (user.getString("userId").equals(row.getString("userId")) && platform.equals(row.getString("platform"))) return true;
        }
        return false;
    }
}
