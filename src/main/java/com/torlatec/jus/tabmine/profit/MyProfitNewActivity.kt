/*
 * Shows income figures and a list of records for one of two types, chosen with stvToday ("0") or
 * stvMouth ("1"). initViews attaches the list adapter, loads type "0" and routes clicks. Each type
 * click stores the type, swaps the two buttons' styles and reloads. The stored type is passed to
 * HistoryProfitActivity, and the statement link is fetched before its web page opens.
 */
package com.torlatec.jus.tabmine.profit

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.hjq.shape.view.ShapeTextView
import app.ui.binding.ActivityMyProfitNewBinding
import app.util.setThrottledClicks
import com.torlatec.jus.R
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.base.MyBaseVBActivity
import com.torlatec.jus.common.base.MyCommonWebJDPageActivity as MyCommonWebPageActivity
import com.torlatec.jus.common.model.BodyNewIncome
import com.torlatec.jus.tabmine.profit.model.ProfitNewBean
import tabmine.profit.adapter.PlatformProfitAdapter
import common.util.ScreenUtils as ScreenUtils2
import org.json.JSONException
import org.json.JSONObject

class MyProfitNewActivity : MyBaseVBActivity<ActivityMyProfitNewBinding>() {

    /**
     * Holds the last income response and is replaced on each successful load.
     */
    private var profitNewBean: ProfitNewBean? = null
    /**
     * "0" belongs to stvToday and "1" to stvMouth. The value is also passed to the history screen.
     */
    private var selectedType = "0"
    private val recordAdapter: PlatformProfitAdapter by lazy {
        PlatformProfitAdapter()
    }

    companion object {
        /**
         * initViews reads descTime back from the extra and shows it in tvProfitDesc.
         */
        fun start(context: Context, descTime: String) {
            val intent = Intent()
            intent.putExtra("descTime", descTime)
            intent.setClass(context, MyProfitNewActivity::class.java)
            context.startActivity(intent)
        }
    }



    override fun createBinding()= ActivityMyProfitNewBinding.inflate(layoutInflater)

    override fun initViews() {
        setToolbarTitle("我的收益")

        mBinding.rvProfitNew.adapter = recordAdapter
        mBinding.tvProfitDesc.text = intent.getStringExtra("descTime")

        setThrottledClicks(
            mBinding.llProfitHistory,mBinding.stvToday,mBinding.stvMouth,mBinding.tvDescribe
        ) {
            when (it.id) {
                // History opens with whichever type was chosen last.
                R.id.llProfitHistory -> HistoryProfitActivity.start(this, selectedType)
                R.id.stvToday -> {
                    selectedType = "0"
                    applyTabStyle(mBinding.stvToday, mBinding.stvMouth)
                    loadIncomeStat("0")
                }
                R.id.stvMouth -> {
                    selectedType = "1"
                    applyTabStyle(mBinding.stvMouth, mBinding.stvToday)
                    loadIncomeStat("1")
                }
                R.id.tvDescribe -> openAgreement()
            }
        }
        // The first load uses "0" without calling applyTabStyle, so both buttons keep their
        // starting style until one is clicked.
        loadIncomeStat(selectedType)
    }

    /**
     * Gives the selected button red text on a white fill and the other button black text on a
     * text_ys_fe fill. intoBackground applies each builder's colour to that view's background.
     */
    private fun applyTabStyle(selected: ShapeTextView,unselected: ShapeTextView) {
        selected.setTextColor(ContextCompat.getColor(this,R.color.text_ys_red))
        unselected.setTextColor(ContextCompat.getColor(this,R.color.text_ys_black))
        selected.shapeDrawableBuilder.setSolidColor(
            ContextCompat.getColor(
                this,
                R.color.white
            )
        ).intoBackground()
        unselected.shapeDrawableBuilder.setSolidColor(
            ContextCompat.getColor(
                this,
                R.color.text_ys_fe
            )
        ).intoBackground()
    }

    /**
     * Any null field shows "0" instead of empty text. The record list is replaced with
     * incomeRecord on each response, so earlier records are not kept when the type changes.
     */
    private fun loadIncomeStat(timeType: String) {
        RequestClient.getInstance().incomeStat(BodyNewIncome(timeType, "")).subscribe(object : ProgressSubscriber<ProfitNewBean>(mContext,false) {
            override fun onNext(obj: ProfitNewBean) {
                profitNewBean=obj
                mBinding.tvProfitMoney.text=obj.totalIncome.takeIf { it!=null }?:"0"
                mBinding.tvProfitMouth.text=obj.accountBalance.takeIf { it!=null }?:"0"
                mBinding.tvProfitTopMouth.text=obj.monthSettlement.takeIf { it!=null }?:"0"
                mBinding.tvProfitWait.text=obj.unsettledIncome.takeIf { it!=null }?:"0"
                mBinding.tvProfitOrderNum.text=obj.totalOrderCountByParam.takeIf { it!=null } ?:"0"
                mBinding.tvProfitPrice.text=obj.totalIncomeByParam.takeIf { it!=null }?:"0"
                recordAdapter.setList(obj.incomeRecord)
            }
        })
    }

    /**
     * Parses the agreement list response as JSON and opens its IncomeStatement URL with
     * "?navHeight=" and the navigation height appended. A JSONException is only printed, and in
     * that case no page opens.
     */
    private fun openAgreement(){
        RequestClient.getInstance().getAgreementList().subscribe(object : ProgressSubscriber<Any>(this) {
            override fun onNext(obj: Any) {
                try {
                    val result = JSONObject(obj.toString())
                    MyCommonWebPageActivity.start(this@MyProfitNewActivity.mContext,"0", result.getString("IncomeStatement") + "?navHeight=${ScreenUtils2.getNavHeight(this@MyProfitNewActivity.mContext)}")
                } catch (ex: JSONException) {
                    ex.printStackTrace()
                }
            }
        })
    }
}
