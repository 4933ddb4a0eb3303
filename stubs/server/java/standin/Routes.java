// Stand-in server's services (see StandInServer): each path the app calls, answered from the server's state.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import static standin.StandInServer.Coding.AES;
import static standin.StandInServer.Coding.PLAIN;
import static standin.StandInServer.Coding.RSA;

final class Routes {

    private Routes() {
    }

    static void install(StandInServer s) {
        // settings the app reads
        s.route("/shopping/agreement/list", PLAIN, c -> pages(s, s.state.getJSONObject("params")));
        s.route("/shopping/home/configs/open", PLAIN, c -> pages(s, s.array("splash")));
        s.route("/shopping/common/config", AES, c -> s.state.getJSONObject("config"));
        s.route("/shopping/userWithDraw/config", PLAIN, c -> s.state.getJSONObject("withdrawConfig"));
        s.route("/shopping/app/version/getLastVersion", PLAIN, c -> pages(s, s.state.getJSONObject("version")));

        // sign-in
        s.route("/auth/app/send/code", RSA, c -> {
            String phone = c.body.getString("phone");
            if (phone == null || !phone.matches("1\\d{10}")) throw new StandInServer.Fail("10002", "手机号格式不正确");
            s.smsCodes.put(phone, s.newCode());
            return null;
        });
        s.route("/auth/app/login/code", RSA, c -> {
            String phone = c.body.getString("phone");
            checkSmsCode(s, phone, c.body.getString("code"));
            JSONObject user = userByPhone(s, phone);
            if (user == null) throw new StandInServer.Fail("10011", "请填写邀请码", wrapped(phone));
            // a WeChat account that has just confirmed a phone gets bound to that phone's user
            String openId = c.body.getString("thirdPartyId");
            if (openId != null && !openId.isEmpty()) user.put("wechatOpenId", openId);
            return login(s, user);
        });
        s.route("/auth/app/login", RSA, c -> {
            JSONObject user = userByPhone(s, c.body.getString("phone"));
            if (user == null || !user.getString("password").equals(c.body.getString("password"))) {
                throw new StandInServer.Fail("10004", "账号或密码错误");
            }
            return login(s, user);
        });
        s.route("/auth/app/wechat/login", RSA, c -> {
            String openId = c.body.getString("thirdPartyId");
            for (Object o : s.array("users")) {
                JSONObject user = (JSONObject) o;
                if (openId != null && openId.equals(user.getString("wechatOpenId"))) return login(s, user);
            }
            throw new StandInServer.Fail("10013", "请绑定手机号", wrapped(openId));
        });
        s.route("/auth/app/registerAndLogin", RSA, c -> {
            String phone = c.body.getString("phone");
            if (userByPhone(s, phone) != null) throw new StandInServer.Fail("10005", "该手机号已注册");
            // an empty code skips the inviter; a wrong one is refused
            String code = c.body.getString("inviteCode");
            JSONObject inviter = code == null || code.isEmpty() ? null : userByInviteCode(s, code);
            if (inviter == null && code != null && !code.isEmpty()) throw new StandInServer.Fail("10006", "邀请码不存在");
            JSONObject user = new JSONObject(true);
            user.put("userId", String.valueOf(100000 + s.array("users").size() + 1));
            user.put("phone", phone);
            user.put("password", "");
            user.put("nickName", "用户" + phone.substring(phone.length() - 4));
            user.put("invitationCode", s.newId(6).toUpperCase());
            user.put("inviterId", inviter == null ? "" : inviter.getString("userId"));
            user.put("inviteFlag", inviter == null ? "0" : "1");
            String openId = c.body.getString("thirdPartyId");
            user.put("wechatOpenId", openId == null || openId.isEmpty() ? null : openId);
            user.put("realBalance", "0.00");
            user.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            s.array("users").add(user);
            return login(s, user);
        });
        s.route("/auth/app/login/umeng", RSA, c -> {
            // the one-tap token is the device's own number, as the carrier would confirm it
            JSONObject user = userByPhone(s, c.body.getString("token"));
            if (user == null) throw new StandInServer.Fail("10011", "请填写邀请码", wrapped(c.body.getString("token")));
            return login(s, user);
        });
        s.route("/auth/app/logOffCancelLogin", RSA, c -> {
            JSONObject user = userByPhone(s, c.body.getString("token"));
            if (user == null) throw new StandInServer.Fail("10004", "账号不存在");
            user.put("logOff", false);
            return login(s, user);
        });
        s.route("/auth/app/logout", AES, c -> {
            // the app may clear its token before this request leaves: nothing to close then
            if (c.user != null) s.closeSessions(c.user.getString("userId"));
            return null;
        });
        s.route("/app/getPassword", AES, c -> {
            String phone = c.body.getString("mobile");
            JSONObject user = userByPhone(s, phone);
            if (user == null) throw new StandInServer.Fail("10004", "账号不存在");
            checkSmsCode(s, phone, c.body.getString("smsCode"));
            user.put("password", c.body.getString("newPassword"));
            return null;
        });
    }

    /** Signs in, unless the account is waiting to be logged off (the app then offers to cancel that). */
    private static JSONObject login(StandInServer s, JSONObject user) {
        if (user.getBooleanValue("logOff")) {
            throw new StandInServer.Fail("10099", "该账号正在注销中，登录将取消注销", wrapped(user.getString("phone")));
        }
        return s.openSession(user);
    }

    /** Error data of the login service: the value as the login service codes it ({data, sign}), as a string. */
    private static Object wrapped(String value) {
        return new WrappedValue(value);
    }

    static final class WrappedValue {
        final String value;

        WrappedValue(String value) {
            this.value = value;
        }
    }

