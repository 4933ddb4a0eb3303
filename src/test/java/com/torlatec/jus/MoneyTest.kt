/*
 * Drives the income and withdrawal screens under Robolectric and checks two things: what each
 * screen shows, and what the server's state JSON holds afterwards. Most tests reach a screen the
 * way a user would, by chaining helpers: mineTab signs in and opens the mine tab, hub taps through
 * to MyProfitOtherActivity, and withdrawScreen goes one step further. The other tests launch a
 * screen directly after signIn. Server state is read through user and rows, which return the
 * server's own JSONObjects, so a put on them changes what the app is sent next. Reflection reaches
 * private listeners and dictionary lists the screens keep. toastAfter resets ShadowToast before
 * each tap.
 */
package com.torlatec.jus

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.jus.SessionManager
import app.mine.home.MineFragment
import app.profit.ui.ProfitFragment
import app.profit.ui.WithdrawalListFragment
import app.withdraw.contact.WithdrawContactDialog
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.torlatec.jus.tabmine.bankcard.BankCardWithdrawBindActivity
import com.torlatec.jus.tabmine.bankcard.BankCardWithdrawInfoActivity
import com.torlatec.jus.tabmine.bankcard.BankCardWithdrawUpdateActivity
import com.torlatec.jus.tabmine.profit.AddAccountActivity
import com.torlatec.jus.tabmine.profit.AuthorizeUpdateZfbActivity
import com.torlatec.jus.tabmine.profit.AuthorizeZfbActivity
import com.torlatec.jus.tabmine.profit.BindAccountActivity
import com.torlatec.jus.tabmine.profit.HistoryProfitActivity
import com.torlatec.jus.tabmine.profit.HistoryProfitDetailActivity
import com.torlatec.jus.tabmine.profit.MyProfitActivity
import com.torlatec.jus.tabmine.profit.MyProfitNewActivity
import com.torlatec.jus.tabmine.profit.MyProfitOtherActivity
import com.torlatec.jus.tabmine.profit.SettlementDetailsActivity
import com.torlatec.jus.tabmine.profit.WithdrawAuthActivity
import com.torlatec.jus.tabmine.profit.WithdrawImmediatelyActivity
import com.torlatec.jus.tabmine.profit.WithdrawalRecordActivity
import com.torlatec.jus.tabmine.profit.WithdrawalRecordDetailActivity
import com.torlatec.jus.tabmine.profit.model.AuditListBean
import com.torlatec.jus.tabmine.profit.model.HistoryBean
import com.torlatec.jus.tabmine.profit.model.RevenueAccountBean
import com.torlatec.jus.tabmine.profit.model.SettleDetailsBean
import com.torlatec.jus.tabmine.profit.model.WithDrawDetailBean
import com.torlatec.jus.tabmine.profit.model.WithDrawalBean
import common.util.PreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import java.time.Duration

/** Income, withdrawal, cash-out accounts, bank cards and their records, from the mine tab against the stand-in server. */
class MoneyTest : AppTest() {

    /**
     * A getter rather than a stored value, so every use reads the application Robolectric holds
     * for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Signed in with the mine tab shown and loaded (user, withdraw settings), where the money screens begin. */
    private fun mineTab(phone: String = "13800000001"): MineFragment {
        // Sign-in and privacy consent both happen before MainActivity is built, so the activity
        // starts in a signed-in, consented state.
        signIn(phone)
        agreePrivacy()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
        tap(main.findViewById(R.id.tab5Layout))
        // The tab counts as loaded only when both the session config and the stored balance are
        // present; waiting on just one could return before the other request finishes.
        waitFor { SessionManager.getInstance().config != null && PreferenceUtils.getString("real_balance").isNotEmpty() }
        // first throws if no MineFragment is attached, so a missing tab fails here rather than at
        // a later, less clear step.
        return main.supportFragmentManager.fragments.first { it is MineFragment } as MineFragment
    }

    private fun hub(): MyProfitOtherActivity {
        tap(mineTab().requireView().findViewById(R.id.ivMineProfit))
        // nextStarted gives the Intent the tap started, and launch builds that activity from it;
        // the same two-step pattern opens every screen reached by a tap below.
        return launch<MyProfitOtherActivity>(nextStarted()).get()
    }

    private fun withdrawScreen(): WithdrawImmediatelyActivity {
        tap(hub().mBinding.ivProfitTx)
        val screen = launch<WithdrawImmediatelyActivity>(nextStarted()).get()
        // Both the balance and the chosen account must show before returning, since the amount
        // checks and account assertions read the loaded screen.
        waitFor { screen.mBinding.tvMoney.text.isNotEmpty() && screen.mBinding.tvAccount.text.isNotEmpty() }
        return screen
    }

