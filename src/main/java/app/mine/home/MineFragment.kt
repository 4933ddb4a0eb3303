/*
 * Runs the account tab: it shows a logged-in or logged-out layout depending on whether the stored
 * "user_token" preference is non-empty, loads profile, unread count, agreement links, config and
 * module lists through RequestClient, and sends taps to activities or web pages. initView sets up
 * the adapters and one shared click handler, then starts three loads. Pull-to-refresh and EventBus
 * messages re-run some or all of those loads. The agreement and config responses fill private
 * string fields that later click handlers read, so a tap made before a response arrives sees the
 * empty defaults. Network callbacks write to the views through requireBinding.
 */
package app.mine.home

import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.jus.Actions
import app.jus.SessionManager
import app.base.BaseBindingFragment
import app.util.ImageLoader
import app.util.JsonUtils
import app.util.clearRefreshOffsets
import app.util.copyTextWithTooltip
import app.util.copyToClipboard
import app.util.setThrottledClicks
import app.ui.binding.FragmentMineBinding
import user.account.UserAccount
import app.mine.adapter.MineTypeAdapter
import app.mine.adapter.NavAdapter
import i.m.b.navigation.NavigationHelper
import app.support.SupportManager
import app.util.setVisible as setVisibility
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.gyf.immersionbar.ImmersionBar
import common.util.PreferenceUtils
import common.util.ScreenUtils as ScreenUtils2
import com.torlatec.jus.MainActivity
import com.torlatec.jus.R
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.base.MyCommonWebJDPageActivity as MyCommonWebPageActivity
import com.torlatec.jus.common.model.BodyModule
import com.torlatec.jus.common.model.EventMessage
import com.torlatec.jus.tabmain.home.model.DataFactory
import com.torlatec.jus.tabmain.home.model.Nav
import com.torlatec.jus.tabmine.invitfriends.InviteFriendsActivity
import com.torlatec.jus.tabmine.login.InvitationActivity
import com.torlatec.jus.tabmine.login.model.User
import com.torlatec.jus.tabmine.message.MessageCenterActivity
import com.torlatec.jus.tabmine.order.MyOrderActivity
import com.torlatec.jus.tabmine.profit.MyProfitNewActivity
import com.torlatec.jus.tabmine.profit.MyProfitOtherActivity
import com.torlatec.jus.tabmine.profit.model.ConfigBean
import com.torlatec.jus.tabmine.profit.model.ModuleBean
import com.torlatec.jus.tabmine.profit.model.ModuleItemBean
import com.torlatec.jus.tabmine.profit.model.ModuleTargetBean
import com.torlatec.jus.tabmine.setting.PersonalActivity
import com.torlatec.jus.tabmine.setting.SettingActivity
import org.greenrobot.eventbus.EventBus
import androidx.activity.OnBackPressedCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * Registers itself with the default EventBus in initView and unregisters in onDestroy, so
 * onMessageEvent receives events only between those two calls.
 */
class MineFragment : BaseBindingFragment<FragmentMineBinding>() {

    // Adapters
    private val orderAdapter: NavAdapter by lazy { NavAdapter() }
    /**
     * Gets its items only from the module group picked in loadModules. onModuleItemClick casts
     * each item to ModuleItemBean and dispatches on its type.
     */
    private val moduleAdapter: MineTypeAdapter by lazy { MineTypeAdapter() }

    private val loadingDialog: UserAccount by lazy {
        UserAccount(context)
    }

