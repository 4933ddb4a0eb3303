/*
 * Holds the views of the fragment_withdrawal_record layout: a keyword EditText, two LinearLayout
 * rows, a SmartRefreshLayout, a RecyclerView, and an embedded empty-state subtree wrapped in its
 * own WithdrawalEmptyBinding. inflate builds the tree unattached, attaches it by hand when asked,
 * and calls bind. bind resolves the six ids in a fixed order and returns only when all are found;
 * otherwise it throws a NullPointerException that names the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torlatec.jus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentWithdrawalRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etKeyword;

  /**
   * Wraps the subtree found under id layoutEmpty; this class has no fields of its own for that
   * subtree's children, so callers reach them through this nested binding.
   */
  @NonNull
  public final WithdrawalEmptyBinding layoutEmpty;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvWithdrawalRecord;

  private FragmentWithdrawalRecordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etKeyword, @NonNull WithdrawalEmptyBinding layoutEmpty,
      @NonNull LinearLayout llFilter, @NonNull LinearLayout llSearch,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvWithdrawalRecord) {
    this.rootView = rootView;
    this.etKeyword = etKeyword;
    this.layoutEmpty = layoutEmpty;
    this.llFilter = llFilter;
    this.llSearch = llSearch;
    this.refreshLayout = refreshLayout;
    this.rvWithdrawalRecord = rvWithdrawalRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; parent is still passed so the root's layout
    // parameters are resolved against it, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_withdrawal_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawalRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.etKeyword;
      EditText etKeyword = rootView.findViewById(id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      View layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so any failure inside
      // WithdrawalEmptyBinding.bind surfaces ahead of a missing llFilter or any later id.
      WithdrawalEmptyBinding binding_layoutEmpty = WithdrawalEmptyBinding.bind(layoutEmpty);

      id = R.id.llFilter;
      LinearLayout llFilter = rootView.findViewById(id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvWithdrawalRecord;
      RecyclerView rvWithdrawalRecord = rootView.findViewById(id);
      if (rvWithdrawalRecord == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires the layout's root to be a
      // LinearLayout.
      return new FragmentWithdrawalRecordBinding((LinearLayout) rootView, etKeyword,
          binding_layoutEmpty, llFilter, llSearch, refreshLayout, rvWithdrawalRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
