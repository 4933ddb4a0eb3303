// Stand-in server's services for one area of the app (see StandInServer), answered from the server's state.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import static standin.StandInServer.Coding.PLAIN;

final class WebRoutes {

    private WebRoutes() {
    }

    static void install(StandInServer s) {
        // the circle tab and the promotional materials: post types and the posts of a type, newest first
        s.route("/shopping/circle/type", PLAIN, c -> Routes.pages(s, s.array("circleTypes")));
        s.route("/shopping/other/material/type", PLAIN, c -> Routes.pages(s, s.array("materialTypes")));
        s.route("/shopping/circle/list", PLAIN, c -> {
            String type = c.body.getString("type");
            String materialType = c.body.getString("materialType");
            JSONArray found = new JSONArray();
            for (Object o : s.array("circlePosts")) {
                JSONObject post = (JSONObject) o;
                if (type != null && !type.isEmpty() && !type.equals(post.getString("type"))) continue;
                if (materialType != null && !materialType.isEmpty() && !materialType.equals(post.getString("materialType"))) continue;
                found.add(withGoods(s, post));
            }
            found.sort((a, b) -> ((JSONObject) b).getString("createTime").compareTo(((JSONObject) a).getString("createTime")));
            return Routes.listOf(s, found, c.body);
        });
    }

    /** A post that names a goods item shows that item's card as the catalogue has it now. */
    private static JSONObject withGoods(StandInServer s, JSONObject post) {
        JSONObject row = (JSONObject) post.clone();
        String itemId = post.getString("itemId");
        if (itemId == null || itemId.isEmpty()) return row;
        JSONObject goods = Routes.goods(s, itemId);
        row.put("platform", goods.getString("platform"));
        row.put("platformName", goods.getString("platformName"));
        row.put("title", goods.getString("goodsName"));
        row.put("coverUrl", goods.getString("coverUrl"));
        row.put("offerPrice", goods.getString("offerPrice"));
        row.put("couponAmount", goods.getString("couponAmount"));
        row.put("commissionFee", goods.getString("rebatesAmount"));
        row.put("supportPwd", goods.getBooleanValue("supportPwd"));
        row.put("discountTag", goods.getString("discountTag"));
        row.put("discountTagName", goods.getString("discountTagName"));
        return row;
    }
}
