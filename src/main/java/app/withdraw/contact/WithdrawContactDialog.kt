package app.withdraw.contact

import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.viewModels
import app.base.BaseDialogFragment
import app.navigation.getArgument
import i.m.b.n.viewmodel.EventViewModel
import com.torlatec.jus.R
import com.torlatec.jus.common.viewbinding.FragmentViewBindingDelegate
import app.ui.binding.DialogWithdrawContactBinding
import com.torlatec.jus.tabmine.profit.model.BankContactBean
import common.util.ScreenUtils
import common.util.dp2px
import ext.click.singleClick

class WithdrawContactDialog : BaseDialogFragment(R.layout.dialog_withdraw_contact) {
    /**
     * The view model is scoped to the parent fragment when there is one, else the activity, so the
     * event posted on confirm reaches whoever hosts this dialog.
     */
    private val viewModel: EventViewModel by viewModels({ parentFragment ?: requireActivity() })
    private val binding by FragmentViewBindingDelegate(DialogWithdrawContactBinding::class.java, this)

    override fun onViewCreated2(savedInstanceState: Bundle?) {
        // Only the two buttons dismiss the dialog.
        setCancelOnTouchOutside(false)
        setTransparentBackground()

        val bean = getArgument<BankContactBean?>()
        binding.contactMessage.text = bean?.signPrompt

        binding.btnCancel.singleClick {
            close()
        }
        binding.btnOk.singleClick {
            // A missing argument still closes the dialog but posts no "withdraw_contact" event.
            bean?.let { viewModel.postEvent("withdraw_contact", it) }
            close()
        }
    }

    override fun onStart() {
        super.onStart()
        // Width is screen width minus 24dp on each side; on a 1080px screen at density 3 that is
        // 1080 - 144 = 936px.
        setWindowSize(
            ScreenUtils.getScreenWidth(requireContext()) - requireContext().dp2px(24f) * 2,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }
}
