/*
 * Runs the balance withdrawal screen. On start it loads the user's cash accounts, the balance
 * details and the notice configuration, and these three requests can finish in any order. The
 * chosen account's type and id live in `accountType` and `accountId`. `realBalance` and
 * `minAmount` bound the amount the user may enter. A submit click goes through local validation,
 * then `checkBankSign`, which either calls `submitWithdraw` at once or, for type "4", first
 * queries the signing status. The selected account changes on a result from `AddAccountActivity`
 * (request 100) or on an EventBus `ACTION_REFRESH_PAGE` message.
 */
package com.torlatec.jus.tabmine.profit

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import app.jus.Actions
import app.jus.SessionManager
import app.util.ConfirmDialog
import app.util.ImageLoader
import app.util.JsonUtils
import app.util.setThrottledClickListeners as onClickWithTimeout
import app.util.showToastWithAppContext as toast
import i.m.b.n.viewmodel.EventViewModel
import i.m.b.account.AccountManager
import app.ui.binding.WithdrawImmediatelyBinding
import app.util.setVisible as showOrHide
import app.util.setVisible as visibleOrGone
import i.m.b.navigation.NavigationHelper
import app.withdraw.contact.WithdrawContactDialog
import common.util.ScreenUtils
import com.torlatec.jus.R
import com.torlatec.jus.common.api.ApiException
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.base.MyBaseVBActivity
import com.torlatec.jus.common.base.MyCommonWebJDPageActivity as MyCommonWebPageActivity
import com.torlatec.jus.common.model.BodyWithDraw
import com.torlatec.jus.common.model.EventMessage
import com.torlatec.jus.tabmine.profit.model.AccountBean
import com.torlatec.jus.tabmine.profit.model.BankContactBean
import com.torlatec.jus.tabmine.profit.model.BodyAuthBindList
import com.torlatec.jus.tabmine.profit.model.DetailCountBean
import framework.core.module.params.ParamSource
import lib.text.number.format.NumberFormatUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal

class WithdrawImmediatelyActivity : MyBaseVBActivity<WithdrawImmediatelyBinding>() {

    private var accountList: List<AccountBean>? = null
    /**
     * Only `showAccount` writes this field and `accountId`, and it always writes both together; an
     * empty type means no usable account is selected, and the submit check then stops.
     */
    private var accountType = ""
    private var accountId = ""
    private var withdrawExtra: String = ""
    private var withdrawNotice: String = ""
    /**
     * Both values are decimal strings compared as BigDecimal; `realBalance` stays "0" until
     * `loadDetailCount` replaces it, so any positive amount fails the balance check before that
     * request returns.
     */
    private var minAmount = "0"
    private var realBalance = "0"
    /**
     * Emits pairs whose second item may be a `BankContactBean`; `initData` observes it and passes
     * each pair to `openSignPage`.
     */
    private val viewModel: EventViewModel by viewModels()

    /**
     * Stays null until `applyNoticeConfig` runs, and the help click does nothing while it is null
     * or empty.
     */
    private var helpUrl: String? = null

