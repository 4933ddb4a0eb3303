/*
 * Bottom dialog that embeds a library time picker, showing only year, month and day, inside the
 * binding's contentLayout. Scrolling updates selectedDate. The listener hears about it only when
 * confirm is tapped, while cancel just dismisses.
 */
package app.picker

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.DatePickerDialogBinding
import com.torlatec.jus.R
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import java.util.Calendar
import java.util.Date

class TimePickerDialog(
	context: Context,
	private var selectedDate: Date?,
	val listener: OnTimeSelectListener
) : Dialog(context, R.style.bottom_dialog) {

	private val binding = DatePickerDialogBinding.inflate(LayoutInflater.from(context))

	init {
		setContentView(binding.root)
		// With the layout below, the dialog sits at the bottom of the screen at full width, with
		// height wrapping its content.
		window?.setGravity(Gravity.BOTTOM)
		window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
		setCanceledOnTouchOutside(true)

		setupViews()
	}

	private fun setupViews() {
		binding.cancelButton.setOnClickListener {
			dismiss()
		}

		binding.confirmButton.setOnClickListener {
			// Reports the last scrolled date, else the initial one, else now; the view argument is
			// null because no view is passed.
			listener.onTimeSelect(selectedDate ?: Date(), null)
			dismiss()
		}

		val calendar = Calendar.getInstance()
		// The picker opens on selectedDate when one was given, otherwise on the current time.
		selectedDate?.let { calendar.time = it }

		// Both callbacks write selectedDate, so confirm reports the latest wheel position without
		// the picker's own submit. The type array enables only year, month and day, so the hour,
		// minute and second labels are never shown.
		TimePickerBuilder(context, { date, v ->
			selectedDate = date
		})
			.setTimeSelectChangeListener { date ->
				selectedDate = date
			}
			.setLayoutRes(R.layout.pickerview_custom_time_order) {}
			.setType(booleanArrayOf(true, true, true, false, false, false))
			.setLabel("年", "月", "日", "时", "分", "秒")
			.setContentTextSize(16)
			.setTextColorOut(Color.parseColor("#83888F")).setItemVisibleCount(5)
			.setLineSpacingMultiplier(3f)
			.setDecorView(binding.contentLayout)
			.setOutSideCancelable(false)
			.setDate(calendar).build().show(false)
	}
}
