/*
 * Wraps the inflated profit screen, exposing twenty-six child views plus the root as typed fields.
 * inflate builds the tree and passes it to bind. bind looks up each child by id in a fixed order,
 * stops at the first one that is absent, and otherwise calls the private constructor with all of
 * them. As a result a binding never holds a null view: if a layout change drops or renames any of
 * these ids, bind throws instead of returning a partial binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.torlatec.jus.R;

/**
 * ViewBinding for activity_my_profit_new.
 */
public final class ActivityMyProfitNewBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind casts the given root to LinearLayout, so a layout
   * whose top element is another type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is camelCase, but bind looks it up as R.id.ab_back. A search of the layout for
   * abBack finds nothing; abTitle maps to ab_title in the same way.
   */
  @NonNull
  public final ImageView abBack;

  @NonNull
  public final TextView abTitle;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llProfitHistory;

  @NonNull
  public final RecyclerView rvProfitNew;

  @NonNull
  public final ShapeTextView stvMouth;

  @NonNull
  public final ShapeTextView stvToday;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvProfitDesc;

  @NonNull
  public final TextView tvProfitMoney;

  @NonNull
  public final TextView tvProfitMouth;

  @NonNull
  public final TextView tvProfitOrderNum;

  @NonNull
  public final TextView tvProfitPrice;

  @NonNull
  public final TextView tvProfitTopMouth;

  @NonNull
  public final TextView tvProfitWait;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTag3;

  @NonNull
  public final TextView tvTag4;

  @NonNull
  public final TextView tvTag5;

  /**
   * Declared as plain View, so callers can use only View methods on it unless they cast. bind
   * accepts an element of any class carrying this id.
   */
  @NonNull
  public final View view;

  /**
   * Private, so bind is the only caller, and it passes the views in this exact order. The
   * arguments are positional: swapping two TextView arguments in the bind call still compiles but
   * wires the wrong views to the fields.
   */
  private ActivityMyProfitNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView abBack,
      @NonNull TextView abTitle, @NonNull LinearLayout ll, @NonNull LinearLayout llProfitHistory,
      @NonNull RecyclerView rvProfitNew, @NonNull ShapeTextView stvMouth,
      @NonNull ShapeTextView stvToday, @NonNull TextView tv, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tvDescribe, @NonNull TextView tvProfitDesc,
      @NonNull TextView tvProfitMoney, @NonNull TextView tvProfitMouth,
      @NonNull TextView tvProfitOrderNum, @NonNull TextView tvProfitPrice,
      @NonNull TextView tvProfitTopMouth, @NonNull TextView tvProfitWait,
      @NonNull TextView tvTag1, @NonNull TextView tvTag2, @NonNull TextView tvTag3,
      @NonNull TextView tvTag4, @NonNull TextView tvTag5, @NonNull View view) {
    this.rootView = rootView;
    this.abBack = abBack;
    this.abTitle = abTitle;
    this.ll = ll;
    this.llProfitHistory = llProfitHistory;
    this.rvProfitNew = rvProfitNew;
    this.stvMouth = stvMouth;
    this.stvToday = stvToday;
    this.tv = tv;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvDescribe = tvDescribe;
    this.tvProfitDesc = tvProfitDesc;
    this.tvProfitMoney = tvProfitMoney;
    this.tvProfitMouth = tvProfitMouth;
    this.tvProfitOrderNum = tvProfitOrderNum;
    this.tvProfitPrice = tvProfitPrice;
    this.tvProfitTopMouth = tvProfitTopMouth;
    this.tvProfitWait = tvProfitWait;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
    this.tvTag4 = tvTag4;
    this.tvTag5 = tvTag5;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyProfitNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyProfitNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent still supplies layout
    // parameters while the binding adds the root itself. parent must be non-null whenever
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_my_profit_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyProfitNewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ab_back;
      // findViewById is generic, so this assignment casts the result to the declared type. An
      // element with this id but an unrelated class throws ClassCastException here instead of
      // taking the missing-view path.
      ImageView abBack = rootView.findViewById(id);
      if (abBack == null) {
        break missingId;
      }

      id = R.id.ab_title;
      TextView abTitle = rootView.findViewById(id);
      if (abTitle == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.llProfitHistory;
      LinearLayout llProfitHistory = rootView.findViewById(id);
      if (llProfitHistory == null) {
        break missingId;
      }

      id = R.id.rvProfitNew;
      // The RecyclerView only has to be found here; its adapter and layout manager are set by
      // whatever code uses this binding.
      RecyclerView rvProfitNew = rootView.findViewById(id);
      if (rvProfitNew == null) {
        break missingId;
      }

      id = R.id.stvMouth;
      // Must resolve to a ShapeTextView or a subclass, because the generic lookup casts to the
      // declared type. The same applies to stvToday below.
      ShapeTextView stvMouth = rootView.findViewById(id);
      if (stvMouth == null) {
        break missingId;
      }

      id = R.id.stvToday;
      ShapeTextView stvToday = rootView.findViewById(id);
      if (stvToday == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tvDescribe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tvProfitDesc;
      TextView tvProfitDesc = rootView.findViewById(id);
      if (tvProfitDesc == null) {
        break missingId;
      }

      id = R.id.tvProfitMoney;
      TextView tvProfitMoney = rootView.findViewById(id);
      if (tvProfitMoney == null) {
        break missingId;
      }

      id = R.id.tvProfitMouth;
      TextView tvProfitMouth = rootView.findViewById(id);
      if (tvProfitMouth == null) {
        break missingId;
      }

      id = R.id.tvProfitOrderNum;
      TextView tvProfitOrderNum = rootView.findViewById(id);
      if (tvProfitOrderNum == null) {
        break missingId;
      }

      id = R.id.tvProfitPrice;
      TextView tvProfitPrice = rootView.findViewById(id);
      if (tvProfitPrice == null) {
        break missingId;
      }

      id = R.id.tvProfitTopMouth;
      TextView tvProfitTopMouth = rootView.findViewById(id);
      if (tvProfitTopMouth == null) {
        break missingId;
      }

      id = R.id.tvProfitWait;
      TextView tvProfitWait = rootView.findViewById(id);
      if (tvProfitWait == null) {
        break missingId;
      }

      id = R.id.tvTag1;
      TextView tvTag1 = rootView.findViewById(id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tvTag2;
      TextView tvTag2 = rootView.findViewById(id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tvTag3;
      TextView tvTag3 = rootView.findViewById(id);
      if (tvTag3 == null) {
        break missingId;
      }

      id = R.id.tvTag4;
      TextView tvTag4 = rootView.findViewById(id);
      if (tvTag4 == null) {
        break missingId;
      }

      id = R.id.tvTag5;
      TextView tvTag5 = rootView.findViewById(id);
      if (tvTag5 == null) {
        break missingId;
      }

      id = R.id.view;
      // The lookup uses the id named view and declares the result as View, so only presence is
      // checked, not the element's class.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root is cast again here because the constructor needs the LinearLayout type for
      // getRoot. Every local passed has already passed its null check.
      return new ActivityMyProfitNewBinding((LinearLayout) rootView, abBack, abTitle, ll,
          llProfitHistory, rvProfitNew, stvMouth, stvToday, tv, tv2, tv3, tv4, tv5, tvDescribe,
          tvProfitDesc, tvProfitMoney, tvProfitMouth, tvProfitOrderNum, tvProfitPrice,
          tvProfitTopMouth, tvProfitWait, tvTag1, tvTag2, tvTag3, tvTag4, tvTag5, view);
    }
    // Reached only through a break, so id holds the first absent view in lookup order.
    // getResourceName turns it into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
