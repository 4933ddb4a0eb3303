/*
 * Holds the views of the activity_settlement_details layout: a search field, a filter text, an
 * included error layout wrapped in its own binding, a refresh container and a list. Inflation
 * hands the root to bind. bind checks each child in order, binds the included layout on the way,
 * and builds this object only when every reference is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torlatec.jus.R;

public final class SettlementDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView btnFilter;

  /**
   * This field holds a nested binding for the included error layout and is created in bind from
   * the view found under R.id.layoutErr.
   */
  @NonNull
  public final EmptyLayoutBinding layoutErr;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvSettle;

  private SettlementDetailsBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull TextView btnFilter, @NonNull EmptyLayoutBinding layoutErr,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvSettle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.btnFilter = btnFilter;
    this.layoutErr = layoutErr;
    this.refreshLayout = refreshLayout;
    this.rvSettle = rvSettle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettlementDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettlementDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; attaching, when requested, is done by addView below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_settlement_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettlementDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.btnFilter;
      TextView btnFilter = rootView.findViewById(id);
      if (btnFilter == null) {
        break missingId;
      }

      // The include is fetched as a generic View so it can be null-checked under its own ID before
      // the nested binding wraps it.
      id = R.id.layoutErr;
      View layoutErr = rootView.findViewById(id);
      if (layoutErr == null) {
        break missingId;
      }
      // The wrapping happens right away. An exception from EmptyLayoutBinding.bind would stop bind
      // here, before refreshLayout and rvSettle are looked up.
      EmptyLayoutBinding binding_layoutErr = EmptyLayoutBinding.bind(layoutErr);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvSettle;
      RecyclerView rvSettle = rootView.findViewById(id);
      if (rvSettle == null) {
        break missingId;
      }

      // All five children exist at this point. The root is cast to LinearLayout, so a layout with
      // a different root type fails with ClassCastException.
      return new SettlementDetailsBinding((LinearLayout) rootView,
          etSearch, btnFilter, binding_layoutErr, refreshLayout, rvSettle);
    }
    // For example, a layout lacking rvSettle reaches this line with id equal to R.id.rvSettle, and
    // that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
