/*
 * Binds the activity_setting layout: ten TextViews, ssPersonal through ssThirdPartyShare, plus the
 * ShapeTextView btnLogout. inflate creates the tree and passes its root to bind. bind fetches
 * every view by id and stops at the first one not found, with an exception naming it. The result
 * keeps final references, so all eleven views can be read without further lookups for as long as
 * the holder lives.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.torlatec.jus.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ssPersonal;

  @NonNull
  public final TextView ssAccountSafe;

  @NonNull
  public final TextView ssPushSetting;

  @NonNull
  public final TextView ssClearCache;

  @NonNull
  public final TextView ssPrivacySetting;

  @NonNull
  public final TextView ssCertification;

  @NonNull
  public final TextView ssUserAgreement;

  @NonNull
  public final TextView ssPrivacyPolicy;

  @NonNull
  public final TextView ssPersonalInfo;

  @NonNull
  public final TextView ssThirdPartyShare;

  /**
   * Unlike the rows above, this field is a ShapeTextView. The layout element with id btnLogout
   * must be that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeTextView btnLogout;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView ssPersonal,
      @NonNull TextView ssAccountSafe, @NonNull TextView ssPushSetting,
      @NonNull TextView ssClearCache, @NonNull TextView ssPrivacySetting,
      @NonNull TextView ssCertification, @NonNull TextView ssUserAgreement,
      @NonNull TextView ssPrivacyPolicy, @NonNull TextView ssPersonalInfo,
      @NonNull TextView ssThirdPartyShare, @NonNull ShapeTextView btnLogout) {
    this.rootView = rootView;
    this.ssPersonal = ssPersonal;
    this.ssAccountSafe = ssAccountSafe;
    this.ssPushSetting = ssPushSetting;
    this.ssClearCache = ssClearCache;
    this.ssPrivacySetting = ssPrivacySetting;
    this.ssCertification = ssCertification;
    this.ssUserAgreement = ssUserAgreement;
    this.ssPrivacyPolicy = ssPrivacyPolicy;
    this.ssPersonalInfo = ssPersonalInfo;
    this.ssThirdPartyShare = ssThirdPartyShare;
    this.btnLogout = btnLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Form for callers without a parent: nothing is attached, and the returned root stays detached
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root itself, which is what bind must search and
    // cast. Attaching, when wanted, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with NullPointerException,
      // before any view lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup so the error path can name it. All eleven checks
    // must pass to reach the constructor.
    missingId: {
      id = R.id.ssPersonal;
      TextView ssPersonal = rootView.findViewById(id);
      if (ssPersonal == null) {
        break missingId;
      }

      id = R.id.ssAccountSafe;
      TextView ssAccountSafe = rootView.findViewById(id);
      if (ssAccountSafe == null) {
        break missingId;
      }

      id = R.id.ssPushSetting;
      TextView ssPushSetting = rootView.findViewById(id);
      if (ssPushSetting == null) {
        break missingId;
      }

      id = R.id.ssClearCache;
      TextView ssClearCache = rootView.findViewById(id);
      if (ssClearCache == null) {
        break missingId;
      }

      id = R.id.ssPrivacySetting;
      TextView ssPrivacySetting = rootView.findViewById(id);
      if (ssPrivacySetting == null) {
        break missingId;
      }

      id = R.id.ssCertification;
      TextView ssCertification = rootView.findViewById(id);
      if (ssCertification == null) {
        break missingId;
      }

      id = R.id.ssUserAgreement;
      TextView ssUserAgreement = rootView.findViewById(id);
      if (ssUserAgreement == null) {
        break missingId;
      }

      id = R.id.ssPrivacyPolicy;
      TextView ssPrivacyPolicy = rootView.findViewById(id);
      if (ssPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.ssPersonalInfo;
      TextView ssPersonalInfo = rootView.findViewById(id);
      if (ssPersonalInfo == null) {
        break missingId;
      }

      id = R.id.ssThirdPartyShare;
      TextView ssThirdPartyShare = rootView.findViewById(id);
      if (ssThirdPartyShare == null) {
        break missingId;
      }

      // btnLogout is checked last. If a layout lacks it and also lacks an earlier row, only the
      // earlier row is reported.
      id = R.id.btnLogout;
      ShapeTextView btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      // Requires a LinearLayout root. The argument order must match the constructor, because ten
      // parameters share the TextView type and a swap would still compile.
      return new ActivitySettingBinding((LinearLayout) rootView,
          ssPersonal, ssAccountSafe, ssPushSetting, ssClearCache, ssPrivacySetting, ssCertification, ssUserAgreement, ssPrivacyPolicy, ssPersonalInfo, ssThirdPartyShare, btnLogout);
    }
    // Example: a layout without ssClearCache breaks after the fourth lookup with id equal to
    // R.id.ssClearCache, giving a message that ends in :id/ssClearCache.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
