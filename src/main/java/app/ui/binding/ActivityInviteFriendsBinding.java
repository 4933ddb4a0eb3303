/*
 * Gives typed access to seven views of the activity_invite_friends layout, whose root is a
 * ConstraintLayout: a Banner, an image, a RelativeLayout, three ShapeTextView views and a text
 * view. inflate builds the view tree without attaching it, adds it to the parent only if asked,
 * then delegates to bind. bind is the only place instances are created, so a returned binding
 * always carries every view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.torlatec.jus.R;
import com.youth.banner.Banner;

public final class ActivityInviteFriendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ShapeTextView savePicButton;

  @NonNull
  public final ShapeTextView shareHbButton;

  @NonNull
  public final ShapeTextView shareLinkButton;

  @NonNull
  public final TextView yqText;

  private ActivityInviteFriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner, @NonNull ImageView backIcon, @NonNull RelativeLayout contentLayout,
      @NonNull ShapeTextView savePicButton, @NonNull ShapeTextView shareHbButton,
      @NonNull ShapeTextView shareLinkButton, @NonNull TextView yqText) {
    this.rootView = rootView;
    this.banner = banner;
    this.backIcon = backIcon;
    this.contentLayout = contentLayout;
    this.savePicButton = savePicButton;
    this.shareHbButton = shareHbButton;
    this.shareLinkButton = shareLinkButton;
    this.yqText = yqText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means layout attributes on the layout's root are not turned into
    // layout params; the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false and attaching is done separately by addView; attachToParent
    // true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_invite_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteFriendsBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Seven lookups run in the order banner, ivBack, rl, stvSavePic, stvShareHb, stvShareLink,
    // tvYq, and the first null ends the block. For example, if only stvShareLink is absent, the
    // first five succeed, id is left as R.id.stvShareLink, and the message below names that entry;
    // tvYq is never looked up.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.stvSavePic;
      ShapeTextView savePicButton = rootView.findViewById(id);
      if (savePicButton == null) {
        break missingId;
      }

      id = R.id.stvShareHb;
      ShapeTextView shareHbButton = rootView.findViewById(id);
      if (shareHbButton == null) {
        break missingId;
      }

      id = R.id.stvShareLink;
      ShapeTextView shareLinkButton = rootView.findViewById(id);
      if (shareLinkButton == null) {
        break missingId;
      }

      id = R.id.tvYq;
      TextView yqText = rootView.findViewById(id);
      if (yqText == null) {
        break missingId;
      }

      // Every lookup found its view; the cast of the root throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityInviteFriendsBinding((ConstraintLayout) rootView, banner, backIcon,
          contentLayout, savePicButton, shareHbButton, shareLinkButton, yqText);
    }
    // Resolves the saved id to its resource name so the error identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