    private static void checkSmsCode(StandInServer s, String phone, String code) {
        if (code == null || !code.equals(s.smsCodes.get(phone))) throw new StandInServer.Fail("10003", "验证码错误");
        s.smsCodes.remove(phone);
    }

    static JSONObject userById(StandInServer s, String userId) {
        for (Object o : s.array("users")) {
            if (userId.equals(((JSONObject) o).getString("userId"))) return (JSONObject) o;
        }
        return null;
    }

    static JSONObject userByPhone(StandInServer s, String phone) {
        for (Object o : s.array("users")) {
            if (phone != null && phone.equals(((JSONObject) o).getString("phone"))) return (JSONObject) o;
        }
        return null;
    }

    static JSONObject userByInviteCode(StandInServer s, String code) {
        for (Object o : s.array("users")) {
            JSONObject user = (JSONObject) o;
            if (code != null && (code.equalsIgnoreCase(user.getString("invitationCode"))
                    || code.equalsIgnoreCase(user.getString("customCode")))) return user;
        }
        return null;
    }

    /** The user as the app sees it: no password or bindings' secrets. */
    static JSONObject publicUser(JSONObject user) {
        JSONObject copy = (JSONObject) user.clone();
        copy.remove("password");
        copy.remove("wechatOpenId");
        copy.remove("logOff");
        return copy;
    }

    /** Settings that name the server's own pages ("{server}/...") get this server's address. */
    @SuppressWarnings("unchecked")
    static <T> T pages(StandInServer s, T value) {
        String base = s.url();
        return (T) JSON.parse(JSON.toJSONString(value).replace("{server}/", base));
    }

    static JSONObject goods(StandInServer s, String goodsId) {
        for (Object o : s.array("goods")) {
            if (((JSONObject) o).getString("goodsId").equals(goodsId)) return (JSONObject) o;
        }
        throw new StandInServer.Fail("20001", "商品不存在");
    }

    static JSONArray platforms(StandInServer s, String platform) {
        JSONArray out = new JSONArray();
        for (Object o : s.array("platforms")) {
            if (platform == null || platform.isEmpty() || platform.equals(((JSONObject) o).getString("platform"))) out.add(o);
        }
        return out;
    }

    /** The catalogue filtered by platform, keyword, category, material and price range, sorted as the sort list asks. */
    static JSONArray search(StandInServer s, JSONObject body) {
        String platform = body.getString("platform");
        String keyword = body.getString("keyword");
        String catIds = body.getString("catIds");
        String materialIds = body.getString("materialIds");
        JSONArray sorts = body.getJSONArray("platformSortList");
        JSONArray out = new JSONArray();
        for (Object o : s.array("goods")) {
            JSONObject g = (JSONObject) o;
            if (platform != null && !platform.isEmpty() && !platform.equals(g.getString("platform"))) continue;
            if (keyword != null && !keyword.isEmpty() && !g.getString("goodsName").contains(keyword)
                    && !g.getString("storeName").contains(keyword)) continue;
            if (catIds != null && !catIds.isEmpty() && !catIds.contains(g.getString("classType"))) continue;
            if (materialIds != null && !materialIds.isEmpty() && !materialIds.contains(g.getString("materialId"))) continue;
            if (!inPriceRange(g, sorts)) continue;
            out.add(g);
        }
        if (sorts != null) {
            for (Object o : sorts) {
                JSONObject sort = (JSONObject) o;
                // a sortStr "<field>_asc|_desc" (up/down tabs, type "2") carries its own direction
                String[] str = String.valueOf(sort.getString("sortStr")).split("_");
                String field = "price".equals(str[0]) ? "offerPrice" : str[0];
                String dir = str.length > 1 ? str[1] : sort.getString("type");
                int sign = "desc".equals(dir) ? -1 : "asc".equals(dir) ? 1 : 0;
                if (sign == 0 || field == null || field.isEmpty()) continue;
                out.sort((a, b) -> sign * Double.compare(((JSONObject) a).getDoubleValue(field), ((JSONObject) b).getDoubleValue(field)));
            }
        }
        return out;
    }

    private static boolean inPriceRange(JSONObject g, JSONArray sorts) {
        if (sorts == null) return true;
        double price = g.getDoubleValue("offerPrice");
        for (Object o : sorts) {
            JSONObject sort = (JSONObject) o;
            String min = sort.getString("min");
            String max = sort.getString("max");
            if (min != null && !min.isEmpty() && price < Double.parseDouble(min)) return false;
            if (max != null && !max.isEmpty() && price > Double.parseDouble(max)) return false;
        }
        return true;
    }

    /** A page of rows in the app's list shape ({rows, total, isHasNext, searchId}). */
    static JSONObject listOf(StandInServer s, JSONArray rows, JSONObject body) {
        JSONObject list = new JSONObject(true);
        JSONArray page = page(rows, body);
        list.put("rows", pages(s, page));
        list.put("total", rows.size());
        int pageNum = Math.max(1, body.getIntValue("pageNum"));
        int pageSize = body.getIntValue("pageSize") > 0 ? body.getIntValue("pageSize") : 10;
        list.put("isHasNext", pageNum * pageSize < rows.size());
        list.put("searchId", body.getString("searchId") == null || body.getString("searchId").isEmpty() ? s.newId(8) : body.getString("searchId"));
        return list;
    }

    static JSONArray page(JSONArray rows, JSONObject body) {
        int pageNum = Math.max(1, body.getIntValue("pageNum"));
        int pageSize = body.getIntValue("pageSize") > 0 ? body.getIntValue("pageSize") : 10;
        JSONArray out = new JSONArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(rows.size(), pageNum * pageSize); i++) out.add(rows.get(i));
        return out;
    }
}
