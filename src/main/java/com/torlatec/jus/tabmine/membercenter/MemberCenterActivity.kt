/*
 * Shows the signed-in user's name and avatar and a banner of membership levels. Selecting a page
 * fills in that level's rates, description and images. The banner starts with the empty
 * memberLevels list. loadMemberCenter stores the server reply in memberCenterData, hands its level
 * list to the banner and jumps to the user's own level. The page listener reads from
 * memberCenterData by position, so banner pages and that list must stay in step. setLevelImages
 * maps a level string to a background and badge image pair.
 */
package com.torlatec.jus.tabmine.membercenter

import android.widget.TextView
import app.jus.SessionManager
import app.ui.binding.MemberCenterBinding
import app.util.ImageLoader
import ui.membercenter.MemberBannerAdapter
import com.torlatec.jus.R
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.base.MyBaseVBActivity
import com.torlatec.jus.tabmine.membercenter.model.MemberCenterBean
import com.torlatec.jus.tabmine.membercenter.model.MemberListBean
import com.youth.banner.listener.OnPageChangeListener
import com.gyf.immersionbar.ImmersionBar

class MemberCenterActivity : MyBaseVBActivity<MemberCenterBinding>() {
    /**
     * This empty list is given to the adapter at setup. Level data arrive later through
     * banner.setDatas, not by filling this list.
     */
    private val memberLevels = mutableListOf<MemberListBean>()
    /**
     * Set only in loadMemberCenter's onNext. The page listener looks up levels here by page
     * position.
     */
    private var memberCenterData: MemberCenterBean? = null
    override fun createBinding(): MemberCenterBinding {
        return MemberCenterBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        setTitle("会员中心")
        ImmersionBar.with(this).statusBarDarkFont(true).init()

        // 设置用户信息
        SessionManager.getInstance().user.apply {
            mBinding.tvMemberName.text = nickName
            ImageLoader.load(
                headUrl,
                R.mipmap.icon_head_default, mBinding.ivMemberHead
            )
        }

        // 设置Banner适配器
        val bannerAdapter = MemberBannerAdapter(memberLevels)
        mBinding.banner.apply {
            setAdapter(bannerAdapter,false)
            setBannerGalleryEffect(12, 12, 10, 0f)
            addBannerLifecycleObserver(this@MemberCenterActivity)
            addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // The position is used as an index into memberLevelList, the same list passed
                    // to setDatas, so page 2 shows the third level's values.
                    memberCenterData?.memberLevelList!![position].apply {
                        // A null rate shows as "0%", and a commissionRate of 15 shows as "15%".
                        mBinding.tvZgfy.text = "${commissionRate ?: 0}%"
                        mBinding.tvPtbz.text = "${subsidyRate ?: 0}%"
                        mBinding.tvZyfs.text = "${directlyCommissionRate ?: 0}%"
                        mBinding.tvJyfs.text = "${indirectCommissionRate ?: 0}%"
                        //会员等级说明
                        this@MemberCenterActivity.findViewById<TextView>(R.id.tvBottomDesc).text = levelDec ?: ""
                        //设置等级背景和图标
                        setLevelImages(level)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })
        }

        // 加载会员数据
        loadMemberCenter()
    }


    /**
     * 加载会员中心数据
     */
    private fun loadMemberCenter() {
        RequestClient.getInstance().memberCenter()
            .subscribe(object : ProgressSubscriber<MemberCenterBean>(activity,false) {
                override fun onNext(objs: MemberCenterBean) {
                    memberCenterData = objs
                    // 更新会员等级列表
                    if (objs.memberLevelList!!.isNotEmpty()) {
                        mBinding.banner.setDatas(objs.memberLevelList)
                        // 根据当前用户等级设置Banner位置
                        objs.memberLevelList!!.forEachIndexed { index, level ->
                            if (objs.userLeve == level.level) {
                                mBinding.banner.setCurrentItem(index, false)
                                // The images and description are set directly here. The four rate
                                // fields are filled only by onPageSelected.
                                setLevelImages(level.level)
                                findViewById<TextView>(R.id.tvBottomDesc).setText(level.levelDec?:"")
                            }
                        }
                    }
                }
            })
    }

    private fun setLevelImages(level:String?) {
        // Levels "0" to "60" in steps of ten map in order to image sets 1 to 7; for example "30"
        // gives icon_bg_4 and icon_member_level_4. Null or any other value leaves both images
        // unchanged.
        when (level) {
            "0" -> {
                mBinding.ivBg.setImageResource(R.mipmap.icon_bg_1)
                mBinding.ivMember.setImageResource(R.mipmap.icon_member_level_1)
            }
            "10" -> {
                mBinding.ivBg.setImageResource(R.mipmap.icon_bg_2)
                mBinding.ivMember.setImageResource(R.mipmap.icon_member_level_2)
            }
            "20" -> {
                mBinding.ivBg.setImageResource(R.mipmap.icon_bg_3)
                mBinding.ivMember.setImageResource(R.mipmap.icon_member_level_3)
            }
            "30" ->  {
                mBinding.ivBg.setImageResource(R.mipmap.icon_bg_4)
                mBinding.ivMember.setImageResource(R.mipmap.icon_member_level_4)
            }
            "40" ->  {
                mBinding.ivBg.setImageResource(R.mipmap.icon_bg_5)
                mBinding.ivMember.setImageResource(R.mipmap.icon_member_level_5)
            }
            "50" ->  {
                mBinding.ivBg.setImageResource(R.mipmap.icon_bg_6)
                mBinding.ivMember.setImageResource(R.mipmap.icon_member_level_6)
            }
            "60" ->  {
                mBinding.ivBg.setImageResource(R.mipmap.icon_bg_7)
                mBinding.ivMember.setImageResource(R.mipmap.icon_member_level_7)
            }
        }
    }
}
