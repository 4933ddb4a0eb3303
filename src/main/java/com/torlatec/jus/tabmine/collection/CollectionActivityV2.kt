/*
 * Shows the user's saved items as one tab per platform supplied by the view model, where each tab
 * swaps a CollectionFragment into drop_down_container, together with a two-menu drop-down for sort
 * order and status. initData asks the view model for platforms. The platforms observer then copies
 * them into dictList, builds the drop-down menus and rebuilds the tabs, in that order, so tab
 * selection can look its entry up in dictList. The loading LiveData drives the title bar's edit
 * button, and clicks on that button write back to loading. A null or empty platform list shows the
 * empty layout instead.
 */
package com.torlatec.jus.tabmine.collection

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Checkable
import android.widget.ListView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.tabs.TabLayout
import com.torlatec.jus.R
import com.torlatec.jus.common.base.MyBaseVBActivity
import com.torlatec.jus.tabmine.profit.model.DictDataBean
import app.tabmine.collection.CollectionFragment
import app.tabmine.collection.adapter.FilterItemAdapter
import app.tabmine.profit.viewmodel.CollectViewModel
import app.ui.binding.CollectionBinding
import app.util.ViewUtils
import app.util.setThrottledClickListener as setOnClick

/**
 *“我的收藏”Activity
 ***/
class CollectionActivityV2 : MyBaseVBActivity<CollectionBinding>() {

    private val viewModel by viewModels<CollectViewModel>()
    
    /**
     * Platform entries in tab order. A tab's position indexes into this list, so it is refilled
     * before the tabs are rebuilt.
     */
    private val dictList = mutableListOf<DictDataBean>()
    
    /**
     * Menu content views, matched by index to headers: the sort list first, the status list
     * second.
     */
    private val filterViewList = arrayListOf<View>()
    /**
     * Drop-down header texts. Index 1 is also put back as the status menu text when the first
     * status option is picked.
     */
    private val headers = arrayOf("排序", "状态")

