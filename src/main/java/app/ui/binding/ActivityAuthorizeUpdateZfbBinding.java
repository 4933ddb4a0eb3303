/*
 * Wraps a layout whose root is a LinearLayout and keeps direct references to its three child
 * views, so callers avoid repeated lookups. Both inflate overloads end in bind, which resolves
 * each child by ID once. bind either returns a fully populated instance or throws. The fields are
 * final and set only by the private constructor, so a returned binding never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.shape.view.ShapeTextView;
import com.torlatec.jus.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityAuthorizeUpdateZfbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView stvAuth;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvName;

  private ActivityAuthorizeUpdateZfbBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView stvAuth, @NonNull TextView tvAccount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.stvAuth = stvAuth;
    this.tvAccount = tvAccount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorizeUpdateZfbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorizeUpdateZfbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false lets the inflater build the root's layout params
    // from parent without attaching it. Attaching is done below by hand. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_authorize_update_zfb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorizeUpdateZfbBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; the first missing ID breaks out and is reported.
    int id;
    missingId: {
      id = R.id.stvAuth;
      ShapeTextView stvAuth = rootView.findViewById(id);
      if (stvAuth == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of another type throws
      // ClassCastException even when all three children were found.
      return new ActivityAuthorizeUpdateZfbBinding((LinearLayout) rootView, stvAuth, tvAccount,
          tvName);
    }
    // id still holds the ID whose lookup failed. For example, if stvAuth and tvAccount resolve but
    // tvName does not, the message names tvName's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
