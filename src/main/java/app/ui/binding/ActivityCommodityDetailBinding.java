/*
 * Holds typed references to 42 views of the activity_goods_detail layout, whose root is a
 * FrameLayout. Among them are a pull-to-refresh container, a scroll view, a banner, two
 * RecyclerViews and several views from the shape library. Both inflate overloads end in bind. bind
 * resolves every id in declaration order and builds the binding only when all 42 are present. The
 * first missing id aborts with an NPE naming it, and a view of the wrong class aborts with
 * ClassCastException at its lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torlatec.jus.common.view.ObservableScrollView;
import com.view.text.TagTextView;
import com.youth.banner.Banner;
import com.torlatec.jus.R;

public final class ActivityCommodityDetailBinding implements ViewBinding {
  /**
   * Private; it is exposed only through getRoot, typed as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the first view bind looks up, so a layout lacking it fails before any other lookup.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Typed as the app's ObservableScrollView, not a plain ScrollView, so the view under scrollView
   * must be that class or a subclass.
   */
  @NonNull
  public final ObservableScrollView scrollView;

  /**
   * The binding only stores this Banner and does no configuration on it.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout llBannerIndicator;

  @NonNull
  public final TextView tvBannerIndex;

  @NonNull
  public final TextView tvBannerTotal;

  @NonNull
  public final LinearLayout llGoodsInfo;

  @NonNull
  public final TextView tvOfferPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSales;

  /**
   * A TagTextView rather than a plain TextView, unlike the other tv fields.
   */
  @NonNull
  public final TagTextView tvGoodsName;

  @NonNull
  public final TextView tvRebate;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final LinearLayout llCommission;

  @NonNull
  public final TextView tvCommission;

  /**
   * A ShapeConstraintLayout, the only constraint layout among these fields.
   */
  @NonNull
  public final ShapeConstraintLayout sclCoupon;

  @NonNull
  public final TextView tvCouponAmount;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvCouponDesc;

  @NonNull
  public final TextView tvCouponTime;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llOpen;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final ImageView ivOpen;

  /**
   * Two RecyclerViews, rvDetail and rvRecommend, are bound. The binding holds them but sets no
   * adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final LinearLayout llRecommendTitle;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llBottom;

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
   * A ShapeLinearLayout rather than the plain LinearLayout used by the other ll fields.
   */
  @NonNull
  public final ShapeLinearLayout sllShare;

  @NonNull
  public final LinearLayout llXd;

  @NonNull
  public final ShapeTextView stvBuy;

  /**
   * Private, so instances come only from bind. Parameter order matches field order and the lookup
   * order in bind.
   */
  private ActivityCommodityDetailBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ObservableScrollView scrollView,
      @NonNull Banner banner, @NonNull LinearLayout llBannerIndicator,
      @NonNull TextView tvBannerIndex, @NonNull TextView tvBannerTotal,
      @NonNull LinearLayout llGoodsInfo, @NonNull TextView tvOfferPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvSales, @NonNull TagTextView tvGoodsName, @NonNull TextView tvRebate,
      @NonNull TextView tvSave, @NonNull LinearLayout llCommission, @NonNull TextView tvCommission,
      @NonNull ShapeConstraintLayout sclCoupon, @NonNull TextView tvCouponAmount,
      @NonNull TextView tvCouponTitle, @NonNull TextView tvCouponDesc,
      @NonNull TextView tvCouponTime, @NonNull LinearLayout llStore, @NonNull TextView tvStoreName,
      @NonNull LinearLayout llDetail, @NonNull LinearLayout llOpen, @NonNull TextView tvOpen,
      @NonNull ImageView ivOpen, @NonNull RecyclerView rvDetail, @NonNull LinearLayout llRecommend,
      @NonNull LinearLayout llRecommendTitle, @NonNull RecyclerView rvRecommend,
      @NonNull LinearLayout llTitleBar, @NonNull ImageView ivBack, @NonNull ImageView ivMore,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCollection,
      @NonNull ImageView ivCollect, @NonNull TextView tvCollect, @NonNull LinearLayout llCopyLink,
      @NonNull TextView tvCopyLink, @NonNull ShapeLinearLayout sllShare,
      @NonNull LinearLayout llXd, @NonNull ShapeTextView stvBuy) {
    // Each assignment stores the exact view bind found, so the fields stay fixed for the binding's
    // life and are never null.
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.banner = banner;
    this.llBannerIndicator = llBannerIndicator;
    this.tvBannerIndex = tvBannerIndex;
    this.tvBannerTotal = tvBannerTotal;
    this.llGoodsInfo = llGoodsInfo;
    this.tvOfferPrice = tvOfferPrice;
    this.tvPrice = tvPrice;
    this.tvSales = tvSales;
    this.tvGoodsName = tvGoodsName;
    this.tvRebate = tvRebate;
    this.tvSave = tvSave;
    this.llCommission = llCommission;
    this.tvCommission = tvCommission;
    this.sclCoupon = sclCoupon;
    this.tvCouponAmount = tvCouponAmount;
    this.tvCouponTitle = tvCouponTitle;
    this.tvCouponDesc = tvCouponDesc;
    this.tvCouponTime = tvCouponTime;
    this.llStore = llStore;
    this.tvStoreName = tvStoreName;
    this.llDetail = llDetail;
    this.llOpen = llOpen;
    this.tvOpen = tvOpen;
    this.ivOpen = ivOpen;
    this.rvDetail = rvDetail;
    this.llRecommend = llRecommend;
    this.llRecommendTitle = llRecommendTitle;
    this.rvRecommend = rvRecommend;
    this.llTitleBar = llTitleBar;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.llBottom = llBottom;
    this.llCollection = llCollection;
    this.ivCollect = ivCollect;
    this.tvCollect = tvCollect;
    this.llCopyLink = llCopyLink;
    this.tvCopyLink = tvCopyLink;
    this.sllShare = sllShare;
    this.llXd = llXd;
    this.stvBuy = stvBuy;
  }

  /**
   * Returns the FrameLayout root, matching the cast in bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: with no parent, the root's layout_ attributes are dropped until the caller
   * adds it to a container.
   */
  @NonNull
  public static ActivityCommodityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, the same as calling the three-argument form
    // that way.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommodityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates activity_goods_detail with attachToRoot false, so a given parent only supplies
    // LayoutParams and the returned view is the layout's root, not the parent.
    View root = inflater.inflate(R.layout.activity_goods_detail, parent, false);
    // parent is dereferenced when attachToParent is true, so that combination requires a non-null
    // parent.
    if (attachToParent) {
      // Adding to the parent before bind does not affect the lookups, since bind searches only
      // from root downward.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommodityDetailBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so the error path after it can still read the last
    // id tried.
    int id;
    // Forty-two lookups run in field order. The first null breaks out, so views after the missing
    // one are never searched.
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Assigning the found view to an ObservableScrollView variable casts it, so a mismatched
      // class throws ClassCastException here rather than taking the missing-id path.
      ObservableScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.banner;
      // The lookup only requires this id to resolve to a Banner or a subclass of it.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.llBannerIndicator;
      LinearLayout llBannerIndicator = rootView.findViewById(id);
      if (llBannerIndicator == null) {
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

      id = R.id.llGoodsInfo;
      LinearLayout llGoodsInfo = rootView.findViewById(id);
      if (llGoodsInfo == null) {
        break missingId;
      }

      id = R.id.tvOfferPrice;
      TextView tvOfferPrice = rootView.findViewById(id);
      if (tvOfferPrice == null) {
        break missingId;
      }

      // Example: if tvPrice is missing, the eight lookups before it succeed and id becomes
      // R.id.tvPrice. The break fires, and the message names tvPrice.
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
      // The same rule holds for tvGoodsName: a view that is present but not a TagTextView means
      // ClassCastException, not the NPE below.
      TagTextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvRebate;
      TextView tvRebate = rootView.findViewById(id);
      if (tvRebate == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.llCommission;
      LinearLayout llCommission = rootView.findViewById(id);
      if (llCommission == null) {
        break missingId;
      }

      id = R.id.tvCommission;
      TextView tvCommission = rootView.findViewById(id);
      if (tvCommission == null) {
        break missingId;
      }

      id = R.id.sclCoupon;
      // Roughly halfway through: a missing sclCoupon means the fifteen lookups before it succeeded
      // and the twenty-six after it never ran.
      ShapeConstraintLayout sclCoupon = rootView.findViewById(id);
      if (sclCoupon == null) {
        break missingId;
      }

      id = R.id.tvCouponAmount;
      TextView tvCouponAmount = rootView.findViewById(id);
      if (tvCouponAmount == null) {
        break missingId;
      }

      id = R.id.tvCouponTitle;
      TextView tvCouponTitle = rootView.findViewById(id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tvCouponDesc;
      TextView tvCouponDesc = rootView.findViewById(id);
      if (tvCouponDesc == null) {
        break missingId;
      }

      id = R.id.tvCouponTime;
      TextView tvCouponTime = rootView.findViewById(id);
      if (tvCouponTime == null) {
        break missingId;
      }

      id = R.id.llStore;
      LinearLayout llStore = rootView.findViewById(id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.llDetail;
      LinearLayout llDetail = rootView.findViewById(id);
      if (llDetail == null) {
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

      // rvDetail and the views after it are searched only once every earlier lookup, from
      // refreshLayout to ivOpen, has succeeded.
      id = R.id.rvDetail;
      RecyclerView rvDetail = rootView.findViewById(id);
      if (rvDetail == null) {
        break missingId;
      }

      id = R.id.llRecommend;
      LinearLayout llRecommend = rootView.findViewById(id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.llRecommendTitle;
      LinearLayout llRecommendTitle = rootView.findViewById(id);
      if (llRecommendTitle == null) {
        break missingId;
      }

      id = R.id.rvRecommend;
      RecyclerView rvRecommend = rootView.findViewById(id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.llTitleBar;
      LinearLayout llTitleBar = rootView.findViewById(id);
      if (llTitleBar == null) {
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

      // The last nine lookups, llBottom through stvBuy, cover the fields declared after ivMore.
      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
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
      // As with sclCoupon, the variable type is a shape-library class, so the view under sllShare
      // must match it.
      ShapeLinearLayout sllShare = rootView.findViewById(id);
      if (sllShare == null) {
        break missingId;
      }

      id = R.id.llXd;
      LinearLayout llXd = rootView.findViewById(id);
      if (llXd == null) {
        break missingId;
      }

      // stvBuy is the last lookup, and passing it means all 42 views were found.
      id = R.id.stvBuy;
      ShapeTextView stvBuy = rootView.findViewById(id);
      if (stvBuy == null) {
        break missingId;
      }

      // Arguments follow constructor order. Swapping two of the same type, such as tvPrice and
      // tvSales, would compile yet bind the wrong views.
      return new ActivityCommodityDetailBinding((FrameLayout) rootView,
          refreshLayout, scrollView, banner, llBannerIndicator, tvBannerIndex, tvBannerTotal, llGoodsInfo, tvOfferPrice, tvPrice, tvSales, tvGoodsName, tvRebate, tvSave, llCommission, tvCommission, sclCoupon, tvCouponAmount, tvCouponTitle, tvCouponDesc, tvCouponTime, llStore, tvStoreName, llDetail, llOpen, tvOpen, ivOpen, rvDetail, llRecommend, llRecommendTitle, rvRecommend, llTitleBar, ivBack, ivMore, llBottom, llCollection, ivCollect, tvCollect, llCopyLink, tvCopyLink, sllShare, llXd, stvBuy);
    }
    // getResourceName yields a name of the form package:id/entry, so a missing stvBuy ends the
    // message with id/stvBuy.
    String missingId = rootView.getResources().getResourceName(id);
    // An NPE rather than a null return, so no caller ever receives a partly bound screen.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
