/*
 * Bottom sheet for filtering a fans list by a start/end time range and a single fan type,
 * reporting the choice through onFilter. setupViews builds the wrapping type list from
 * DataFactory.loadFans() and one TransactionPickerDialog shared by both time fields.
 * isSelectingStart is set by whichever field was tapped and routes the picked time into that
 * field. Type selection is kept in each FanItemBean's isSelect flag. Confirm reads both fields and
 * the flags, checks the range, and only then calls onFilter and closes.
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
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.hjq.shape.view.ShapeTextView
import com.torlatec.jus.R
import com.torlatec.jus.tabmain.home.model.DataFactory
import com.torlatec.jus.tabmine.fans.model.FanItemBean
import com.bigkoo.pickerview.view.TimePickerView
import com.chad.library.adapter.base.BaseQuickAdapter
import app.util.ToastUtils

class FansFilterDialog(
    context: Context,
    val onFilter: (startDate: String, endDate: String, type: String) -> Unit
) : Dialog(context, R.style.bottom_dialog) {
    private lateinit var binding: TimePickerView
    private lateinit var fanAdapter: FanAdapter
    private var selectedType = ""
    /**
     * Created in setupViews during init, so the time-field click handlers can dereference it.
     */
    private var timeDialog: TransactionPickerDialog? =null
    // Whether the picked time goes to the start field (true) or the end field (false)
    private var isSelectingStart = true

    init {
        setContentView(R.layout.dialog_bottom_fans)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setCanceledOnTouchOutside(true)
        setupViews()
        bindClicks()
    }

    private fun bindClicks() {
        findViewById<ImageView>(R.id.ivDialogDismiss).setOnClickListener { dismiss() }
        // Reset clears both times, every type flag and selectedType, so a confirm with nothing new
        // picked passes three empty strings.
        findViewById<ShapeTextView>(R.id.tvCz).setOnClickListener {
            findViewById<ShapeTextView>(R.id.tvStartTime).text=""
            findViewById<ShapeTextView>(R.id.tvEndTime).text=""
            fanAdapter.data.forEach { it.isSelect= false }
            selectedType=""
            fanAdapter.notifyDataSetChanged()
        }
        findViewById<ShapeTextView>(R.id.tvConfirm).setOnClickListener {
            val startTime=findViewById<ShapeTextView>(R.id.tvStartTime).text.toString().trim()
            val endTime=findViewById<ShapeTextView>(R.id.tvEndTime).text.toString().trim()
            // If no item is selected, selectedType keeps its current value, which starts empty and
            // is emptied by reset.
            fanAdapter.data.forEach {
                if (it.isSelect) {
                    selectedType=it.type
                }
            }
            when {
                // A range needs both ends or neither; with only one field filled, the user is
                // asked for the other.
                !TextUtils.isEmpty(startTime)&&TextUtils.isEmpty(endTime)->{
                    ToastUtils.show("请选择结束时间")
                }
                TextUtils.isEmpty(startTime)&&!TextUtils.isEmpty(endTime)->{
                    ToastUtils.show("请选择开始时间")
                }
                // The times are compared as strings, so the order is lexicographic. With both
                // fields empty, compareTo returns 0 and the filter is applied with no time range.
                startTime.compareTo(endTime) > 0 -> {
                    ToastUtils.show("开始时间不可大于结束时间")
                }
                else -> {
                    onFilter(startTime,endTime,selectedType)
                    dismiss()
                }
            }
        }
        findViewById<ShapeTextView>(R.id.tvStartTime).setOnClickListener {
            isSelectingStart = true
            // Checking isShowing keeps the shared picker from being shown again while it is
            // already open.
            if(!timeDialog!!.isShowing)
                timeDialog!!.show()
        }
        findViewById<ShapeTextView>(R.id.tvEndTime).setOnClickListener {
            isSelectingStart = false
            if(!timeDialog!!.isShowing)
                timeDialog!!.show()
        }

    }

    private fun setupViews() {
        fanAdapter = FanAdapter()
        // Row direction with wrapping lays the type chips out left to right, flowing onto a new
        // line when a row is full.
        val transactionLayoutManager = FlexboxLayoutManager(context)
        transactionLayoutManager.flexDirection = FlexDirection.ROW
        transactionLayoutManager.flexWrap = FlexWrap.WRAP
        transactionLayoutManager.justifyContent = JustifyContent.FLEX_START
        findViewById<RecyclerView>(R.id.rvDialogFans).layoutManager = transactionLayoutManager
        findViewById<RecyclerView>(R.id.rvDialogFans).adapter = fanAdapter
        fanAdapter.setList(DataFactory.loadFans())
        timeDialog = TransactionPickerDialog(context) { time ->
            if (isSelectingStart) {
                findViewById<ShapeTextView>(R.id.tvStartTime).text = time
            } else {
                findViewById<ShapeTextView>(R.id.tvEndTime).text = time
            }
        }

        // Clearing every flag before marking the tapped item keeps at most one type selected:
        // tapping index 1 then index 3 leaves only index 3 marked.
        fanAdapter.setOnItemClickListener { adapter, view, position ->
            val list: MutableList<FanItemBean> =adapter.data as MutableList<FanItemBean>
            list.forEach {
                it.isSelect=false
            }
            list[position].isSelect=true
            adapter.notifyDataSetChanged()
        }
    }

    class FanAdapter : BaseQuickAdapter<FanItemBean, BaseViewHolder>(R.layout.item_dialog_fans) {
        override fun convert(holder: BaseViewHolder, item: FanItemBean) {
            val tvFans=  holder.getView<TextView>(R.id.tvItemFans)
            tvFans.text=item.title
            // Both branches set the background and the text colour, so a recycled view never keeps
            // the previous item's style.
            if (item.isSelect) {
                tvFans.setBackgroundResource(R.drawable.bg_platform_select)
                tvFans.setTextColor(Color.parseColor("#FF0309"))
            } else {
                tvFans.setBackgroundResource(R.drawable.bg_platform_normal)
                tvFans.setTextColor(Color.parseColor("#333333"))
            }
        }


    }

}
