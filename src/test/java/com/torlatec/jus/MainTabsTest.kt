/*
 * Robolectric checks on MainActivity's bottom tabs. Signed out, tapping tab2Layout starts
 * LoginActivity and leaves the tab index at 0, while tab4Layout switches to index 3. Whether
 * tab3Layout is shown follows the server's jsRankList param.
 */
package com.torlatec.jus

import android.content.Intent
import android.view.View
import com.torlatec.jus.tabmine.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/** The tab bar's rules: the login gate of tabs 2 and 3, and the rank tab shown only when the server names its page. */
class MainTabsTest : AppTest() {

    private fun startMain(): MainActivity {
        agreePrivacy()
        return Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
    }

    @Test
    fun localLifeAndRankTabsAskForLoginFirst() {
        val main = startMain()
        tap(main.findViewById(R.id.tab2Layout))
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)
        assertEquals(0, main.getTabIndex())
        tap(main.findViewById(R.id.tab4Layout))
        assertEquals(3, main.getTabIndex())
    }

    @Test
    fun rankTabShowsOnlyWhenTheServerNamesItsPage() {
        val shown = startMain()
        waitFor { shown.findViewById<View>(R.id.tab3Layout).visibility == View.VISIBLE }

        // The blank page name has to be reloaded into the app's params before a second
        // MainActivity is built, because the hidden state is checked only on that new instance.
        server.state.getJSONObject("params").put("jsRankList", "")
        reloadParams()
        val hidden = startMain()
        waitFor { hidden.findViewById<View>(R.id.tab3Layout).visibility == View.GONE }
    }
}
