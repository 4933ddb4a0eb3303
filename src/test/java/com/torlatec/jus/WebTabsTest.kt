/*
 * Drives the app's web-backed screens under Robolectric against a local test server: the two web
 * tabs of the main activity, the H5 container activities, customer service, the tutorial, the
 * circle post list and promotional materials. Most tests sign in, start MainActivity or launch a
 * web activity directly, then act as the page would by calling its JsAction bridge through js.
 * They then assert on the next started intent, toasts, dialogs, the clipboard or the URL the
 * WebView last loaded. Bridge work is posted to the main looper, so each js call idles that looper
 * before anything is read. signedUrl reads the stored token and key at call time, so it only
 * matches after signIn has stored them.
 */
package com.torlatec.jus

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.circle.CircleTabFragment
import app.dialog.AuthDialog
import app.tutorial.TutorialDialog
import com.google.android.material.tabs.TabLayout
import com.torlatec.jus.common.base.MyCommonWebJDPageActivity
import com.torlatec.jus.common.base.MyCommonWebViewActivity
import com.torlatec.jus.common.base.WebPageActivity
import com.torlatec.jus.customerservice.qiyukf.QiyukfWebActivity
import com.torlatec.jus.tabmain.home.commodity.CommodityDetailActivity
import com.torlatec.jus.tabmain.home.commodity.CommodityNewDetailActivity
import com.torlatec.jus.tabmain.home.search.SearchActivity
import com.torlatec.jus.tabmine.invitfriends.InviteFriendsActivity
import com.torlatec.jus.tabmine.promotionalmaterials.PromotionalMaterialsActivity
import com.torlatec.jus.tabmine.promotionalmaterials.VideoPlayActivity
import com.torlatec.jus.tutorial.NewbieTutorialActivity
import common.util.PreferenceUtils
import i.m.b.account.AccountManager
import i.m.b.navigation.NavigationHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.time.Duration
import app.syvora.SyvoRaFragment as RankFragment
import app.web.SyvoRaFragment as LocalLifeFragment

/** Local life and rank tabs, the web pages and their JS bridge, customer service, tutorial, circle tab, materials. */
class WebTabsTest : AppTest() {

    /**
     * A getter, not a stored value, so each access asks Robolectric for the application of the
     * test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * agreePrivacy runs before the activity is built, and setup() drives it through create, start
     * and resume, so the tab views exist when this returns.
     */
    private fun startMain(): MainActivity {
        agreePrivacy()
        return Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
    }

    /**
     * Taps the tab view with the given id, then returns the first fragment of type T the activity
     * holds. The reified type lets the is-check filter out other fragments, such as a dialog shown
     * by the same tap; first throws and fails the test if none was added.
     */
    private inline fun <reified T : Fragment> MainActivity.tab(id: Int): T {
        tap(findViewById(id))
        return supportFragmentManager.fragments.first { it is T } as T
    }

    /** Calls the page's bridge as the page's script would: JsAction by name, only if exposed to JS. */
    private fun js(webView: WebView, json: String) {
        // The page script reaches the bridge under the name "Android", so the object is looked up
        // under that same name.
        val bridge = shadowOf(webView).getJavascriptInterface("Android")
        // The bridge's class is not known here, so reflection finds a public JsAction taking one
        // String, and getMethod throws if there is none.
        val method = bridge.javaClass.getMethod("JsAction", String::class.java)
        // A WebView exposes only methods carrying this annotation to script, so this fails the
        // test whenever a real page could not reach the method.
        assertTrue(method.isAnnotationPresent(JavascriptInterface::class.java))
        method.invoke(bridge, json)
        // Runs work the bridge posted to the main thread, so callers can assert on its effects as
        // soon as js returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun loadedUrl(webView: WebView): String {
        // Polls until something has been loaded. The result is the latest load, which includes
        // javascript: URLs the app runs, and the location test relies on that.
        waitFor { shadowOf(webView).lastLoadedUrl != null }
        return shadowOf(webView).lastLoadedUrl
    }

    /**
     * With token T, key K and navHeight 66, page "rank" gives server.url() +
     * "pages/rank?navHeight=66&token=T&key=K".
     */
    private fun signedUrl(page: String, navHeight: String) = server.url() + "pages/" + page + "?navHeight=" + navHeight +
        "&token=" + PreferenceUtils.getString("user_token") + "&key=" + PreferenceUtils.getString("aes_key")

