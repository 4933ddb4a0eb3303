/*
 * Holds typed references to the four views of the history profit detail layout. inflate creates
 * the tree and passes it to bind. bind resolves each id once and throws on the first missing view,
 * so a returned instance has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torlatec.jus.R;

public final class ActivityHistoryProfitDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView orderCountText;

  @NonNull
  public final TextView incomeText;

  @NonNull
  public final RecyclerView recordList;

  /**
   * Three parameters share the TextView type, so their order must match the field order and the
   * call in bind.
   */
  private ActivityHistoryProfitDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateText, @NonNull TextView orderCountText, @NonNull TextView incomeText,
      @NonNull RecyclerView recordList) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.orderCountText = orderCountText;
    this.incomeText = incomeText;
    this.recordList = recordList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryProfitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryProfitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the return value; a given parent only lends
    // layout parameters until the attach below, which needs it non-null.
    View root = inflater.inflate(R.layout.activity_history_profit_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryProfitDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a break leaves this block, id names the first
    // missing view, for example R.id.incomeText if only that one is absent.
    missingId: {
      id = R.id.dateText;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.orderCountText;
      TextView orderCountText = rootView.findViewById(id);
      if (orderCountText == null) {
        break missingId;
      }

      id = R.id.incomeText;
      TextView incomeText = rootView.findViewById(id);
      if (incomeText == null) {
        break missingId;
      }

      id = R.id.recordList;
      RecyclerView recordList = rootView.findViewById(id);
      if (recordList == null) {
        break missingId;
      }

      return new ActivityHistoryProfitDetailBinding((LinearLayout) rootView,
          dateText, orderCountText, incomeText, recordList);
    }
    // Reached only on a break, and only that first missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
