/*
 * Gives typed access to the close icon, clipboard text, confirm row and copy button of the
 * dialog_home_no_shop layout. Both inflate overloads end in bind, which can also be given a root
 * that is already inflated; bind resolves every view once and throws if any of them is missing.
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

import com.hjq.shape.view.ShapeTextView;
import com.torlatec.jus.R;

public final class DialogHomeNoShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView tvClipboard;

  @NonNull
  public final LinearLayout btnConfirm;

  @NonNull
  public final ShapeTextView btnCopy;

  private DialogHomeNoShopBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView tvClipboard, @NonNull LinearLayout btnConfirm,
      @NonNull ShapeTextView btnCopy) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvClipboard = tvClipboard;
    this.btnConfirm = btnConfirm;
    this.btnCopy = btnCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeNoShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeNoShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; parent only supplies layout params for it.
    // addView attaches it afterwards, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_home_no_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeNoShopBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so leaving this block on the first null lookup lets the
    // exception name exactly that view.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tvClipboard;
      TextView tvClipboard = rootView.findViewById(id);
      if (tvClipboard == null) {
        break missingId;
      }

      // The btnConfirm field is bound to id llGoLink and btnCopy to stvDialogNoShopLink, so field
      // names and layout ids differ here.
      id = R.id.llGoLink;
      LinearLayout btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.stvDialogNoShopLink;
      ShapeTextView btnCopy = rootView.findViewById(id);
      if (btnCopy == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogHomeNoShopBinding((LinearLayout) rootView,
          btnClose, tvClipboard, btnConfirm, btnCopy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
