/*
 * Holds typed references to the views of a banner layout with an invite code and a description,
 * and resolves them from an inflated tree in bind. The inflate overloads create that tree and pass
 * it to bind, which checks each required child and fails with the name of the first one that is
 * absent. The root ConstraintLayout appears twice: as the private root returned by getRoot and as
 * the public rootLayout field, both holding the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torlatec.jus.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class BannerImageTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView codeImage;

  @NonNull
  public final RoundedImageView roundedImage;

  @NonNull
  public final LinearLayout customInviteLayout;

  /**
   * Not a looked-up child; bind casts the root itself into this field, so it is the object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout sclLayout;

  @NonNull
  public final TextView customInviteCode;

  @NonNull
  public final TextView description;

  private BannerImageTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView codeImage, @NonNull RoundedImageView roundedImage,
      @NonNull LinearLayout customInviteLayout, @NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout sclLayout, @NonNull TextView customInviteCode,
      @NonNull TextView description) {
    this.rootView = rootView;
    this.codeImage = codeImage;
    this.roundedImage = roundedImage;
    this.customInviteLayout = customInviteLayout;
    this.rootLayout = rootLayout;
    this.sclLayout = sclLayout;
    this.customInviteCode = customInviteCode;
    this.description = description;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the XML root's layout_ attributes
   * are not applied.
   */
  @NonNull
  public static BannerImageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerImageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attach) {
    // attachToRoot stays false so the returned view is the layout's own root, which bind needs.
    // Attaching is done separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.banner_image_title, parent, false);
    if (attach) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerImageTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Checks run ivCode, roundedImage, llCustomInviteCode, scl, tvCustomInviteCode, then tvDesc.
    // The first null ends the block with id left on that view.
    missingId: {
      id = R.id.ivCode;
      AppCompatImageView codeImage = rootView.findViewById(id);
      if (codeImage == null) {
        break missingId;
      }

      id = R.id.roundedImage;
      RoundedImageView roundedImage = rootView.findViewById(id);
      if (roundedImage == null) {
        break missingId;
      }

      id = R.id.llCustomInviteCode;
      LinearLayout customInviteLayout = rootView.findViewById(id);
      if (customInviteLayout == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root of another type throws ClassCastException before
      // scl and the later views are checked, and no missing-view message is produced.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.scl;
      LinearLayout sclLayout = rootView.findViewById(id);
      if (sclLayout == null) {
        break missingId;
      }

      id = R.id.tvCustomInviteCode;
      TextView customInviteCode = rootView.findViewById(id);
      if (customInviteCode == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      return new BannerImageTitleBinding((ConstraintLayout) rootView, codeImage, roundedImage,
          customInviteLayout, rootLayout, sclLayout, customInviteCode, description);
    }
    // If only tvDesc is missing, every earlier check passes and id reaches here still holding
    // R.id.tvDesc, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