    override fun createBinding(): WithdrawImmediatelyBinding = WithdrawImmediatelyBinding.inflate(layoutInflater)

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initViews() {
        mBinding.apply {
            // All listed views share one throttled click handler, which picks its action by view
            // id.
            arrayOf(
                llAddAccount,
                tvWithdrawalAll,
                stvExtra,
                tvWithdrawalNow,
                ivBack,
                tvWithdrawalKnow,
                withdrawHelper
            ).onClickWithTimeout(){

                when (it.id) {
                    R.id.ivBack -> {
                        finish()
                    }
                    R.id.stvExtra -> {
                        if (isTextEmpty(etMoney)) {
                            toast("请输入提现金额")
                            return@onClickWithTimeout
                        }
                        // An unparseable `realBalance` maps to -1 and shows the network error
                        // before any BigDecimal conversion is attempted.
                        if ((realBalance.toFloatOrNull() ?: -1f) < 0f) {
                            toast("网络异常")
                            return@onClickWithTimeout
                        }
                        // Input that does not parse becomes zero, and BigDecimal's `compareTo`
                        // ignores scale: input "100.5" against balance "100.50" is not greater, so
                        // it passes.
                        val drawMoney = getTextTrimmed(etMoney).toBigDecimalOrNull() ?: BigDecimal.ZERO
                        // Safe to call toBigDecimal here: the check above already returned when
                        // realBalance did not parse.
                        if (drawMoney > realBalance.toBigDecimal()) {
                            toast("您输入的提现金额大于可提现金额")
                            return@onClickWithTimeout
                        }
                        // The checks run in a fixed order: empty input, unreadable balance, amount
                        // above balance, no account, then below the minimum. Only input that
                        // passes all of them reaches `checkBankSign`.
                        if (TextUtils.isEmpty(accountType)) {
                            toast("提现账号不能为空")
                            return@onClickWithTimeout
                        }
                        if (drawMoney < minAmount.toBigDecimal()) {
                            toast("提现金额小于最小可提现金额")
                        } else {
                            checkBankSign()
                        }
                    }
                    R.id.llAddAccount -> {
                        val intent = Intent()
                        intent.setClass(this@WithdrawImmediatelyActivity, AddAccountActivity::class.java)
                        // Request code 100 is the one `onActivityResult` matches to read the new
                        // account.
                        startActivityForResult(intent, 100)
                    }
                    R.id.tvWithdrawalAll -> {
                        etMoney.setText("${realBalance}")
                        // Puts the cursor after the full balance, so the user can edit from the
                        // end.
                        etMoney.setSelection(realBalance.length)
                    }
                    R.id.tvWithdrawalKnow -> {
                        // The nav height is appended with '?', which assumes the notice URL
                        // carries no query of its own.
                        MyCommonWebPageActivity.start(this@WithdrawImmediatelyActivity, "0", "$withdrawNotice?navHeight=${ScreenUtils.getNavHeight(this@WithdrawImmediatelyActivity)}")
                    }
                    R.id.tvWithdrawalNow -> {
                        launchActivity(WithdrawalRecordActivity::class.java)
                    }
                    R.id.withdrawHelper -> {
                        val url = helpUrl
                        if (!url.isNullOrEmpty()) {
                            NavigationHelper.openWebPageByFlag(activity, url, false)
                        }
                    }
                }
            }
        }
        // The "0" fallback keeps `minAmount.toBigDecimal()` in the click check parseable when the
        // config has no value; the hint instead shows the raw value, or nothing.
        minAmount = SessionManager.getInstance().config.minAmount ?: "0"
        mBinding.tvDesc.text = SessionManager.getInstance().config.withdrawDateExplain ?: ""
        mBinding.etMoney.hint = "满${SessionManager.getInstance().config.minAmount ?: ""}元可提现"
        // An empty type selects the first usable account in the list, whatever its type.
        loadAccountList("")
        loadDetailCount(true)
        loadWithdrawNotice()
    }

    override fun initData() {
        super.initData()
        // The observer follows the activity lifecycle, so events are not delivered while the
        // screen is stopped.
        viewModel.event.observe(this@WithdrawImmediatelyActivity) { bean ->
            openSignPage(bean)
        }
    }

    private fun openSignPage(bean: Pair<String, Any>) {
        val beanChild = bean.second
        // Payloads of any other type are ignored.
        if (beanChild is BankContactBean) {
            NavigationHelper.openWebPageByFlag(this@WithdrawImmediatelyActivity, beanChild.signUrl, false)
        }
    }

    private fun loadAccountList(type: String?) {
        RequestClient.getInstance().userCashAccountList(BodyAuthBindList())
            .subscribe(object : ProgressSubscriber<String>(activity, true) {
                override fun onNext(t: String) {
                    // If parsing yields null, `target` is null and `showAccount` falls back to the
                    // add-account row.
                    val listT: List<AccountBean>? = JsonUtils.parseList(t, AccountBean::class.java)
                    accountList = listT
                    // Without a type the first usable account is taken, otherwise the first usable one of that type
                    val target = listT?.firstOrNull { account ->
                        (type.isNullOrEmpty() || account.type == type) && account.isBind() && account.isSupport()
                    }
                    showAccount(target)
                }
            })
    }

    private fun showAccount(bean: AccountBean?) {
        // This re-checks support and binding because `onActivityResult` passes its bean in without
        // filtering.
        if (bean != null && bean.isSupport() && bean.isBind()) {
            mBinding.llAddNewAccount.visibility = View.GONE
            mBinding.llAccount.visibility = View.VISIBLE
            ImageLoader.loadIcon(bean.icon, bean.displayIcon(), mBinding.ivIcon)
            mBinding.tvAccount.text = "${bean.displayName()} (${bean.account()})"
            accountType = bean.type
            accountId = bean.id
        } else {
            mBinding.llAddNewAccount.visibility = View.VISIBLE
            mBinding.llAccount.visibility = View.GONE
            accountType = ""
            accountId = ""
        }
        // Runs for both branches: with a null bean the type is null, so `tipsAlipay` is hidden and
        // `llNotice` is shown; `llNotice` is hidden only for type "4".
        val type = bean?.type
        mBinding.tipsAlipay.showOrHide(type == "1" || type == "2")
        mBinding.llNotice.visibleOrGone(type != "4")
    }

