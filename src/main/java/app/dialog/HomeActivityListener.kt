/*
 * Callback through which the home popup dialog reports the tapped entry.
 */
package app.dialog

import com.torlatec.jus.tabmain.home.model.HomeDataBean

interface HomeActivityListener {
    fun onItemClick(item: HomeDataBean.ConfigDTO.Pop1DTO)
}
