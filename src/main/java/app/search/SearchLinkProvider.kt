package app.search

import android.content.Intent
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torlatec.jus.R
import com.torlatec.jus.common.base.MyCommonWebPageActivity
import com.torlatec.jus.tabmain.home.search.model.SearchRankBean
import com.torlatec.jus.tabmine.login.LoginActivity
import common.util.PreferenceUtils
import common.util.ScreenUtils
import i.e.a.b.a.e0.a

/**
 * Describe :搜索-商品链接
 */
class SearchLinkProvider : a<SearchRankBean>() {

    override fun p(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.p(parent, viewType)
    }

    override fun c(helper: BaseViewHolder, item: SearchRankBean) {
        helper.getView<TextView>(R.id.tvHoTManyTitle).text = item.name
        val hotActivityAdapter = HotActivityAdapter()
        helper.getView<RecyclerView>(R.id.rvItemHot).adapter = hotActivityAdapter
        hotActivityAdapter.u1(item.items)

        hotActivityAdapter.h { adapter, view, position ->

            var itemList = adapter.data[position] as SearchRankBean.Items

            // 未登录时先跳转登录
            if (TextUtils.isEmpty(PreferenceUtils.getString("user_token"))) {
                i().startActivity(Intent(i(), LoginActivity::class.java))
            } else {
                openWebPage(itemList.useNavBar ?: "0", itemList.linkUrl ?: "")
            }
        }


    }

    private fun openWebPage(type: String, url: String?) {
        if (url != null && url.contains("?")) {
            MyCommonWebPageActivity.start(
                i(),
                type,
                url + "&navHeight=${ScreenUtils.getNavHeight(i())}&token=${
                    PreferenceUtils.getString(
                        "user_token"
                    )
                }&key=${PreferenceUtils.getString("aes_key")}"
            )
        } else {
            MyCommonWebPageActivity.start(
                i(),
                type,
                url + "?navHeight=${ScreenUtils.getNavHeight(i())}&token=${
                    PreferenceUtils.getString(
                        "user_token"
                    )
                }&key=${PreferenceUtils.getString("aes_key")}"
            )
        }
    }

    override fun j(): Int {
        return 2
    }

    override fun k(): Int {
        return R.layout.item_hot_many_search
    }

}
