/*
 * Shows each search-history keyword as a text item and reports a tap on it, together with the
 * keyword, through one click listener.
 */
package app.search;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.torlatec.jus.R;

import app.util.DensityUtils;

public class SearchHistoryAdapter extends BaseListAdapter<String> {
    public OnItemClickListener itemClickListener;

    @Override
    public View onCreateView(ViewGroup parent, String item, int position) {
        // Inflating with a null root means the layout's own root layout attributes are not turned
        // into LayoutParams; the containing view decides the item's size.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_history, null);
    }

    @Override
    public void bindView(View view, String item, int position, Context context) {
        TextView tvItem = (AppCompatTextView) view.findViewById(R.id.item_tv);
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) (context.getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay().getMetrics(dm);
        // On a 1080-pixel-wide screen the cap is 540 pixels minus DensityUtils' pixel value for
        // 50dp, so long keywords stay within roughly half the width.
        tvItem.setMaxWidth(dm.widthPixels / 2 - DensityUtils.dp2px(context, 50f)); // 设置最大宽度为屏幕宽度的一半减去50dp
        tvItem.setText(item);
        tvItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, so one set after binding still
                // receives the keyword; with none set, the tap is ignored.
                OnItemClickListener listener = itemClickListener;
                if (listener != null) {
                    listener.onItemClick(item); // 触发点击事件回调
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(String keyword); // 点击事件回调接口
    }
}
