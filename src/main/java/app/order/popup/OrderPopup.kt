/*
 * A filter popup for orders that shows groups of single-choice options and a start and end date
 * field fed by an embedded date wheel. Construction inflates the layout and wires the views.
 * GroupAdapter renders each OrderPopBean through a nested ItemAdapter, and selection flags set
 * there are read back by getSelectedValues. The selectingStart flag is shared by the two
 * date-field clicks and the wheel's change listener. Confirm checks the dates, hands them and the
 * group-to-option map to listener, then dismisses.
 */
package app.order.popup

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.torlatec.jus.R
import com.torlatec.jus.common.view.CustomLinearLayout
import com.torlatec.jus.tabmine.order.model.CodeMgrVoListBean
import com.torlatec.jus.tabmine.order.model.OrderPopBean
import app.util.DateUtil
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.chad.library.adapter.base.BaseQuickAdapter
import app.util.ToastUtils
import java.util.Calendar
import java.util.Date
import java.util.HashMap

class OrderPopup(

        private val context: Context,
        private val codeList: List<OrderPopBean>,
        val listener: (String, String, HashMap<String, String>) -> Unit
) : BasePopupWindow(context) {
    private var groupAdapter: GroupAdapter? = null

    private lateinit var timePicker: TimePickerView

    /**
     * When true, wheel changes are written into the start field, otherwise into the end field.
     * Only the two date-field click handlers change it.
     */
    private var selectingStart = true

    /**
     * Each flag stays true until its field is first clicked after construction or reset. That
     * first click fills the field with DateUtil.now() and clears the flag, so later clicks keep
     * the picked text.
     */
    private var startDefault = true
    private var endDefault = true

    init {
        val inflate = LayoutInflater.from(context).inflate(R.layout.pop_order, null)
        setPopupView(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        setBackgroundAlpha(0f)
        setupViews(inflate)
    }

    private fun setupViews(view: View) {
        //  类型
        groupAdapter = GroupAdapter()
        val rvPopOrder = view.findViewById<RecyclerView>(R.id.rvPopOrder)

        val llContent = view.findViewById<CustomLinearLayout>(R.id.llContent)
        val tvReset = view.findViewById<ShapeTextView>(R.id.tvReset)
        val tvConfirm = view.findViewById<ShapeTextView>(R.id.tvConfirm)

        val tvStartTime = view.findViewById<ShapeTextView>(R.id.tvStartTime)
        val tvEndTime = view.findViewById<ShapeTextView>(R.id.tvEndTime)

        // Besides choosing the target field, the click dims the other field's text and hint so the
        // active one stands out.
        tvStartTime.setOnClickListener {
            if (startDefault) {
                tvStartTime.text = DateUtil.now()
                startDefault = false
            }
            selectingStart = true
            tvStartTime.setTextColor(Color.parseColor("#333333"))
            tvStartTime.setHintTextColor(Color.parseColor("#333333"))
            tvEndTime.setTextColor(Color.parseColor("#999999"))
            tvEndTime.setHintTextColor(Color.parseColor("#999999"))
        }

        tvEndTime.setOnClickListener {
            if (endDefault) {
                tvEndTime.text = DateUtil.now()
                endDefault = false
            }
            selectingStart = false
            tvStartTime.setTextColor(Color.parseColor("#999999"))
            tvStartTime.setHintTextColor(Color.parseColor("#999999"))
            tvEndTime.setTextColor(Color.parseColor("#333333"))
            tvEndTime.setHintTextColor(Color.parseColor("#333333"))
        }

        // Preselects the first option of every group before the adapter binds. A group with an
        // empty items list ends up with nothing selected and is left out of getSelectedValues.
        if (codeList.isNotEmpty()) {
            codeList.forEach {
                val items = it.items
                items.forEachIndexed { index, codeBean ->
                    if (index == 0) {
                        codeBean.isSelect = true
                    }
                }
            }
        }
        rvPopOrder.adapter = groupAdapter
        groupAdapter!!.setList(codeList)
        groupAdapter!!.notifyDataSetChanged()

        // Restores the first-option selection, clears both date texts and re-arms the default
        // flags so the next click refills a field with DateUtil.now().
        tvReset.setOnClickListener {
            startDefault = true
            endDefault = true
            codeList.forEach {
                val items = it.items
                items.forEachIndexed { index, codeBean ->
                    codeBean.isSelect = index == 0
                }
            }
            groupAdapter!!.notifyDataSetChanged()
            tvStartTime.text = ""
            tvEndTime.text = ""
        }

        tvConfirm.setOnClickListener {
            val etStartTime = tvStartTime.text.toString().trim()
            val etEndTime = tvEndTime.text.toString().trim()
            // Exactly one filled date is rejected with a toast. When both are empty the check
            // passes, and the listener receives two empty strings.
            if (!TextUtils.isEmpty(etStartTime) && TextUtils.isEmpty(etEndTime)) {
                ToastUtils.show("请选择结束时间")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(etStartTime) && !TextUtils.isEmpty(etEndTime)) {
                ToastUtils.show("请选择开始时间")
                return@setOnClickListener
            }
            // This is a plain string comparison, so it orders dates correctly only if
            // DateUtil.format writes fixed-width fields with the largest unit first.
            if (etStartTime.compareTo(etEndTime) > 0) {
                ToastUtils.show("开始时间不可大于结束时间")
                return@setOnClickListener
            }
            listener(etStartTime, etEndTime, groupAdapter!!.getSelectedValues())
            dismiss()
        }

        // The wheel is built inside llContent and shown at once with show(false), so it stays
        // inline rather than popping up. Its change listener fires while scrolling and writes the
        // formatted date into the field chosen by selectingStart. The select listener only prints.
        timePicker = TimePickerBuilder(context, TimeSelectListener())
                .setTimeSelectChangeListener { date: Date ->
                    if (selectingStart) {
                        tvStartTime.text = DateUtil.format(date)
                    } else {
                        tvEndTime.text = DateUtil.format(date)
                    }
                }.setLayoutRes(R.layout.pickerview_custom_time_order) { }
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setContentTextSize(16)
                .setTextColorOut(Color.parseColor("#83888F"))
                .setItemVisibleCount(3)
                .setLineSpacingMultiplier(3.0f)
                .setDecorView(llContent)
                .setOutSideCancelable(false)
                .build()
        // The wheel starts on the current date.
        timePicker.setDate(Calendar.getInstance())
        timePicker.show(false)
    }

    class TimeSelectListener : OnTimeSelectListener {
        override fun onTimeSelect(date: Date?, v: View?) {
            println(DateUtil.format(date))
        }
    }

    class GroupAdapter : BaseQuickAdapter<OrderPopBean, BaseViewHolder>(R.layout.item_order_pop) {

        override fun convert(holder: BaseViewHolder, item: OrderPopBean) {
            val rv = holder.getView<RecyclerView>(R.id.rv)
            val tv = holder.getView<TextView>(R.id.tvStatue)
            tv.text = item.title
            val itemAdapter = ItemAdapter()
            rv.adapter = itemAdapter
            // getSelectedValues reads isSelect from item.items, so a choice only reaches the
            // listener if this adapter works on those same bean objects.
            itemAdapter.setNewInstance(item.items as MutableList<CodeMgrVoListBean>)
        }

        /**
         * Maps each group's value to the value of its selected option, and a null option value
         * becomes an empty string. If several options in a group are selected, the last one wins.
         * A null items list or null group value throws.
         */
        fun getSelectedValues(): HashMap<String, String> {
            val map = HashMap<String, String>()
            data.forEach { bean ->
                bean.items!!.forEach { item ->
                    item?.let {
                        if (item.isSelect) {
                            map[bean.value!!] = item.value ?: ""
                        }
                    }

                }
            }
            return map
        }
    }

    class ItemAdapter : BaseQuickAdapter<CodeMgrVoListBean, BaseViewHolder>(R.layout.item_order_pop_type) {

        /**
         * Clears every flag, then selects each option whose value equals the clicked one. Options
         * sharing a value, including two nulls, are selected together. The whole list is then
         * redrawn.
         */
        private fun selectValue(value: String?) {
            data.forEach {
                it.isSelect = false
                if (it.value == value) {
                    it.isSelect = true
                }
            }
            notifyDataSetChanged()
        }

        override fun convert(holder: BaseViewHolder, item: CodeMgrVoListBean) {
            val tvItemStatus = holder.getView<TextView>(R.id.tvItemStatus)
            if (item.isSelect) {
                tvItemStatus.setBackgroundResource(R.drawable.bg_select_pop)
                tvItemStatus.setTextColor(Color.parseColor("#FF0309"))
            } else {
                tvItemStatus.setBackgroundResource(R.drawable.bg_normal_pop)
                tvItemStatus.setTextColor(Color.parseColor("#333333"))
            }
            tvItemStatus.text = item.title ?: ""
            // The listener is set again on every bind, so a recycled view always selects the item
            // it currently shows.
            tvItemStatus.setOnClickListener {
                selectValue(item.value)
            }
        }

    }

}
