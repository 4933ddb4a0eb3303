/*
 * Holds typed references to the views of the activity_add_account layout, so callers reach them
 * without repeated lookups. inflate builds the layout and hands its root to bind; bind can also be
 * called directly on a view inflated elsewhere. bind finds each required child by resource ID and
 * passes all eleven references to the private constructor. The references are set once and never
 * change, and getRoot returns the LinearLayout root. If a child is missing, bind throws a
 * NullPointerException naming that ID instead of leaving a field null.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.torlatec.jus.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityAddAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to LinearLayout, so a layout whose root
   * is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bankcardIcon;

  @NonNull
  public final ImageView zfbIcon;

  @NonNull
  public final ShapeLinearLayout bankcardLayout;

  @NonNull
  public final ShapeLinearLayout wxLayout;

  @NonNull
  public final ShapeLinearLayout zfbLayout;

  @NonNull
  public final TextView bankcardTitle;

  @NonNull
  public final TextView zfbTitle;

  @NonNull
  public final TextView bankcardBindText;

  @NonNull
  public final TextView wxBindText;

  @NonNull
  public final TextView zfbBindText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityAddAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bankcardIcon, @NonNull ImageView zfbIcon,
      @NonNull ShapeLinearLayout bankcardLayout, @NonNull ShapeLinearLayout wxLayout,
      @NonNull ShapeLinearLayout zfbLayout, @NonNull TextView bankcardTitle,
      @NonNull TextView zfbTitle, @NonNull TextView bankcardBindText, @NonNull TextView wxBindText,
      @NonNull TextView zfbBindText) {
    this.rootView = rootView;
    this.bankcardIcon = bankcardIcon;
    this.zfbIcon = zfbIcon;
    this.bankcardLayout = bankcardLayout;
    this.wxLayout = wxLayout;
    this.zfbLayout = zfbLayout;
    this.bankcardTitle = bankcardTitle;
    this.zfbTitle = zfbTitle;
    this.bankcardBindText = bankcardBindText;
    this.wxBindText = wxBindText;
    this.zfbBindText = zfbBindText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the caller must place the returned root
    // into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, which bind must
    // search. With true, inflate would return the parent instead. The parent, when given, only
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_add_account, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAccountBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource ID.
    int id;
    // The lookups run in a fixed order, so when several views are missing the first in this order
    // is reported. For example, if iconBankcard is found but iconZfb is not, the break leaves id
    // equal to R.id.iconZfb and nothing after it is looked up.
    missingId: {
      id = R.id.iconBankcard;
      ImageView bankcardIcon = rootView.findViewById(id);
      if (bankcardIcon == null) {
        break missingId;
      }

      id = R.id.iconZfb;
      ImageView zfbIcon = rootView.findViewById(id);
      if (zfbIcon == null) {
        break missingId;
      }

      id = R.id.sllBankcard;
      ShapeLinearLayout bankcardLayout = rootView.findViewById(id);
      if (bankcardLayout == null) {
        break missingId;
      }

      id = R.id.sllWx;
      ShapeLinearLayout wxLayout = rootView.findViewById(id);
      if (wxLayout == null) {
        break missingId;
      }

      id = R.id.sllZfb;
      ShapeLinearLayout zfbLayout = rootView.findViewById(id);
      if (zfbLayout == null) {
        break missingId;
      }

      id = R.id.titleBankcard;
      TextView bankcardTitle = rootView.findViewById(id);
      if (bankcardTitle == null) {
        break missingId;
      }

      id = R.id.titleZfb;
      TextView zfbTitle = rootView.findViewById(id);
      if (zfbTitle == null) {
        break missingId;
      }

      id = R.id.tvBankcardBind;
      TextView bankcardBindText = rootView.findViewById(id);
      if (bankcardBindText == null) {
        break missingId;
      }

      id = R.id.tvWxBind;
      TextView wxBindText = rootView.findViewById(id);
      if (wxBindText == null) {
        break missingId;
      }

      id = R.id.tvZfbBind;
      TextView zfbBindText = rootView.findViewById(id);
      if (zfbBindText == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null.
      return new ActivityAddAccountBinding((LinearLayout) rootView, bankcardIcon, zfbIcon,
          bankcardLayout, wxLayout, zfbLayout, bankcardTitle, zfbTitle, bankcardBindText, wxBindText,
          zfbBindText);
    }
    // Turns the numeric ID into its resource name, so the message names the entry rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
