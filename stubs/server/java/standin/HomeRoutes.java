// Stand-in server's services for one area of the app (see StandInServer), answered from the server's state.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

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
            JSONArray found = Routes.search(s, c.body);
            found.sort((a, b) -> Integer.compare(((JSONObject) b).getIntValue("sales"), ((JSONObject) a).getIntValue("sales")));
            return Routes.listOf(s, found, c.body);
        });
    }
}
