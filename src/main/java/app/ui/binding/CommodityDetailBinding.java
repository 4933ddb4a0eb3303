/*
 * Holds typed references to the views of the activity_commodity_detail layout, so callers reach
 * them through fields instead of their own findViewById calls. Either inflate overload builds the
 * view tree and passes its root to bind, which looks up each of fifty child views by id in a fixed
 * order and then hands them all to the private constructor. bind can also be called on a tree that
 * was inflated elsewhere. Binding is all-or-nothing: the first id that cannot be found stops it
 * with a NullPointerException naming that id, so a returned binding never holds a null view.
 * getRoot exposes the ConstraintLayout that bind was given.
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
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.torlatec.jus.R;
import com.torlatec.jus.common.view.ObservableScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.view.text.TagTextView;
import com.youth.banner.Banner;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing which
 * layout this class binds.
 */
public final class CommodityDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reachable only through getRoot; it is the same view
   * object bind received, narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and is set once in the constructor. Because bind constructs
   * only after every lookup returned non-null, none of these fields is null at any point in the
   * binding's life, so callers can skip null checks.
   */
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
  public final ImageView ivStore;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottomBuy;

  @NonNull
  public final RelativeLayout llCollection;

  @NonNull
  public final RelativeLayout llCopyLink;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final ShapeLinearLayout llLove;

  @NonNull
  public final LinearLayout llOpen;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ShapeLinearLayout llXd;

  @NonNull
  public final LinearLayout llXstj;

  /**
   * A field's declared class must match, or be a supertype of, the view class the layout XML uses
   * for that id. findViewById returns a generic type, and the assignment in bind casts it, so a
   * mismatch surfaces as a ClassCastException during binding rather than as a missing-id error.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout rlLayout;

  @NonNull
  public final RecyclerView rvCommodity;

  @NonNull
  public final TextView tvLoadState;

  @NonNull
  public final RecyclerView rvLove;

  @NonNull
  public final ShapeConstraintLayout sclCoupon;

  @NonNull
  public final ObservableScrollView scrollerView;

  @NonNull
  public final ShapeLinearLayout sllBannerNumber;

  @NonNull
  public final ShapeLinearLayout sllShare;

  @NonNull
  public final ShapeConstraintLayout sllShop;

  @NonNull
  public final ShapeRelativeLayout srlStore;

  @NonNull
  public final ShapeTextView stvBuy;

  @NonNull
  public final ShapeTextView stvDialog;

  @NonNull
  public final TagTextView tvTag;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final ShapeTextView tvBounsGet;

  @NonNull
  public final TextView tvBounsMj;

  @NonNull
  public final TextView tvBounsName;

  @NonNull
  public final TextView tvBounsPrice;

  @NonNull
  public final TextView tvBounsTime;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvCommodityDetailShop;

  @NonNull
  public final ShapeTextView tvCommodityGoShop;

  @NonNull
  public final TextView tvCopyText;

  @NonNull
  public final TextView tvDetailOpen;

  @NonNull
  public final TextView tvDetailPrice;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView tvSaleCount;

  /**
   * Private, so an instance can only come from bind, either directly or through inflate. It stores
   * the views without checks of its own and relies on bind having already rejected null lookups.
   * Many neighbouring parameters share a type, such as the TextView and ShapeTextView runs, so a
   * swapped argument in bind would still compile; keep the call's argument order matched to this
   * list.
   */
  private CommodityDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ShapeTextView bannerNumber, @NonNull ShapeTextView bannerSize,
      @NonNull ImageView iv2, @NonNull ImageView ivCollection, @NonNull ImageView ivCommodityBack,
      @NonNull ImageView ivCommodityMenu, @NonNull ImageView ivDetailArrow,
      @NonNull ImageView ivStore, @NonNull ImageView ivTag, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llBottomBuy, @NonNull RelativeLayout llCollection,
      @NonNull RelativeLayout llCopyLink, @NonNull LinearLayout llDialog,
      @NonNull ShapeLinearLayout llLove, @NonNull LinearLayout llOpen, @NonNull LinearLayout llTitle,
      @NonNull ShapeLinearLayout llXd, @NonNull LinearLayout llXstj,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout rlLayout,
      @NonNull RecyclerView rvCommodity, @NonNull TextView tvLoadState, @NonNull RecyclerView rvLove,
      @NonNull ShapeConstraintLayout sclCoupon, @NonNull ObservableScrollView scrollerView,
      @NonNull ShapeLinearLayout sllBannerNumber, @NonNull ShapeLinearLayout sllShare,
      @NonNull ShapeConstraintLayout sllShop, @NonNull ShapeRelativeLayout srlStore,
      @NonNull ShapeTextView stvBuy, @NonNull ShapeTextView stvDialog, @NonNull TagTextView tvTag,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull ShapeTextView tvBounsGet,
      @NonNull TextView tvBounsMj, @NonNull TextView tvBounsName, @NonNull TextView tvBounsPrice,
      @NonNull TextView tvBounsTime, @NonNull TextView tvCollection,
      @NonNull TextView tvCommodityDetailShop, @NonNull ShapeTextView tvCommodityGoShop,
      @NonNull TextView tvCopyText, @NonNull TextView tvDetailOpen,
      @NonNull TextView tvDetailPrice, @NonNull TextView tvOrderPrice, @NonNull TextView tvSale,
      @NonNull TextView tvSaleCount) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerNumber = bannerNumber;
    this.bannerSize = bannerSize;
    this.iv2 = iv2;
    this.ivCollection = ivCollection;
    this.ivCommodityBack = ivCommodityBack;
    this.ivCommodityMenu = ivCommodityMenu;
    this.ivDetailArrow = ivDetailArrow;
    this.ivStore = ivStore;
    this.ivTag = ivTag;
    this.llBottom = llBottom;
    this.llBottomBuy = llBottomBuy;
    this.llCollection = llCollection;
    this.llCopyLink = llCopyLink;
    this.llDialog = llDialog;
    this.llLove = llLove;
    this.llOpen = llOpen;
    this.llTitle = llTitle;
    this.llXd = llXd;
    this.llXstj = llXstj;
    this.refreshLayout = refreshLayout;
    this.rlLayout = rlLayout;
    this.rvCommodity = rvCommodity;
    this.tvLoadState = tvLoadState;
    this.rvLove = rvLove;
    this.sclCoupon = sclCoupon;
    this.scrollerView = scrollerView;
    this.sllBannerNumber = sllBannerNumber;
    this.sllShare = sllShare;
    this.sllShop = sllShop;
    this.srlStore = srlStore;
    this.stvBuy = stvBuy;
    this.stvDialog = stvDialog;
    this.tvTag = tvTag;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvBounsGet = tvBounsGet;
    this.tvBounsMj = tvBounsMj;
    this.tvBounsName = tvBounsName;
    this.tvBounsPrice = tvBounsPrice;
    this.tvBounsTime = tvBounsTime;
    this.tvCollection = tvCollection;
    this.tvCommodityDetailShop = tvCommodityDetailShop;
    this.tvCommodityGoShop = tvCommodityGoShop;
    this.tvCopyText = tvCopyText;
    this.tvDetailOpen = tvDetailOpen;
    this.tvDetailPrice = tvDetailPrice;
    this.tvOrderPrice = tvOrderPrice;
    this.tvSale = tvSale;
    this.tvSaleCount = tvSaleCount;
  }

  /**
   * Returns the same root instance on every call, already typed as ConstraintLayout so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout_ attributes then have no parent to build
   * LayoutParams from and are dropped. Use the three-argument overload when the tree is going into
   * a known container.
   */
  @NonNull
  public static CommodityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return CommodityDetailBinding.inflate(inflater, null, false);
  }

  /**
   * Builds the layout's view tree and binds it, optionally adding the new root to root.
   */
  @NonNull
  public static CommodityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflater is always told not to attach; root is used only to build LayoutParams that suit
    // it. If the inflater attached, it would return the parent rather than the layout's own root,
    // and bind would then search from and cast the wrong view.
    View view = inflater.inflate(R.layout.activity_commodity_detail, root, false);
    // Attaching is done here by hand, so attachToRoot set to true needs a non-null root for
    // addView to be called on.
    if (attachToRoot) {
      root.addView(view);
    }
    // Binding runs after any addView, so if an id is missing the exception is thrown with the new
    // view already added to root.
    return bind(view);
  }

  /**
   * Searches rootView and its descendants for each required id, because findViewById also matches
   * rootView itself. It builds the binding only if all fifty lookups succeed. Any tree carrying
   * the right ids and root class can be bound, not only one inflated by this class.
   */
  @NonNull
  public static CommodityDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    // The labelled block gives one shared failure exit. Each break leaves it with id still holding
    // the id that failed, and the code after the block turns that into the error. Getting through
    // every lookup ends in the return inside the block, so control reaches the throw only on a
    // miss.
    missingId: {
      // Lookups run in this order and stop at the first miss, so when several ids are absent only
      // the earliest is reported. For example, if both tvSale and tvSaleCount are gone, the
      // message names tvSale, because its lookup comes first.
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bannerNumber;
      ShapeTextView bannerNumber = rootView.findViewById(id);
      if (bannerNumber == null) {
        break missingId;
      }

      id = R.id.bannerSize;
      ShapeTextView bannerSize = rootView.findViewById(id);
      if (bannerSize == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.ivCollection;
      ImageView ivCollection = rootView.findViewById(id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.ivCommodityBack;
      ImageView ivCommodityBack = rootView.findViewById(id);
      if (ivCommodityBack == null) {
        break missingId;
      }

      id = R.id.ivCommodityMenu;
      ImageView ivCommodityMenu = rootView.findViewById(id);
      if (ivCommodityMenu == null) {
        break missingId;
      }

      id = R.id.ivDetailArrow;
      ImageView ivDetailArrow = rootView.findViewById(id);
      if (ivDetailArrow == null) {
        break missingId;
      }

      id = R.id.ivStore;
      ImageView ivStore = rootView.findViewById(id);
      if (ivStore == null) {
        break missingId;
      }

      id = R.id.ivTag;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llBottomBuy;
      LinearLayout llBottomBuy = rootView.findViewById(id);
      if (llBottomBuy == null) {
        break missingId;
      }

      id = R.id.llCollection;
      RelativeLayout llCollection = rootView.findViewById(id);
      if (llCollection == null) {
        break missingId;
      }

      id = R.id.llCopyLink;
      RelativeLayout llCopyLink = rootView.findViewById(id);
      if (llCopyLink == null) {
        break missingId;
      }

      id = R.id.llDialog;
      LinearLayout llDialog = rootView.findViewById(id);
      if (llDialog == null) {
        break missingId;
      }

      id = R.id.llLove;
      ShapeLinearLayout llLove = rootView.findViewById(id);
      if (llLove == null) {
        break missingId;
      }

      id = R.id.llOpen;
      LinearLayout llOpen = rootView.findViewById(id);
      if (llOpen == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.llXd;
      ShapeLinearLayout llXd = rootView.findViewById(id);
      if (llXd == null) {
        break missingId;
      }

      id = R.id.llXstj;
      LinearLayout llXstj = rootView.findViewById(id);
      if (llXstj == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlLayout;
      LinearLayout rlLayout = rootView.findViewById(id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.rvCommodity;
      RecyclerView rvCommodity = rootView.findViewById(id);
      if (rvCommodity == null) {
        break missingId;
      }

      // tvLoadState is looked up between the two RecyclerViews, and it takes the same place in the
      // constructor's parameter list. Only the argument order in the constructor call has to
      // follow the parameters; the lookup order here just decides which id is reported first.
      id = R.id.tvLoadState;
      TextView tvLoadState = rootView.findViewById(id);
      if (tvLoadState == null) {
        break missingId;
      }

      id = R.id.rvLove;
      RecyclerView rvLove = rootView.findViewById(id);
      if (rvLove == null) {
        break missingId;
      }

      id = R.id.sclCoupon;
      ShapeConstraintLayout sclCoupon = rootView.findViewById(id);
      if (sclCoupon == null) {
        break missingId;
      }

      id = R.id.scrollerView;
      ObservableScrollView scrollerView = rootView.findViewById(id);
      if (scrollerView == null) {
        break missingId;
      }

      id = R.id.sllBannerNumber;
      ShapeLinearLayout sllBannerNumber = rootView.findViewById(id);
      if (sllBannerNumber == null) {
        break missingId;
      }

      id = R.id.sllShare;
      ShapeLinearLayout sllShare = rootView.findViewById(id);
      if (sllShare == null) {
        break missingId;
      }

      id = R.id.sllShop;
      ShapeConstraintLayout sllShop = rootView.findViewById(id);
      if (sllShop == null) {
        break missingId;
      }

      id = R.id.srlStore;
      ShapeRelativeLayout srlStore = rootView.findViewById(id);
      if (srlStore == null) {
        break missingId;
      }

      id = R.id.stvBuy;
      ShapeTextView stvBuy = rootView.findViewById(id);
      if (stvBuy == null) {
        break missingId;
      }

      id = R.id.stvDialog;
      ShapeTextView stvDialog = rootView.findViewById(id);
      if (stvDialog == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TagTextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvBounsGet;
      ShapeTextView tvBounsGet = rootView.findViewById(id);
      if (tvBounsGet == null) {
        break missingId;
      }

      id = R.id.tvBounsMj;
      TextView tvBounsMj = rootView.findViewById(id);
      if (tvBounsMj == null) {
        break missingId;
      }

      id = R.id.tvBounsName;
      TextView tvBounsName = rootView.findViewById(id);
      if (tvBounsName == null) {
        break missingId;
      }

      id = R.id.tvBounsPrice;
      TextView tvBounsPrice = rootView.findViewById(id);
      if (tvBounsPrice == null) {
        break missingId;
      }

      id = R.id.tvBounsTime;
      TextView tvBounsTime = rootView.findViewById(id);
      if (tvBounsTime == null) {
        break missingId;
      }

      id = R.id.tvCollection;
      TextView tvCollection = rootView.findViewById(id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tvCommodityDetailShop;
      TextView tvCommodityDetailShop = rootView.findViewById(id);
      if (tvCommodityDetailShop == null) {
        break missingId;
      }

      id = R.id.tvCommodityGoShop;
      ShapeTextView tvCommodityGoShop = rootView.findViewById(id);
      if (tvCommodityGoShop == null) {
        break missingId;
      }

      id = R.id.tvCopyText;
      TextView tvCopyText = rootView.findViewById(id);
      if (tvCopyText == null) {
        break missingId;
      }

      id = R.id.tvDetailOpen;
      TextView tvDetailOpen = rootView.findViewById(id);
      if (tvDetailOpen == null) {
        break missingId;
      }

      id = R.id.tvDetailPrice;
      TextView tvDetailPrice = rootView.findViewById(id);
      if (tvDetailPrice == null) {
        break missingId;
      }

      id = R.id.tvOrderPrice;
      TextView tvOrderPrice = rootView.findViewById(id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tvSale;
      TextView tvSale = rootView.findViewById(id);
      if (tvSale == null) {
        break missingId;
      }

      // Adding a view to this binding takes four matching edits: a field, a constructor parameter
      // with its assignment, a lookup block here, and an argument at the same position in the
      // constructor call below.
      id = R.id.tvSaleCount;
      TextView tvSaleCount = rootView.findViewById(id);
      if (tvSaleCount == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast requires the layout root to be a
      // ConstraintLayout. If it is another class, a ClassCastException is thrown here, which the
      // missing-id path does not cover.
      return new CommodityDetailBinding((ConstraintLayout) rootView, banner, bannerNumber,
          bannerSize, iv2, ivCollection, ivCommodityBack, ivCommodityMenu, ivDetailArrow, ivStore,
          ivTag, llBottom, llBottomBuy, llCollection, llCopyLink, llDialog, llLove, llOpen,
          llTitle, llXd, llXstj, refreshLayout, rlLayout, rvCommodity, tvLoadState, rvLove,
          sclCoupon, scrollerView, sllBannerNumber, sllShare, sllShop, srlStore, stvBuy, stvDialog,
          tvTag, tv1, tv2, tvBounsGet, tvBounsMj, tvBounsName, tvBounsPrice, tvBounsTime,
          tvCollection, tvCommodityDetailShop, tvCommodityGoShop, tvCopyText, tvDetailOpen,
          tvDetailPrice, tvOrderPrice, tvSale, tvSaleCount);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example
    // <package>:id/tvSale, so the message names the view that was not found instead of giving a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind's @NonNull return contract. A layout and binding that disagree fail
    // at bind time, instead of through a null dereference later in the screen's code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
