/*
 * Binds the activity_commodity_new_detail layout, with a FrameLayout root and 38 views. They
 * include an ObservableScrollView, a Banner with its RelativeLayout and index and total texts,
 * price, sales, name and source texts, rebate and commission sections, two RecyclerViews, a store
 * row, a title bar with back and more images, and the customer service, collection, copy link,
 * share and llXd containers. inflate builds the tree, and bind resolves every view in one fixed
 * sequence, throwing with the name of the first one missing. Every field is final and non-null
 * once an instance exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.torlatec.jus.common.view.ObservableScrollView;
import com.view.text.TagTextView;
import com.youth.banner.Banner;
import com.torlatec.jus.R;

public final class CommodityNewDetailBinding implements ViewBinding {
  /**
   * The FrameLayout root. bind casts the searched view to this type, so the layout must keep a
   * FrameLayout or a subclass at its top.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the app's ObservableScrollView, not a plain ScrollView. The layout must use that
   * class for the scrollView id, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final RelativeLayout rlBanner;

  /**
   * The binding only holds this Banner reference and does no setup of its pages or adapter.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final TextView tvBannerIndex;

  @NonNull
  public final TextView tvBannerTotal;

  @NonNull
  public final TextView tvOfferPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSales;

  /**
   * A TagTextView rather than a plain TextView, so the same type rule as the other custom views
   * applies in bind.
   */
  @NonNull
  public final TagTextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsSource;

  @NonNull
  public final LinearLayout llRebate;

  @NonNull
  public final TextView tvRebate;

  @NonNull
  public final TextView tvRebateAmount;

  @NonNull
  public final TextView tvEconomize;

  @NonNull
  public final LinearLayout llCommission;

  @NonNull
  public final TextView tvCommissionDesc;

  @NonNull
  public final LinearLayout llServerInfo;

  @NonNull
  public final RecyclerView rvServerInfo;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final ImageView ivStoreLogo;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final LinearLayout llGoodsDetail;

  @NonNull
  public final LinearLayout llOpen;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final RecyclerView rvGoodsDetail;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llCustomerService;

  @NonNull
  public final LinearLayout llCollection;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final LinearLayout llCopyLink;

  @NonNull
  public final TextView tvCopyLink;

  /**
   * A ShapeLinearLayout rather than a LinearLayout, though it is still reached through the same id
   * lookup.
   */
  @NonNull
  public final ShapeLinearLayout sllShare;

  /**
   * Looked up last, so it is reported as missing only when every other view is present.
   */
  @NonNull
  public final LinearLayout llXd;

  /**
   * Private and reached only from bind after all 38 lookups succeed. The argument order must match
   * the call in bind, because many parameters share a type and a swap would compile without error.
   */
  private CommodityNewDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ObservableScrollView scrollView, @NonNull RelativeLayout rlBanner,
      @NonNull Banner banner, @NonNull LinearLayout llIndicator, @NonNull TextView tvBannerIndex,
      @NonNull TextView tvBannerTotal, @NonNull TextView tvOfferPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvSales, @NonNull TagTextView tvGoodsName, @NonNull TextView tvGoodsSource,
      @NonNull LinearLayout llRebate, @NonNull TextView tvRebate, @NonNull TextView tvRebateAmount,
      @NonNull TextView tvEconomize, @NonNull LinearLayout llCommission,
      @NonNull TextView tvCommissionDesc, @NonNull LinearLayout llServerInfo,
      @NonNull RecyclerView rvServerInfo, @NonNull LinearLayout llStore,
      @NonNull ImageView ivStoreLogo, @NonNull TextView tvStoreName,
      @NonNull LinearLayout llGoodsDetail, @NonNull LinearLayout llOpen, @NonNull TextView tvOpen,
      @NonNull ImageView ivOpen, @NonNull RecyclerView rvGoodsDetail,
      @NonNull RelativeLayout rlTitleBar, @NonNull ImageView ivBack, @NonNull ImageView ivMore,
      @NonNull LinearLayout llCustomerService, @NonNull LinearLayout llCollection,
      @NonNull ImageView ivCollect, @NonNull TextView tvCollect, @NonNull LinearLayout llCopyLink,
      @NonNull TextView tvCopyLink, @NonNull ShapeLinearLayout sllShare,
      @NonNull LinearLayout llXd) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.rlBanner = rlBanner;
    this.banner = banner;
    this.llIndicator = llIndicator;
    this.tvBannerIndex = tvBannerIndex;
    this.tvBannerTotal = tvBannerTotal;
    this.tvOfferPrice = tvOfferPrice;
    this.tvPrice = tvPrice;
    this.tvSales = tvSales;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsSource = tvGoodsSource;
    this.llRebate = llRebate;
    this.tvRebate = tvRebate;
    this.tvRebateAmount = tvRebateAmount;
    this.tvEconomize = tvEconomize;
    this.llCommission = llCommission;
    this.tvCommissionDesc = tvCommissionDesc;
    this.llServerInfo = llServerInfo;
    this.rvServerInfo = rvServerInfo;
    this.llStore = llStore;
    this.ivStoreLogo = ivStoreLogo;
    this.tvStoreName = tvStoreName;
    this.llGoodsDetail = llGoodsDetail;
    this.llOpen = llOpen;
    this.tvOpen = tvOpen;
    this.ivOpen = ivOpen;
    this.rvGoodsDetail = rvGoodsDetail;
    this.rlTitleBar = rlTitleBar;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.llCustomerService = llCustomerService;
    this.llCollection = llCollection;
    this.ivCollect = ivCollect;
    this.tvCollect = tvCollect;
    this.llCopyLink = llCopyLink;
    this.tvCopyLink = tvCopyLink;
    this.sllShare = sllShare;
    this.llXd = llXd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout given to the constructor, which is the view bind searched for
    // all other fields.
    return rootView;
  }

  @NonNull
  public static CommodityNewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Form for callers without a parent. The returned root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommodityNewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than parent. bind then casts that
    // root to FrameLayout and searches it.
    View root = inflater.inflate(R.layout.activity_commodity_new_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; the one-argument inflate never takes
      // this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommodityNewDetailBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so at any break it still names the view whose lookup
    // returned null.
    int id;
    missingId: {
      // The sequence starts with scrollView and follows field order through llXd. A layout missing
      // several ids reports only the earliest one in this sequence.
      id = R.id.scrollView;
      // findViewById searches rootView itself and all its descendants. The result is checked
      // against the local's type on assignment, so a view of the wrong class under this id throws
      // ClassCastException instead of the missing-view error.
      ObservableScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.rlBanner;
      RelativeLayout rlBanner = rootView.findViewById(id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.llIndicator;
      LinearLayout llIndicator = rootView.findViewById(id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.tvBannerIndex;
      TextView tvBannerIndex = rootView.findViewById(id);
      if (tvBannerIndex == null) {
        break missingId;
      }

      id = R.id.tvBannerTotal;
      TextView tvBannerTotal = rootView.findViewById(id);
      if (tvBannerTotal == null) {
        break missingId;
      }

      id = R.id.tvOfferPrice;
      TextView tvOfferPrice = rootView.findViewById(id);
      if (tvOfferPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSales;
      TextView tvSales = rootView.findViewById(id);
      if (tvSales == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      // If the tvGoodsName element in the layout is a plain TextView, this line throws
      // ClassCastException before the null check runs.
      TagTextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvGoodsSource;
      TextView tvGoodsSource = rootView.findViewById(id);
      if (tvGoodsSource == null) {
        break missingId;
      }

      id = R.id.llRebate;
      LinearLayout llRebate = rootView.findViewById(id);
      if (llRebate == null) {
        break missingId;
      }

      id = R.id.tvRebate;
      TextView tvRebate = rootView.findViewById(id);
      if (tvRebate == null) {
        break missingId;
      }

      id = R.id.tvRebateAmount;
      TextView tvRebateAmount = rootView.findViewById(id);
      if (tvRebateAmount == null) {
        break missingId;
      }

      id = R.id.tvEconomize;
      TextView tvEconomize = rootView.findViewById(id);
      if (tvEconomize == null) {
        break missingId;
      }

      id = R.id.llCommission;
      LinearLayout llCommission = rootView.findViewById(id);
      if (llCommission == null) {
        break missingId;
      }

      id = R.id.tvCommissionDesc;
      TextView tvCommissionDesc = rootView.findViewById(id);
      if (tvCommissionDesc == null) {
        break missingId;
      }

      id = R.id.llServerInfo;
      LinearLayout llServerInfo = rootView.findViewById(id);
      if (llServerInfo == null) {
        break missingId;
      }

      id = R.id.rvServerInfo;
      RecyclerView rvServerInfo = rootView.findViewById(id);
      if (rvServerInfo == null) {
        break missingId;
      }

      id = R.id.llStore;
      LinearLayout llStore = rootView.findViewById(id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.ivStoreLogo;
      ImageView ivStoreLogo = rootView.findViewById(id);
      if (ivStoreLogo == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.llGoodsDetail;
      LinearLayout llGoodsDetail = rootView.findViewById(id);
      if (llGoodsDetail == null) {
        break missingId;
      }

      id = R.id.llOpen;
      LinearLayout llOpen = rootView.findViewById(id);
      if (llOpen == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      TextView tvOpen = rootView.findViewById(id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.ivOpen;
      ImageView ivOpen = rootView.findViewById(id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.rvGoodsDetail;
      RecyclerView rvGoodsDetail = rootView.findViewById(id);
      if (rvGoodsDetail == null) {
        break missingId;
      }

      id = R.id.rlTitleBar;
      RelativeLayout rlTitleBar = rootView.findViewById(id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.llCustomerService;
      LinearLayout llCustomerService = rootView.findViewById(id);
      if (llCustomerService == null) {
        break missingId;
      }

      id = R.id.llCollection;
      LinearLayout llCollection = rootView.findViewById(id);
      if (llCollection == null) {
        break missingId;
      }

      id = R.id.ivCollect;
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.llCopyLink;
      LinearLayout llCopyLink = rootView.findViewById(id);
      if (llCopyLink == null) {
        break missingId;
      }

      id = R.id.tvCopyLink;
      TextView tvCopyLink = rootView.findViewById(id);
      if (tvCopyLink == null) {
        break missingId;
      }

      id = R.id.sllShare;
      // Same type rule: the view under sllShare must be a ShapeLinearLayout, or the assignment
      // fails before the null check.
      ShapeLinearLayout sllShare = rootView.findViewById(id);
      if (sllShare == null) {
        break missingId;
      }

      id = R.id.llXd;
      LinearLayout llXd = rootView.findViewById(id);
      if (llXd == null) {
        break missingId;
      }

      // Reached only when all 38 locals are non-null. Arguments follow constructor parameter
      // order, and the root must be a FrameLayout for the cast.
      return new CommodityNewDetailBinding((FrameLayout) rootView,
          scrollView, rlBanner, banner, llIndicator, tvBannerIndex, tvBannerTotal, tvOfferPrice, tvPrice, tvSales, tvGoodsName, tvGoodsSource, llRebate, tvRebate, tvRebateAmount, tvEconomize, llCommission, tvCommissionDesc, llServerInfo, rvServerInfo, llStore, ivStoreLogo, tvStoreName, llGoodsDetail, llOpen, tvOpen, ivOpen, rvGoodsDetail, rlTitleBar, ivBack, ivMore, llCustomerService, llCollection, ivCollect, tvCollect, llCopyLink, tvCopyLink, sllShare, llXd);
    }
    // Example: with every view present except tvRebate, the first twelve lookups succeed and the
    // thirteenth breaks with id equal to R.id.tvRebate. The message then ends in :id/tvRebate.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown before any binding is constructed, so no partly filled instance ever
    // exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
