/*
 * Binds one search section to a titled nested list of link items and opens the tapped item's link.
 * Each tap first checks for a stored user token: without one it opens the login screen, and with
 * one it builds the page URL with the navigation height and login parameters.
 */
package app.search

import android.content.Intent
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torlatec.jus.R
import com.torlatec.jus.common.base.MyCommonWebJDPageActivity as MyCommonWebPageActivity
import com.torlatec.jus.tabmain.home.search.model.SearchRankBean
import com.torlatec.jus.tabmine.login.LoginActivity
import common.util.PreferenceUtils
import common.util.ScreenUtils
import i.m.b.navigation.NavigationHelper
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * Describe :搜索-商品链接
 */
class SearchLinkProvider : BaseItemProvider<SearchRankBean>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun convert(helper: BaseViewHolder, item: SearchRankBean) {
        helper.getView<TextView>(R.id.tvHoTManyTitle).text = item.name
        // A new adapter is made on every bind, so rows recycled by the outer list never show an
        // earlier section's items or click handler.
        val hotActivityAdapter = HotActivityAdapter()
        helper.getView<RecyclerView>(R.id.rvItemHot).adapter = hotActivityAdapter
        hotActivityAdapter.setList(item.items)

        hotActivityAdapter.setOnItemClickListener { adapter, view, position ->

            var itemList = adapter.data[position] as SearchRankBean.Items

            // 未登录时先跳转登录
            if (TextUtils.isEmpty(PreferenceUtils.getString("user_token"))) {
                // Only the login screen opens here, and the tapped link stays unopened.
                context.startActivity(Intent(context, LoginActivity::class.java))
            } else {
                // A missing nav-bar flag defaults to "0" and a missing link defaults to an empty
                // string.
                openWebPage(itemList.useNavBar ?: "0", itemList.linkUrl ?: "")
            }
        }


    }

    private fun openWebPage(type: String, url: String?) {
        // Picks the query separator: "shop/p?id=1" gets "&navHeight=…", while "shop/p" gets
        // "?navHeight=…".
        if (url != null && url.contains("?")) {
            MyCommonWebPageActivity.start(
                context,
                type,
                url + "&navHeight=${ScreenUtils.getNavHeight(context)}${NavigationHelper.loginParams(url)}"
            )
        } else {
            MyCommonWebPageActivity.start(
                context,
                type,
                url + "?navHeight=${ScreenUtils.getNavHeight(context)}${NavigationHelper.loginParams(url)}"
            )
        }
    }

    /**
     * This row type number is how the owning multi-provider adapter routes rows here.
     */
    override val itemViewType: Int
        get() = 2

    override val layoutId: Int
        get() = R.layout.item_hot_many_search

}