    /**
     * Text of the first item of the primary clip, or null when nothing has been copied.
     */
    private fun clipboard() = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        .primaryClip?.getItemAt(0)?.text?.toString()

    /**
     * The !! fails the test when the intent has no explicit component, as with implicit view
     * intents.
     */
    private fun started(): String = nextStarted().component!!.className

    /**
     * ShadowApplication's nextStartedActivity removes what it returns, so this check also consumes
     * the queue and passes only when no start is pending.
     */
    private fun noneStarted() = assertNull(shadowOf(app).nextStartedActivity)

    /**
     * Always sets useNavBar to "1", so every container test runs with the navigation bar variant.
     */
    private fun openWebPage(url: String): MyCommonWebJDPageActivity =
        launch<MyCommonWebJDPageActivity>(Intent(app, MyCommonWebJDPageActivity::class.java)
            .putExtra("linkUrl", url).putExtra("useNavBar", "1")).get()

    /**
     * A fixed 1080 by 20000 px measure and layout attaches every row of the small test data
     * without scrolling, so child order matches adapter positions.
     */
    private fun RecyclerView.rows(): List<View> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
        return (0 until childCount).map { getChildAt(it) }
    }

    /**
     * The list sits two fragments deep in the circle tab. The first wait covers the nested
     * fragments being added and the second covers the adapter filling, since both happen after
     * asynchronous work.
     */
    private fun circleList(main: MainActivity): RecyclerView {
        val circle = main.tab<CircleTabFragment>(R.id.tab4Layout)
        waitFor { circle.childFragmentManager.fragments.firstOrNull()?.childFragmentManager?.fragments?.isNotEmpty() == true }
        val list = circle.childFragmentManager.fragments[0].childFragmentManager.fragments[0]
        val rv = list.requireView().findViewById<RecyclerView>(R.id.list)
        waitFor { (rv.adapter?.itemCount ?: 0) > 0 }
        return rv
    }

    @Test
    fun localLifeAndRankTabsLoadTheirPagesAfterLogin() {
        signIn()
        val main = startMain()
        // Read from the running activity, so the expected query uses whatever height the
        // Robolectric display yields.
        val navHeight = common.util.ScreenUtils.getNavHeight(main).toString()
        val life = main.tab<LocalLifeFragment>(R.id.tab2Layout).requireView().findViewById<WebView>(R.id.wv_webView)
        // The local life tab must load its page with the signed query appended.
        assertEquals(signedUrl("local-life", navHeight), loadedUrl(life))
        val rank = main.tab<RankFragment>(R.id.tab3Layout).requireView().findViewById<WebView>(R.id.wv_webView)
        assertEquals(signedUrl("rank", navHeight), loadedUrl(rank))
    }

    @Test
    fun localLifeBridgeRunsThePageActions() {
        signIn()
        val main = startMain()
        val life = main.tab<LocalLifeFragment>(R.id.tab2Layout).requireView().findViewById<WebView>(R.id.wv_webView)
        val home = loadedUrl(life)

        // Each action below is sent as the page would send it, and its effect is checked before
        // the next one, so a leftover intent cannot match a later check.
        js(life, """{"actionTag":"jsGoodsDetail","goodsId":"1001","platform":"TB","shareUrl":""}""")
        val detail = nextStarted()
        assertEquals(CommodityDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("1001", detail.getStringExtra("goodsId"))
        js(life, """{"actionTag":"openThirdApp","type":"TB","link":"https://tb.goods.example/item/1001"}""")
        // openThirdApp must start an intent whose data is exactly the given link.
        assertEquals("https://tb.goods.example/item/1001", nextStarted().dataString)
        // redirect with isNative true passes the URL on under linkUrl in the started intent.
        js(life, """{"actionTag":"redirect","isNative":true,"url":"${server.url()}pages/coupon"}""")
        assertEquals("${server.url()}pages/coupon", nextStarted().getStringExtra("linkUrl"))
        js(life, """{"actionTag":"copy","text":"券口令 ABC"}""")
        assertEquals("券口令 ABC", clipboard())
        // On this tab searchGoods starts nothing, while the H5 container test expects the same
        // action to open SearchActivity.
        js(life, """{"actionTag":"searchGoods","platform":1}""")
        noneStarted()

        // authorization shows a dialog whose button triggers the server call. Success is confirmed
        // twice: by the toast and by the server state holding a TB entry for userId 100001.
        js(life, """{"actionTag":"authorization","type":"TB"}""")
        val auth = ShadowDialog.getLatestDialog()
        assertEquals("前往淘宝授权", auth.findViewById<TextView>(R.id.stvPlatformBt).text.toString())
        auth.findViewById<View>(R.id.stvPlatformBt).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "授权成功" }
        assertTrue(server.state.getJSONArray("platformAuth").any { (it as Map<*, *>)["userId"] == "100001" && it["platform"] == "TB" })

        // Two history entries make canGoBack true, so a back press must step the WebView back
        // once, to home, rather than leave the activity.
        shadowOf(life).pushEntryToHistory(home)
        shadowOf(life).pushEntryToHistory("${server.url()}pages/shop")
        main.onBackPressed()
        assertEquals(1, shadowOf(life).goBackInvocations)
        assertEquals(home, life.url)
    }

    @Test
    fun localLifeGivesThePageItsLocationOnlyAfterThePermissionDialog() {
        signIn()
        val main = startMain()
        val life = main.tab<LocalLifeFragment>(R.id.tab2Layout).requireView().findViewById<WebView>(R.id.wv_webView)
        // A last known GPS fix is set with its time set to now, so the app has a location to
        // report once the user allows it.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.25; longitude = 120.17; time = System.currentTimeMillis() })
        // Robolectric's WebView never finishes a page by itself, so onPageFinished is called by
        // hand; that is what brings up the location dialog.
        shadowOf(life).webViewClient.onPageFinished(life, loadedUrl(life))
        // Takes the last showing MapDialog, presses OK or Cancel, and advances the main looper two
        // seconds for delayed work. It then returns the latest load, expected to be the
        // javascript: callback to the page.
        fun answer(allow: Boolean): String {
            val dialog = ShadowDialog.getShownDialogs().last { it is app.dialog.MapDialog && it.isShowing }
            dialog.findViewById<View>(if (allow) R.id.btnOk else R.id.btnCancel).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            return loadedUrl(life)
        }
        val refused = answer(false)
        // Refusing must still answer the page, through getLocationFromApp with success false,
        // rather than leave it waiting.
        assertTrue(refused, refused.startsWith("javascript:getLocationFromApp(") && refused.contains("\"success\":false"))

        // locationRset asks again, which brings up a fresh dialog. Permissions are granted before
        // OK is pressed, so the fix set above can be read and its longitude 120.17 reaches the
        // page.
        js(life, """{"actionTag":"locationRset"}""")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val allowed = answer(true)
        assertTrue(allowed, allowed.contains("\"success\":true") && allowed.contains("120.17"))
    }

    @Test
    fun rankBridgeOpensAnAppOnlyWhenInstalledAndSavesThePoster() {
        signIn()
        val main = startMain()
        val rank = main.tab<RankFragment>(R.id.tab3Layout).requireView().findViewById<WebView>(R.id.wv_webView)
        loadedUrl(rank)
        val open = """{"actionTag":"openThirdApp","type":"PDD","link":"pinduoduo://goods?id=3001"}"""
        // With no matching package installed, nothing may start and a toast asks the user to
        // install the app.
        js(rank, open)
        noneStarted()
        assertEquals("请先下载并安装拼多多APP", ShadowToast.getTextOfLatestToast())
        // Once a package with the expected name is installed, the same action must start an intent
        // with the given link as its data.
        shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = "com.xunmeng.pinduoduo" })
        js(rank, open)
        assertEquals("pinduoduo://goods?id=3001", nextStarted().dataString)

        // Encodes a real 8 by 8 PNG so the poster decodes as an image; NO_WRAP keeps the base64 on
        // one line, as a data URL needs.
        val png = java.io.ByteArrayOutputStream().also {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }
        val poster = "data:image/png;base64," + android.util.Base64.encodeToString(png.toByteArray(), android.util.Base64.NO_WRAP)
        // Storage permissions are granted first, so posterShare type "3" can save without a
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        js(rank, """{"actionTag":"posterShare","type":"3","link":"$poster"}""")
        waitFor { ShadowToast.getTextOfLatestToast() == "保存成功" }
        // The saved poster must appear as an insert into the external images MediaStore URI, not
        // just as a toast.
        assertTrue(shadowOf(app.contentResolver).insertStatements.any { it.uri.toString().startsWith(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()) })
    }

    @Test
    fun webPageFromThePrivacyDialogLoadsTheAgreement() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // The welcome screen shows its privacy dialog on its own, since this test does not call
        // agreePrivacy.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        var intent: Intent? = null
        // The click is repeated on every poll, and the loop ends on the first started intent whose
        // linkUrl points at the test server. Earlier intents that do not match are consumed and
        // dropped.
        waitFor {
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.register_url).performClick()
            intent = shadowOf(app).nextStartedActivity
            intent?.getStringExtra("linkUrl")?.startsWith(server.url()) == true
        }
        assertEquals(WebPageActivity::class.java.name, intent!!.component!!.className)
        // The started intent is launched as it is, so the page URL comes only from what the dialog
        // put in it.
        val page = launch<WebPageActivity>(intent!!).get()
        assertTrue(loadedUrl(page.findViewById(R.id.webView)).startsWith(server.url() + "pages/user-agreement?navHeight="))
        // Opening the agreement must leave the welcome screen running underneath.
        assertFalse(welcome.isFinishing)
    }

    @Test
    fun h5ContainerRunsTheBridgeActions() {
        signIn()
        val page = openWebPage("${server.url()}pages/activity")
        val web = page.findViewById<WebView>(R.id.commercialWebview)
        assertEquals("${server.url()}pages/activity", loadedUrl(web))

        // Pairs each bridge action with the activity it must start; all five are sent to the same
        // page in turn.
        val opened = listOf(
            """{"actionTag":"jsGoodsDetail","goodsId":"1001","platform":"TB","shareUrl":""}""" to CommodityDetailActivity::class.java.name,
            """{"actionTag":"groupBuyGoodsDetail","goodsId":"5001","platform":"MT","shareUrl":"","mtPlatform":"1","bizLine":"1","listTopicId":""}""" to CommodityNewDetailActivity::class.java.name,
            """{"actionTag":"searchGoods","platform":1}""" to SearchActivity::class.java.name,
            """{"actionTag":"redirect","isNative":false,"url":"${server.url()}pages/next"}""" to MyCommonWebJDPageActivity::class.java.name,
            """{"actionTag":"openInvitePage"}""" to InviteFriendsActivity::class.java.name,
        )
        for ((action, screen) in opened) {
            js(web, action)
            // The action JSON serves as the failure message, so a mismatch names the action that
            // caused it.
            assertEquals(action, screen, started())
        }
        js(web, """{"actionTag":"openThirdApp","type":"JD","link":"https://jd.goods.example/item/2001"}""")
        assertEquals("https://jd.goods.example/item/2001", nextStarted().dataString)
        js(web, """{"actionTag":"copy","text":"https://jd.goods.example/item/2001"}""")
        assertEquals("https://jd.goods.example/item/2001", clipboard())
        js(web, """{"actionTag":"navcolor","color":"#FF3344"}""")
        // "#FF3344" has no alpha, so it is expected as the opaque ARGB value 0xFFFF3344 in the
        // status bar color.
        assertEquals(0xFFFF3344.toInt(), page.window.statusBarColor)

        // shareMethod with type "0" must show a WebShareDialog rather than start an activity.
        js(web, """{"actionTag":"shareMethod","type":"0","title":"活动","link":"${server.url()}pages/activity"}""")
        assertTrue(ShadowDialog.getLatestDialog().let { it is app.dialog.WebShareDialog && it.isShowing })

        js(web, """{"actionTag":"authorization","type":"TB"}""")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.stvPlatformBt).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "授权成功" }

        // navigationBack finishes the container, while jsClose in the next test steps back through
        // history first.
        js(web, """{"actionTag":"navigationBack"}""")
        assertTrue(page.isFinishing)
    }

    @Test
    fun h5ContainerBridgeIgnoresOtherHostsAndUnknownActionsAndLogsOutOnDestroyAccount() {
        signIn()
        // A page on another host must not be able to sign the user out: the activity stays open
        // and the token remains.
        val foreign = openWebPage("https://other.example/p")
        js(foreign.findViewById(R.id.commercialWebview), """{"actionTag":"destroyAccount"}""")
        assertFalse(foreign.isFinishing)
        assertTrue(PreferenceUtils.getString("user_token").isNotEmpty())

        val page = openWebPage("${server.url()}pages/activity")
        val web = page.findViewById<WebView>(R.id.commercialWebview)
        // An unknown actionTag must start nothing and keep the page open.
        js(web, """{"actionTag":"somethingNew","url":"x"}""")
        noneStarted()
        assertFalse(page.isFinishing)

        // With back history present, jsClose must go back once in the WebView and leave the
        // activity open.
        shadowOf(web).pushEntryToHistory("${server.url()}pages/activity")
        shadowOf(web).pushEntryToHistory("${server.url()}pages/inner")
        js(web, """{"actionTag":"jsClose"}""")
        assertFalse(page.isFinishing)
        assertEquals(1, shadowOf(web).goBackInvocations)

        // From the app's own host, destroyAccount clears the stored token and finishes the page.
        js(web, """{"actionTag":"destroyAccount"}""")
        assertEquals("", PreferenceUtils.getString("user_token"))
        assertTrue(page.isFinishing)
    }

    /** A page's ask for the camera from [from]; [answer] is what the app gave it. */
    private class CameraRequest(private val from: String) : PermissionRequest() {
        /**
         * Starts empty, so a request the chrome client never answers matches neither expected
         * value and fails the test.
         */
        var answer = ""
        override fun getOrigin(): Uri = Uri.parse(from)
        /**
         * Asks only for video capture, so the check covers the camera alone.
         */
        override fun getResources() = arrayOf(RESOURCE_VIDEO_CAPTURE)
        override fun grant(resources: Array<String>) { answer = "granted" }
        override fun deny() { answer = "denied" }
    }

    @Test
    fun onlyTheAppsOwnPagesGetTheLoginAndTheCamera() {
        signIn()
        val own = "${server.url()}pages/activity"
        // For the app's own host and true, buildWebUrl must end with the stored token and key, the
        // same suffix signedUrl builds.
        assertTrue(NavigationHelper.buildWebUrl(app, own, true).endsWith("&token=" + PreferenceUtils.getString("user_token") + "&key=" + PreferenceUtils.getString("aes_key")))
        // Another host must get no token at all, even with the same flag.
        assertFalse(NavigationHelper.buildWebUrl(app, "https://other.example/p", true).contains("token="))

        // All runtime permissions are granted up front, so the outcome depends only on the origin
        // of the request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
        val screens = listOf(
            openWebPage(own).findViewById<WebView>(R.id.commercialWebview),
            launch<QiyukfWebActivity>(Intent(app, QiyukfWebActivity::class.java).putExtra(QiyukfWebActivity.EXTRA_LINK_URL, own)).get().findViewById(R.id.webView),
            launch<WebPageActivity>(Intent(app, WebPageActivity::class.java).putExtra("linkUrl", own).putExtra("useNavBar", "1")).get().findViewById(R.id.webView))
        // The same rule is checked on each of the three web screens: a request from another origin
        // is denied, one from the app's own page is granted. The looper is idled before reading,
        // in case either answer is posted.
        for (web in screens) {
            val other = CameraRequest("https://other.example/")
            val mine = CameraRequest(own)
            shadowOf(web).webChromeClient.onPermissionRequest(other)
            shadowOf(web).webChromeClient.onPermissionRequest(mine)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("denied", other.answer)
            assertEquals("granted", mine.answer)
        }
    }

    @Test
    fun webViewActivityLoadsItsUrlOrHtml() {
        val url = "${server.url()}pages/notice"
        // A plain activity is enough as the caller; the intent launch starts is read back from the
        // queue and launched.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        MyCommonWebViewActivity.launch(caller, "1", url)
        val byUrl = launch<MyCommonWebViewActivity>(nextStarted()).get()
        // Given a URL, the screen must load it with loadUrl.
        assertEquals(url, loadedUrl(byUrl.findViewById(R.id.webView)))
        // Given HTML text, the same launch must hand it to loadDataWithBaseURL instead of loading
        // it as a URL.
        MyCommonWebViewActivity.launch(caller, "1", "<p>活动规则</p>")
        val byHtml = launch<MyCommonWebViewActivity>(nextStarted()).get()
        assertTrue(shadowOf(byHtml.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data.contains("<p>活动规则</p>"))
    }

    @Test
    fun customerServiceOpensFromTheMineTabAndPicksAPicture() {
        signIn()
        val main = startMain()
        main.tab<app.mine.home.MineFragment>(R.id.tab5Layout)
        // Opens the module whose label is the customer service text in the mine tab's module list.
        tapModule(main.findViewById(R.id.rvModule), "联系客服")
        val intent = nextStarted()
        assertEquals(QiyukfWebActivity::class.java.name, intent.component!!.className)
        val service = launch<QiyukfWebActivity>(intent).get()
        val web = service.findViewById<WebView>(R.id.webView)
        val url = loadedUrl(web)
        // The service page is the fixed app_h5 service route, with the same navHeight, token and
        // key suffix signedUrl builds.
        assertTrue(url, url.endsWith("/app_h5/#/pageTwo/service/service?navHeight=" + common.util.ScreenUtils.getNavHeight(service) +
            "&token=" + PreferenceUtils.getString("user_token") + "&key=" + PreferenceUtils.getString("aes_key")))

        var picked: Array<Uri>? = null
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Plays the page's file input: open mode, images only, no capture. The callback keeps
        // whatever URIs the app hands back.
        shadowOf(web).webChromeClient.onShowFileChooser(web, { picked = it }, object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent()
        })
        shadowOf(Looper.getMainLooper()).idle()
        // The app first offers a choice dialog; picking the picture option must start a chooser
        // for a result.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_select_pic).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val chooser = shadowOf(service).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)
        val picture = Uri.parse("content://media/external/images/media/7")
        // Returning RESULT_OK with one content URI must reach the page's callback as a one-item
        // list.
        shadowOf(service).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(picture))
        assertEquals(listOf(picture), picked?.toList())
    }

    @Test
    fun tutorialStepsThroughItsImagesOncePerScope() {
        signIn()
        val main = startMain()
        // The first visit to tab 2 adds a TutorialDialog fragment, and its OK button opens the
        // tutorial screen.
        tap(main.findViewById(R.id.tab2Layout))
        val dialog = main.supportFragmentManager.fragments.first { it is TutorialDialog } as TutorialDialog
        tap(dialog.requireView().findViewById(R.id.btnOk))
        val intent = nextStarted()
        assertEquals(NewbieTutorialActivity::class.java.name, intent.component!!.className)
        val tutorial = launch<NewbieTutorialActivity>(intent).get()
        val image = tutorial.findViewById<ImageView>(R.id.image)
        // createdFromResId shows which drawable is shown: local_1 first, then local_2 after one
        // tap, and a second tap finishes the screen.
        assertEquals(R.drawable.tutorial_image_local_1, shadowOf(image.drawable).createdFromResId)
        tap(image)
        assertEquals(R.drawable.tutorial_image_local_2, shadowOf(image.drawable).createdFromResId)
        tap(image)
        assertTrue(tutorial.isFinishing)

        // Leaving and coming back to tab 2 must not show the dialog again, and the account records
        // that the home_tab_local tutorial with count 2 is done.
        tap(main.findViewById(R.id.tab1Layout))
        tap(main.findViewById(R.id.tab2Layout))
        assertFalse(main.supportFragmentManager.fragments.any { it is TutorialDialog && it.isAdded && !it.isRemoving })
        assertFalse(AccountManager.shouldShowTutorial("home_tab_local", 2))
    }

    @Test
    fun h5PageAsksAndSetsItsFirstEnterMarks() {
        signIn()
        val page = openWebPage("${server.url()}pages/special")
        val web = page.findViewById<WebView>(R.id.commercialWebview)
        // firstEnterMark answers by evaluating getFirstEnterMarkFromApp with the JSON escaped as a
        // string argument, so quotes arrive as backslash-quote.
        js(web, """{"actionTag":"firstEnterMark","name":"coupon_guide"}""")
        waitFor { shadowOf(web).lastEvaluatedJavascript != null }
        assertEquals("""javascript:getFirstEnterMarkFromApp("{\"isFirst\":true,\"name\":\"coupon_guide\"}")""", shadowOf(web).lastEvaluatedJavascript)
        // changeFirstEnterMark clears the mark, so the next query must return isFirst false; the
        // triple backslash in Kotlin source matches one escaped quote.
        js(web, """{"actionTag":"changeFirstEnterMark","name":"coupon_guide"}""")
        js(web, """{"actionTag":"firstEnterMark","name":"coupon_guide"}""")
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains("\\\"isFirst\\\":false"))
        // showFirstEnterGuide with type "1" opens the tutorial screen.
        js(web, """{"actionTag":"showFirstEnterGuide","type":"1"}""")
        assertEquals(NewbieTutorialActivity::class.java.name, started())
    }

    @Test
    fun circleTabListsThePostsOfEachTypeWithTheirActions() {
        // No sign-in here: the circle list loads for a guest.
        val main = startMain()
        val rv = circleList(main)
        screenshot(main.window.decorView, "web-circle")
        val tabs = main.supportFragmentManager.fragments.first { it is CircleTabFragment }.requireView().findViewById<TabLayout>(R.id.tabLayout)
        // Tab titles come from each tab's custom view, not the tab text, so the TextView inside is
        // read.
        assertEquals(listOf("每日爆款", "发圈素材"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tv).text.toString() })
        val rows = rv.rows()
        // The server's default data holds two posts, so exactly two rows are attached.
        assertEquals(2, rows.size)
        // a post with its goods travels in a Bundle as a Serializable
        java.io.ObjectOutputStream(java.io.ByteArrayOutputStream()).writeObject(com.alibaba.fastjson.JSON.parseObject(
            """{"itemId":"1001","goods":{"goodsId":"1001","carouselImg":["a"]}}""", com.torlatec.jus.dravora.model.CirlcePlatformBean::class.java))
        val text = "夏季纯棉T恤到手29.9元，透气不闷汗，领券再省10元！"
        assertEquals(text, rows[0].findViewById<TextView>(R.id.tvCircleContent).text.toString())
        assertEquals("夏季纯棉短袖T恤男", rows[0].findViewById<TextView>(R.id.tvCircleItemTitle).text.toString())

        // Copy puts the post text on the clipboard; downloading pictures ends in a saved toast.
        tap(rows[0].findViewById(R.id.llCopyText))
        assertEquals(text, clipboard())
        tap(rows[0].findViewById(R.id.llDownPic))
        waitFor { ShadowToast.getTextOfLatestToast() == "图片已保存" }
        // Share starts an intent aimed at one fixed package, carrying the post text and both
        // picture URIs as streams.
        tap(rows[0].findViewById(R.id.sclShare))
        val share = nextStarted()
        assertEquals("com.tencent.mm", share.`package`)
        assertEquals(text, share.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(2, share.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.size)
        // Tapping the goods card opens the goods detail with the post's goodsId.
        tap(rows[0].findViewById(R.id.scl))
        val detail = nextStarted()
        assertEquals(CommodityDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("1001", detail.getStringExtra("goodsId"))
    }

    @Test
    fun circleGoodsLinkNeedsLoginAndThePlatformsAuthorisation() {
        val main = startMain()
        val rows = circleList(main).rows()
        // As a guest, the link action must send the user to login first.
        tap(rows[1].findViewById(R.id.llLink))
        assertEquals(com.torlatec.jus.tabmine.login.LoginActivity::class.java.name, started())

        // The same row views are tapped again after signIn, so the adapter must read login state
        // at click time.
        signIn()
        tap(rows[1].findViewById(R.id.llLink))
        waitFor { ShadowToast.getTextOfLatestToast() == "已复制链接到剪切板" }
        // The second post's link is a short link on the test server starting with pages/s-.
        assertTrue(clipboard()!!.startsWith(server.url() + "pages/s-"))
        // The first post's link is refused with a toast until the user has authorised that
        // platform.
        tap(rows[0].findViewById(R.id.llLink))
        waitFor { ShadowToast.getTextOfLatestToast() == "请先完成淘宝授权" }
    }

    @Test
    fun pddBuyingLinkPassesAfterTheUserFinishesTheAuthorisationPage() {
        val rows = circleList(startMain()).rows()
        // Signs in as the account with uid 100003 only after the list has loaded.
        signIn("13800000003")
        tap(rows[1].findViewById(R.id.scl))
        val detail = launch<CommodityDetailActivity>(nextStarted()).get()
        waitFor { detail.binding.tvGoodsName.text.isNotEmpty() }
        // Buying from the detail first shows an AuthDialog, whose button opens the platform's
        // authorisation page for this uid.
        tap(detail.binding.llXd)
        waitFor { ShadowDialog.getShownDialogs().any { it is AuthDialog && it.isShowing } }
        tap(ShadowDialog.getShownDialogs().filterIsInstance<AuthDialog>().last { it.isShowing }.findViewById(R.id.stvPlatformBt))
        val page = nextStarted().dataString!!
        assertEquals(server.url() + "pages/pdd-auth?uid=100003", page)
        // the browser shows the page and the user confirms there (its confirm link)
        val confirm = Regex("id=\"confirm\" href=\"([^\"]+)\"").find(URL(page).readText())!!.groupValues[1]
        // Fetching the confirm link resolved against the page URL stands in for the user
        // confirming in the browser.
        URL(URL(page), confirm).readText()
        // A second buy tap must now pass and start the goods link carrying the user's uid.
        tap(detail.binding.llXd)
        assertEquals("https://pdd.goods.example/item/3001?uid=100003", nextStarted().dataString) // the link made for the user
    }

    @Test
    fun circleListPagesToTheEnd() {
        val posts = server.state.getJSONArray("circlePosts")
        // Adds 23 posts to the server before the app starts. With the 2 default posts that makes
        // 25: a first page of 20, then 5 more.
        for (i in 1..23) posts.add(com.alibaba.fastjson.JSONObject().fluentPut("id", 100 + i).fluentPut("type", "1").fluentPut("materialType", "3")
            .fluentPut("resource", "0").fluentPut("content", "第${i}条").fluentPut("pic", listOf<String>()).fluentPut("createTime", "2026-01-%02d 08:00:00".format(i)))
        val main = startMain()
        val rv = circleList(main)
        assertEquals(20, rv.adapter!!.itemCount)
        val refresh = rv.parent as com.scwang.smart.refresh.layout.SmartRefreshLayout
        // Lets pending work settle before asking the layout to load more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        refresh.autoLoadMore()
        // Idles in 100 ms steps until the second page has arrived, giving 20 + 5 = 25 rows.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); rv.adapter!!.itemCount == 25 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // After the short last page, autoLoadMore must not start another load and returns false.
        assertFalse(refresh.autoLoadMore())
    }

    @Test
    fun promotionalMaterialsOpenFromTheMineTabAndPlayAVideo() {
        signIn()
        val main = startMain()
        main.tab<app.mine.home.MineFragment>(R.id.tab5Layout)
        tapModule(main.findViewById(R.id.rvModule), "宣传素材")
        val intent = nextStarted()
        assertEquals(PromotionalMaterialsActivity::class.java.name, intent.component!!.className)
        val materials = launch<PromotionalMaterialsActivity>(intent).get()
        val tabs = materials.findViewById<TabLayout>(R.id.tabLayout)
        // Waits for both tabs, which depend on data fetched from the server.
        waitFor { tabs.tabCount == 2 }
        tabs.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        // Selecting the second tab makes its page the second fragment of the activity, which holds
        // one video row.
        val page = materials.supportFragmentManager.fragments[1]
        val rv = page.requireView().findViewById<RecyclerView>(R.id.list)
        waitFor { (rv.adapter?.itemCount ?: 0) > 0 }
        val rows = rv.rows()
        assertEquals(1, rows.size)
        tap(rows[0].findViewById(R.id.clVideo))
        val video = nextStarted()
        assertEquals(VideoPlayActivity::class.java.name, video.component!!.className)
        // Tapping the video opens the player with the server's mp4 URL under "url".
        assertEquals(server.url() + "files/material-6.mp4", video.getStringExtra("url"))
    }
}
