package app.search

import com.torlatec.jus.tabmain.home.search.model.SearchRankBean
import i.e.a.b.a.e_2

class SearchRankAdapter : e_2<SearchRankBean>() {
    private var items: List<SearchRankBean>? = null

    init {
        I1(HotManyProvider())
        I1(SearchLinkProvider())
        I1(SearchGoodsProvider())
    }

    // 按type分发到对应的provider
    override fun M1(data: List<SearchRankBean>, position: Int): Int {
        items = data
        return when (data[position].type) {
            "1" -> 1
            "2" -> 2
            else -> {
                3
            }
        }
    }
}
