/*
 * Holds typed references to the eighteen required views of the member-center banner layout, under
 * a ConstraintLayout root. inflate builds the layout and passes its root to bind, which checks
 * each ID in a fixed order and throws with the resource name of the first view it cannot find;
 * otherwise it hands every found view to the private constructor. Because checking stops early,
 * each failure reports only one missing ID, even when several are absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.torlatec.jus.R;

/**
 * ViewBinding for {@code banner_member_center}
 */
public final class MemberBannerBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the view bind was given, not one of
   * the eighteen looked-up children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by ID clBg; otherBackground below comes from clBgOther.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final ConstraintLayout otherBackground;

  @NonNull
  public final ImageView memberBg;

  @NonNull
  public final ImageView memberChangeBg;

  @NonNull
  public final ImageView memberLevel;

  @NonNull
  public final ImageView memberTopPic;

  /**
   * Found under the ID ll, not under a name matching the field.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout memberLeft;

  @NonNull
  public final LinearLayout memberRight;

  /**
   * Bound to ID progressBar, while otherProgress is bound to progressBarOther.
   */
  @NonNull
  public final ProgressBar levelProgress;

  @NonNull
  public final ProgressBar otherProgress;

  /**
   * IDs stvLock, stvShare and stvShareOther back lockButton, shareButton and shareOtherButton, in
   * that order.
   */
  @NonNull
  public final ShapeTextView lockButton;

  @NonNull
  public final ShapeTextView shareButton;

  @NonNull
  public final ShapeTextView shareOtherButton;

  /**
   * Backed by ID tvMemberUpdate; nextLevelText and otherNextLevelText use tvNextLevel and
   * tvNextLevelOther, and yxzyText uses tvYxzy.
   */
  @NonNull
  public final TextView updateText;

  @NonNull
  public final TextView nextLevelText;

  @NonNull
  public final TextView otherNextLevelText;

  @NonNull
  public final TextView yxzyText;

  /**
   * Only bind calls this, after every argument has passed its null check; arguments are matched by
   * position, and several parameters share a type, so the order in bind's call must follow this
   * list.
   */
  private MemberBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout background, @NonNull ConstraintLayout otherBackground,
      @NonNull ImageView memberBg, @NonNull ImageView memberChangeBg,
      @NonNull ImageView memberLevel, @NonNull ImageView memberTopPic,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout memberLeft,
      @NonNull LinearLayout memberRight, @NonNull ProgressBar levelProgress,
      @NonNull ProgressBar otherProgress, @NonNull ShapeTextView lockButton,
      @NonNull ShapeTextView shareButton, @NonNull ShapeTextView shareOtherButton,
      @NonNull TextView updateText, @NonNull TextView nextLevelText,
      @NonNull TextView otherNextLevelText, @NonNull TextView yxzyText) {
    this.rootView = rootView;
    this.background = background;
    this.otherBackground = otherBackground;
    this.memberBg = memberBg;
    this.memberChangeBg = memberChangeBg;
    this.memberLevel = memberLevel;
    this.memberTopPic = memberTopPic;
    this.contentLayout = contentLayout;
    this.memberLeft = memberLeft;
    this.memberRight = memberRight;
    this.levelProgress = levelProgress;
    this.otherProgress = otherProgress;
    this.lockButton = lockButton;
    this.shareButton = shareButton;
    this.shareOtherButton = shareOtherButton;
    this.updateText = updateText;
    this.nextLevelText = nextLevelText;
    this.otherNextLevelText = otherNextLevelText;
    this.yxzyText = yxzyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind always gets this layout's own root; with
    // attachToParent true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.banner_member_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberBannerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break out of this block leaves it naming the absent
    // view; the code after the block runs only after such a break.
    missingId: {
      // First of eighteen checks, whose order decides which ID is reported: with both ivMemberBg
      // and tvYxzy absent, for example, the message names ivMemberBg.
      id = R.id.clBg;
      ConstraintLayout background = rootView.findViewById(R.id.clBg);
      if (background == null) {
        break missingId;
      }

      id = R.id.clBgOther;
      ConstraintLayout otherBackground = rootView.findViewById(R.id.clBgOther);
      if (otherBackground == null) {
        break missingId;
      }

      id = R.id.ivMemberBg;
      ImageView memberBg = rootView.findViewById(R.id.ivMemberBg);
      if (memberBg == null) {
        break missingId;
      }

      id = R.id.ivMemberChangeBg;
      ImageView memberChangeBg = rootView.findViewById(R.id.ivMemberChangeBg);
      if (memberChangeBg == null) {
        break missingId;
      }

      id = R.id.ivMemberLevel;
      ImageView memberLevel = rootView.findViewById(R.id.ivMemberLevel);
      if (memberLevel == null) {
        break missingId;
      }

      id = R.id.ivMemberTopPic;
      ImageView memberTopPic = rootView.findViewById(R.id.ivMemberTopPic);
      if (memberTopPic == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout contentLayout = rootView.findViewById(R.id.ll);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.llMemberLeft;
      LinearLayout memberLeft = rootView.findViewById(R.id.llMemberLeft);
      if (memberLeft == null) {
        break missingId;
      }

      id = R.id.llMemberRight;
      LinearLayout memberRight = rootView.findViewById(R.id.llMemberRight);
      if (memberRight == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar levelProgress = rootView.findViewById(R.id.progressBar);
      if (levelProgress == null) {
        break missingId;
      }

      id = R.id.progressBarOther;
      ProgressBar otherProgress = rootView.findViewById(R.id.progressBarOther);
      if (otherProgress == null) {
        break missingId;
      }

      id = R.id.stvLock;
      ShapeTextView lockButton = rootView.findViewById(R.id.stvLock);
      if (lockButton == null) {
        break missingId;
      }

      id = R.id.stvShare;
      ShapeTextView shareButton = rootView.findViewById(R.id.stvShare);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.stvShareOther;
      ShapeTextView shareOtherButton = rootView.findViewById(R.id.stvShareOther);
      if (shareOtherButton == null) {
        break missingId;
      }

      id = R.id.tvMemberUpdate;
      TextView updateText = rootView.findViewById(R.id.tvMemberUpdate);
      if (updateText == null) {
        break missingId;
      }

      id = R.id.tvNextLevel;
      TextView nextLevelText = rootView.findViewById(R.id.tvNextLevel);
      if (nextLevelText == null) {
        break missingId;
      }

      id = R.id.tvNextLevelOther;
      TextView otherNextLevelText = rootView.findViewById(R.id.tvNextLevelOther);
      if (otherNextLevelText == null) {
        break missingId;
      }

      id = R.id.tvYxzy;
      TextView yxzyText = rootView.findViewById(R.id.tvYxzy);
      if (yxzyText == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly; background and otherBackground are both
      // ConstraintLayout, so swapping them would still compile. The root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new MemberBannerBinding((ConstraintLayout) rootView, background, otherBackground,
          memberBg, memberChangeBg, memberLevel, memberTopPic, contentLayout, memberLeft,
          memberRight, levelProgress, otherProgress, lockButton, shareButton, shareOtherButton,
          updateText, nextLevelText, otherNextLevelText, yxzyText);
    }
    // getResourceName turns the saved int into a readable package:id/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
