/*
 * Passes a null circle type and parses type to Int, e.g. "3" becomes 3 and is sent as "3"; null or
 * non-numeric text sends an empty sub-type.
 */
package app.core.main.mine.material

import androidx.fragment.app.Fragment
import app.circle.CircleListFragment
import com.torlatec.jus.dravora.model.CircleTitleBean

/**
 * One promotional-material page: the circle post list (same endpoint and rows) for that material
 * type.
 */
object MaterialFragment {
    fun newInstance(type: String?): Fragment =
        CircleListFragment.create(null, CircleTitleBean.ListDTO().apply { this.type = type?.toIntOrNull() })
}