    override fun createBinding(): CollectionBinding {
        return CollectionBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        setToolbarTitle("我的收藏")
        binding.tabPlatforms.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            /** 调整选中样式 **/
            private fun setTabBackgroundStyle(tab: TabLayout.Tab, isSelect: Boolean) {
                // Tabs without a custom view are left unstyled.
                val customView = tab.customView ?: return
                val textColorId = if (isSelect) R.color.text_ys_red else R.color.text_ys_black
                val colorValue = getColor(textColorId)
                val tabText = customView.findViewById<TextView>(R.id.stvText)
                tabText.setTextColor(colorValue)
                tabText.setTypeface(null, if (isSelect) Typeface.BOLD else Typeface.NORMAL)
                val tabView = customView.findViewById<View>(R.id.ivView)
                ViewUtils.setVisibleOrGone(tabView, !isSelect)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                setTabBackgroundStyle(tab, true)
                // getOrNull skips the fragment swap when the tab position has no matching entry in
                // dictList.
                val collectType = dictList.getOrNull(tab.position) ?: return
                // The fragment receives the entry's dictValue, while the tab itself only displays
                // dictLabel.
                val fragment = CollectionFragment.newInstance(collectType.dictValue)
                supportFragmentManager.beginTransaction()
                    .replace(R.id.drop_down_container, fragment)
                    .commit()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                setTabBackgroundStyle(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        observeData()
    }

    /**
     * 初始化选择平台的tab
     */
    private fun initPlatformsTab(platforms: List<DictDataBean>?) {
        if (platforms.isNullOrEmpty()) {
            showEmpty()
            return
        }
        val abRight = binding.layoutTitleBar.abRight
        abRight.setOnClick {
            // 选中状态由 loading 的观察者切换
            val checkable = it as Checkable
            val checked = checkable.isChecked
            checkable.isChecked = checked
            // Writing the inverse to loading lets the loading observer set isChecked and the
            // label. For example, clicking an unchecked "编辑" button sets loading to true, which
            // gives a checked "取消" button.
            viewModel.loading.value = !checked
        }
        // The early return above guarantees platforms is non-empty here, so this line makes the
        // button visible.
        ViewUtils.setVisible(abRight, platforms.isNotEmpty())
        val tabPlatforms = binding.tabPlatforms
        // Clearing first stops repeated platform emissions from stacking duplicate tabs.
        tabPlatforms.removeAllTabs()
        platforms.forEach { platform ->
            val tab = tabPlatforms.newTab()
            tab.setCustomView(R.layout.item_tab_collect)
            val customView = tab.customView
            customView?.findViewById<TextView>(R.id.stvText)?.text = platform.dictLabel
            tabPlatforms.addTab(tab)
        }
        // Makes the first platform the selected tab. onTabSelected is where its fragment gets
        // swapped in.
        tabPlatforms.selectTab(tabPlatforms.getTabAt(0))
    }

    private fun initPopupWindow() {
        val dropDownView = binding.dropDownMenu
        // The drop-down stays hidden and unbuilt while no platforms are loaded.
        ViewUtils.setVisible(dropDownView, dictList.isNotEmpty())
        if (dictList.isEmpty()) return

        val context = dropDownView.context
        // A single divider drawable is shared by both lists.
        val dividerDrawable: Drawable? = ResourcesCompat.getDrawable(resources, R.drawable.divider_list, context?.theme)
        val orderView = ListView(context)
        orderView.divider = dividerDrawable
        orderView.setFooterDividersEnabled(false)
        // Sort options pair a label with a value. "1" means newest first and "0" means oldest
        // first, and the value goes to setKeyword.
        val orderList = listOf(DictDataBean("最近收藏在前", "1"), DictDataBean("最早收藏在前", "0"))
        val orderAdapter = FilterItemAdapter(orderList)
        orderView.adapter = orderAdapter
        orderView.setOnItemClickListener { _, _, position, _ ->
            orderAdapter.selectItem(position)
            // The menu's tab text is replaced with the chosen label.
            dropDownView.setTabMenuText(orderList[position].dictLabel)
            dropDownView.closeMenu()
            viewModel.setKeyword(orderList[position].dictValue)
        }

        val statusView = ListView(context)
        statusView.setFooterDividersEnabled(false)
        statusView.divider = dividerDrawable
        // "全部" carries an empty value. The click handler maps it to a null category instead of
        // passing an empty string.
        val statusList = listOf(DictDataBean("全部", ""), DictDataBean("有效", "1"), DictDataBean("已失效", "0"))
        val statusAdapter = FilterItemAdapter(statusList)
        statusView.adapter = statusAdapter
        statusView.setOnItemClickListener { _, _, position, _ ->
            statusAdapter.selectItem(position)
            // Position 0 resets the menu text to the "状态" header instead of showing "全部".
            dropDownView.setTabMenuText(if (position == 0) headers[1] else statusList[position].dictLabel)
            dropDownView.closeMenu()
            val dictValue = statusList[position].dictValue
            viewModel.setCategory(if (dictValue.isEmpty()) null else dictValue)
        }
        filterViewList.add(orderView)
        filterViewList.add(statusView)
        dropDownView.setMenuItems(headers, filterViewList)
    }

    private fun observeData() {
        viewModel.platforms.observe(this) {
            dictList.clear()
            dictList.addAll(it)
            // The reset runs after dictList is refilled and before the menus and tabs are rebuilt.
            viewModel.reset()
            initPopupWindow()
            initPlatformsTab(it)
        }
        viewModel.loading.observe(this) {
            binding.layoutTitleBar.abRight.run {
                // The check state and label follow loading: true gives checked "取消", and false
                // gives "编辑".
                isChecked = it
                text = if (it) "取消" else "编辑"
            }
        }
    }

    override fun initData() {
        // The result arrives through the platforms observer registered in initViews.
        viewModel.loadPlatforms(this)
    }

    private fun showEmpty() {
        val collectBinding = binding
        // The filters and edit button are hidden, and the empty layout's button closes the
        // activity.
        ViewUtils.setVisible(collectBinding.dropDownMenu, false)
        val abRight = collectBinding.layoutTitleBar.abRight
        ViewUtils.setVisible(abRight, false)
        val emptyView = collectBinding.layoutEmpty.root
        ViewUtils.setVisible(emptyView, true)
        collectBinding.layoutEmpty.stvFinish.setOnClick {
            finish()
        }
    }

}
