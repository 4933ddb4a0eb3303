/*
 * Holds typed references to the views of the personal info layout: row containers and the text
 * views inside them, a head image and a supervisor section. inflate builds the tree and passes it
 * to bind. bind resolves each of the ten ids once, in a fixed order, and throws on the first
 * missing one, so every field of a returned instance is non-null and fixed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlatec.jus.R;

public final class ActivityPersonalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView civHead;

  /**
   * The row container is kept apart from tvPersonalName, so both must exist under the root for
   * bind to succeed.
   */
  @NonNull
  public final RelativeLayout rlPersonalName;

  @NonNull
  public final TextView tvPersonalName;

  @NonNull
  public final RelativeLayout rlPersonalSex;

  @NonNull
  public final TextView tvPersonalSex;

  @NonNull
  public final RelativeLayout rlPersonalPhone;

  @NonNull
  public final TextView tvPersonalPhone;

  @NonNull
  public final TextView tvPersonalTime;

  /**
   * Typed LinearLayout; if the element with this id is another class, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutPersonalSupervisor;

  @NonNull
  public final TextView tvPersonalSupervisor;

  /**
   * Three RelativeLayout and five TextView parameters sit side by side, so the order must match
   * the call in bind; a swap would compile.
   */
  private ActivityPersonalBinding(@NonNull LinearLayout rootView, @NonNull ImageView civHead,
      @NonNull RelativeLayout rlPersonalName, @NonNull TextView tvPersonalName,
      @NonNull RelativeLayout rlPersonalSex, @NonNull TextView tvPersonalSex,
      @NonNull RelativeLayout rlPersonalPhone, @NonNull TextView tvPersonalPhone,
      @NonNull TextView tvPersonalTime, @NonNull LinearLayout layoutPersonalSupervisor,
      @NonNull TextView tvPersonalSupervisor) {
    this.rootView = rootView;
    this.civHead = civHead;
    this.rlPersonalName = rlPersonalName;
    this.tvPersonalName = tvPersonalName;
    this.rlPersonalSex = rlPersonalSex;
    this.tvPersonalSex = tvPersonalSex;
    this.rlPersonalPhone = rlPersonalPhone;
    this.tvPersonalPhone = tvPersonalPhone;
    this.tvPersonalTime = tvPersonalTime;
    this.layoutPersonalSupervisor = layoutPersonalSupervisor;
    this.tvPersonalSupervisor = tvPersonalSupervisor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned; attaching follows by hand and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a tree inflated elsewhere. findViewById also searches nested children, so each view
   * may sit inside a row container rather than directly under the root.
   */
  @NonNull
  public static ActivityPersonalBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and survives the break, so it names the first missing view. For
    // example, a tree without tvPersonalPhone leaves with that id, and the six views found before
    // it are dropped.
    missingId: {
      id = R.id.civHead;
      ImageView civHead = rootView.findViewById(id);
      if (civHead == null) {
        break missingId;
      }

      id = R.id.rlPersonalName;
      RelativeLayout rlPersonalName = rootView.findViewById(id);
      if (rlPersonalName == null) {
        break missingId;
      }

      id = R.id.tvPersonalName;
      TextView tvPersonalName = rootView.findViewById(id);
      if (tvPersonalName == null) {
        break missingId;
      }

      id = R.id.rlPersonalSex;
      RelativeLayout rlPersonalSex = rootView.findViewById(id);
      if (rlPersonalSex == null) {
        break missingId;
      }

      id = R.id.tvPersonalSex;
      TextView tvPersonalSex = rootView.findViewById(id);
      if (tvPersonalSex == null) {
        break missingId;
      }

      id = R.id.rlPersonalPhone;
      RelativeLayout rlPersonalPhone = rootView.findViewById(id);
      if (rlPersonalPhone == null) {
        break missingId;
      }

      id = R.id.tvPersonalPhone;
      TextView tvPersonalPhone = rootView.findViewById(id);
      if (tvPersonalPhone == null) {
        break missingId;
      }

      id = R.id.tvPersonalTime;
      TextView tvPersonalTime = rootView.findViewById(id);
      if (tvPersonalTime == null) {
        break missingId;
      }

      id = R.id.layoutPersonalSupervisor;
      LinearLayout layoutPersonalSupervisor = rootView.findViewById(id);
      if (layoutPersonalSupervisor == null) {
        break missingId;
      }

      id = R.id.tvPersonalSupervisor;
      TextView tvPersonalSupervisor = rootView.findViewById(id);
      if (tvPersonalSupervisor == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException for a root
      // that is not a LinearLayout.
      return new ActivityPersonalBinding((LinearLayout) rootView,
          civHead, rlPersonalName, tvPersonalName, rlPersonalSex, tvPersonalSex, rlPersonalPhone, tvPersonalPhone, tvPersonalTime, layoutPersonalSupervisor, tvPersonalSupervisor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is named in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
