/*
 * Presents a bottom-sheet filter made of a single-choice platform list and start and end time
 * fields, which it returns to the caller on confirm. Selection state lives in the isCheck flags of
 * the passed DictDataBean objects and in selectedValue, which tracks the checked item's dictValue.
 * One TransactionPickerDialog serves both time fields, and isStartPicking decides which field its
 * result fills. setupPickers runs in init before any click can fire, which the !! dereferences of
 * platformAdapter and timePicker in the handlers rely on.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.torlatec.jus.R
import com.torlatec.jus.tabmine.profit.model.DictDataBean
import com.chad.library.adapter.base.BaseQuickAdapter
import app.dialog.LoadingDialog
import app.util.ToastUtils

class SettlementDetailDialog(
    context: Context,
    val listPlatForm: List<DictDataBean>,
    val listener: (startTime: String, endTime: String, settleStatus: String) -> Unit
) : Dialog(context, R.style.bottom_dialog) {

    private var platformAdapter: PlatformAdapter? = null
    private var timePicker: TransactionPickerDialog? = null
    private var loadingDialog: LoadingDialog? = null

    private var isStartPicking = true  // 当前用户点了开始时间还是结束时间

    /**
     * Starts from whichever entry arrives already checked, so a preselected platform is sent even
     * if the user never taps the list. With nothing checked it starts as an empty string.
     */
    private var selectedValue = listPlatForm.firstOrNull { it.isCheck }?.dictValue ?: ""
    private var checkedItems: List<DictDataBean> = ArrayList()
    private var extraItems: List<DictDataBean> = ArrayList()

    init {
        setContentView(R.layout.dialog_bottom_settlement_detail)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setCanceledOnTouchOutside(true)

        setupPickers()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        findViewById<ImageView>(R.id.ivDialogDismiss).setOnClickListener { this.dismiss() }
        // Reset clears both time fields, the stored value and every isCheck flag on the caller's
        // objects. It then redraws the list so that no row shows as selected.
        findViewById<ShapeTextView>(R.id.tvSettleCz).setOnClickListener {
            findViewById<ShapeTextView>(R.id.tvStartTime).text = ""
            findViewById<ShapeTextView>(R.id.tvEndTime).text = ""
            selectedValue = ""
            listPlatForm.forEach { dictDataBean ->
                dictDataBean.isCheck = false
            }
            platformAdapter!!.notifyDataSetChanged()
        }
        findViewById<ShapeTextView>(R.id.tvConfirm).setOnClickListener {
            val startTime = findViewById<ShapeTextView>(R.id.tvStartTime).text.toString().trim()
            val endTime = findViewById<ShapeTextView>(R.id.tvEndTime).text.toString().trim()

            // The two one-sided checks come first, so a filled start with an empty end is reported
            // as a missing end rather than reaching the ordering test below.
            if (!TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
                ToastUtils.show("请选择结束时间")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                ToastUtils.show("请选择开始时间")
                return@setOnClickListener
            }
            // Times are compared as text, character by character, which orders them correctly only
            // when both use the same fixed-width format. Two empty fields compare equal and pass,
            // so empty strings are sent.
            if (startTime.compareTo(endTime) > 0) {
                ToastUtils.show("开始时间不可大于结束时间")
                return@setOnClickListener
            }
            listener(startTime, endTime, selectedValue)
            dismiss()
        }
        findViewById<ShapeTextView>(R.id.tvStartTime).setOnClickListener {
            isStartPicking = true
            // Stops a repeated tap from showing the shared picker again while it is open.
            if (!timePicker!!.isShowing) {
                timePicker!!.show()
            }
        }
        findViewById<ShapeTextView>(R.id.tvEndTime).setOnClickListener {
            isStartPicking = false
            if (!timePicker!!.isShowing) {
                timePicker!!.show()
            }
        }
    }

    private fun setupPickers() {
        platformAdapter = PlatformAdapter()
        findViewById<RecyclerView>(R.id.rvPlatform).adapter = platformAdapter
        platformAdapter!!.setList(listPlatForm)
        // Clearing every flag before marking the tapped item keeps at most one platform checked.
        platformAdapter!!.setOnItemClickListener { adapter, view, position ->
            listPlatForm.forEach { dictDataBean ->
                dictDataBean.isCheck = false
            }
            platformAdapter!!.getItem(position).isCheck = true
            selectedValue = platformAdapter!!.getItem(position).dictValue
            adapter.notifyDataSetChanged()
        }

        // The callback reads isStartPicking when a time is chosen, not when the picker is built,
        // so it fills whichever field was tapped last.
        timePicker = TransactionPickerDialog(context, listener = { time ->
            if (isStartPicking) {
                findViewById<ShapeTextView>(R.id.tvStartTime).text = time
            } else {
                findViewById<ShapeTextView>(R.id.tvEndTime).text = time
            }
        })
    }
    class PlatformAdapter : BaseQuickAdapter<DictDataBean, BaseViewHolder>(R.layout.item_paltform) {
        override fun convert(holder: BaseViewHolder, item: DictDataBean) {
            val tvIndex: TextView = holder.getView(R.id.tvPlatform)
            val bgPlatform: ConstraintLayout = holder.getView(R.id.bgPlatform)
            // Both branches set the background and colour, because a recycled row would otherwise
            // keep the previous item's styling.
            if (item.isCheck) {
                bgPlatform.setBackgroundResource(R.drawable.bg_platform_select)
                tvIndex.setTextColor(Color.parseColor("#FF0309"))
            } else {
                bgPlatform.setBackgroundResource(R.drawable.bg_platform_normal)
                tvIndex.setTextColor(Color.parseColor("#333333"))
            }
            tvIndex.text = item.dictLabel
        }
    }
}
