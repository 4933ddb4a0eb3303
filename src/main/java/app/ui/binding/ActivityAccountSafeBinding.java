/*
 * Holds typed references to the list and three rows of the activity_account_safe layout, found
 * once by id so callers need no casts. Both inflate overloads end in bind. bind looks up every
 * view in a fixed order and fails with an NPE naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torlatec.jus.R;

public final class ActivityAccountSafeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RelativeLayout rlUpdatePhone;

  @NonNull
  public final RelativeLayout rlUpdatePwd;

  @NonNull
  public final RelativeLayout rlCancellation;

  private ActivityAccountSafeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList,
      @NonNull RelativeLayout rlUpdatePhone, @NonNull RelativeLayout rlUpdatePwd,
      @NonNull RelativeLayout rlCancellation) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.rlUpdatePhone = rlUpdatePhone;
    this.rlUpdatePwd = rlUpdatePwd;
    this.rlCancellation = rlCancellation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so a given parent only supplies layout params. The root is
    // added afterwards when attachToParent is true, and then bound.
    View root = inflater.inflate(R.layout.activity_account_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSafeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break out of this labelled block leaves id naming
    // the view that was not found.
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rlUpdatePhone;
      RelativeLayout rlUpdatePhone = rootView.findViewById(id);
      if (rlUpdatePhone == null) {
        break missingId;
      }

      id = R.id.rlUpdatePwd;
      RelativeLayout rlUpdatePwd = rootView.findViewById(id);
      if (rlUpdatePwd == null) {
        break missingId;
      }

      id = R.id.rlCancellation;
      RelativeLayout rlCancellation = rootView.findViewById(id);
      if (rlCancellation == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new ActivityAccountSafeBinding((LinearLayout) rootView,
          rvList, rlUpdatePhone, rlUpdatePwd, rlCancellation);
    }
    // Example: with rvList present but no rlUpdatePhone, id is R.id.rlUpdatePhone and the message
    // ends with a name of the form package:id/rlUpdatePhone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
