/*
 * Shows a dialog that outside taps do not cancel, with a message taken from the BankContactBean in
 * its arguments. The first button only closes the dialog. The second posts the bean as a
 * "withdraw_contact" event on an EventViewModel shared with the parent fragment, or the activity
 * if there is no parent, and then closes. The width is set in onStart to the screen width minus
 * 24dp on each side.
 */
package app.withdraw.contact

import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.viewModels
import app.base.BaseDialogFragment
import i.m.b.navigation.ExtrasHelper
import i.m.b.n.viewmodel.EventViewModel
import com.torlatec.jus.R
import com.torlatec.jus.common.viewbinding.FragmentViewBindingDelegate
import app.ui.binding.DialogWithdrawContactBinding
import com.torlatec.jus.tabmine.profit.model.BankContactBean
import common.util.ScreenUtils
import app.util.dp2px
import app.util.setThrottledClickListener as singleClick

class WithdrawContactDialog : BaseDialogFragment(R.layout.dialog_withdraw_contact) {
    /**
     * Scoping the view model to the parent or activity lets the host still observe the posted
     * event after this dialog is gone.
     */
    private val viewModel: EventViewModel by viewModels({ parentFragment ?: requireActivity() })
    private val binding by FragmentViewBindingDelegate(DialogWithdrawContactBinding::class.java, this)

    override fun initView(savedInstanceState: Bundle?) {
        setCancelOnTouchOutside(false)
        setTransparentBackground()

        val bean = arguments?.get(ExtrasHelper.PARAM_KEY) as BankContactBean?
        binding.contactMessage.text = bean?.signPrompt

        binding.firstButton.singleClick {
            close()
        }
        binding.secondButton.singleClick {
            // Without a bean, no event is posted, but the dialog still closes.
            bean?.let { viewModel.postEvent("withdraw_contact", it) }
            close()
        }
    }

    /**
     * Sizing here, after super.onStart, applies once the dialog window exists. For example, a
     * 1080px screen at 3x density gives 1080 - 144 = 936px.
     */
    override fun onStart() {
        super.onStart()
        setWindowSize(
            ScreenUtils.getScreenWidth(requireContext()) - requireContext().dp2px(24f) * 2,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }
}
