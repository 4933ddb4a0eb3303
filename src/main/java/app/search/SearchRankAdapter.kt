/*
 * Mixed search ranking list that registers three item providers and sends each row to one of them
 * through its type string, matched against each provider's itemViewType.
 */
package app.search

import com.torlatec.jus.tabmain.home.search.model.SearchRankBean
import com.chad.library.adapter.base.BaseProviderMultiAdapter

class SearchRankAdapter : BaseProviderMultiAdapter<SearchRankBean>() {
    private var items: List<SearchRankBean>? = null

    init {
        addItemProvider(HotManyProvider())
        addItemProvider(SearchLinkProvider())
        addItemProvider(SearchGoodsProvider())
    }

    // 按type分发到对应的provider
    override fun getItemType(data: List<SearchRankBean>, position: Int): Int {
        items = data
        // "2" goes to SearchLinkProvider; any other value, including null, goes to view type 3,
        // which is SearchGoodsProvider.
        return when (data[position].type) {
            "1" -> 1
            "2" -> 2
            else -> {
                3
            }
        }
    }
}
