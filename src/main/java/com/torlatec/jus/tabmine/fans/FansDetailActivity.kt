/*
 * Shows one fan's profile. The header is filled from the FansBean passed in the intent, and the
 * income and fan-count figures are fetched from the server by that fan's userId. The screen must
 * be opened through start, because initViews reads the bean back from the extra that start writes.
 */
package com.torlatec.jus.tabmine.fans

import android.content.Context
import android.content.Intent
import android.view.View
import app.ui.binding.ActivityFnasDetailBinding
import app.util.ImageLoader
import com.torlatec.jus.R
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.base.MyBaseVBActivity
import com.torlatec.jus.common.model.BodyFansDetail
import com.torlatec.jus.tabmine.fans.model.FansBean
import com.torlatec.jus.tabmine.fans.model.FansDetail

class FansDetailActivity : MyBaseVBActivity<ActivityFnasDetailBinding>() {


    override fun createBinding(): ActivityFnasDetailBinding {
        return ActivityFnasDetailBinding.inflate(layoutInflater)
    }


    /**
     * Any missing field shows "0.00" for income amounts and "0" for fan counts.
     */
    private fun loadFansDetail(userId: String) {
        RequestClient.getInstance().userFansDetail(BodyFansDetail(userId))
            .subscribe(object : ProgressSubscriber<FansDetail>(activity, true) {
                override fun onNext(responseBean: FansDetail) {
                    with(mBinding) {
                        withdrawal.text = responseBean.totalIncome ?: "0.00"
                        todayYg.text = responseBean.todayIncome ?: "0.00"
                        mouthYg.text = responseBean.monthIncome ?: "0.00"
                        nextMonthYg.text = responseBean.beforeMonthIncome ?: "0.00"
                        zy.text = responseBean.inviteFansNum ?: "0"
                        todayFans.text = responseBean.todayFansNum ?: "0"
                        month.text = responseBean.monthFansNum ?: "0"
                    }
                }
            })
    }

    companion object {

        fun start(context: Context,fansBean: FansBean){
           val intent = Intent(context, FansDetailActivity::class.java)
            // The "userId" extra carries the whole serializable FansBean, not just an id.
            // initViews reads the same key.
            intent.putExtra("userId", fansBean)
            context.startActivity(intent)
        }
    }

    override fun initViews() {
        setToolbarTitle("粉丝")
        // Requires the extra set by start; without it, this cast throws.
        val bean = intent.getSerializableExtra("userId") as FansBean
        with(mBinding) {
            ImageLoader.load(
                bean.headImg,
                R.mipmap.icon_default_head,
                avatar
            )
            name.text = bean.nickName ?: ""
            account.text = "账号：${bean.phone ?: ""}"
            register.text = "注册时间：${bean.registerTime ?: ""}"
            fansNum.text = "粉丝：${bean.fansNum ?: "0"}"
            realNum.text = "有效粉丝：${bean.activeFansNum ?: "0"}"
            detailNum.text = bean.fansNum ?: "0"
            useFans.text = bean.activeFansNum ?: "0"
            // Only fansType "1" shows the tag, labelled as valid. Any other value hides it.
            if (bean.fansType == "1") {
                fansTag.text = "有效"
                fansTag.visibility = View.VISIBLE
            } else {
                fansTag.text = "无效"
                fansTag.visibility = View.GONE
            }
        }
        // The bean's userId must be non-null, or this call throws before any request is made.
        loadFansDetail(bean.userId!!)
    }
}
