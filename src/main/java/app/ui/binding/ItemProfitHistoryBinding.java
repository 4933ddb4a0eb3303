/*
 * Binds a profit history list item whose ShapeLinearLayout root holds an inner LinearLayout and
 * five TextViews, one of them under the id tv. bind looks the six ids up one after another and
 * builds the binding only if all are present. The inflate overloads just create the root and call
 * bind. A missing id aborts with a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.torlatec.jus.R;

public final class ItemProfitHistoryBinding implements ViewBinding {
    /**
     * Typed as ShapeLinearLayout, so getRoot returns that type and bind casts the root to it.
     */
    @NonNull
    private final ShapeLinearLayout rootView;

    /**
     * Must be a LinearLayout or a subclass in the layout, since the generic lookup result is cast
     * on assignment.
     */
    @NonNull
    public final LinearLayout llItemHistory;

    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView tvHistoryOrderNum;

    @NonNull
    public final TextView tvHistoryOrderPrice;

    @NonNull
    public final TextView tvHistoryTime;

    @NonNull
    public final TextView tvTag;

    private ItemProfitHistoryBinding(@NonNull ShapeLinearLayout rootView, @NonNull LinearLayout llItemHistory,
                                     @NonNull TextView tv, @NonNull TextView tvHistoryOrderNum,
                                     @NonNull TextView tvHistoryOrderPrice, @NonNull TextView tvHistoryTime,
                                     @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.llItemHistory = llItemHistory;
        this.tv = tv;
        this.tvHistoryOrderNum = tvHistoryOrderNum;
        this.tvHistoryOrderPrice = tvHistoryOrderPrice;
        this.tvHistoryTime = tvHistoryTime;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProfitHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProfitHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent; the view is attached only after
        // inflation returns the root.
        View root = inflater.inflate(R.layout.item_profit_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProfitHistoryBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a failed lookup can name it.
        int id;
        // Lookups follow llItemHistory, tv, tvHistoryOrderNum, tvHistoryOrderPrice, tvHistoryTime,
        // tvTag, and the first null result skips the rest.
        missingId: {
            id = R.id.llItemHistory;
            LinearLayout llItemHistory = rootView.findViewById(id);
            if (llItemHistory == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = rootView.findViewById(id);
            if (tv == null) {
                break missingId;
            }

            id = R.id.tvHistoryOrderNum;
            TextView tvHistoryOrderNum = rootView.findViewById(id);
            if (tvHistoryOrderNum == null) {
                break missingId;
            }

            id = R.id.tvHistoryOrderPrice;
            TextView tvHistoryOrderPrice = rootView.findViewById(id);
            if (tvHistoryOrderPrice == null) {
                break missingId;
            }

            id = R.id.tvHistoryTime;
            TextView tvHistoryTime = rootView.findViewById(id);
            if (tvHistoryTime == null) {
                break missingId;
            }

            id = R.id.tvTag;
            TextView tvTag = rootView.findViewById(id);
            if (tvTag == null) {
                break missingId;
            }

            // Reached only when all six lookups found views; the cast then requires a
            // ShapeLinearLayout root.
            return new ItemProfitHistoryBinding((ShapeLinearLayout) rootView, llItemHistory, tv,
                    tvHistoryOrderNum, tvHistoryOrderPrice, tvHistoryTime, tvTag);
        }
        // id still holds the failing lookup, for example R.id.tvHistoryTime when that is the first
        // one absent, and getResourceName gives its full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
