/*
 * Binds the activity_my_web_view layout: a root LinearLayout holding back and close icons, a
 * title, a container LinearLayout and a MyWebView. It follows the same path as the other bindings
 * here: inflate builds the tree without attaching it, and bind looks up the five ids in order,
 * throwing on the first one missing.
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
import androidx.viewbinding.ViewBinding;

import com.torlatec.jus.R;
import com.torlatec.jus.common.view.MyWebView;

public final class MyWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutWeb;

  @NonNull
  public final MyWebView webView;

  private MyWebViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvTitle, @NonNull ImageView ivClose, @NonNull LinearLayout layoutWeb,
      @NonNull MyWebView webView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.ivClose = ivClose;
    this.layoutWeb = layoutWeb;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return MyWebViewBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static MyWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflater is always told not to attach, so bind receives the layout's own root. Any
    // attaching is done just below and needs a non-null root.
    View view = inflater.inflate(R.layout.activity_my_web_view, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static MyWebViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    missingId: {
      // The fields ivBack and tvTitle come from ids ab_back and ab_title. Search the layout by
      // those ids, not by the field names; a failure message names ab_back or ab_title.
      id = R.id.ab_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ab_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutWeb;
      LinearLayout layoutWeb = rootView.findViewById(id);
      if (layoutWeb == null) {
        break missingId;
      }

      id = R.id.webView;
      MyWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException after all
      // five lookups have passed.
      return new MyWebViewBinding((LinearLayout) rootView, ivBack, tvTitle, ivClose, layoutWeb,
          webView);
    }
    // id still holds the first id that failed, so the message names exactly one view even if
    // several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
