/*
 * Binds the commodity detail screen's layout (banner, price and store rows, two recycler lists,
 * share, collection and bottom action areas) to typed fields. Either inflate overload creates the
 * tree and hands its root to bind. bind looks up each required child in a fixed order, then builds
 * the instance through the private constructor. If any lookup returns null, no instance is created
 * and a NullPointerException names the missing resource. All fields are final, so a binding always
 * refers to the views of the one tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.torlatec.jus.R;
import com.torlatec.jus.common.view.ObservableScrollView;
import com.view.text.TagTextView;
import com.youth.banner.Banner;

/**
 * Once bind returns, every public field is non-null, so holders can read the views without null
 * checks.
 */
public final class CommodityDetailBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ShapeTextView bannerNumber;

  @NonNull
  public final ShapeTextView bannerSize;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView ivCommodityBack;

  @NonNull
  public final ImageView ivCommodityMenu;

  @NonNull
  public final ImageView ivDetailArrow;

  @NonNull
  public final ImageView ivStorePic;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout llCollection;

  @NonNull
  public final RelativeLayout llCopyLink;

  @NonNull
  public final LinearLayout llDetailStore;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final ShapeLinearLayout llLove;

  @NonNull
  public final LinearLayout llOpen;

  @NonNull
  public final ShapeLinearLayout llXd;

  @NonNull
  public final LinearLayout rlLayout;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final RecyclerView rvLove;

  @NonNull
  public final RecyclerView rvService;

  @NonNull
  public final ShapeConstraintLayout sclBanner;

  @NonNull
  public final ShapeConstraintLayout sclService;

  @NonNull
  public final ObservableScrollView scrollerView;

  @NonNull
  public final ShapeLinearLayout sllBackAmount;

  @NonNull
  public final ShapeLinearLayout sllBannerNumber;

  @NonNull
  public final ShapeLinearLayout sllShare;

  @NonNull
  public final ShapeConstraintLayout sllShop;

  @NonNull
  public final ShapeTextView stvDialog;

  @NonNull
  public final TagTextView tagText;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvBackPrice;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvCopyText;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDetailOpen;

  @NonNull
  public final TextView tvDetailPrice;

  @NonNull
  public final TextView tvDetailStoreName;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final View viewDivider;

  /**
   * Only bind calls this constructor, passing the views in the same order as its lookups. Many
   * parameters share a type (fourteen are TextView), so swapping two arguments would still compile
   * but would wire, for example, tvSale to the view found for tvAmount.
   */
  private CommodityDetailBinding2(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ShapeTextView bannerNumber, @NonNull ShapeTextView bannerSize,
      @NonNull ImageView iv2, @NonNull ImageView ivCollection, @NonNull ImageView ivCommodityBack,
      @NonNull ImageView ivCommodityMenu, @NonNull ImageView ivDetailArrow,
      @NonNull ImageView ivStorePic, @NonNull LinearLayout llBottom,
      @NonNull RelativeLayout llCollection, @NonNull RelativeLayout llCopyLink,
      @NonNull LinearLayout llDetailStore, @NonNull LinearLayout llDialog,
      @NonNull ShapeLinearLayout llLove, @NonNull LinearLayout llOpen,
      @NonNull ShapeLinearLayout llXd, @NonNull LinearLayout rlLayout, @NonNull TextView tvBadge,
      @NonNull RecyclerView rvLove, @NonNull RecyclerView rvService,
      @NonNull ShapeConstraintLayout sclBanner, @NonNull ShapeConstraintLayout sclService,
      @NonNull ObservableScrollView scrollerView, @NonNull ShapeLinearLayout sllBackAmount,
      @NonNull ShapeLinearLayout sllBannerNumber, @NonNull ShapeLinearLayout sllShare,
      @NonNull ShapeConstraintLayout sllShop, @NonNull ShapeTextView stvDialog,
      @NonNull TagTextView tagText, @NonNull TextView tv1, @NonNull TextView tvBackPrice,
      @NonNull TextView tvCollection, @NonNull TextView tvCopyText, @NonNull TextView tvDesc,
      @NonNull TextView tvDetailOpen, @NonNull TextView tvDetailPrice,
      @NonNull TextView tvDetailStoreName, @NonNull TextView tvOrderPrice,
      @NonNull TextView tvSale, @NonNull TextView tvAmount, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerNumber = bannerNumber;
    this.bannerSize = bannerSize;
    this.iv2 = iv2;
    this.ivCollection = ivCollection;
    this.ivCommodityBack = ivCommodityBack;
    this.ivCommodityMenu = ivCommodityMenu;
    this.ivDetailArrow = ivDetailArrow;
    this.ivStorePic = ivStorePic;
    this.llBottom = llBottom;
    this.llCollection = llCollection;
    this.llCopyLink = llCopyLink;
    this.llDetailStore = llDetailStore;
    this.llDialog = llDialog;
    this.llLove = llLove;
    this.llOpen = llOpen;
    this.llXd = llXd;
    this.rlLayout = rlLayout;
    this.tvBadge = tvBadge;
    this.rvLove = rvLove;
    this.rvService = rvService;
    this.sclBanner = sclBanner;
    this.sclService = sclService;
    this.scrollerView = scrollerView;
    this.sllBackAmount = sllBackAmount;
    this.sllBannerNumber = sllBannerNumber;
    this.sllShare = sllShare;
    this.sllShop = sllShop;
    this.stvDialog = stvDialog;
    this.tagText = tagText;
    this.tv1 = tv1;
    this.tvBackPrice = tvBackPrice;
    this.tvCollection = tvCollection;
    this.tvCopyText = tvCopyText;
    this.tvDesc = tvDesc;
    this.tvDetailOpen = tvDetailOpen;
    this.tvDetailPrice = tvDetailPrice;
    this.tvDetailStoreName = tvDetailStoreName;
    this.tvOrderPrice = tvOrderPrice;
    this.tvSale = tvSale;
    this.tvAmount = tvAmount;
    this.viewDivider = viewDivider;
  }

  /**
   * Returns the ConstraintLayout that bind received as rootView, the top of the bound tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommodityDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommodityDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToRoot false so that it returns the layout's root instead of
    // parent; that root is what bind must receive. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_commodity_new_detai, parent, false);
    // parent is dereferenced here, so it must be non-null whenever attachToParent is true;
    // otherwise the call throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must contain every required id in its own subtree, and it must itself be a
   * ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static CommodityDetailBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Each null check breaks out of this labelled block, skipping the return, so control falls
    // through to the throw with id holding the first failed lookup. If both ivStorePic and tvSale
    // were absent, only ivStorePic would be named, because it is looked up first.
    missingId: {
      id = R.id.banner;
      // findViewById searches rootView and its descendants. The cast is checked only when a view
      // is found, so a view with this id but of another class throws ClassCastException instead of
      // the missing-view error.
      Banner banner = (Banner) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bannerNumber;
      ShapeTextView bannerNumber = (ShapeTextView) rootView.findViewById(id);
      if (bannerNumber == null) {
        break missingId;
      }

      id = R.id.bannerSize;
      ShapeTextView bannerSize = (ShapeTextView) rootView.findViewById(id);
      if (bannerSize == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = (ImageView) rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.ivCollection;
      ImageView ivCollection = (ImageView) rootView.findViewById(id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.ivCommodityBack;
      ImageView ivCommodityBack = (ImageView) rootView.findViewById(id);
      if (ivCommodityBack == null) {
        break missingId;
      }

      id = R.id.ivCommodityMenu;
      ImageView ivCommodityMenu = (ImageView) rootView.findViewById(id);
      if (ivCommodityMenu == null) {
        break missingId;
      }

      id = R.id.ivDetailArrow;
      ImageView ivDetailArrow = (ImageView) rootView.findViewById(id);
      if (ivDetailArrow == null) {
        break missingId;
      }

      id = R.id.ivStorePic;
      ImageView ivStorePic = (ImageView) rootView.findViewById(id);
      if (ivStorePic == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      // llCollection and llCopyLink are cast to RelativeLayout, while rlLayout below is cast to
      // LinearLayout. The cast types, not the name prefixes, decide what class each id must
      // resolve to in the layout.
      id = R.id.llCollection;
      RelativeLayout llCollection = (RelativeLayout) rootView.findViewById(id);
      if (llCollection == null) {
        break missingId;
      }

      id = R.id.llCopyLink;
      RelativeLayout llCopyLink = (RelativeLayout) rootView.findViewById(id);
      if (llCopyLink == null) {
        break missingId;
      }

      id = R.id.llDetailStore;
      LinearLayout llDetailStore = (LinearLayout) rootView.findViewById(id);
      if (llDetailStore == null) {
        break missingId;
      }

      id = R.id.llDialog;
      LinearLayout llDialog = (LinearLayout) rootView.findViewById(id);
      if (llDialog == null) {
        break missingId;
      }

      id = R.id.llLove;
      ShapeLinearLayout llLove = (ShapeLinearLayout) rootView.findViewById(id);
      if (llLove == null) {
        break missingId;
      }

      id = R.id.llOpen;
      LinearLayout llOpen = (LinearLayout) rootView.findViewById(id);
      if (llOpen == null) {
        break missingId;
      }

      id = R.id.llXd;
      ShapeLinearLayout llXd = (ShapeLinearLayout) rootView.findViewById(id);
      if (llXd == null) {
        break missingId;
      }

      id = R.id.rlLayout;
      LinearLayout rlLayout = (LinearLayout) rootView.findViewById(id);
      if (rlLayout == null) {
        break missingId;
      }

      // tvBadge is looked up between rlLayout and rvLove, which matches its position in the
      // constructor's parameter list.
      id = R.id.tvBadge;
      TextView tvBadge = (TextView) rootView.findViewById(id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.rvLove;
      RecyclerView rvLove = (RecyclerView) rootView.findViewById(id);
      if (rvLove == null) {
        break missingId;
      }

      id = R.id.rvService;
      RecyclerView rvService = (RecyclerView) rootView.findViewById(id);
      if (rvService == null) {
        break missingId;
      }

      id = R.id.sclBanner;
      ShapeConstraintLayout sclBanner = (ShapeConstraintLayout) rootView.findViewById(id);
      if (sclBanner == null) {
        break missingId;
      }

      id = R.id.sclService;
      ShapeConstraintLayout sclService = (ShapeConstraintLayout) rootView.findViewById(id);
      if (sclService == null) {
        break missingId;
      }

      // The id must resolve to the app's ObservableScrollView class or a subclass of it; any other
      // scroll view class fails this cast.
      id = R.id.scrollerView;
      ObservableScrollView scrollerView = (ObservableScrollView) rootView.findViewById(id);
      if (scrollerView == null) {
        break missingId;
      }

      id = R.id.sllBackAmount;
      ShapeLinearLayout sllBackAmount = (ShapeLinearLayout) rootView.findViewById(id);
      if (sllBackAmount == null) {
        break missingId;
      }

      id = R.id.sllBannerNumber;
      ShapeLinearLayout sllBannerNumber = (ShapeLinearLayout) rootView.findViewById(id);
      if (sllBannerNumber == null) {
        break missingId;
      }

      id = R.id.sllShare;
      ShapeLinearLayout sllShare = (ShapeLinearLayout) rootView.findViewById(id);
      if (sllShare == null) {
        break missingId;
      }

      id = R.id.sllShop;
      ShapeConstraintLayout sllShop = (ShapeConstraintLayout) rootView.findViewById(id);
      if (sllShop == null) {
        break missingId;
      }

      // stvDialog, like bannerNumber and bannerSize, must be a ShapeTextView. A plain TextView
      // with this id would fail the cast.
      id = R.id.stvDialog;
      ShapeTextView stvDialog = (ShapeTextView) rootView.findViewById(id);
      if (stvDialog == null) {
        break missingId;
      }

      id = R.id.tagText;
      TagTextView tagText = (TagTextView) rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = (TextView) rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvBackPrice;
      TextView tvBackPrice = (TextView) rootView.findViewById(id);
      if (tvBackPrice == null) {
        break missingId;
      }

      id = R.id.tvCollection;
      TextView tvCollection = (TextView) rootView.findViewById(id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tvCopyText;
      TextView tvCopyText = (TextView) rootView.findViewById(id);
      if (tvCopyText == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDetailOpen;
      TextView tvDetailOpen = (TextView) rootView.findViewById(id);
      if (tvDetailOpen == null) {
        break missingId;
      }

      id = R.id.tvDetailPrice;
      TextView tvDetailPrice = (TextView) rootView.findViewById(id);
      if (tvDetailPrice == null) {
        break missingId;
      }

      id = R.id.tvDetailStoreName;
      TextView tvDetailStoreName = (TextView) rootView.findViewById(id);
      if (tvDetailStoreName == null) {
        break missingId;
      }

      id = R.id.tvOrderPrice;
      TextView tvOrderPrice = (TextView) rootView.findViewById(id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tvSale;
      TextView tvSale = (TextView) rootView.findViewById(id);
      if (tvSale == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = (TextView) rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      // The resource id is view while the field is viewDivider, so a failure here is reported with
      // the name view. A plain View needs no cast.
      id = R.id.view;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a missing child is reported
      // before a root of the wrong type would be noticed.
      return new CommodityDetailBinding2((ConstraintLayout) rootView, banner, bannerNumber,
          bannerSize, iv2, ivCollection, ivCommodityBack, ivCommodityMenu, ivDetailArrow,
          ivStorePic, llBottom, llCollection, llCopyLink, llDetailStore, llDialog, llLove, llOpen,
          llXd, rlLayout, tvBadge, rvLove, rvService, sclBanner, sclService, scrollerView,
          sllBackAmount, sllBannerNumber, sllShare, sllShop, stvDialog, tagText, tv1, tvBackPrice,
          tvCollection, tvCopyText, tvDesc, tvDetailOpen, tvDetailPrice, tvDetailStoreName,
          tvOrderPrice, tvSale, tvAmount, viewDivider);
    }
    // getResourceName returns the full name in package:type/entry form, which is appended to the
    // fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
