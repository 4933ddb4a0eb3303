/*
 * Lets the user pick or bind a withdrawal account (types "1", "2" and "4", with "1" and "4" shown
 * as Alipay and bank card rows) and hands the chosen bound account back to the caller. initViews
 * wires throttled click handlers and then calls loadAccountList, which fetches the account list,
 * stores it in accountList and updates row visibility, titles, icons and bind-button states. Row
 * taps return a bound AccountBean under the "type" extra with RESULT_OK and finish. Bind-button
 * taps open an authorize, update or bank-card screen instead. An ACTION_REFRESH_PAGE event reloads
 * the list, so accountList and the UI follow changes made on those screens.
 */
package com.torlatec.jus.tabmine.profit

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.util.ImageLoader
import app.util.JsonUtils
import app.util.setThrottledClickListeners
import app.ui.binding.ActivityAddAccountBinding
import app.util.ViewUtils
import com.torlatec.jus.R
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.base.MyBaseVBActivity
import com.torlatec.jus.common.model.EventMessage
import com.torlatec.jus.tabmine.bankcard.BankCardWithdrawBindActivity
import com.torlatec.jus.tabmine.bankcard.BankCardWithdrawInfoActivity
import com.torlatec.jus.tabmine.profit.model.AccountBean
import com.torlatec.jus.tabmine.profit.model.BodyAuthBindList
import toolkit.common.app.ext.Selectors
import toolkit.common.app.ext.StringHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddAccountActivity : MyBaseVBActivity<ActivityAddAccountBinding>() {

    /**
     * Null until the first successful load, and every click branch reads it, so taps made before
     * then fall into the empty-list path.
     */
    private var accountList:List<AccountBean>?=null
    override fun initViews() {
        setToolbarTitle("添加账号")
        mBinding.let { binding->
            setThrottledClickListeners(
                binding.zfbLayout ,
                binding.zfbBindText ,
                binding.wxBindText ,
                binding.wxLayout ,
                binding.bankcardLayout ,
                binding.bankcardBindText
            ){
                when(it.id){
                    R.id.sllZfb ->{
                        // A null or empty list starts a new type "1" authorization. A non-empty
                        // list with no bound type "1" entry does nothing on a row tap.
                        if(accountList.isNullOrEmpty()){
                            AuthorizeZfbActivity.start(this@AddAccountActivity,"1")
                        }else{
                           // Only a bound entry is returned. For example, a list holding a type
                           // "1" account whose isBind() is false leaves the screen open with no
                           // result set.
                           val accountBean= accountList!!.firstOrNull {
                                it.type == "1" && it.isBind()
                            }
                            if(accountBean!=null){
                                val intent=Intent().apply {
                                    // The caller reads the chosen account back from the "type"
                                    // extra, so this key must match what it expects.
                                    putExtra("type",accountBean)
                                }
                                setResult(Activity.RESULT_OK,intent)
                                finish()
                            }

                        }
                    }
                    R.id.tvZfbBind ->{
                        if(accountList.isNullOrEmpty()){
                            AuthorizeZfbActivity.start(this@AddAccountActivity,"1")
                        }else{
                            // A bound account opens the update screen with that bean; otherwise a
                            // fresh type "1" authorization starts.
                            val accountBean= accountList?.firstOrNull {
                                it.type == "1" && it.isBind()
                            }
                            if(accountBean!=null){
                                AuthorizeUpdateZfbActivity.start(this@AddAccountActivity,accountBean)
                            }else{
                                AuthorizeZfbActivity.start(this@AddAccountActivity,"1")
                            }
                        }
                    }
                    R.id.sllWx ->{
                        // Tapping this row before the list has loaded opens a fresh WeChat bind.
                        if(accountList.isNullOrEmpty()){
                            AuthorizeZfbActivity.start(this@AddAccountActivity,"2")
                        }else{
                            // Matches only a bound type "2" account, so an unbound WeChat entry
                            // is not returned.
                            accountList!!.firstOrNull {
                                it.type == "2" && it.isBind()
                            }?.let {
                                val intent=Intent().apply {
                                    putExtra("type",it)
                                }
                                setResult(Activity.RESULT_OK,intent)
                                finish()
                            }
                        }
                    }
                    R.id.tvWxBind ->{
                        if(accountList.isNullOrEmpty()){
                            AuthorizeZfbActivity.start(this@AddAccountActivity,"2")
                        }else{
                            // Unlike the row branch, this match does not require isBind(), so any
                            // type "2" entry goes to the update screen.
                            val accountBean= accountList?.firstOrNull {
                                it.type == "2"
                            }
                            if(accountBean!=null){
                                AuthorizeUpdateZfbActivity.start(this@AddAccountActivity,accountBean)
                            }else{
                                AuthorizeZfbActivity.start(this@AddAccountActivity,"2")
                            }
                        }
                    }
                    R.id.sllBankcard,
                    R.id.tvBankcardBind ->{
                        // Only the bind text forces the modify path. A row tap returns an already
                        // bound card.
                        selectBankcardAccount(forceModify = R.id.tvBankcardBind == it.id)
                    }
                }
            }
        }
        loadAccountList()
    }

    /**
     * 加载账号
     */
    private fun loadAccountList(){
        val observable= RequestClient.getInstance().userCashAccountList(BodyAuthBindList())
        observable.subscribe(object : ProgressSubscriber<String>(activity, true) {
            override fun onNext(response: String) {
                val list= JsonUtils.parseList(response , AccountBean::class.java)
                // Replaces the whole list on every load, including reloads triggered by
                // ACTION_REFRESH_PAGE. The views below are updated only when a response arrives in
                // onNext.
                accountList=list
                val secondTextColor =
                    ResourcesCompat.getColor(this@AddAccountActivity.resources , R.color.text_ys_99 , this@AddAccountActivity.theme)
                val primaryTextColor =
                    ResourcesCompat.getColor(this@AddAccountActivity.resources , R.color.text_ys_red , this@AddAccountActivity.theme)
                mBinding.let { binding->
                    val zfbBindBtn = binding.zfbBindText
                    val bankcardBindBtn = binding.bankcardBindText

                    // Only the first match per type is used, so later entries of the same type are
                    // ignored, and a missing type hides its row. No type "2" row is updated in
                    // this method.
                    val zfbModel=list.firstOrNull { it.type=="1" }
                    val bankcardModel=list.firstOrNull { it.type=="4" }
                    ViewUtils.setVisible(binding.zfbLayout,zfbModel!=null)
                    ViewUtils.setVisible(binding.bankcardLayout,bankcardModel!=null)
                    // The title is null when the model or its describe is null. Otherwise
                    // StringHelper.orDefault chooses between describe and the fallback text.
                    binding.bankcardTitle.text=bankcardModel?.describe?.let { StringHelper.orDefault(it,"绑定银行卡") }
                    binding.zfbTitle.text=zfbModel?.describe?.let { StringHelper.orDefault(it,"绑定支付宝账号") }
                    // A null icon URL falls back to the bundled drawable, for example when the
                    // list has no type "1" entry.
                    ImageLoader.load(zfbModel?.icon,R.mipmap.icon_zfb,binding.zfbIcon)
                    ImageLoader.load(bankcardModel?.icon,R.drawable.icon_withdraw_bankcard,binding.bankcardIcon)
                    fun setAccountBindState(
                        button: TextView ,
                        accountModel: AccountBean? ,
                    ) {
                        // A null model gives a null isBind(). Whenever Selectors.ifTrue yields
                        // null, the elvis branch applies the unbound text, the grey colour and the
                        // normal background.
                        button.text = Selectors.ifTrue(accountModel?.isBind() , "去换绑")?:"未绑定"
                        button.setTextColor(Selectors.ifTrue(accountModel?.isBind() , primaryTextColor) ?: secondTextColor)
                        button.setBackgroundResource(
                            Selectors.ifTrue(accountModel?.isBind(),R.drawable.bg_pay_select)?:R.drawable.bg_pay_normal
                        )
                    }
                   setAccountBindState(
                       zfbBindBtn,
                       zfbModel
                   )
                    setAccountBindState(
                        bankcardBindBtn,
                        bankcardModel
                    )
                }
            }
        })
    }
    private fun selectBankcardAccount(forceModify: Boolean) {
        // Only a bound type "4" account counts. With none, or before the list has loaded, the bind
        // screen opens regardless of forceModify.
        val boundBankcard = accountList?.firstOrNull {
            it.type == "4" && it.isBind()
        }
        if (boundBankcard == null) {
            // Both bank-card screens are started with the same request code 100.
            startActivityForResult(
                Intent(this, BankCardWithdrawBindActivity::class.java),
                100
            )
            return
        }
        if (forceModify) {
            startActivityForResult(
                Intent(this, BankCardWithdrawInfoActivity::class.java),
                100
            )
            return
        }
        // Uses the same "type" result extra as the Alipay and WeChat rows.
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("type", boundBankcard)
        })
        finish()
    }

    override fun createBinding(): ActivityAddAccountBinding {
        return  ActivityAddAccountBinding.inflate(layoutInflater)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventMessage: EventMessage) {
        // Any ACTION_REFRESH_PAGE message, such as the one posted after a successful
        // authorization, refetches the list and redraws the rows.
        if (eventMessage.type == "ACTION_REFRESH_PAGE"){
            loadAccountList()
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
