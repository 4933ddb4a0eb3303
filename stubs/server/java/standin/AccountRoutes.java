// Stand-in server's services for one area of the app (see StandInServer), answered from the server's state:
// the mine tab (profile, modules), profile changes and uploads, bindings, phone and password changes, notification
// flags, feedback, enterprise records, invite codes, member levels and each user's messages.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

import static standin.StandInServer.Coding.AES;
import static standin.StandInServer.Coding.PLAIN;

final class AccountRoutes {

    private AccountRoutes() {
    }

    static void install(StandInServer s) {
        // the mine tab
        s.route("/shopping/appModules/list", PLAIN, c -> Routes.pages(s, s.array("modules")));
        s.route("/shopping/user/my/home", AES, c -> {
            JSONObject user = c.requireUser();
            JSONObject out = Routes.publicUser(user);
            JSONObject stats = s.state.getJSONObject("commissionStats").getJSONObject(user.getString("userId"));
            if (stats != null) out.putAll(Routes.pages(s, stats));
            out.put("realPhone", user.getString("phone"));
            out.put("phone", user.getString("phone").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            out.put("inviteFlag", empty(user.getString("inviterId")) ? "0" : "1");
            JSONObject inviter = empty(user.getString("inviterId")) ? null : Routes.userById(s, user.getString("inviterId"));
            if (inviter != null) out.put("supervisorRealPhone", inviter.getString("phone"));
            return out;
        });

        // profile: uploads (kept, served back under /files/) and changes
        s.route("/shopping/file/upload", PLAIN, c -> {
            String data = c.body.getString("data");
            if (data == null) throw new StandInServer.Fail("400", "请选择文件");
            String name = "upload-" + s.newId(8) + "-" + c.body.getString("fileName");
            s.state.getJSONObject("uploads").put(name, data);
            JSONObject out = new JSONObject(true);
            out.put("fileName", name);
            out.put("fileUrl", s.url() + "files/" + name);
            return out;
        });
        s.route("/shopping/user/modify", AES, c -> {
            JSONObject user = c.requireUser();
            String nickName = trimmed(c.body.getString("nickName"));
            String headUrl = trimmed(c.body.getString("headUrl"));
            String gender = trimmed(c.body.getString("gander"));
            if (nickName.isEmpty() && headUrl.isEmpty() && gender.isEmpty()) throw new StandInServer.Fail("400", "昵称不能为空");
            if (nickName.length() > 16) throw new StandInServer.Fail("400", "昵称不能超过16个字");
            if (!nickName.isEmpty()) user.put("nickName", nickName);
            if (!headUrl.isEmpty()) user.put("headUrl", headUrl);
            if (!gender.isEmpty()) user.put("gender", gender);
            return null;
        });

        // bindings: Taobao / PDD authorisations (the goods routes' "platformAuth"), Alipay (cash account), WeChat
        s.route("/shopping/bind/list", AES, c -> {
            JSONObject user = c.requireUser();
            JSONArray out = new JSONArray();
            for (Object o : s.array("bindPlatforms")) {
                JSONObject row = (JSONObject) ((JSONObject) o).clone();
                String platform = row.getString("platform");
                boolean bound = "1".equals(platform) ? GoodsRoutes.authorized(s, user, "TB")
                        : "3".equals(platform) ? GoodsRoutes.authorized(s, user, "PDD")
                        : "88".equals(platform) ? cashAccount(s, user, "1") != null
                        : !empty(user.getString("wechatOpenId"));
                row.put("bind", bound ? "1" : "0");
                out.add(row);
            }
            return out;
        });
        s.route("/shopping/userCashAccount/authBind", AES, c -> {
            JSONObject user = c.requireUser();
            String code = c.body.getString("code");
            String type = c.body.getString("type");
            if (empty(code)) throw new StandInServer.Fail("400", "授权失败");
            if (!"1".equals(type) && !"2".equals(type)) throw new StandInServer.Fail("400", "不支持的账户类型");
            s.array("cashAccounts").remove(cashAccount(s, user, type));
            JSONObject row = new JSONObject(true);
            row.put("id", String.valueOf(s.array("cashAccounts").size() + 1) + s.newId(4));
            row.put("userId", user.getString("userId"));
            row.put("type", type);
            row.put("accountName", "1".equals(type) ? "支付宝用户" : user.getString("nickName"));
            row.put("accountNo", "2088" + s.newCode() + s.newCode());
            row.put("bankName", null);
            row.put("bindStatus", "0");
            row.put("icon", "");
            row.put("describe", "");
            s.array("cashAccounts").add(row);
            return null;
        });
        s.route("/shopping/userCashAccount/unbind", AES, c -> {
            JSONObject row = cashAccount(s, c.requireUser(), c.body.getString("type"));
            if (row == null) throw new StandInServer.Fail("400", "未绑定该账户");
            s.array("cashAccounts").remove(row);
            return null;
        });
        s.route("/shopping/bind/login", AES, c -> {
            JSONObject user = c.requireUser();
            String openId = c.body.getString("code");
            if (empty(openId) || !"WECHAT".equals(c.body.getString("loginType"))) throw new StandInServer.Fail("400", "授权失败");
            for (Object o : s.array("users")) {
                if (o != user && openId.equals(((JSONObject) o).getString("wechatOpenId"))) {
                    throw new StandInServer.Fail("400", "该微信已绑定其他账号");
                }
            }
            user.put("wechatOpenId", openId);
            return null;
        });
        s.route("/shopping/unbind/login", AES, c -> {
            JSONObject user = c.requireUser();
            if (empty(user.getString("wechatOpenId"))) throw new StandInServer.Fail("400", "未绑定微信");
            user.remove("wechatOpenId");
            return null;
        });

        // phone and password (SMS codes from /auth/app/send/code)
        s.route("/shopping/user/phone/verify", AES, c -> {
            JSONObject user = c.requireUser();
            if (!user.getString("phone").equals(c.body.getString("phone"))) throw new StandInServer.Fail("400", "请输入当前绑定的手机号");
            checkSmsCode(s, c.body.getString("phone"), c.body.getString("code"));
            s.state.getJSONObject("phoneChecks").put(user.getString("userId"), true);
            return null;
        });
        s.route("/shopping/user/phone/modify", AES, c -> {
            JSONObject user = c.requireUser();
            String phone = c.body.getString("phone");
            if (!s.state.getJSONObject("phoneChecks").getBooleanValue(user.getString("userId"))) throw new StandInServer.Fail("400", "请先验证原手机号");
            if (Routes.userByPhone(s, phone) != null) throw new StandInServer.Fail("10005", "该手机号已注册");
            checkSmsCode(s, phone, c.body.getString("code"));
            user.put("phone", phone);
            s.state.getJSONObject("phoneChecks").remove(user.getString("userId"));
            s.closeSessions(user.getString("userId"));
            return null;
        });
        s.route("/shopping/user/password/modify", AES, c -> {
            JSONObject user = c.requireUser();
            String password = c.body.getString("password");
            if (!user.getString("phone").equals(c.body.getString("phone"))) throw new StandInServer.Fail("400", "请输入当前绑定的手机号");
            if (password == null || !password.matches("(?=.*[A-Za-z])(?=.*\\d)\\S{6,20}")) {
                throw new StandInServer.Fail("400", "密码须为6-20位字母和数字组合");
            }
            checkSmsCode(s, c.body.getString("phone"), c.body.getString("code"));
            user.put("password", password);
            return null;
        });

        // notification and privacy flags: the defaults, as each user has changed them
        s.route("/shopping/user/notify/getFlag", AES, c -> {
            JSONArray out = new JSONArray();
            for (Object o : s.array("notifySettings")) out.add(flagOf(s, c.requireUser(), (JSONObject) o));
            return out;
        });
        s.route("/shopping/user/notify/getPersonalRecommendFlag", AES,
                c -> flagOf(s, c.requireUser(), s.state.getJSONObject("personalRecommend")));
        s.route("/shopping/user/notify/setFlag", AES, c -> {
            String key = c.body.getString("filedName");
            String flag = c.body.getString("flag");
            if (!"0".equals(flag) && !"1".equals(flag)) throw new StandInServer.Fail("400", "参数错误");
            JSONObject flags = s.state.getJSONObject("notifyFlags");
            String userId = c.requireUser().getString("userId");
            if (!flags.containsKey(userId)) flags.put(userId, new JSONObject(true));
            flags.getJSONObject(userId).put(key, flag);
            return null;
        });

        // feedback and enterprise records
        s.route("/shopping/user/feedback", AES, c -> {
            JSONObject user = c.requireUser();
            if (empty(c.body.getString("content"))) throw new StandInServer.Fail("400", "请输入反馈内容");
            if (empty(c.body.getString("contactInformation"))) throw new StandInServer.Fail("400", "请输入联系方式");
            JSONArray pics = c.body.getJSONArray("pic");
            if (pics != null && pics.size() > 3) throw new StandInServer.Fail("400", "最多上传3张图片");
            JSONObject row = (JSONObject) c.body.clone();
            row.put("userId", user.getString("userId"));
            row.put("createTime", now());
            s.array("feedbacks").add(row);
            return null;
        });
        s.route("/enterpriseAuth/addEnterpriseAuth", AES, c -> {
            JSONObject user = c.requireUser();
            for (String key : new String[]{"licensePic", "companyName", "socialCreditCode", "legalPersonName", "phone"}) {
                if (empty(c.body.getString(key))) throw new StandInServer.Fail("400", "请完整填写企业信息");
            }
            if (!c.body.getString("socialCreditCode").matches("[0-9A-Z]{18}")) throw new StandInServer.Fail("400", "统一社会信用代码格式不正确");
            JSONObject row = (JSONObject) c.body.clone();
            row.put("userId", user.getString("userId"));
            row.put("status", "0");
            row.put("createTime", now());
            s.array("enterpriseAuths").add(row);
            return null;
        });

        // invitation: the inviter, the custom code, the invite posters
        s.route("/shopping/user/invite/bind", AES, c -> {
            JSONObject user = c.requireUser();
            if (!empty(user.getString("inviterId"))) throw new StandInServer.Fail("400", "您已绑定过邀请人");
            JSONObject inviter = Routes.userByInviteCode(s, c.body.getString("inviteCode"));
            if (inviter == null) throw new StandInServer.Fail("10006", "邀请码不存在");
            if (inviter == user) throw new StandInServer.Fail("400", "不能绑定自己的邀请码");
            user.put("inviterId", inviter.getString("userId"));
            return null;
        });
        s.route("/shopping/api/UserCustom/InviteCode/getCode", AES, c -> {
            JSONObject user = c.requireUser();
            JSONObject rule = s.state.getJSONObject("customCodeRule");
            Long changed = s.state.getJSONObject("customCodeTimes").getLong(user.getString("userId"));
            long next = changed == null ? 0 : changed + rule.getLongValue("days") * 24 * 3600 * 1000;
            JSONObject out = new JSONObject(true);
            out.put("customCode", user.getString("customCode"));
            out.put("noteRules", rule.getString("noteRules"));
            out.put("valid", next <= System.currentTimeMillis());
            out.put("updateMsg", next <= System.currentTimeMillis() ? "" : "下次可修改时间：" + new SimpleDateFormat("yyyy-MM-dd").format(new Date(next)));
            return out;
        });
        s.route("/shopping/api/UserCustom/InviteCode/saveOrUpdate", AES, c -> {
            JSONObject user = c.requireUser();
            JSONObject rule = s.state.getJSONObject("customCodeRule");
            String code = trimmed(c.body.getString("customCode"));
            Long changed = s.state.getJSONObject("customCodeTimes").getLong(user.getString("userId"));
            if (changed != null && changed + rule.getLongValue("days") * 24 * 3600 * 1000 > System.currentTimeMillis()) {
                throw new StandInServer.Fail("400", "专属口令" + rule.getString("days") + "天内只能修改一次");
            }
            if (!code.matches(rule.getString("pattern"))) throw new StandInServer.Fail("400", rule.getString("message"));
            JSONObject holder = Routes.userByInviteCode(s, code);
            if (holder != null && holder != user) throw new StandInServer.Fail("400", "该口令已被使用");
            user.put("customCode", code);
            s.state.getJSONObject("customCodeTimes").put(user.getString("userId"), System.currentTimeMillis());
            return null;
        });
        s.route("/shopping/user/invite", AES, c -> {
            JSONObject user = c.requireUser();
            JSONObject out = Routes.pages(s, (JSONObject) s.state.getJSONObject("invitePoster").clone());
            out.put("inviteCode", user.getString("invitationCode"));
            out.put("customCode", user.getString("customCode"));
            out.put("downLoadUrl", out.getString("downLoadUrl") + "?inviteCode=" + user.getString("invitationCode"));
            return out;
        });

        // member levels
        s.route("/shopping/centre", AES, c -> {
            JSONObject user = c.requireUser();
            JSONObject out = new JSONObject(true);
            String level = s.state.getJSONObject("memberOf").getString(user.getString("userId"));
            out.put("userLeve", level == null ? "0" : level);
            out.put("levelName", user.getString("levelName"));
            int direct = 0;
            for (Object o : s.array("users")) {
                if (user.getString("userId").equals(((JSONObject) o).getString("inviterId"))) direct++;
            }
            out.put("directlyCount", String.valueOf(direct));
            out.put("settlementBalance", user.getString("realBalance"));
            out.put("memberLevelList", Routes.pages(s, s.array("memberLevels")));
            return out;
        });

        // messages of the signed-in user
        s.route("/shopping/user/msg/typeList", AES, c -> s.array("messageTypes"));
        s.route("/shopping/user/msg/getUnReadCount", AES, c -> {
            int unread = 0;
            for (Object o : messages(s, c.requireUser(), null)) {
                if ("0".equals(((JSONObject) o).getString("status"))) unread++;
            }
            return unread;
        });
        s.route("/shopping/user/msg/list", AES, c -> Routes.listOf(s, messages(s, c.requireUser(), c.body.getString("type")), c.body));
        s.route("/shopping/user/msg/read", AES, c -> {
            message(s, c.requireUser(), c.body.getString("messageId")).put("status", "1");
            return null;
        });
        s.route("/shopping/user/msg/remove", AES, c -> {
            s.array("messages").remove(message(s, c.requireUser(), c.body.getString("messageId")));
            return null;
        });
        s.route("/shopping/user/msg/oneClick", AES, c -> {
            String click = c.body.getString("clickType");
            if (!"1".equals(click) && !"2".equals(click)) throw new StandInServer.Fail("400", "参数错误");
            for (Object o : messages(s, c.requireUser(), null)) {
                if ("1".equals(click)) ((JSONObject) o).put("status", "1");
                else s.array("messages").remove(o);
            }
            return null;
        });
    }

    /** A multipart upload as the routes see it: the file's name and its bytes (Base64). */
    static JSONObject multipart(byte[] body, String contentType) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        JSONObject out = new JSONObject(true);
        int at = text.indexOf("filename=\"");
        if (at < 0) return out;
        out.put("fileName", text.substring(at + 10, text.indexOf('"', at + 10)).replaceAll("[^A-Za-z0-9._-]", "_"));
        int start = text.indexOf("\r\n\r\n", at) + 4;
        int end = text.indexOf("\r\n" + boundary, start);
        out.put("data", Base64.getEncoder().encodeToString(text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1)));
        return out;
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static String trimmed(String value) {
        return value == null ? "" : value.trim();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static void checkSmsCode(StandInServer s, String phone, String code) {
        if (code == null || phone == null || !code.equals(s.smsCodes.get(phone))) throw new StandInServer.Fail("10003", "验证码错误");
        s.smsCodes.remove(phone);
    }

    private static JSONObject cashAccount(StandInServer s, JSONObject user, String type) {
        for (Object o : s.array("cashAccounts")) {
            JSONObject row = (JSONObject) o;
            if (user.getString("userId").equals(row.getString("userId")) && row.getString("type").equals(type)) return row;
        }
        return null;
    }

    private static JSONObject flagOf(StandInServer s, JSONObject user, JSONObject setting) {
        JSONObject out = (JSONObject) setting.clone();
        JSONObject own = s.state.getJSONObject("notifyFlags").getJSONObject(user.getString("userId"));
        if (own != null && own.containsKey(out.getString("notifyKey"))) out.put("notifyFlag", own.getString(out.getString("notifyKey")));
        return out;
    }

    /** The user's messages, newest first, of one type (or all). */
    private static JSONArray messages(StandInServer s, JSONObject user, String type) {
        JSONArray out = new JSONArray();
        for (Object o : s.array("messages")) {
            JSONObject m = (JSONObject) o;
            if (!user.getString("userId").equals(m.getString("userId"))) continue;
            if (!empty(type) && !type.equals(m.getString("type"))) continue;
            out.add(m);
        }
        out.sort((a, b) -> ((JSONObject) b).getString("createTime").compareTo(((JSONObject) a).getString("createTime")));
        return out;
    }

    private static JSONObject message(StandInServer s, JSONObject user, String messageId) {
        for (Object o : messages(s, user, null)) {
            if (((JSONObject) o).getString("messageId").equals(messageId)) return (JSONObject) o;
        }
        throw new StandInServer.Fail("400", "消息不存在");
    }
}
