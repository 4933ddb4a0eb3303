/*
 * Binds the activity_bankcard_withdraw_update layout to typed fields: a card image, a bank name
 * text, an editable card number and a submit button. bind resolves them by id one after another
 * and stops at the first gap with an NPE carrying that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.torlatec.jus.R;

public final class ActivityBankcardWithdrawUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView sivBankCard;

  @NonNull
  public final TextView tvBankName;

  /**
   * Held as an EditText, so the view under tvCardNo must be an EditText or a subclass; the typed
   * lookup in bind casts it.
   */
  @NonNull
  public final EditText tvCardNo;

  @NonNull
  public final ShapeTextView submit;

  private ActivityBankcardWithdrawUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView sivBankCard, @NonNull TextView tvBankName, @NonNull EditText tvCardNo,
      @NonNull ShapeTextView submit) {
    this.rootView = rootView;
    this.sivBankCard = sivBankCard;
    this.tvBankName = tvBankName;
    this.tvCardNo = tvCardNo;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankcardWithdrawUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankcardWithdrawUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the parent's LayoutParams type apply to the root.
    // Attachment, if asked for, happens before bind runs.
    View root = inflater.inflate(R.layout.activity_bankcard_withdraw_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankcardWithdrawUpdateBinding bind(@NonNull View rootView) {
    int id;
    // All four lookups must succeed before the constructor runs. break missingId jumps past the
    // return to the error path with id still set.
    missingId: {
      id = R.id.sivBankCard;
      ImageView sivBankCard = rootView.findViewById(id);
      if (sivBankCard == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      TextView tvBankName = rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvCardNo;
      EditText tvCardNo = rootView.findViewById(id);
      if (tvCardNo == null) {
        break missingId;
      }

      id = R.id.submit;
      ShapeTextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      return new ActivityBankcardWithdrawUpdateBinding((LinearLayout) rootView,
          sivBankCard, tvBankName, tvCardNo, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NPE is thrown instead of returning null, so a caller never gets a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
