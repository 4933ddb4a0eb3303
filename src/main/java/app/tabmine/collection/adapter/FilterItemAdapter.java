/*
 * Shows a list of dictionary entries as checkable text rows. The checked state lives on each
 * DictDataBean in the caller's list. selectItem rewrites every entry's flag, then asks the list to
 * redraw, and getView paints each row from that flag. Rows are reused through a holder stored on
 * the view under a fixed tag key.
 */
package app.tabmine.collection.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import androidx.core.content.res.ResourcesCompat;

import com.torlatec.jus.R;
import com.torlatec.jus.tabmine.profit.model.DictDataBean;

import toolkit.common.app.ext.ViewClickHelper;

import java.util.List;

public class FilterItemAdapter extends BaseAdapter {

  @Override
  public DictDataBean getItem(int position) {
    return items.get(position);
  }

  /**
   * Tag key under which each row keeps its FilterViewHolder. getView writes and reads the holder
   * with this same key, so both sides must use it.
   */
  private static final int viewTagKey = 2131329024;
  private final List<DictDataBean> items;

  /**
   * Checks only the entry at index which and unchecks all others, changing the beans in the
   * caller's list. An index outside 0..size-1, such as -1, clears every entry.
   */
  public void selectItem(int which) {
    for (int i = 0; i < items.size(); i++) {
      items.get(i).setCheck(i == which);
    }
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  public FilterItemAdapter(List<DictDataBean> items) {
    this.items = items;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    FilterViewHolder holder;
    if (convertView != null) {
      // A recycled view without a holder under the key is not reused. A new row is inflated
      // instead.
      Object object = convertView.getTag(viewTagKey);
      if (object != null) {
        holder = (FilterViewHolder) object;
      } else {
        View view = ViewClickHelper.inflate(parent, R.layout.item_collect_filter_view, false);
        holder = new FilterViewHolder(view);
        holder.itemView.setTag(viewTagKey, holder);
      }
    } else {
      View view = ViewClickHelper.inflate(parent, R.layout.item_collect_filter_view, false);
      holder = new FilterViewHolder(view);
      holder.itemView.setTag(viewTagKey, holder);
    }

    DictDataBean item = getItem(position);
    CheckedTextView textView = holder.textView;
    textView.setText(item.getDictLabel());

    boolean check = item.isCheck();
    textView.setChecked(check);
    // Checked rows also get bold text and the selected colour, so the state shows without the
    // check mark.
    textView.getPaint().setFakeBoldText(check);
    if (check) {
      textView.setTextColor(holder.selectedColor);
    } else {
      textView.setTextColor(holder.normalColor);
    }
    return holder.itemView;
  }

  public static class FilterViewHolder {
    public final View itemView;
    public final CheckedTextView textView;
    public int normalColor;
    public int selectedColor;

    /**
     * Both colours are resolved once per holder against the row's theme, and getView only picks
     * between them.
     */
    public FilterViewHolder(View itemView) {
      this.itemView = itemView;
      textView = itemView.findViewById(R.id.text);

      Context context = itemView.getContext();
      selectedColor =
        ResourcesCompat.getColor(context.getResources(), R.color.text_ys_red, context.getTheme());
      normalColor =
        ResourcesCompat.getColor(context.getResources(), R.color.text_ys_black, context.getTheme());
    }
  }
}
