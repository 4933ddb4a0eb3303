/*
 * Holds typed references to the three views of the privacy settings layout. inflate builds the
 * tree and passes it to bind, which resolves each id once and throws on the first missing one. So
 * a returned instance has all fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlatec.jus.R;

public final class ActivityPrivacySetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final ImageView ivSystemPermissionPage;

  /**
   * Two ImageView parameters sit side by side, so their order must match the call in bind; a swap
   * would compile.
   */
  private ActivityPrivacySetBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSwitch,
      @NonNull ImageView ivSwitch, @NonNull ImageView ivSystemPermissionPage) {
    this.rootView = rootView;
    this.tvSwitch = tvSwitch;
    this.ivSwitch = ivSwitch;
    this.ivSystemPermissionPage = ivSystemPermissionPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned; a non-null parent is needed when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_privacy_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacySetBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it at the missing view. For example, without
    // ivSwitch, tvSwitch is found and dropped, and R.id.ivSwitch is reported.
    missingId: {
      id = R.id.tvSwitch;
      TextView tvSwitch = rootView.findViewById(id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.ivSwitch;
      ImageView ivSwitch = rootView.findViewById(id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.ivSystemPermissionPage;
      ImageView ivSystemPermissionPage = rootView.findViewById(id);
      if (ivSystemPermissionPage == null) {
        break missingId;
      }

      return new ActivityPrivacySetBinding((LinearLayout) rootView,
          tvSwitch, ivSwitch, ivSystemPermissionPage);
    }
    // Reached only through a break; builds the message from the resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
