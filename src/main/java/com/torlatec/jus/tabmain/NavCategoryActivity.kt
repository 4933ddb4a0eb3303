/*
 * Shows a checkable list of navigation categories with one fragment per category in
 * R.id.container, switching fragments as entries are picked. initData takes the start index from
 * the intent and the home data from the session store, requesting it only when absent.
 * populateCategories then fills the list and shows that index's fragment, and currentFragment
 * records which fragment is visible.
 */
package com.torlatec.jus.tabmain

import androidx.fragment.app.Fragment
import app.home.NavCategoryFragment
import app.tabmain.category.adapter.NavCategoryAdapter
import app.ui.binding.NavCategoryBinding2
import app.ui.helper.setDebouncedItemClick
import i.m.b.account.AccountManager
import com.torlatec.jus.R
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.base.MyBaseVBActivity
import com.torlatec.jus.common.model.BodyHomeConfig
import com.torlatec.jus.common.model.asCheckable
import com.torlatec.jus.tabmain.home.model.HomeDataBean
import com.torlatec.jus.tabmain.model.NavCategoryBean
import com.blankj.utilcode.util.ActivityUtils

class NavCategoryActivity : MyBaseVBActivity<NavCategoryBinding2>() {
    private var currentFragment: Fragment? = null
    private val categoryAdapter = NavCategoryAdapter()
    override fun createBinding(): NavCategoryBinding2 {
        return NavCategoryBinding2.inflate(layoutInflater)
    }

    private fun populateCategories(bean: HomeDataBean, position: Int) {
        // If navChild is null the list is empty, and showCategoryFragment then returns early
        // because no item exists at the position; with position 2, only the third entry starts
        // checked.
        val categories = bean.navChild?.mapIndexed { index, item ->
            NavCategoryBean(item).asCheckable(index == position)
        } ?: emptyList()
        categoryAdapter.setList(categories)
        showCategoryFragment(position)
    }

    // Shows the fragment of the selected category and hides the previously shown one
    private fun showCategoryFragment(position: Int) {
        val item = categoryAdapter.getItemOrNull(position)?.unwrap() ?: return
        // The tag joins the item id and position, so a fragment already added for that pair is
        // found and reused rather than created again.
        val tag = "fm_category_nav_" + item.uniqueId() + "P" + position
        val fm = supportFragmentManager
        val fragment = (fm.findFragmentByTag(tag) ?: NavCategoryFragment.newInstance(item)).also {
            // Picking the category that is already visible returns before any transaction.
            if (currentFragment == it) {
                return
            }
        }
        val from = currentFragment
        currentFragment = fragment
        fm.beginTransaction().run {
            if (fragment.isAdded) {
                show(fragment)
            } else {
                add(R.id.container, fragment, tag)
            }
            // The previous fragment is hidden, not removed, so it keeps its state for later reuse.
            if (from != null && from.isAdded) {
                hide(from)
            }
            commitAllowingStateLoss()
        }
    }

    override fun initViews() {
        setTitle("分类")
        val list = mBinding.categories
        list.adapter = categoryAdapter
        categoryAdapter.setDebouncedItemClick { adapter, _view, position ->
            if (categoryAdapter.selectItem(position)) {
                showCategoryFragment(position)
            }
        }
    }

    override fun initData() {
        val position = intent.getIntExtra("index", 0)
        val bean = AccountManager.sessionStore.get("home") as? HomeDataBean
        if (bean == null) {
            RequestClient.getInstance()
                .configs(BodyHomeConfig("0"))
                .subscribe(object : ProgressSubscriber<HomeDataBean>(mContext, true) {
                    override fun onNext(objs: HomeDataBean) {
                        // The response may arrive after the activity is gone, in which case it is
                        // dropped.
                        if (!ActivityUtils.isActivityAlive(this@NavCategoryActivity)) return
                        populateCategories(objs, position)
                    }
                })
        } else {
            populateCategories(bean, position)
        }
    }

}
