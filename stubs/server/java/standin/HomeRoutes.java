// Stand-in server's services for one area of the app (see StandInServer), answered from the server's state.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import static standin.StandInServer.Coding.AES;
import static standin.StandInServer.Coding.PLAIN;

final class HomeRoutes {

    private HomeRoutes() {
    }

    static void install(StandInServer s) {
        // home, goods and search
        s.route("/shopping/home/configs/v2", PLAIN, c -> {
            JSONObject home = (JSONObject) s.state.getJSONObject("homeConfig").clone();
            JSONArray selected = new JSONArray();
            for (Object id : home.getJSONArray("selectedGoodsIds")) selected.add(Routes.goods(s, (String) id));
            home.put("selectedGoods", selected);
            return Routes.pages(s, home);
        });
        s.route("/shopping/home/sort/default/v2", PLAIN, c -> Routes.platforms(s, c.body.getString("platform")));
        s.route("/shopping/home/sort/v2", PLAIN, c -> Routes.platforms(s, null));
        s.route("/shopping/home/sort", PLAIN, c -> Routes.platforms(s, null));
        s.route("/shopping/goods/hotKeywords", PLAIN, c -> s.array("hotKeywords"));
        s.route("/shopping/goods/search", PLAIN, c -> Routes.listOf(s, Routes.search(s, c.body), c.body));
        s.route("/shopping/goods/recommend", PLAIN, c -> {
            // a signed-in user sees a Taobao-bound platform's picks only once bound to it (60002)
            JSONObject kind = s.state.getJSONObject("linkPlatforms").getJSONObject(c.body.getString("platform"));
            if (c.user != null && kind != null && "60002".equals(kind.getString("auth")) && !GoodsRoutes.authorized(s, c.user, c.body.getString("platform"))) {
                throw new StandInServer.Fail("60002", "请先完成淘宝授权");
            }
            JSONArray found = Routes.search(s, c.body);
            // a goods' detail recommends the other goods of its platform, not the goods itself
            String goodsId = c.body.getString("goodsId");
            found.removeIf(g -> ((JSONObject) g).getString("goodsId").equals(goodsId));
            found.sort((a, b) -> Integer.compare(((JSONObject) b).getIntValue("sales"), ((JSONObject) a).getIntValue("sales")));
            return Routes.listOf(s, found, c.body);
        });
        s.route("/shopping/home/clipBoard", PLAIN, c -> Routes.pages(s, recognize(s, c.body.getString("content"))));

        // points tasks (300 = a clipboard link turned into a search or a share)
        s.route("/shopping/points/task/finish", AES, c -> {
            JSONObject record = new JSONObject(true);
            record.put("userId", c.requireUser().getString("userId"));
            record.put("taskType", c.body.getString("taskType"));
            record.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            if (s.array("taskRecords") == null) s.state.put("taskRecords", new JSONArray());
            s.array("taskRecords").add(record);
            return null;
        });
    }

    /** The catalogue goods a copied text links to (its goods link, or a link this server made for it), else no goods (goodsId ""). */
    private static JSONObject recognize(StandInServer s, String text) {
        JSONObject none = new JSONObject();
        none.put("goodsId", "");
        if (text == null || text.trim().isEmpty()) return none;
        for (Object o : s.array("goods")) {
            String url = ((JSONObject) o).getString("shareUrl");
            if (url != null && !url.isEmpty() && text.contains(url)) return (JSONObject) o;
        }
        JSONArray links = s.array("shareLinks");
        for (Object o : links == null ? new JSONArray() : links) {
            JSONObject link = (JSONObject) o;
            for (String key : new String[]{"shortLink", "link", "pwd"}) {
                String value = link.getString(key);
                if (value != null && !value.isEmpty() && text.contains(value)) return Routes.goods(s, link.getString("goodsId"));
            }
        }
        return none;
    }
}
