/*
 * Gives typed access to the info block, four text fields and update button of the
 * activity_bank_card_withdraw_info layout. inflate always goes through bind. bind resolves the six
 * views by id in declaration order and either builds the binding or throws an NPE naming the
 * missing id.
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

import com.hjq.shape.view.ShapeTextView;
import com.torlatec.jus.R;

public final class ActivityBankCardWithdrawInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvValidDate;

  @NonNull
  public final TextView tvCardNo;

  /**
   * The layout must hold a ShapeTextView, or a subclass of it, under this id; otherwise the typed
   * lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeTextView stvUpdate;

  private ActivityBankCardWithdrawInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llInfo, @NonNull TextView tvName, @NonNull TextView tvIdCard,
      @NonNull TextView tvValidDate, @NonNull TextView tvCardNo, @NonNull ShapeTextView stvUpdate) {
    this.rootView = rootView;
    this.llInfo = llInfo;
    this.tvName = tvName;
    this.tvIdCard = tvIdCard;
    this.tvValidDate = tvValidDate;
    this.tvCardNo = tvCardNo;
    this.stvUpdate = stvUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root element are ignored and the caller
   * must attach the view itself.
   */
  @NonNull
  public static ActivityBankCardWithdrawInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankCardWithdrawInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bank_card_withdraw_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankCardWithdrawInfoBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches the root and all of its descendants, so these views may sit at any
    // depth.
    missingId: {
      id = R.id.llInfo;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvIdCard;
      TextView tvIdCard = rootView.findViewById(id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tvValidDate;
      TextView tvValidDate = rootView.findViewById(id);
      if (tvValidDate == null) {
        break missingId;
      }

      id = R.id.tvCardNo;
      TextView tvCardNo = rootView.findViewById(id);
      if (tvCardNo == null) {
        break missingId;
      }

      id = R.id.stvUpdate;
      ShapeTextView stvUpdate = rootView.findViewById(id);
      if (stvUpdate == null) {
        break missingId;
      }

      // The six found views are passed in lookup order, and the root itself must be a
      // LinearLayout.
      return new ActivityBankCardWithdrawInfoBinding((LinearLayout) rootView,
          llInfo, tvName, tvIdCard, tvValidDate, tvCardNo, stvUpdate);
    }
    // getResourceName turns the int id back into a readable name. If llInfo is absent, the message
    // names llInfo and no later lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
