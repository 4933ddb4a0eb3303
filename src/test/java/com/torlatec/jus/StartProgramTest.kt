/*
 * Walks the first launch: WelcomeActivity shows the privacy dialog, agreeing starts
 * SplashActivity, its button starts MainActivity, and the main screen must show all five tab bars
 * with HomeFragment in tab_content. Each next activity is launched from the intent the previous
 * step started, with screenshots taken along the way.
 */
package com.torlatec.jus

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** The start: launcher → privacy dialog → splash → main screen with its five tabs (also the README's start command). */
class StartProgramTest : AppTest() {

    @Test
    fun startsFromTheLauncherToTheFiveTabs() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val privacy = ShadowDialog.getLatestDialog()
        screenshot(privacy.window!!.decorView, "01-privacy")
        // Agreeing is what starts the splash, checked below by the started intent's class name.
        privacy.findViewById<View>(R.id.btn_ok).performClick()

        val splashIntent = nextStarted()
        assertEquals(SplashActivity::class.java.name, splashIntent.component!!.className)
        screenshot(welcome.window.decorView, "00-welcome")
        val splash = launch<SplashActivity>(splashIntent).get()
        screenshot(splash.window.decorView, "02-splash")
        splash.findViewById<View>(R.id.getPhoneCodeBtn).performClick()

        val mainIntent = nextStarted()
        assertEquals(MainActivity::class.java.name, mainIntent.component!!.className)
        val main = launch<MainActivity>(mainIntent).get()
        waitFor { main.findViewById<View>(R.id.tab3Layout).visibility == View.VISIBLE }
        screenshot(main.window.decorView, "03-main")
        for (id in listOf(R.id.tab1Layout, R.id.tab2Layout, R.id.tab3Layout, R.id.tab4Layout, R.id.tab5Layout)) {
            assertEquals(View.VISIBLE, main.findViewById<View>(id).visibility)
        }
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.tab_content) is app.home.HomeFragment)
        // Tapping tab 4 and then tab 5 leaves tab index 4 selected, counting from 0.
        for ((id, name) in listOf(R.id.tab4Layout to "04-circle", R.id.tab5Layout to "05-mine")) {
            tap(main.findViewById(id))
            screenshot(main.window.decorView, name)
        }
        assertEquals(4, main.getTabIndex())
    }
}
