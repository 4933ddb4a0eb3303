/*
 * Binds the activity_bind_phone layout to typed fields for a phone input, a clear icon, a code
 * input, a code button and a next button. Inflation always ends in bind. bind finds the five views
 * in field order and throws an NPE naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.torlatec.jus.R;

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText setRealPhone;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final EditText etCode;

  /**
   * Declared as TextView, so any TextView subclass, such as a Button, under this id also satisfies
   * the lookup.
   */
  @NonNull
  public final TextView getPhoneCodeBtn;

  @NonNull
  public final ShapeTextView stvNext;

  private ActivityBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText setRealPhone,
      @NonNull ImageView ivClear, @NonNull EditText etCode, @NonNull TextView getPhoneCodeBtn,
      @NonNull ShapeTextView stvNext) {
    this.rootView = rootView;
    this.setRealPhone = setRealPhone;
    this.ivClear = ivClear;
    this.etCode = etCode;
    this.getPhoneCodeBtn = getPhoneCodeBtn;
    this.stvNext = stvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached view: null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    // parent must be non-null when attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets one error path serve all five lookups. Each step assigns id before
    // searching, so the failure names the right view.
    missingId: {
      id = R.id.setRealPhone;
      EditText setRealPhone = rootView.findViewById(id);
      if (setRealPhone == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.getPhoneCodeBtn;
      TextView getPhoneCodeBtn = rootView.findViewById(id);
      if (getPhoneCodeBtn == null) {
        break missingId;
      }

      id = R.id.stvNext;
      ShapeTextView stvNext = rootView.findViewById(id);
      if (stvNext == null) {
        break missingId;
      }

      return new ActivityBindPhoneBinding((LinearLayout) rootView,
          setRealPhone, ivClear, etCode, getPhoneCodeBtn, stvNext);
    }
    // Example: if only etCode is absent, setRealPhone and ivClear are found and the break fires at
    // etCode. getPhoneCodeBtn and stvNext are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
