/*
 * Binds the activity_commodity_share layout, a LinearLayout root with eighteen required
 * descendants (check boxes, row layouts, a RecyclerView, a ShapeEditText and several text views),
 * to public final fields. Callers either go through inflate, which builds the tree and hands its
 * root to bind, or call bind directly on an existing tree. bind resolves the IDs one at a time and
 * stops at the first absent one, so a holder is only returned with every field non-null. The
 * private constructor sets each field once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.torlatec.jus.R;

import androidx.viewbinding.ViewBinding;

public final class CommodityShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbInvitation;

  @NonNull
  public final CheckBox cbLink;

  @NonNull
  public final CheckBox cbPrice;

  @NonNull
  public final CheckBox cbkl;

  @NonNull
  public final LinearLayout llSavePic;

  @NonNull
  public final LinearLayout llShareInvitation;

  @NonNull
  public final LinearLayout llShareKl;

  @NonNull
  public final LinearLayout llShareLink;

  @NonNull
  public final LinearLayout llSharePrice;

  @NonNull
  public final LinearLayout llSharePrice1;

  @NonNull
  public final LinearLayout llSharePrice2;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final ShapeEditText sharedText;

  @NonNull
  public final ShapeTextView stvCopyText;

  @NonNull
  public final ShapeTextView stvSelectAll;

  @NonNull
  public final TextView tvPicAll;

  @NonNull
  public final TextView tvSelectPic;

  @NonNull
  public final TextView tvShareTitle;

  /**
   * Argument order must match the call in bind. Many parameters share a type, so a swapped pair
   * such as cbLink and cbPrice would still compile.
   */
  private CommodityShareBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbInvitation,
      @NonNull CheckBox cbLink, @NonNull CheckBox cbPrice, @NonNull CheckBox cbkl,
      @NonNull LinearLayout llSavePic, @NonNull LinearLayout llShareInvitation,
      @NonNull LinearLayout llShareKl, @NonNull LinearLayout llShareLink,
      @NonNull LinearLayout llSharePrice, @NonNull LinearLayout llSharePrice1,
      @NonNull LinearLayout llSharePrice2, @NonNull RecyclerView rvPic,
      @NonNull ShapeEditText sharedText, @NonNull ShapeTextView stvCopyText,
      @NonNull ShapeTextView stvSelectAll, @NonNull TextView tvPicAll,
      @NonNull TextView tvSelectPic, @NonNull TextView tvShareTitle) {
    this.rootView = rootView;
    this.cbInvitation = cbInvitation;
    this.cbLink = cbLink;
    this.cbPrice = cbPrice;
    this.cbkl = cbkl;
    this.llSavePic = llSavePic;
    this.llShareInvitation = llShareInvitation;
    this.llShareKl = llShareKl;
    this.llShareLink = llShareLink;
    this.llSharePrice = llSharePrice;
    this.llSharePrice1 = llSharePrice1;
    this.llSharePrice2 = llSharePrice2;
    this.rvPic = rvPic;
    this.sharedText = sharedText;
    this.stvCopyText = stvCopyText;
    this.stvSelectAll = stvSelectAll;
    this.tvPicAll = tvPicAll;
    this.tvSelectPic = tvSelectPic;
    this.tvShareTitle = tvShareTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommodityShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root gets no layout parameters from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommodityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the root gets the parent's layout
    // parameters. When attachToParent is true the root is added afterwards, which throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_commodity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommodityShareBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The order of lookups only decides which ID is reported: if both cbInvitation and rvPic are
      // absent, the message names cbInvitation.
      id = R.id.cbInvitation;
      // findViewById searches the root and all its descendants, and its generic result is cast to
      // CheckBox on assignment. A view with this ID but of another type throws ClassCastException
      // instead of being reported missing.
      CheckBox cbInvitation = rootView.findViewById(id);
      if (cbInvitation == null) {
        break missingId;
      }

      id = R.id.cbLink;
      CheckBox cbLink = rootView.findViewById(id);
      if (cbLink == null) {
        break missingId;
      }

      id = R.id.cbPrice;
      CheckBox cbPrice = rootView.findViewById(id);
      if (cbPrice == null) {
        break missingId;
      }

      id = R.id.cbkl;
      CheckBox cbkl = rootView.findViewById(id);
      if (cbkl == null) {
        break missingId;
      }

      id = R.id.llSavePic;
      LinearLayout llSavePic = rootView.findViewById(id);
      if (llSavePic == null) {
        break missingId;
      }

      id = R.id.llShareInvitation;
      LinearLayout llShareInvitation = rootView.findViewById(id);
      if (llShareInvitation == null) {
        break missingId;
      }

      id = R.id.llShareKl;
      LinearLayout llShareKl = rootView.findViewById(id);
      if (llShareKl == null) {
        break missingId;
      }

      id = R.id.llShareLink;
      LinearLayout llShareLink = rootView.findViewById(id);
      if (llShareLink == null) {
        break missingId;
      }

      id = R.id.llSharePrice;
      LinearLayout llSharePrice = rootView.findViewById(id);
      if (llSharePrice == null) {
        break missingId;
      }

      id = R.id.llSharePrice1;
      LinearLayout llSharePrice1 = rootView.findViewById(id);
      if (llSharePrice1 == null) {
        break missingId;
      }

      id = R.id.llSharePrice2;
      LinearLayout llSharePrice2 = rootView.findViewById(id);
      if (llSharePrice2 == null) {
        break missingId;
      }

      id = R.id.rvPic;
      RecyclerView rvPic = rootView.findViewById(id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.sharedText;
      // sharedText must be a ShapeEditText from the shape library; a plain EditText under this ID
      // fails the implicit cast.
      ShapeEditText sharedText = rootView.findViewById(id);
      if (sharedText == null) {
        break missingId;
      }

      id = R.id.stvCopyText;
      ShapeTextView stvCopyText = rootView.findViewById(id);
      if (stvCopyText == null) {
        break missingId;
      }

      id = R.id.stvSelectAll;
      ShapeTextView stvSelectAll = rootView.findViewById(id);
      if (stvSelectAll == null) {
        break missingId;
      }

      id = R.id.tvPicAll;
      TextView tvPicAll = rootView.findViewById(id);
      if (tvPicAll == null) {
        break missingId;
      }

      id = R.id.tvSelectPic;
      TextView tvSelectPic = rootView.findViewById(id);
      if (tvSelectPic == null) {
        break missingId;
      }

      id = R.id.tvShareTitle;
      TextView tvShareTitle = rootView.findViewById(id);
      if (tvShareTitle == null) {
        break missingId;
      }

      // None of the lookups above checks the root's type. A layout whose top element is not a
      // LinearLayout throws ClassCastException here even when every child was found.
      return new CommodityShareBinding((LinearLayout) rootView, cbInvitation, cbLink, cbPrice, cbkl,
          llSavePic, llShareInvitation, llShareKl, llShareLink, llSharePrice, llSharePrice1,
          llSharePrice2, rvPic, sharedText, stvCopyText, stvSelectAll, tvPicAll, tvSelectPic,
          tvShareTitle);
    }
    // getResourceName expands the numeric ID to the package:id/name form used in the message, so a
    // missing tvShareTitle yields a message ending in id/tvShareTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
