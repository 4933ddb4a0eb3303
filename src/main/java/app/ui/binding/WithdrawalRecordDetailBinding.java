/*
 * Binds the activity_withdrawal_record_detail layout, whose root LinearLayout and single
 * RecyclerView are the only views it holds. inflate builds the tree without attaching it, then
 * hands the root to bind, which fails with a NullPointerException if the rvDetail id is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torlatec.jus.R;

public final class WithdrawalRecordDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDetail;

  private WithdrawalRecordDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDetail) {
    this.rootView = rootView;
    this.rvDetail = rvDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawalRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return WithdrawalRecordDetailBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawalRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating without attaching keeps the returned view as the layout's own root. attachToRoot
    // set to true then needs a non-null root for the addView below.
    View view = inflater.inflate(R.layout.activity_withdrawal_record_detail, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static WithdrawalRecordDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // With one lookup, rvDetail is the only id the error below can ever name.
      id = R.id.rvDetail;
      RecyclerView rvDetail = rootView.findViewById(id);
      if (rvDetail == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException, separately
      // from the missing-id path.
      return new WithdrawalRecordDetailBinding((LinearLayout) rootView, rvDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
