/*
 * Bottom sheet with an embedded wheel picker, where isDay picks day or month precision. Each wheel
 * change overwrites selectedDate through onDateSelected. Confirm hands that string to the
 * listener, reset hands an empty string and restores the current date, and the clear icon just
 * dismisses. setupButtons seeds selectedDate with the current date before the picker exists, so
 * confirming without scrolling still returns a value.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.hjq.shape.view.ShapeTextView
import com.torlatec.jus.R
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import app.util.DateUtil
import java.util.Calendar
import java.util.Date

/**
 * 选择时间对话框
 */
class DayPickerDialog(
    mContext: Context,
    val isDay: Boolean,
    val listener: (View, String) -> Unit
) : Dialog(mContext, R.style.bottom_dialog) {
    private val picker: TimePickerView
    /**
     * Holds a formatted string, not a Date. Its format comes from DateUtil and depends on isDay.
     */
    private var selectedDate = ""
    init {
        setContentView(R.layout.dialog_bottomm_date_picker_flow)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setCanceledOnTouchOutside(true)
        // This runs before the picker is built; it only needs picker later, inside onClearClick,
        // which can fire only after init has finished.
        setupButtons()
        // Picker callbacks go through the setTimeSelectChangeListener lambda; the builder's
        // listener does nothing.
        picker = TimePickerBuilder(mContext, NoOpDateSelectListener())
            .setTimeSelectChangeListener { date -> onDateSelected(date) }
            .setLayoutRes(R.layout.pickerview_custom_time) { v -> bindCustomView(v) }
            .setType(booleanArrayOf(true, true, isDay, false, false, false))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setContentTextSize(16).setTextColorOut(Color.parseColor("#83888F")).setItemVisibleCount(5).setLineSpacingMultiplier(3f)
            .setDecorView(findViewById<LinearLayout>(R.id.fragmen_fragment)).setOutSideCancelable(false).build()
        // The type array above always shows the year and month wheels, shows the day wheel only
        // when isDay is true, and never shows time wheels. The wheels start at the current moment.
        picker.setDate(Calendar.getInstance())
        // The picker is drawn inside the dialog's fragmen_fragment container, which is its decor
        // view, rather than over the whole activity.
        picker.show(false)
    }

    /**
     * With isDay true, dateToDayStr is used; with isDay false, dateToMonthStr is used. Either way,
     * the result replaces any earlier value.
     */
    private fun onDateSelected(date: Date) {
        selectedDate = if (isDay) {
            DateUtil.dateToDayStr(date)
        } else {
            DateUtil.dateToMonthStr(date)
        }
    }

    private fun bindCustomView(v: View) {

    }

    private fun setupButtons() {
        findViewById<ImageView>(R.id.ivDialogClear).setOnClickListener {
            onCloseClick(it)
        }
        // Seeds the value that confirm returns when the wheels are never moved.
        selectedDate = if (isDay) DateUtil.getStringDateShort() else DateUtil.getStringShort()
        findViewById<ShapeTextView>(R.id.tvDialogConfirm).setOnClickListener {
            onConfirmClick(it)
        }
        findViewById<ShapeTextView>(R.id.tvDialogCz).setOnClickListener {
            onClearClick(it)
        }
    }

    private fun onCloseClick(view: View) {
        this.dismiss()
    }

    private fun onConfirmClick(view: View) {
        listener(view, selectedDate)
        this.dismiss()
    }

    /**
     * The empty string tells the caller the date was cleared. The reset afterwards matters only if
     * this same instance is shown again, since the dialog closes right away.
     */
    private fun onClearClick(view: View) {
        listener(view, "")
        picker.setDate(Calendar.getInstance())
        selectedDate = if (isDay) DateUtil.getStringDateShort() else DateUtil.getStringShort()
        this.dismiss()
    }

    // 空实现，选中的日期由 onDateSelected 记录
    class NoOpDateSelectListener : OnTimeSelectListener {
        override fun onTimeSelect(date: Date?, view: View?) {}
    }
}