    /** Taps the mine tab's module [title] (the server's module list names the screen) and opens what it starts. */
    private inline fun <reified T : Activity> module(title: String): T {
        // The module is picked by its title from the server's module list, so the list's order
        // does not matter to the tests.
        tapModule(mineTab().requireView().findViewById(R.id.rvModule), title)
        return launch<T>(nextStarted()).get()
    }

    /**
     * first throws when no user has that id; the object returned is the entry in the server's
     * array, so the hub test's put changes what the server answers next.
     */
    private fun user(id: String) = server.state.getJSONArray("users").map { it as JSONObject }.first { it.getString("userId") == id }

    /**
     * Keeps the server's order, which is why tests can take last() as the newest row for a user.
     */
    private fun rows(name: String, userId: String) = server.state.getJSONArray(name).map { it as JSONObject }.filter { it.getString("userId") == userId }

    private fun text(view: View) = (view as TextView).text.toString()

    /**
     * The adapter's data holds every loaded item, not only the rows laid out on screen; the
     * page-size checks count this list.
     */
    private fun RecyclerView.rows(): List<*> = (adapter as BaseQuickAdapter<*, *>).data

    /**
     * Finds a pager page by fragment type; first throws if that page has not been added to the
     * activity yet.
     */
    private inline fun <reified T : Fragment> Activity.page(): T =
        (this as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.first { it is T } as T

    /** Taps [button] and waits for the toast it leads to. */
    private fun toastAfter(button: View): String {
        // Reset first: otherwise a toast from an earlier step would end the wait at once and its
        // text would be returned instead.
        ShadowToast.reset()
        tap(button)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    /** Picks a photo from the gallery for [picture] as a person would: the picture popup, then the gallery's answer. */
    private fun pickPhoto(screen: Activity, picture: View) {
        // Granted before the tap so the picture flow has the storage access it asks for.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        tap(picture)
        // the gallery refuses an open within 600 ms of the last one on the device clock (kept from earlier tests)
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        // Moves the main looper on one second so the popup's posted work runs before the pick
        // button is looked up in it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The pick button lives in the latest popup window's content, not in the screen's own
        // layout.
        tap(shadowOf(app).latestPopupWindow.contentView.findViewById(R.id.btn_pick_photo))
        // The Intent sent to the gallery; receiveResult needs it to route the answer back to the
        // request that started it.
        val gallery = nextStarted()
        // nanoTime gives each call a new file name, so the three pictures of one form are distinct
        // paths.
        val file = File(app.cacheDir, "photo-${System.nanoTime()}.png").apply { writeBytes(byteArrayOf(0x89.toByte(), 0x50, 0x4e, 0x47)) }
        val media = LocalMedia.create().apply { path = file.path; realPath = file.path }
        // putIntentResult wraps the single media item the way the gallery returns it, and
        // RESULT_OK makes the screen take it as chosen.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
    }

    /** Pulls the list up for its next page: what the refresh layout does at the end of that gesture (calls its listener). */
    private fun pullUp(layout: SmartRefreshLayout) {
        // The listener field is private in SmartRefreshLayout, so reflection reads it; calling
        // onLoadMore directly skips the drag and its animation. The cast fails if no listener was
        // set.
        val listener = SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener").apply { isAccessible = true }
        (listener.get(layout) as OnLoadMoreListener).onLoadMore(layout)
    }

    @Test
    fun withdrawHubShowsTheFreshBalanceIncomeEntriesAndRecords() {
        val mine = mineTab()
        user("100001").put("realBalance", "99.90") // changed on the server after the mine tab showed 128.50
        tap(mine.requireView().findViewById(R.id.ivMineProfit))
        val hub = launch<MyProfitOtherActivity>(nextStarted()).get()
        // The hub shows the changed 99.90, not the 128.50 the mine tab had, so it must fetch the
        // user again.
        waitFor { hub.mBinding.tvBalance.text.toString() == "99.90" }
        assertEquals("每月25日可提现上月结算收益", hub.mBinding.tvWithdrawTime.text.toString())

        val entries = hub.page<ProfitFragment>().mBinding
        waitFor { entries.rvRevenueAccount.rows().isNotEmpty() }
        // Two entries, the later month first, as the server's audit list gives them.
        assertEquals(listOf("12月预估收益", "11月预估收益"), entries.rvRevenueAccount.rows().map { (it as AuditListBean).title })
        assertEquals(listOf("98.30", "76.12"), entries.rvRevenueAccountRemark.rows().map { (it as AuditListBean).incomeCommission })
        // the entries travel in a Bundle as the Serializable account they came in
        java.io.ObjectOutputStream(java.io.ByteArrayOutputStream()).writeObject(
            RevenueAccountBean(entries.rvRevenueAccount.rows().map { it as AuditListBean }.toMutableList(), mutableListOf()))

        // The records tab moves the pager to page 1, where the record list fragment loads its
        // first page of 20.
        tap(hub.mBinding.stvRecord)
        assertEquals(1, hub.mBinding.viewPager.currentItem)
        val records = hub.page<WithdrawalListFragment>().mBinding.rvWithdrawalRecord
        waitFor { records.rows().size == 20 }
        val newest = records.rows()[0] as WithDrawalBean
        assertEquals("TX202611281000", newest.outTradeNo)
        // Tapping the first row starts the detail screen, carrying that record's id as the
        // withDrawId extra.
        tap(records.shownRow(0))
        val detail = nextStarted()
        assertEquals(WithdrawalRecordDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(newest.id, detail.getStringExtra("withDrawId"))
    }

    @Test
    fun withdrawalRecordsPageFilterByStateSearchAndCopy() {
        val hub = hub()
        val fragment = hub.page<WithdrawalListFragment>()
        val records = fragment.mBinding
        waitFor { records.rvWithdrawalRecord.rows().size == 20 }

        // The second page holds 3 more records: 20 + 3 = 23, the same count the amount test finds
        // for this user on the server.
        pullUp(records.refreshLayout)
        waitFor { records.rvWithdrawalRecord.rows().size == 23 }

        // The state choices depend on the private dictList; waiting until it has entries keeps the
        // filter tap from opening the picker too early.
        val dict = WithdrawalListFragment::class.java.getDeclaredField("dictList").apply { isAccessible = true }
        waitFor { (dict.get(fragment) as List<*>).isNotEmpty() }
        tap(records.llFilter)
        val picker = ShadowDialog.getLatestDialog()
        val states = picker.findViewById<RecyclerView>(R.id.rvPlatform)
        tap(states.shownRow(2)) // 提现失败
        tap(picker.findViewById(R.id.tvConfirm))
        // Five of the user's records are failed ones; the filter replaces the list rather than
        // adding to it.
        waitFor { records.rvWithdrawalRecord.rows().size == 5 }
        assertTrue(records.rvWithdrawalRecord.rows().all { (it as WithDrawalBean).stateName == "提现失败" })

        // An empty keyword is refused at once, which is why its toast is read without waiting.
        records.etKeyword.setText("")
        records.etKeyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("请输入流水号", ShadowToast.getTextOfLatestToast())
        // A serial number that no record has leaves the list empty and shows the empty view.
        records.etKeyword.setText("TX209901010000")
        records.etKeyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { records.layoutEmpty.emptyView.visibility == View.VISIBLE }
        records.etKeyword.setText("TX202611061022")
        records.etKeyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The exact serial number narrows the list to one row and hides the empty view again.
        waitFor { records.rvWithdrawalRecord.rows().size == 1 }
        assertEquals(View.GONE, records.layoutEmpty.emptyView.visibility)

        // Tapping the serial number copies it; primaryClip!! fails the test if nothing was copied.
        tap(records.rvWithdrawalRecord.shownRow(0).findViewById(R.id.tvOrderId))
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("TX202611061022", clip.getItemAt(0).text.toString())
    }

    @Test
    fun withdrawingLowersTheBalanceOnTheServerAndOnScreen() {
        val screen = withdrawScreen()
        val b = screen.mBinding
        // Starting state: the 128.50 balance, the account ending 0001, a free quota of 100.00 and
        // nothing withdrawn this month.
        assertEquals("128.50", b.tvMoney.text.toString())
        assertEquals("支付宝 (0001)", b.tvAccount.text.toString())
        assertEquals("剩余免费额度¥100.00", b.tvFree.text.toString())
        assertEquals("¥0.00", b.tvMouthWithdraw.text.toString())

        b.etMoney.setText("20")
        // After withdrawing 20, the balance is 128.50 - 20 = 108.50 on the server and on screen,
        // the free quota is 100.00 - 20 = 80.00, the month total is 0.00 + 20 = 20.00, and the
        // amount field is cleared.
        assertEquals("提现申请已提交", toastAfter(b.stvExtra))
        // Read right after the toast with no wait, so the server has already applied the
        // withdrawal by the time the success toast shows.
        assertEquals("108.50", user("100001").getString("realBalance"))
        waitFor { b.tvMoney.text.toString() == "108.50" }
        assertEquals("", b.etMoney.text.toString())
        assertEquals("剩余免费额度¥80.00", b.tvFree.text.toString())
        assertEquals("¥20.00", b.tvMouthWithdraw.text.toString())

        tap(b.tvWithdrawalNow)
        // The record list opens with the new withdrawal first, at the entered amount and still
        // under review.
        val list = launch<WithdrawalRecordActivity>(nextStarted()).get()
        waitFor { list.mBinding.rvWithdrawalRecord.rows().isNotEmpty() }
        val newest = list.mBinding.rvWithdrawalRecord.rows()[0] as WithDrawalBean
        assertEquals("20.00" to "审核中", newest.totalAmt to newest.stateName)
    }

    @Test
    fun withdrawAmountIsCheckedAgainstBalanceMinimumAndFreeQuota() {
        val screen = withdrawScreen()
        val b = screen.mBinding
        // Each amount is refused in turn: empty, one cent over the 128.50 balance, under the
        // minimum, and one cent over the 100.00 free quota. Passing the amount as the assertion
        // message makes a failure name its case.
        for ((amount, refusal) in listOf(
            "" to "请输入提现金额",
            "128.51" to "您输入的提现金额大于可提现金额",
            "0.5" to "提现金额小于最小可提现金额",
            "100.01" to "您输入的提现金额大于剩余免费额度，请选择银行卡提现或企业提现" // the server's answer: over the Alipay free quota
        )) {
            b.etMoney.setText(amount)
            assertEquals(amount, refusal, toastAfter(b.stvExtra))
        }
        // None of the refusals reached the server: the balance is unchanged and the user still has
        // 23 withdrawals.
        assertEquals("128.50", user("100001").getString("realBalance"))
        assertEquals(23, rows("withdrawals", "100001").size)
    }

    @Test
    fun pickingTheBankCardBackAndWithdrawingToItAsksToSignFirst() {
        val screen = withdrawScreen()
        // The account picker is started for a result; pick is the Intent its answer must be routed
        // back to.
        tap(screen.mBinding.llAddAccount)
        val pick = nextStarted()
        val accounts = launch<AddAccountActivity>(pick).get()
        waitFor { accounts.mBinding.bankcardTitle.text.isNotEmpty() }
        assertEquals("去换绑", accounts.mBinding.zfbBindText.text.toString())
        assertEquals("去换绑", accounts.mBinding.bankcardBindText.text.toString())
        tap(accounts.mBinding.bankcardLayout)
        assertTrue(accounts.isFinishing)
        // The picker finished with a result, which receiveResult hands to the withdraw screen; the
        // screen then shows the bank card.
        shadowOf(screen).receiveResult(pick, shadowOf(accounts).resultCode, shadowOf(accounts).resultIntent)
        assertEquals("中国工商银行 (4567)", screen.mBinding.tvAccount.text.toString())

        screen.mBinding.etMoney.setText("20")
        tap(screen.mBinding.stvExtra)
        // Withdrawing to the card before signing adds the WithdrawContact dialog by tag; the two
        // waits cover its fragment transaction and then its view.
        waitFor { screen.supportFragmentManager.findFragmentByTag("WithdrawContact") != null }
        val contact = screen.supportFragmentManager.findFragmentByTag("WithdrawContact") as WithdrawContactDialog
        waitFor { contact.view != null }
        assertTrue(text(contact.requireView().findViewById(R.id.tvContactMessage)).startsWith("银行卡提现需先签署"))
        // The dialog's second button starts the signing page, whose URL travels in one of the
        // Intent's extras.
        tap(contact.requireView().findViewById(R.id.secondButton))
        val sign = nextStarted()
        // single requires exactly one extra whose value starts with the server's signing page
        // address.
        val page = sign.extras!!.keySet().map { sign.extras!!.get(it).toString() }.single { it.startsWith(server.url() + "pages/bank-sign") }
        // Nothing is withdrawn while the card is unsigned.
        assertEquals("128.50", user("100001").getString("realBalance"))
        // the user signs on the page (the web view follows its confirm link), comes back and withdraws to the card
        val confirm = Regex("id=\"confirm\" href=\"([^\"]+)\"").find(URL(page).readText())!!.groupValues[1]
        // Resolving the href against the page URL makes a relative link work.
        URL(URL(page), confirm).readText()
        assertEquals("提现申请已提交", toastAfter(screen.mBinding.stvExtra))
        assertEquals("108.50", user("100001").getString("realBalance"))
        // The new withdrawal is last and carries type 4, the same type the user's bank-card cash
        // account has in the binding test.
        assertEquals("4", rows("withdrawals", "100001").last().getString("type"))
    }

    @Test
    fun bindingAlipayFirstThenAgain() {
        signIn("13800000003")
        val accounts = launch<AddAccountActivity>(Intent(app, AddAccountActivity::class.java)).get()
        waitFor { accounts.mBinding.zfbTitle.text.isNotEmpty() }
        // This user starts with no cash-out account, so the picker shows the not-bound label.
        assertEquals("未绑定", accounts.mBinding.zfbBindText.text.toString())

        tap(accounts.mBinding.zfbBindText)
        val first = launch<AuthorizeZfbActivity>(nextStarted()).get()
        synchronized(server) { // the server holds the bind's answer: the page waits for it
            // While this block holds the server's lock the bind's reply cannot be sent, so the
            // page must still be open. Once the block ends, the reply goes through and the page
            // finishes.
            tap(first.mBinding.authButton)
            assertFalse(first.isFinishing)
        }
        waitFor { accounts.mBinding.zfbBindText.text.toString() == "去换绑" }
        assertTrue(first.isFinishing)
        // single also checks that the first bind made exactly one type 1 account.
        val bound = rows("cashAccounts", "100003").single { it.getString("type") == "1" }

        tap(accounts.mBinding.zfbBindText)
        val again = launch<AuthorizeUpdateZfbActivity>(nextStarted()).get()
        assertEquals(bound.getString("accountNo"), again.mBinding.tvAccount.text.toString())
        assertEquals("授权成功", toastAfter(again.mBinding.stvAuth))
        // Rebinding replaces the account: there is still exactly one type 1 row, but it has a new
        // id.
        assertNotEquals(bound.getString("id"), rows("cashAccounts", "100003").single { it.getString("type") == "1" }.getString("id"))
    }

    @Test
    fun bindingABankCardFillsTheFormFromThePhotosAndSavesIt() {
        signIn("13800000003")
        val bind = launch<BankCardWithdrawBindActivity>(Intent(app, BankCardWithdrawBindActivity::class.java)).get()
        val b = bind.mBinding
        // Each photo fills part of the form, and each wait is on a field that photo fills: the
        // front fills the id number, the back the validity date, the card the bank name.
        pickPhoto(bind, b.idFrontImage)
        waitFor { b.idNumberInput.text.isNotEmpty() }
        pickPhoto(bind, b.idBackImage)
        waitFor { b.idValidDateText.text.isNotEmpty() }
        pickPhoto(bind, b.bankCardImage)
        waitFor { b.bankNameText.text.isNotEmpty() }
        assertEquals(listOf("周小雨", "320102199203154321", "2018.03.15", "6217000010001234567", "中国建设银行"),
            listOf(b.usernameInput, b.idNumberInput, b.idValidDateText, b.cardNumberInput, b.bankNameText).map { text(it) })
        assertTrue(b.checkBox.isChecked) // valid for good ("长期")

        assertEquals("添加成功", toastAfter(b.submitButton))
        // single: one submit saved exactly one settlement record. With the box checked, the
        // validity end is stored as the long-term value.
        val saved = rows("settleBankInfos", "100003").single()
        assertEquals(listOf("周小雨", "6217000010001234567", "中国建设银行", "2018.03.15", "长期"),
            listOf("name", "settleCode", "bankName", "startTime", "endTime").map { saved.getString(it) })
        // The saved card also becomes the user's type 4 cash account.
        assertEquals("6217000010001234567", rows("cashAccounts", "100003").single { it.getString("type") == "4" }.getString("accountNo"))
        assertTrue(bind.isFinishing)
    }

    @Test
    fun bankCardFormRefusesMissingFieldsAndWrongDates() {
        signIn("13800000003")
        val bind = launch<BankCardWithdrawBindActivity>(Intent(app, BankCardWithdrawBindActivity::class.java)).get()
        val b = bind.mBinding
        // Fields are checked in form order, and each refusal names the first one that fails, so
        // every fix below exposes the next check.
        assertEquals("请上传您的身份证头像面", toastAfter(b.submitButton))
        pickPhoto(bind, b.idFrontImage)
        waitFor { b.idNumberInput.text.isNotEmpty() }
        b.usernameInput.setText("")
        assertEquals("请输入姓名", toastAfter(b.submitButton))
        b.usernameInput.setText("周小雨")
        assertEquals("请上传您的身份证国徽面", toastAfter(b.submitButton))
        pickPhoto(bind, b.idBackImage)
        waitFor { b.idValidDateText.text.isNotEmpty() }
        // Unchecking long-term validity makes an end date required.
        b.checkBox.isChecked = false
        assertEquals("请输入结束有效期", toastAfter(b.submitButton))
        // An end date before the start is refused; after that, a start date later than today is
        // refused even with a later end date.
        b.idInvalidDateText.text = "2017.01.01"
        assertEquals("开始有效期不能晚于结束有效期", toastAfter(b.submitButton))
        b.idInvalidDateText.text = "2038.03.15"
        b.idValidDateText.text = "2099.01.01"
        assertEquals("开始有效期不能晚于当前时间", toastAfter(b.submitButton))
        // With valid dates, the next check is the card photo.
        b.idValidDateText.text = "2018.03.15"
        assertEquals("请上传您的结算卡卡号面", toastAfter(b.submitButton))
        pickPhoto(bind, b.bankCardImage)
        waitFor { b.bankNameText.text.isNotEmpty() }
        // The photo-filled number is cleared to reach the empty-number check.
        b.cardNumberInput.setText("")
        assertEquals("请输入结算卡号", toastAfter(b.submitButton))
        b.cardNumberInput.setText("6225880010001234") // typed: the bank name stays empty until it is looked up
        assertEquals("请选择所属银行", toastAfter(b.submitButton))
        // Tapping the bank name looks up the typed number and fills in that card's bank.
        tap(b.bankNameText)
        waitFor { b.bankNameText.text.toString() == "招商银行" }
        // None of the refused submits saved anything.
        assertTrue(rows("settleBankInfos", "100003").isEmpty())
    }

    @Test
    fun bankCardInfoAndChangingTheCard() {
        // The default signed-in user already has a bank card, so the info screen has data to show.
        signIn()
        val info = launch<BankCardWithdrawInfoActivity>(Intent(app, BankCardWithdrawInfoActivity::class.java)).get()
        waitFor { info.mBinding.llInfo.visibility == View.VISIBLE }
        // Id and card numbers come back masked, and the assertions check the masked forms.
        assertEquals(listOf("陈小明", "1101**********1234", "2016.05.01 至 2036.05.01", "6222 **** **** 4567"),
            listOf(info.mBinding.tvName, info.mBinding.tvIdCard, info.mBinding.tvValidDate, info.mBinding.tvCardNo).map { text(it) })

        tap(info.mBinding.stvUpdate)
        // The change screen is started for a result; its Intent is kept so the answer can be given
        // to the info screen later.
        val changeIntent = nextStarted()
        val change = launch<BankCardWithdrawUpdateActivity>(changeIntent).get()
        pickPhoto(change, change.mBinding.sivBankCard)
        waitFor { change.mBinding.tvBankName.text.isNotEmpty() }
        change.mBinding.tvCardNo.setText("6228480010009876543")
        // Tapping the bank name after typing a new number looks up that number's bank.
        tap(change.mBinding.tvBankName)
        waitFor { change.mBinding.tvBankName.text.toString() == "中国农业银行" }
        assertEquals("修改成功", toastAfter(change.mBinding.submit))
        // A successful change sets RESULT_OK before the screen closes.
        assertEquals(Activity.RESULT_OK, shadowOf(change).resultCode)
        val card = rows("cashAccounts", "100001").single { it.getString("type") == "4" }
        assertEquals("6228480010009876543" to "中国农业银行", card.getString("accountNo") to card.getString("bankName"))
        // The change screen's OK is handed to the info screen with no data, and the info screen
        // finishes on it.
        shadowOf(info).receiveResult(changeIntent, Activity.RESULT_OK, null)
        assertTrue(info.isFinishing)
    }

    @Test
    fun withdrawalDetailListsTheRecordsSteps() {
        signIn()
        // State 2 marks a failed withdrawal; first throws if the user has none.
        val failed = rows("withdrawals", "100001").first { it.getString("state") == "2" }
        val detail = launch<WithdrawalRecordDetailActivity>(
            Intent(app, WithdrawalRecordDetailActivity::class.java).putExtra("withDrawId", failed.getString("id"))).get()
        waitFor { detail.mBinding.rvDetail.rows().isNotEmpty() }
        // Rows keyed by label; if two rows shared a label, only the last value would be kept.
        val shown = detail.mBinding.rvDetail.rows().associate { (it as WithDrawDetailBean).key to it.value }
        assertEquals("¥" + failed.getString("totalAmt"), shown["提现金额"])
        assertEquals(failed.getString("outTradeNo"), shown["流水号"])
        assertEquals("收款账户信息有误", shown["失败原因"])
        // Row 3 shows the state name in its content view.
        assertEquals("提现失败", text(detail.mBinding.rvDetail.shownRow(3).findViewById(R.id.tvWithdrawalDetailContent)))
    }

    @Test
    fun incomeStatsForTodayAndThisMonth() {
        // The member area on the mine tab opens the income statistics screen.
        tap(mineTab().requireView().findViewById(R.id.sclMember))
        val stats = launch<MyProfitNewActivity>(nextStarted()).get()
        val b = stats.mBinding
        // Today's entries are those with daysAgo 0. The totals below are summed from them, so the
        // test follows whatever the data holds.
        val today = server.state.getJSONArray("incomeDays").map { it as JSONObject }.filter { it.getIntValue("daysAgo") == 0 }
        waitFor { b.rvProfitNew.rows().isNotEmpty() }
        assertEquals("128.50", b.tvProfitMouth.text.toString())
        assertEquals(today.sumOf { it.getIntValue("orderCount") }.toString(), b.tvProfitOrderNum.text.toString())
        // Summed as BigDecimal and formatted to two places, matching the screen's text without
        // floating-point rounding.
        assertEquals("%.2f".format(today.sumOf { it.getBigDecimal("income") }), b.tvProfitPrice.text.toString())
        assertEquals(today.size, b.rvProfitNew.rows().size)

        tap(b.tvDescribe)
        val statement = nextStarted()
        // The statement page's URL is in some extra; any checks the string form of each value.
        assertTrue(statement.extras!!.keySet().any { statement.extras!!.get(it).toString().startsWith(server.url() + "pages/income-statement") })

        val todayOrders = b.tvProfitOrderNum.text.toString().toInt()
        tap(b.stvMouth)
        // Switching to the month total must raise the order count. On the first day of a month the
        // month holds only today's orders and the count stays the same, so the second condition
        // lets the wait end then.
        waitFor { b.tvProfitOrderNum.text.toString().toInt() > todayOrders || java.time.LocalDate.now().dayOfMonth == 1 }
        tap(b.llProfitHistory)
        val history = nextStarted()
        // The stats screen opens the history with type 1.
        assertEquals(HistoryProfitActivity::class.java.name to "1", history.component!!.className to history.getStringExtra("type"))
    }

    @Test
    fun incomeHistoryPagesFiltersByDayAndOpensTheDay() {
        signIn()
        // Opened directly with type 0, unlike the stats screen's type 1.
        val history = launch<HistoryProfitActivity>(Intent(app, HistoryProfitActivity::class.java).putExtra("type", "0")).get()
        val b = history.mBinding
        waitFor { b.historyList.rows().size == 20 }
        pullUp(b.refreshLayout)
        // The second page adds 10 rows: 20 + 10 = 30.
        waitFor { b.historyList.rows().size == 30 }

        tap(b.filterImage)
        val picker = ShadowDialog.getLatestDialog()
        tap(picker.findViewById(R.id.tvDialogConfirm)) // the picker starts on today
        val today = java.time.LocalDate.now().toString()
        // A single-day filter leaves one row, whose date matches LocalDate's yyyy-MM-dd text for
        // today.
        waitFor { b.historyList.rows().size == 1 }
        assertEquals(today, (b.historyList.rows()[0] as HistoryBean).date)
        tap(b.filterImage)
        // The reset button clears the day filter, and the list returns to its first page of 20.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogCz))
        waitFor { b.historyList.rows().size == 20 }

        tap(b.historyList.shownRow(0).findViewById(R.id.llItemHistory))
        val day = launch<HistoryProfitDetailActivity>(nextStarted()).get()
        waitFor { day.mBinding.recordList.rows().isNotEmpty() }
        // The day screen's header must repeat the tapped row's date, order count and income as
        // text.
        val first = b.historyList.rows()[0] as HistoryBean
        assertEquals(listOf(first.date, first.totalOrderCount, first.totalIncome),
            listOf(day.mBinding.dateText, day.mBinding.orderCountText, day.mBinding.incomeText).map { text(it) })
    }

    /**
     * Day entries for one offset, filtered again from the server state on each call.
     */
    private fun income(daysAgo: Int) = server.state.getJSONArray("incomeDays").map { it as JSONObject }.filter { it.getIntValue("daysAgo") == daysAgo }

    @Test
    fun incomeSummaryPerTabFromTheServersModule() {
        val summary = module<MyProfitActivity>("收益汇总")
        val b = summary.mBinding
        waitFor { b.tvCommission.text.isNotEmpty() }
        // Today's order count and income, summed from the server's day entries.
        assertEquals(income(0).sumOf { it.getIntValue("orderCount") }.toString(), b.tvNumOrders.text.toString())
        assertEquals("%.2f".format(income(0).sumOf { it.getBigDecimal("income") }), b.tvCommission.text.toString())
        assertEquals("128.50", b.stvBalance.text.toString())
        assertEquals(View.GONE, b.ivProfitTx.visibility) // level 1 is at or above the withdraw limit level 0

        b.tabFunction.getTabAt(1)!!.select() // 昨日
        // The tab change reloads the figures; the wait ends once the commission equals yesterday's
        // summed income.
        waitFor { b.tvCommission.text.toString() == "%.2f".format(income(1).sumOf { it.getBigDecimal("income") }) }
        tap(b.tvSettleDetail)
        // The settlement link starts SettlementDetailsActivity.
        assertEquals(SettlementDetailsActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun settlementDetailsPageSearchFilterAndCopy() {
        signIn()
        val settle = launch<SettlementDetailsActivity>(Intent(app, SettlementDetailsActivity::class.java)).get()
        val b = settle.mBinding
        waitFor { b.rvSettle.rows().size == 20 }
        pullUp(b.refreshLayout)
        // The second page brings 2 more settlements: 20 + 2 = 22.
        waitFor { b.rvSettle.rows().size == 22 }

        b.etSearch.setText("O202600880005")
        b.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { b.rvSettle.rows().size == 1 }
        val found = b.rvSettle.rows()[0] as SettleDetailsBean
        // A long press on the settle code copies the found record's parentId.
        b.rvSettle.shownRow(0).findViewById<View>(R.id.tvItemSettleCode).performLongClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(found.parentId, clip.getItemAt(0).text.toString())

        // The search text is cleared so the platform filter applies to the whole list.
        b.etSearch.setText("")
        val dict = SettlementDetailsActivity::class.java.getDeclaredField("dictList").apply { isAccessible = true }
        // The platform choices come with dictList; waiting keeps the filter tap from opening the
        // dialog before they arrive.
        waitFor { (dict.get(settle) as List<*>).isNotEmpty() }
        tap(b.btnFilter)
        val filter = ShadowDialog.getLatestDialog()
        tap(filter.findViewById<RecyclerView>(R.id.rvPlatform).shownRow(1)) // 京东
        tap(filter.findViewById(R.id.tvConfirm))
        waitFor { b.rvSettle.rows().isNotEmpty() && b.rvSettle.rows().all { (it as SettleDetailsBean).platformType == "JD" } }
        // Every row shown is JD, and the count equals the user's JD settlements on the server.
        assertEquals(rows("settlements", "100001").count { it.getString("platformType") == "JD" }, b.rvSettle.rows().size)
    }

    @Test
    fun identityCheckSendsTheCodeAndChecksNameAndIdNumber() {
        val auth = module<WithdrawAuthActivity>("认证身份")
        val b = auth.mBinding
        assertEquals("13800000001", b.tvAuthAccount.text.toString())
        // The name is checked first, before the code or id number.
        assertEquals("请输入姓名", toastAfter(b.stvWithdrawAuth))
        tap(b.getPhoneCodeBtn)
        // Sending the code goes through a confirm dialog first, and the success toast shows the
        // server accepted it.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm))
        waitFor { ShadowToast.getTextOfLatestToast() == "发送成功" }
        // After a send, the code button stops taking taps.
        assertTrue(!b.getPhoneCodeBtn.isClickable)

        b.etAuthName.setText("陈小明")
        b.etAuthIDCard.setText("110101199001019999")
        // The code the server issued for that phone.
        b.etAuthCode.setText(server.smsCode("13800000001"))
        // A name and id number that the server does not pair are refused and the screen stays
        // open; changing only the id number lets the same name and code pass.
        assertEquals("姓名与身份证号不一致", toastAfter(b.stvWithdrawAuth))
        assertTrue(!auth.isFinishing)
        b.etAuthIDCard.setText("110101199001011234")
        assertEquals("认证身份成功", toastAfter(b.stvWithdrawAuth))
        assertTrue(auth.isFinishing)
        // The check is stored once for the user, with the accepted id number.
        assertEquals("110101199001011234", rows("idAuths", "100001").single().getString("idCard"))
    }

    @Test
    fun bindAccountPageOpensFromTheServersModule() {
        val bind = module<BindAccountActivity>("绑定支付宝")
        // The module titled for binding opens BindAccountActivity with its action bar title set.
        assertEquals("绑定支付宝账号", bind.findViewById<TextView>(R.id.ab_title).text.toString())
    }
}
