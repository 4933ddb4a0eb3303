/*
 * Top-level circle screen. It requests the list of circle categories and shows each one as a
 * CircleSubTabFragment page in a ViewPager tied to the TabLayout, with a custom tab view for each.
 * initView registers with EventBus, attaches the tab styling listener and then starts the first
 * load, which shows a loading indicator. An "action_refresh_login" message reloads the list
 * without the indicator and replaces the adapter, which also replaces all pages. The EventBus
 * registration is undone in onDestroyView, and onResume adds a back-press callback only while the
 * host activity reports tab index 3.
 */
package app.circle

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import app.base.BaseBindingFragment
import app.home.adapter.TitledPagerAdapter
import app.ui.binding.FragmentCircleBinding
import com.google.android.material.tabs.TabLayout
import com.hjq.shape.view.ShapeView
import com.torlatec.jus.MainActivity
import com.torlatec.jus.R
import com.torlatec.jus.common.api.ProgressSubscriber
import com.torlatec.jus.common.api.RequestClient
import com.torlatec.jus.common.model.EventMessage
import com.torlatec.jus.dravora.model.CircleTitleBean
import androidx.core.content.ContextCompat
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus

class CircleTabFragment : BaseBindingFragment<FragmentCircleBinding>() {
    companion object {
        @JvmStatic
        fun newInstance(): CircleTabFragment = CircleTabFragment()
    }

    override fun initView() {
        // This registration is paired with the unregister in onDestroyView, so refresh messages
        // stop arriving once the views that a reload writes into are gone.
        EventBus.getDefault().register(this)

        // Selection shows bold red text and a visible indicator, and unselection turns both back;
        // the initial look of each tab comes from createTabItemView.
        requireBinding().tabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabSelected(tab: TabLayout.Tab?) {
                val customView = tab!!.customView ?: return
                val textView = customView.findViewById<TextView>(R.id.tv)
                val view = customView.findViewById<ShapeView>(R.id.view)
                textView.setTypeface(null, Typeface.BOLD)
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.text_ys_red))
                view.setVisibility(View.VISIBLE)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val customView = tab!!.customView ?: return
                val textView = customView.findViewById<TextView>(R.id.tv)
                val view = customView.findViewById<ShapeView>(R.id.view)
                textView.setTypeface(null, Typeface.NORMAL)
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.text_ys_black))
                view.setVisibility(View.INVISIBLE)
            }
        })

        // true shows the loading indicator on the first load, while a login refresh passes false.
        loadCircleTypes(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun createBinding(): FragmentCircleBinding {
        return FragmentCircleBinding.inflate(layoutInflater)
    }

    /**
     * Delivered on the main thread; any message type other than action_refresh_login is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: EventMessage) {
        if (message.type == "action_refresh_login") {
            loadCircleTypes(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // The host must be a MainActivity, since its tab index is read here.
        val main = activity as MainActivity
        // While the activity reports tab index 3, back presses are handed to it
        if (main.getTabIndex() == 3) {
            // Because this runs on every resume, a new callback is added each time the index is 3;
            // all of them are tied to this fragment's lifecycle and are removed when it is
            // destroyed.
            requireActivity().getOnBackPressedDispatcher().addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        main.noOp()
                    }
                }
            )
        }
    }

    /**
     * Each successful response sets a new adapter, so a reload rebuilds every category page and
     * tab from scratch.
     */
    private fun loadCircleTypes(showLoading: Boolean) {
        RequestClient.getInstance()
            .circleType()
            .subscribe(object : ProgressSubscriber<List<CircleTitleBean>>(mContext, showLoading) {
                override fun onNext(t: List<CircleTitleBean>) {
                    val fragments = buildFragments(t)
                    val homePagerAdapter = TitledPagerAdapter(childFragmentManager, fragments, ArrayList<String>())
                    requireBinding().viewPager.setAdapter(homePagerAdapter)
                    requireBinding().tabLayout.setupWithViewPager(requireBinding().viewPager)

                    // Custom views are attached after setupWithViewPager has rebuilt the tabs;
                    // index i matches bean i and page i because buildFragments keeps the order of
                    // t.
                    t.forEachIndexed { index, bean ->
                        val tab = requireBinding().tabLayout.getTabAt(index)
                        tab?.setCustomView(createTabItemView(index, bean.typeName))
                    }
                }
            })
    }

    /**
     * Creates one CircleSubTabFragment per category, in response order, and each one receives its
     * whole bean.
     */
    private fun buildFragments(list: List<CircleTitleBean>): List<Fragment> {
        val fragments: MutableList<Fragment> = java.util.ArrayList()
        for (bean in list) {
            fragments.add(CircleSubTabFragment.create(bean))
        }
        return fragments
    }

    /**
     * Position 0 gets the selected look and the other tabs start plain; INVISIBLE hides the
     * indicator but keeps its layout space, so showing it later does not shift the text.
     */
    private fun createTabItemView(position: Int, title: String): View {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_tab_circle, null as ViewGroup?)
        val textView = view.findViewById<TextView>(R.id.tv)
        val shapeView = view.findViewById<ShapeView>(R.id.view)
        textView.setText(title)
        if (position == 0) {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.text_ys_red))
            textView.setTypeface(null, Typeface.BOLD)
            shapeView.setVisibility(View.VISIBLE)
        } else {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.black))
            shapeView.setVisibility(View.INVISIBLE)
        }
        return view
    }
}
