/*
 * Shows the navigation entries passed in through newInstance as a list backed by
 * HomeFunctionAdapter. The list goes into the arguments under "list", and initView reads it back
 * and hands it to the adapter.
 */
package app.home.products

import app.base.BaseBindingFragment
import app.home.adapter.HomeFunctionAdapter
import app.ui.binding.FragmentFunBinding
import com.torlatec.jus.tabmain.home.model.HomeDataBean
import java.io.Serializable

class NavChildFragment : BaseBindingFragment<FragmentFunBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(mutableList: MutableList<HomeDataBean.ConfigDTO.NavDTO>): NavChildFragment {
            return NavChildFragment().apply {
                // The cast needs a list that really is Serializable at runtime, such as an
                // ArrayList; any other list throws ClassCastException here.
                arguments = android.os.Bundle().apply { putSerializable("list", mutableList as Serializable) }
            }
        }
    }
    override fun createBinding(): FragmentFunBinding {
        return FragmentFunBinding.inflate(layoutInflater)
    }

    private val adapter: HomeFunctionAdapter by lazy { HomeFunctionAdapter() }
    override fun initView() {
        // With no arguments the adapter is never attached, so the list shows nothing.
        arguments?.let {
            val list =
                it.getSerializable("list") as List<HomeDataBean.ConfigDTO.NavDTO>
            requireBinding().funList.adapter = this.adapter
            adapter.setList(list)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
