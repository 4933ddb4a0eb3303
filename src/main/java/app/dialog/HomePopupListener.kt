/*
 * Callback for a home popup: either one pop entry is chosen or the popup is closed.
 */
package app.dialog

import com.torlatec.jus.tabmain.home.model.HomeDataBean

interface HomePopupListener {
    fun onPopSelected(temp: HomeDataBean.ConfigDTO.PopDTO)
    fun onClose()
}
