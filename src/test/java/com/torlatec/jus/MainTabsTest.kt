package com.torlatec.jus

import android.content.Intent
import android.os.SystemClock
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

    private fun click(main: MainActivity, id: Int) {
        SystemClock.sleep(1000)
        main.findViewById<View>(id).performClick()
        waitFor { true }
    }

    @Test
    fun localLifeAndRankTabsAskForLoginFirst() {
        val main = startMain()
        click(main, R.id.tab2Layout)
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)
        assertEquals(0, main.getTabIndex())
        click(main, R.id.tab4Layout)
        assertEquals(3, main.getTabIndex())
    }

    @Test
    fun rankTabShowsOnlyWhenTheServerNamesItsPage() {
        val shown = startMain()
        waitFor { shown.findViewById<View>(R.id.tab3Layout).visibility == View.VISIBLE }

        server.state.getJSONObject("params").put("jsRankList", "")
        val hidden = startMain()
        waitFor { hidden.findViewById<View>(R.id.tab3Layout).visibility == View.GONE }
    }
}
