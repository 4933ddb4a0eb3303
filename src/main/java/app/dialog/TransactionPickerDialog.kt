/*
 * Bottom-sheet picker for a full date and time down to seconds. Wheel changes overwrite
 * selectedDate through dateToStrLong. tvConfirmType sends that string to the listener, and
 * tvTimeCancel only dismisses. Unlike the day picker, the listener gets just the string, with no
 * view and no reset path.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.torlatec.jus.R
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import app.util.DateUtil
import java.util.Calendar
import java.util.Date

/**
 * 选择交易时间对话框
 */
class TransactionPickerDialog(
    mContext: Context,
    val listener: (String) -> Unit
) : Dialog(mContext, R.style.bottom_dialog) {
    private val picker: TimePickerView
    private var selectedDate = ""
    init {
        setContentView(R.layout.dialog_bottomm_date_picker_transation_flow)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setCanceledOnTouchOutside(true)
        // Runs before the picker is built so that selectedDate already holds a value if the wheels
        // are never touched.
        setupViews()
        picker = TimePickerBuilder(mContext, NoOpTransactionDateListener())
            .setTimeSelectChangeListener { date -> onDateSelected(date) }
            .setLayoutRes(R.layout.pickerview_custom_time) { v -> bindCustomView(v) }
            .setType(booleanArrayOf(true, true, true, true, true, true)) // 显示年月日时分秒
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setContentTextSize(16).setTextColorOut(Color.parseColor("#83888F")).setItemVisibleCount(5).setLineSpacingMultiplier(3f)
            .setDecorView(findViewById<LinearLayout>(R.id.fragmen_fragment)).setOutSideCancelable(false).build()
        // All six wheels start at the current moment.
        picker.setDate(Calendar.getInstance())
        picker.show(false)
    }

    /**
     * Called on each wheel change, so selectedDate always matches the last position the user
     * scrolled to.
     */
    private fun onDateSelected(date: Date) {
        selectedDate = DateUtil.dateToStrLong(date)
    }

    private fun bindCustomView(v: View) {

    }

    private fun setupViews() {
        // Starts with DateUtil's current date-time string, so confirming right away still returns
        // a value.
        selectedDate = DateUtil.getStringDate()

        findViewById<TextView>(R.id.tvConfirmType).setOnClickListener {
            onConfirmClick(it)
        }
        findViewById<TextView>(R.id.tvTimeCancel).setOnClickListener {
            onCancelClick(it)
        }
    }

    private fun onConfirmClick(it: View) {
        listener(selectedDate)
        this.dismiss()
    }

    /**
     * The listener is not called, so the caller gets no signal when the user cancels.
     */
    private fun onCancelClick(it: View) {
        this.dismiss()
    }

    // 空实现，选中的时间由 onDateSelected 记录
    class NoOpTransactionDateListener : OnTimeSelectListener {
        override fun onTimeSelect(date: Date?, view: View?) {}
    }
}
