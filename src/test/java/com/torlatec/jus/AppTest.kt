/*
 * Base of Robolectric tests that drive real activities against a shared server. The server is
 * fetched once per class and reset before each test, and the params are reloaded, so every test
 * starts from the server's initial state. Main-looper work runs only when a test idles the looper,
 * so waitFor, tap and shownRow each idle it themselves. waitFor also sleeps for real, which gives
 * requests on other threads time to answer. signIn and agreePrivacy only write preference keys, so
 * they have to run before the screen that reads them is built.
 */
package com.torlatec.jus

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torlatec.jus.tabmine.profit.model.ModuleItemBean
import common.util.PreferenceUtils
import i.m.b.account.AccountManager
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer
import java.io.File
import java.time.Duration

/** Base of the app's tests: the stand-in server of stubs/server, main-looper waiting, sign-in and screenshots. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class AppTest {

    companion object {
        lateinit var server: StandInServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StandInServer.shared()
        }
    }

    @Before
    fun resetServer() {
        server.reset()
        // Setting the jus.log system property sends Robolectric's log output to standard out.
        if (System.getProperty("jus.log") != null) org.robolectric.shadows.ShadowLog.stream = System.out
        reloadParams()
    }

    /** Loads the server's params afresh, as a new process would (the app keeps them for the process's life). */
    fun reloadParams() {
        var loaded = false
        // The lambda only raises a flag; waitFor keeps idling the main looper until the result is
        // delivered there.
        AccountManager.initialize(RuntimeEnvironment.getApplication(), true) { loaded = true }
        waitFor { loaded }
    }

    /** Runs the main looper (where RxJava delivers) until [done] holds. */
    fun waitFor(timeoutMs: Long = 30000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Idling before checking lets work that is already posted run first, so a condition
            // that already holds returns without any sleep.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // Once the deadline passes, check throws IllegalStateException with this message,
            // which fails the test.
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    /** The next activity the app started (waiting for it), as an intent. */
    fun nextStarted(): Intent {
        var intent: Intent? = null
        // nextStartedActivity removes the intent it returns, so each call gives a different start
        // and waits for a later one.
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.also { intent = it } != null }
        return intent!!
    }

    fun <T : Activity> launch(intent: Intent): ActivityController<T> {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        // The activity class comes from the intent's component, which has to be set. setup drives
        // the activity through create, start, post-create, resume and visible.
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** Taps [view] as a person would: after the throttled-click window of the last tap. */
    fun tap(view: View) {
        Thread.sleep(450)
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Starts signed in as [phone] (what a login stores), for jobs that begin behind the login. */
    fun signIn(phone: String = "13800000001") {
        // a request of the previous test still on its way gets its answer first, not this session
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        val session = server.signIn(phone)
        PreferenceUtils.putString("user_token", session.getString("access_token"))
        PreferenceUtils.putString("aes_key", session.getString("encryptKey"))
    }

    fun agreePrivacy() = PreferenceUtils.putBoolean("privacy_agreement", true)

    /** Taps the row titled [title] of the mine tab's module list [modules] (the server's modules), laid out as shown. */
    fun tapModule(modules: RecyclerView, title: String) {
        @Suppress("UNCHECKED_CAST")
        val items = { (modules.adapter as BaseQuickAdapter<ModuleItemBean, *>).data }
        // items is a lambda, so each check reads the adapter's current data rather than a list
        // captured before the modules arrived.
        waitFor { items().any { it.title == title } }
        tap(modules.shownRow(items().indexOfFirst { it.title == title }))
    }

    /** The list laid out at the screen's width, as tall as its rows. */
    fun RecyclerView.laidOut(): RecyclerView {
        // Width is exactly 1080 px and height at most 20000 px, so every row that fits in that
        // total height gets a view.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        return this
    }

    /** The row's view at [position], laid out as the screen shows it. */
    fun RecyclerView.shownRow(position: Int): View {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // A position without a view holder has not been laid out, so the list is laid out at full
        // height before asking again; the !! fails if the position is still absent.
        if (findViewHolderForAdapterPosition(position) == null) laidOut()
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Saves what [view] shows as target/screens/[name].png. */
    fun screenshot(view: View, name: String) {
        // A view that has not been laid out has zero size, so it is drawn at 1080 x 1920 instead.
        val width = view.width.takeIf { it > 0 } ?: 1080
        val height = view.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val dir = File("target/screens").apply { mkdirs() }
        // Lossless PNG, written under target/screens relative to the working directory of the test
        // run.
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