    /**
     * 详情获取
     */
    private fun loadDetailCount(showLoading: Boolean) {
        RequestClient.getInstance().detailCount().subscribe(object : ProgressSubscriber<DetailCountBean>(
            activity,
            showLoading
        ) {
            override fun onNext(t: DetailCountBean) {
                mBinding.apply {
                    // The balance is formatted with the "0.00" pattern before it is stored, so the
                    // "withdraw all" button copies the formatted text into the input.
                    realBalance = NumberFormatUtils.format(t.realBalance, "0.00")
                    tvMoney.text = realBalance
                    tvMouthWithdraw.text = "¥${t.totalBalance ?: "0"}"
                    tvFree.text = "剩余免费额度¥${NumberFormatUtils.format(t.freeAmount, "0.00")}"
                    tvNotice.text = t.remark
                }
            }
        })
    }

    /***
     * 提现须知
     */
    private fun loadWithdrawNotice() {
        // `applyNoticeConfig` is passed as the callback that receives the loaded parameters.
        AccountManager.initialize(this, false, ::applyNoticeConfig)
    }

    private fun applyNoticeConfig(config: ParamSource) {
        withdrawNotice = config.getStringOr("withdrawNotice", "")
        helpUrl = config.get<String>("jsWithdrawFreeLimitIntro")
    }

    /**
     * 绑卡提现校验
     */
    private fun checkBankSign() {
        // Only type "4" needs the signing check; every other type submits directly.
        if ("4" == accountType) {
            RequestClient.getInstance().selectBankSign().subscribe(object : ProgressSubscriber<BankContactBean>(activity) {
                override fun onNext(t: BankContactBean) {
                    if (t.isSigned) {
                        submitWithdraw()
                    } else {
                        // When the account is unsigned, no withdrawal is sent from here. The
                        // dialog receives the `BankContactBean` under "args.param", and the user
                        // has to submit again afterwards.
                        val contactDialog = WithdrawContactDialog()
                        val bundle = Bundle()
                        bundle.putSerializable("args.param", t)
                        contactDialog.arguments = bundle
                        ConfirmDialog.showDialog(supportFragmentManager, contactDialog, "WithdrawContact")
                    }
                }
            })
        } else {
            submitWithdraw()
        }
    }

    private fun submitWithdraw() {
        // The amount is read again from the input as trimmed text, not taken from the validated
        // BigDecimal.
        RequestClient.getInstance().withDraw(
            BodyWithDraw(
                SessionManager.getInstance().user.userId,
                getTextTrimmed(mBinding.etMoney),
                accountId,
                accountType,
                withdrawExtra
            )
        ).subscribe(object : ProgressSubscriber<Any>(activity, true) {
            override fun onError(error: Throwable) {
                // The base subscriber handles the error first. The extra toast appears only for an
                // `ApiException` that carries data.
                super.onError(error)
                if (error is ApiException) {
                    if (error.data == null) {
                        return
                    } else {
                        showToast("您输入的提现金额大于剩余免费额度，请选择银行卡提现或企业提现")
                    }
                }
            }

            // After success the input is cleared and the balance reloaded without a loading
            // dialog. The refresh event tells other screens that user data changed.
            override fun onNext(t: Any) {
                mBinding.etMoney.setText("")
                toast("提现申请已提交")
                loadDetailCount(false)
                EventBus.getDefault().post(EventMessage(Actions.ACTION_REFRESH_USER_AVATAR, ""))
            }
        })
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                // The elvis `return` leaves quietly when the extra holds no `AccountBean`.
                // Otherwise the returned bean replaces the selection without reloading the list.
                showAccount(data?.getSerializableExtra("type") as? AccountBean ?: return)
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage) {
        if (event.type == "ACTION_REFRESH_PAGE"){
            // The message text is used as the account type filter, so an empty message selects the
            // first usable account.
            loadAccountList(event.message)
        }
    }
}
