/*
 * Bottom sheet that lets the user pick one entry from a list of dictionary beans and hands its
 * dictValue to listener on confirm. Selection is kept in each bean's isCheck flag, which
 * DictAdapter reads to style rows, while selectedValue holds the chosen value. A row tap, the
 * reset button and the confirm button each update these two together before the list is refreshed.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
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

class DictPickerDialog(
    context: Context,
    val dictList: List<DictDataBean>,
    val listener: (String) -> Unit
) : Dialog(context, R.style.bottom_dialog) {
    private lateinit var adapter: DictAdapter
    /**
     * Stays empty until a row is tapped, and is emptied again by reset; confirm passes it on
     * unchanged, even when empty.
     */
    private var selectedValue = ""

    init {
        // The layout is set before setupList and bindClicks because both look up views inside it.
        setContentView(R.layout.dialog_bottom_record_detail)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setCanceledOnTouchOutside(true)
        setupList()
        bindClicks()
    }

    private fun bindClicks() {
        findViewById<ImageView>(R.id.ivDialogDismiss).setOnClickListener { dismiss() }
        findViewById<ShapeTextView>(R.id.tvConfirm).setOnClickListener {
            listener(selectedValue)
            dismiss()
        }
        findViewById<ShapeTextView>(R.id.tvWithdrawCz).setOnClickListener {
            adapter.data.forEach {
                it.isCheck = false
            }
            selectedValue = ""
            adapter.notifyDataSetChanged()
        }
    }


    private fun setupList() {
        adapter = DictAdapter()
        findViewById<RecyclerView>(R.id.rvPlatform).adapter = adapter
        adapter.setList(dictList)
        // The lambda's adapter parameter shadows the field, hence the qualified references below.
        // Clearing every flag before marking the tapped item keeps the choice single, so tapping
        // row 2 then row 0 leaves only row 0 checked.
        adapter.setOnItemClickListener { adapter, view, position ->

            dictList.forEach {
                it.isCheck = false
            }

            this@DictPickerDialog.adapter.getItem(position).isCheck = true
            selectedValue = (this@DictPickerDialog.adapter.getItem(position)).dictValue
            adapter.notifyDataSetChanged()
        }

    }

    class DictAdapter : BaseQuickAdapter<DictDataBean, BaseViewHolder>(R.layout.item_paltform) {
        override fun convert(holder: BaseViewHolder, item: DictDataBean) {
            val tv = holder.getView<TextView>(R.id.tvPlatform)
            val container = holder.getView<ConstraintLayout>(R.id.bgPlatform)
            // Checked rows get the selected background and highlight colour, the others the normal
            // pair. Both branches set both, so a recycled row never keeps the previous item's
            // style.
            if (item.isCheck) {
                container.setBackgroundResource(R.drawable.bg_platform_select)
                tv.setTextColor(Color.parseColor("#FF0309"))
            } else {
                container.setBackgroundResource(R.drawable.bg_platform_normal)
                tv.setTextColor(Color.parseColor("#333333"))
            }
            tv.text = item.dictLabel
        }
    }
}
