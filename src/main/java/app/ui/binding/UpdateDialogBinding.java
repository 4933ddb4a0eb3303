/*
 * Gathers the views of the dialog_update_app layout: version and content texts, a progress bar
 * with a hint text, and a button row with cancel and confirm texts. Both inflate overloads produce
 * the tree and delegate to bind. bind resolves all seven children in a fixed order and throws,
 * naming the first missing ID, instead of returning a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlatec.jus.R;

public final class UpdateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressHint;

  /**
   * buttonLayout is looked up on its own, separate from tvCancel and tvConfirm, so callers can act
   * on the row as a whole.
   */
  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private UpdateDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVersion,
      @NonNull TextView tvContent, @NonNull ProgressBar progressBar,
      @NonNull TextView progressHint, @NonNull LinearLayout buttonLayout,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.tvVersion = tvVersion;
    this.tvContent = tvContent;
    this.progressBar = progressBar;
    this.progressHint = progressHint;
    this.buttonLayout = buttonLayout;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true, the addView below
    // attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup. For example, if progressHint is absent, the
    // break leaves id equal to R.id.progressHint, and the views after it are never searched.
    missingId: {
      id = R.id.tvVersion;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressHint;
      TextView progressHint = rootView.findViewById(id);
      if (progressHint == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Every field receives a verified non-null view. The root cast requires that the layout's
      // top element is a LinearLayout.
      return new UpdateDialogBinding((LinearLayout) rootView,
          tvVersion, tvContent, progressBar, progressHint, buttonLayout, tvCancel, tvConfirm);
    }
    // Reached only through a break, so id always names one of the seven required views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