    // Data Fields (Cached)
    private var realBalance: String = "0.00"
    /**
     * This field and the link fields below start empty and are overwritten by loadAgreementConfig
     * each time its parse succeeds. Click handlers read them directly, so a tap made before that
     * response arrives uses an empty string.
     */
    private var commonPro: String = ""
    private var rebateTutorial: String = ""
    private var chainTurn: String = ""
    private var findOrder: String = ""
    private var checkCode: String = ""
    /**
     * Set by loadConfig and passed unchanged to MyProfitNewActivity when sclMember is tapped.
     */
    private var withdrawDayLimit: String = ""
    /**
     * Base URL for the llMember tap. The click handler always adds a query that begins with ?.
     */
    private var vipCentre: String = ""
    private var businessSchool: String = ""
    private var fansList: String = ""
    /**
     * Read with optString, so a missing key gives an empty string instead of stopping the parse.
     * Whether it is empty also decides whether signInView is shown.
     */
    private var jsSignIn: String = ""

    /**
     * Inflates with the fragment's own layoutInflater and no parent container.
     */
    override fun createBinding(): FragmentMineBinding {
        return FragmentMineBinding.inflate(layoutInflater)
    }

    /**
     * Order here matters: adapters and listeners are attached before any load starts, so responses
     * that arrive early find their adapters and views ready.
     */
    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()

        // The isRegistered guard keeps a repeated initView call from registering the same
        // subscriber twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

        val b = requireBinding()

        b.rvOrder.adapter = orderAdapter
        // Order shortcuts come from static DataFactory data, not from the network. Their list
        // position later becomes the tab index for MyOrderActivity.
        orderAdapter.setList(DataFactory.loadMineOrder())

        b.rvModule.adapter = moduleAdapter

        b.ivSetting.setOnClickListener { v -> onSettingClick(v) }
        // A non-empty stored token is the only login test in this class. The visibility below is
        // switched at once, before loadUserInfo has confirmed the account.
        val userToken = PreferenceUtils.getString("user_token")
        if (!TextUtils.isEmpty(userToken)) {
            b.tvLogin.visibility = View.GONE
            b.loggedOutView.visibility = View.GONE

            b.loggedInView.visibility = View.VISIBLE
            b.sclMember.visibility = View.VISIBLE

            // Only a logged-in session fetches profile and unread count. The three loads at the
            // end of initView run either way.
            loadUserInfo()
            loadUnreadCount()
        } else {
            b.tvLogin.visibility = View.VISIBLE
            b.loggedOutView.visibility = View.VISIBLE

            b.loggedInView.visibility = View.GONE
            b.sclMember.visibility = View.GONE
        }

        // No success callback finishes the refresh. They call clearRefreshOffsets, and only the
        // error path of loadModules calls finishRefresh.
        b.refreshLayout.setOnRefreshListener {  onRefresh(it) }

        orderAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view, pos -> onOrderItemClick(adapter, view, pos) }
        moduleAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view, pos ->onModuleItemClick(adapter, view, pos) }
        // All these views share one throttled listener that dispatches on view id. A new clickable
        // view must be added both to this array and to the when below.
        val clickViews = arrayOf(
            b.ivMineProfit, b.llOrder, b.llMember, b.ivMineMessage, b.ivMineCopy, b.tvCustomInviteCode, b.tvLogin,
            b.ivApplyCode, b.civHead, b.sclMember, b.ivMineFriend, b.ivMineSchool, b.ivMineSign, b.btnSetCustomInviteCode
        )
        clickViews.setThrottledClicks { v: android.view.View ->
            when (v.id) {
                // The avatar opens the login flow when no token is stored and the personal profile
                // when one is.
                R.id.civHead -> if (TextUtils.isEmpty(PreferenceUtils.getString("user_token"))) {
                    navigateToLogin()
                } else {
                    openActivity(PersonalActivity::class.java)
                }

                R.id.tvLogin -> {
                    navigateToLogin()
                }

                R.id.btnSetCustomInviteCode -> {
                    NavigationHelper.openInviteSettings(v.context)
                }

                R.id.tvCustomInviteCode -> {
                    // Passes the cached user's customCode and a fixed tooltip message. If
                    // SessionManager holds no user, the safe call passes a null code.
                    copyTextWithTooltip(mContext, SessionManager.getInstance().user?.customCode, "专属口令已复制")

                }

                R.id.ivApplyCode -> {
                    if (TextUtils.isEmpty(PreferenceUtils.getString("user_token"))) {
                        navigateToLogin()
                    } else {
                        openActivity(InvitationActivity::class.java)
                    }
                }

                // The two branches differ only in the separator. If jsSignIn already has ?,
                // navHeight is added with &. For example, /sign?a=1 becomes /sign?a=1&navHeight=N
                // followed by loginParams, while /sign becomes /sign?navHeight=N.
                R.id.ivMineSign -> {
                    val userTokens = PreferenceUtils.getString("user_token")
                    if (userTokens.isEmpty()) {
                        navigateToLogin()
                    } else {
                        if (jsSignIn.contains("?")) {
                            MyCommonWebPageActivity.start(
                                mContext,
                                "0",
                                "${jsSignIn}&navHeight=${ScreenUtils2.getNavHeight(mContext)}${NavigationHelper.loginParams(jsSignIn)}"
                            )
                        } else {
                            MyCommonWebPageActivity.start(
                                mContext,
                                "0",
                                "${jsSignIn}?navHeight=${ScreenUtils2.getNavHeight(mContext)}${NavigationHelper.loginParams(jsSignIn)}"
                            )
                        }
                    }
                }

                R.id.ivMineProfit -> {
                    if (TextUtils.isEmpty(PreferenceUtils.getString("user_token"))) {
                        navigateToLogin()
                    } else {
                        openActivity(MyProfitOtherActivity::class.java)
                    }
                }

                R.id.llOrder -> {
                    if (TextUtils.isEmpty(PreferenceUtils.getString("user_token"))) {
                        navigateToLogin()
                    } else {
                        // Opens the order screen at index 0. The order shortcut items use index 1
                        // and above.
                        MyOrderActivity.start(mContext, 0)
                    }
                }

                R.id.llMember -> {
                    val userTokens = PreferenceUtils.getString("user_token")
                    if (userTokens.isEmpty()) {
                        navigateToLogin()
                    } else {
                        // Builds the member page URL as vipCentre, then ?navHeight= with the
                        // navigation height, then loginParams for that URL.
                        MyCommonWebPageActivity.start(
                            mContext,
                            "0",
                            "$vipCentre?navHeight=${ScreenUtils2.getNavHeight(mContext)}${NavigationHelper.loginParams(vipCentre)}"
                        )
                    }
                }

                R.id.sclMember -> {
                    if (TextUtils.isEmpty(PreferenceUtils.getString("user_token"))) {
                        navigateToLogin()
                    } else {
                        // Opens the profit screen with the withdrawDayLimit cached by loadConfig,
                        // which is empty until the config response arrives.
                        MyProfitNewActivity.start(mContext, withdrawDayLimit)
                    }
                }

                R.id.ivMineCopy -> {
                    // Copies the invitationCode of the cached SessionManager user without checking
                    // for a stored token.
                    copyToClipboard(mContext, SessionManager.getInstance().user.invitationCode)
                }

                R.id.ivMineMessage -> {
                    if (TextUtils.isEmpty(PreferenceUtils.getString("user_token"))) {
                        navigateToLogin()
                    } else {
                        openActivity(MessageCenterActivity::class.java)
                    }

                }

                R.id.ivMineSchool -> {
                    // Opens the collection screen without a login check, through the same helper
                    // jumpToModule uses for the collection class name.
                    NavigationHelper.openCollection(mContext)
                }

                R.id.ivMineFriend -> {
                    if (TextUtils.isEmpty(PreferenceUtils.getString("user_token"))) {
                        navigateToLogin()
                    } else {
                        openActivity(InviteFriendsActivity::class.java)
                    }
                }



            }
        }

        // These loads run whatever the login state. They finish in no fixed order, and each writes
        // only its own fields and views.
        loadAgreementConfig()
        loadConfig()
        loadModules()
    }

    /**
     * Maps list position to an order tab offset by one, so position 0 opens tab 1 and position 2
     * opens tab 3. The cast to Nav throws ClassCastException for any other item type.
     */
    private fun onOrderItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position)
        val itemData = item as Nav
        if (TextUtils.isEmpty(PreferenceUtils.getString("user_token"))) {
            navigateToLogin()
        } else {
            MyOrderActivity.start(mContext, position + 1)
        }
    }

    /**
     * Dispatches on the item's type string: web opens a URL page and vc starts a native screen.
     * Any other type does nothing. The login check runs only when the Android params map holds
     * isNeedLogin equal to Boolean true, so a string "true" skips the check.
     */
    private fun onModuleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position] as ModuleItemBean
        when (item.type) {
            "web" -> {
                if (item.params?.Android?.get("isNeedLogin") == true) {
                    if (TextUtils.isEmpty(PreferenceUtils.getString("user_token"))) {
                        navigateToLogin()
                    } else {
                        openWebPage(item)
                    }
                } else {
                    openWebPage(item)
                }
            }

            "vc" -> {
                if (item.params?.Android?.get("isNeedLogin") == true) {
                    if (TextUtils.isEmpty(PreferenceUtils.getString("user_token"))) {
                        navigateToLogin()
                    } else {
                        jumpToModule(item)
                    }
                } else {
                    jumpToModule(item)
                }
            }
        }
    }

    /**
     * Builds the web URL from target.Android, navHeight, loginParams and every params entry whose
     * key contains web_. Each such entry is added under the second underscore-separated part of
     * its key. For example, params {useNavBar: true, web_id: 7} give showNavBar "1" and append
     * &id=7.
     */
    private fun openWebPage(item: ModuleItemBean) {
        // A null target fails this cast before any URL is built.
        val target = item.target as ModuleTargetBean
        var params = ""
        val paramMap = item.params?.Android.orEmpty()
        // Only a Boolean true counts. Any other value, or a missing key, gives "0".
        val useNavBar = paramMap.get("useNavBar") == true
        val showNavBar = if (useNavBar) {
            "1"
        } else {
            "0"
        }
        // The map's iteration order sets the order of the added query pairs.
        for ((key, value) in paramMap) {
            if (key.contains("web_")) {
                params += "&${key.split("_")[1]}=$value"
            }
        }
        // As with the sign-in link, a target that already contains ? gets navHeight added with &
        // instead of ?.
        if (target.Android?.contains("?") == true) {
            MyCommonWebPageActivity.start(
                mContext,
                showNavBar,
                "${target.Android}&navHeight=${ScreenUtils2.getNavHeight(mContext)}${NavigationHelper.loginParams(target.Android)}$params"
            )
        } else {
            MyCommonWebPageActivity.start(
                mContext,
                showNavBar,
                "${target.Android}?navHeight=${ScreenUtils2.getNavHeight(mContext)}${NavigationHelper.loginParams(target.Android)}$params"
            )
        }
    }

    /**
     * target.Android is either one of two special names handled directly or a fully qualified
     * class name started through reflection. A null target returns at once.
     */
    private fun jumpToModule(item: ModuleItemBean) {
        val androidTarget = item.target?.Android ?: return
        // The fixed name CustomerService opens the support session instead of an activity.
        if (TextUtils.equals("CustomerService", androidTarget)) {
            openCustomerService()
            return
        }
        if ("com.torlatec.jus.tabmine.collection.CollectionActivity" == androidTarget) {
            NavigationHelper.openCollection(mContext)
            return
        }

        try {
            // Class.forName needs the exact fully qualified name. An unknown name goes to the
            // ClassNotFoundException catch, and nothing opens.
            val clazz = Class.forName(androidTarget)
            val intent = Intent(mContext, clazz)

            // Every param except keys containing isNeedLogin becomes an Intent extra. Boolean and
            // Int keep their types. Any other value is passed as its toString, and null becomes a
            // null String extra.
            item.params?.Android?.forEach { (key, item) ->
                if (!key.contains("isNeedLogin")) {
                    when (item) {
                        is Boolean -> {
                            intent.putExtra(key, item)
                        }

                        is Int -> {
                            intent.putExtra(key, item)
                        }

                        else -> {
                            intent.putExtra(key, item?.toString())
                        }
                    }
                }
            }

            mContext.startActivity(intent)
        } catch (e: ClassNotFoundException) {
            // unknown target class: nothing to open
        }
    }


    /**
     * Opens settings only with a stored token; otherwise it goes to login.
     */
    private fun onSettingClick(view: View) {
        val userToken = PreferenceUtils.getString("user_token")
        if (TextUtils.isEmpty(userToken)) {
            navigateToLogin()
        } else {
            openActivity(SettingActivity::class.java)
        }
    }

    /**
     * Logged-in requests are started first, but every request is asynchronous, so they can finish
     * in any order.
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        val userToken = PreferenceUtils.getString("user_token")
        if (!TextUtils.isEmpty(userToken)) {
            loadUnreadCount()
            loadUserInfo()
        }
        loadAgreementConfig()
        loadConfig()
        loadModules()
    }

    /**
     * Fetches the profile with a ProgressSubscriber flag of true, where the other loads pass
     * false. On success it repaints the logged-in header, caches the user in SessionManager and
     * then starts loadWithdrawConfig.
     */
    private fun loadUserInfo() {
        RequestClient.getInstance().selfInfo
            .subscribe(object : ProgressSubscriber<User>(mContext, true) {
                override fun onNext(objs: User) {
                    val b = requireBinding()
                    b.refreshLayout.clearRefreshOffsets()
                    b.tvLogin.visibility = View.GONE
                    b.loggedOutView.visibility = View.GONE
                    b.loggedInView.visibility = View.VISIBLE
                    b.sclMember.visibility = View.VISIBLE

                    // Saving here means later copy and customer-service taps read this latest
                    // profile from SessionManager.
                    SessionManager.getInstance().saveUser(objs)
                    ImageLoader.loadWithPlaceholder(
                        objs.headUrl,
                        R.mipmap.icon_head_default, b.civHead
                    )

                    b.tvNickName.text = objs.nickName ?: "-"
                    b.tvInviteCode.text = "邀请口令：${objs.invitationCode ?: "-"}"
                    // The custom code row is shown only when customCode is non-empty.
                    b.llCustomInviteCode.setVisibility(!objs.customCode.isNullOrEmpty())
                    b.tvCustomInviteCode.text = objs.customCode
                    // An inviteFlag of "0" shows the apply button. Any other value, including
                    // null, hides it.
                    if (objs.inviteFlag == "0") {
                        b.ivApplyCode.visibility = View.VISIBLE
                    } else {
                        b.ivApplyCode.visibility = View.GONE
                    }

                    // A null balance falls back to "0.00", and the result is also saved in
                    // preferences under real_balance.
                    realBalance = objs.realBalance ?: "0.00"
                    PreferenceUtils.putString("real_balance", realBalance)

                    // Values with a decimal point go through decimalSmallSpan. For example,
                    // "12.50" is passed to it, while "12" is set as plain text. The two commission
                    // fields below follow the same rule.
                    if (realBalance.contains(".")) {
                        b.tvBalance.text = JsonUtils.decimalSmallSpan(realBalance ?: "0.00")
                    } else {
                        b.tvBalance.text = realBalance ?: "0"
                    }

                    if (objs.dayEstCommission?.contains(".") == true) {
                        b.tvDayCommission.text = JsonUtils.decimalSmallSpan(objs.dayEstCommission ?: "0.00")
                    } else {
                        b.tvDayCommission.text = objs.dayEstCommission ?: "0"
                    }
                    if (objs.monthEstCommission?.contains(".") == true) {
                        b.tvMonthCommission.text = JsonUtils.decimalSmallSpan(objs.monthEstCommission ?: "0.00")
                    } else {
                        b.tvMonthCommission.text = objs.monthEstCommission ?: "0"
                    }
                    // Last month's figure always goes through decimalSmallSpan, even without a
                    // decimal point.
                    b.tvLastMonthCommission.text = JsonUtils.decimalSmallSpan(objs.lastMonthEstCommission ?: "0.00")

                    // Withdraw config loads only after a profile fetch succeeds and while a token
                    // is stored.
                    if (!TextUtils.isEmpty(PreferenceUtils.getString("user_token"))) {
                        loadWithdrawConfig()
                    }
                    // rewardRuleType "1" shows the reward block, plus the level image when
                    // levelPic is set. Any other non-empty value hides both. An empty value leaves
                    // them as they were.
                    if (!TextUtils.isEmpty(objs.rewardRuleType)) {
                        if (TextUtils.equals("1", objs.rewardRuleType)) {
                            b.rewardRuleView.visibility = View.VISIBLE
                            if (TextUtils.isEmpty(objs.levelPic)) {
                                b.ivLevel.visibility = View.GONE
                            } else {
                                b.ivLevel.visibility = View.VISIBLE
                                ImageLoader.load(objs.levelPic, b.ivLevel)
                            }
                        } else {
                            b.ivLevel.visibility = View.GONE
                            b.rewardRuleView.visibility = View.GONE
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            })
    }

    /**
     * Turns the untyped response into a JSONObject through toString and caches the link strings.
     * getString throws JSONException on a missing key, so fields assigned before that key get new
     * values and those after it keep their old ones.
     */
    private fun loadAgreementConfig() {
        RequestClient.getInstance().agreementList
            .subscribe(object : ProgressSubscriber<Any>(mContext, false) {
                override fun onNext(obj: Any) {
                    requireBinding().refreshLayout.clearRefreshOffsets()
                    try {
                        val jsonObject = JSONObject(obj.toString())
                        commonPro = jsonObject.getString("commonPro")
                        rebateTutorial = jsonObject.getString("rebateTutorial")
                        chainTurn = jsonObject.getString("chainTurn")
                        findOrder = jsonObject.getString("findOrder")
                        vipCentre = jsonObject.getString("vipCentre")
                        businessSchool = jsonObject.getString("businessSchool")
                        fansList = jsonObject.getString("fansList")
                        jsSignIn = jsonObject.optString("jsSignIn")

                        val b = requireBinding()
                        // signInView is shown only when a sign-in link exists and a token is
                        // stored.
                        if (TextUtils.isEmpty(jsSignIn).not()) {
                            if (PreferenceUtils.getString("user_token").isEmpty()) {
                                b.signInView.visibility = View.GONE
                            } else {
                                b.signInView.visibility = View.VISIBLE
                            }
                        } else {
                            b.signInView.visibility = View.GONE
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Caches androidCheckCode and app_withdraw_day_limit. If the first key is missing, the
     * exception also skips the second assignment.
     */
    private fun loadConfig() {
        RequestClient.getInstance().config()
            .subscribe(object : ProgressSubscriber<Any>(mContext, false) {
                override fun onNext(obj: Any) {
                    requireBinding().refreshLayout.clearRefreshOffsets()
                    try {
                        val jsonObject = JSONObject(obj.toString())
                        checkCode = jsonObject.getString("androidCheckCode")
                        withdrawDayLimit = jsonObject.getString("app_withdraw_day_limit") ?: ""
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    private fun loadWithdrawConfig() {
        RequestClient.getInstance().withDrawConfig()
            .subscribe(object : ProgressSubscriber<ConfigBean>(mContext, false) {
                override fun onNext(objs: ConfigBean) {
                    // A null explanation shows as empty text. The whole config is then saved in
                    // SessionManager.
                    requireBinding().tvWithdrawExplain.text = objs.withdrawDateExplain ?: ""
                    SessionManager.getInstance().saveConfig(objs)
                }
            })
    }

    /**
     * Opens support only when SessionManager holds a user. onServiceResult is passed as the
     * callback and does nothing.
     */
    private fun openCustomerService() {
        val user = SessionManager.getInstance().user
        if (user != null) {
            SupportManager.openService(context, user, this::onServiceResult)
        }
    }

    private fun onServiceResult() {}

    /**
     * The count arrives as a string and is parsed with toInt, which throws NumberFormatException
     * on non-numeric text. Any count above zero shows the red message icon; zero or below shows
     * the plain one.
     */
    private fun loadUnreadCount() {
        RequestClient.getInstance().unReadCount
            .subscribe(object : ProgressSubscriber<String>(mContext, false) {
                override fun onNext(objs: String) {
                    if (objs.toInt() > 0) {
                        requireBinding().ivMineMessage.setImageResource(R.mipmap.icon_mine_message_red)
                    } else {
                        requireBinding().ivMineMessage.setImageResource(R.mipmap.icon_mine_message)
                    }
                }
            })
    }

    /**
     * Sends an empty BodyModule. From the returned groups, it shows the modules of the first group
     * whose appFlag equals a fixed flag. An empty list leaves the adapter unchanged.
     */
    private fun loadModules() {
        val bodyModule = BodyModule()
        RequestClient.getInstance().appModules(bodyModule)
            .subscribe(object : ProgressSubscriber<List<ModuleBean>>(mContext, false) {
                override fun onNext(objs: List<ModuleBean>) {
                    requireBinding().refreshLayout.clearRefreshOffsets()
                    if (objs.isNotEmpty()) {
                        val item = objs.find { it.appFlag == "torlatec" }
                        moduleAdapter.setList(item!!.modules)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // This is the only place in the class that calls finishRefresh. It runs after
                    // the base onError handling.
                    requireBinding().refreshLayout.finishRefresh()
                }
            })

    }

    /**
     * Runs on the main thread, so the binding can be changed directly. A refresh-avatar event
     * resets the header when the token is gone, or otherwise reloads everything except modules. A
     * logout event also hides the sign-in and reward views, resets the message icon and closes
     * SupportManager. The literal action_refresh_message reloads only the unread count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: EventMessage) {
        if (message.type == Actions.ACTION_REFRESH_USER_AVATAR) {
            val userToken = PreferenceUtils.getString("user_token")
            if (userToken.isEmpty()) {
                val b = requireBinding()
                b.tvLogin.visibility = View.VISIBLE
                b.loggedOutView.visibility = View.VISIBLE
                b.loggedInView.visibility = View.GONE
                b.sclMember.visibility = View.GONE
                b.civHead.setImageResource(R.mipmap.icon_head_default)
            } else {
                loadUserInfo()
                loadConfig()
                loadUnreadCount()
                loadAgreementConfig()
            }
        } else if (message.type == Actions.ACTION_LOGOUT) {
            val b = requireBinding()
            b.tvLogin.visibility = View.VISIBLE
            b.loggedOutView.visibility = View.VISIBLE
            b.loggedInView.visibility = View.GONE
            b.signInView.visibility = View.GONE
            b.rewardRuleView.visibility = View.GONE
            b.sclMember.visibility = View.GONE
            b.civHead.setImageResource(R.mipmap.icon_head_default)
            b.ivMineMessage.setImageResource(R.mipmap.icon_mine_message)
            SupportManager.close(context)
        } else if (message.type == "action_refresh_message") {
            loadUnreadCount()
        }
    }

    override fun onResume() {
        super.onResume()
        // The cast requires the host to be MainActivity.
        val mainActivity = activity as MainActivity
        // When MainActivity reports tab index 4, a back callback tied to this fragment's lifecycle
        // sends back presses to noOp instead of the default back handling.
        if (mainActivity.getTabIndex() == 4) {
            requireActivity().onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        mainActivity.noOp()
                    }
                })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register in initView. After this call, no EventBus messages reach the
        // fragment.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }
}
