/*
 * Gives typed access to the views of the invite_custom_code_settings_activity layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind finds the five required children
 * by ID and creates the immutable binding only when all of them exist. If a child is absent, it
 * throws an exception that names that ID.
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
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.torlatec.jus.R;

public final class InviteCustomCodeSettingsActivityBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to LinearLayout, so a layout whose
   * root is any other type fails with ClassCastException before a binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView nextUpdate;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final ShapeTextView btnCommit;

  @NonNull
  public final TextView rules;

  private InviteCustomCodeSettingsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText input, @NonNull TextView nextUpdate, @NonNull LinearLayout buttons,
      @NonNull ShapeTextView btnCommit, @NonNull TextView rules) {
    this.rootView = rootView;
    this.input = input;
    this.nextUpdate = nextUpdate;
    this.buttons = buttons;
    this.btnCommit = btnCommit;
    this.rules = rules;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteCustomCodeSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout attributes
    // against. The caller becomes responsible for placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteCustomCodeSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and attaching is done by the addView below, so here the parent
    // only supplies layout parameters. When attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.invite_custom_code_settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteCustomCodeSettingsActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before looking it up. When a lookup returns null, the break leaves
    // id holding exactly the ID that was not found. The checks run in field order, so the first
    // absent view is the one reported.
    missingId: {
      id = R.id.input;
      EditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.nextUpdate;
      TextView nextUpdate = rootView.findViewById(id);
      if (nextUpdate == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = rootView.findViewById(id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.btnCommit;
      ShapeTextView btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.rules;
      TextView rules = rootView.findViewById(id);
      if (rules == null) {
        break missingId;
      }

      return new InviteCustomCodeSettingsActivityBinding((LinearLayout) rootView,
          input, nextUpdate, buttons, btnCommit, rules);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
