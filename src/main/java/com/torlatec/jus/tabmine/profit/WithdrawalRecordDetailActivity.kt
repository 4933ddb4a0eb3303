/*
 * Shows the detail rows of one withdrawal. start passes the record id as the "withDrawId" extra.
 * initViews attaches the adapter and then calls loadDetail, which sends that id, parses the JSON
 * string it gets back into WithDrawDetailBean items and fills the adapter.
 */
package com.torlatec.jus.tabmine.profit

import android.content.Context
import android.content.Intent
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.base.MyBaseVBActivity
import com.torlatec.jus.common.model.BodyWithDetail
import com.torlatec.jus.tabmine.profit.model.WithDrawDetailBean
import app.ui.binding.WithdrawalRecordDetailBinding
import app.util.JsonUtils
import tabmine.profit.adapter.WithdrawDetailAdapter

class WithdrawalRecordDetailActivity : MyBaseVBActivity<WithdrawalRecordDetailBinding>() {

    private val adapter by lazy { WithdrawDetailAdapter() }

    override fun initViews() {
        setToolbarTitle("提现详情")
        mBinding.rvDetail.adapter = adapter
        loadDetail()
    }

    private fun loadDetail() {

        // A missing extra sends an empty id instead of failing.
        val body = BodyWithDetail(intent.getStringExtra("withDrawId") ?: "")
        RequestClient.getInstance()
            .withDrawalDetail(body)
            .subscribe(object : ProgressSubscriber<String>(activity, true) {

                override fun onNext(objs: String) {
                    val list = JsonUtils.parseList(objs, WithDrawDetailBean::class.java)
                    // An empty or unmatched result leaves the adapter unchanged, so no rows are
                    // shown.
                    if (list.isNotEmpty()) {
                        adapter.setList(list)
                    }
                }
            })
    }

    override fun createBinding() = WithdrawalRecordDetailBinding.inflate(layoutInflater)

    companion object {

        // The extra key here must match the one loadDetail reads, or the detail request goes out
        // with an empty id.
        fun start(mContext: Context, id: String) {
            val intent = Intent(mContext, WithdrawalRecordDetailActivity::class.java)
            intent.putExtra("withDrawId", id)
            mContext.startActivity(intent)
        }
    }

}
