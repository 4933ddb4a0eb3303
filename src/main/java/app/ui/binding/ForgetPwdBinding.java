/*
 * Binds the views of the activity_forget_pwd layout: phone, code and password inputs, a clear
 * icon, a code request button, a password eye icon and a submit button. inflate builds the view
 * tree and passes its root to bind. bind looks up each id in order and builds the binding only
 * when all seven views exist; otherwise it throws NullPointerException naming the first missing
 * id.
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

public final class ForgetPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText setForgetPhone;

  @NonNull
  public final ImageView ivForgetClear;

  @NonNull
  public final EditText setForgetCode;

  @NonNull
  public final TextView getPhoneCodeBtn;

  @NonNull
  public final EditText setForgetPwd;

  @NonNull
  public final ImageView ivForgetEye;

  @NonNull
  public final ShapeTextView btnForgetPwd;

  private ForgetPwdBinding(@NonNull LinearLayout rootView, @NonNull EditText setForgetPhone,
      @NonNull ImageView ivForgetClear, @NonNull EditText setForgetCode,
      @NonNull TextView getPhoneCodeBtn, @NonNull EditText setForgetPwd,
      @NonNull ImageView ivForgetEye, @NonNull ShapeTextView btnForgetPwd) {
    this.rootView = rootView;
    this.setForgetPhone = setForgetPhone;
    this.ivForgetClear = ivForgetClear;
    this.setForgetCode = setForgetCode;
    this.getPhoneCodeBtn = getPhoneCodeBtn;
    this.setForgetPwd = setForgetPwd;
    this.ivForgetEye = ivForgetEye;
    this.btnForgetPwd = btnForgetPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then adds the root to parent only when asked; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_forget_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetPwdBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it is the id that returned null.
    // For example, if setForgetCode is absent, the message names setForgetCode even though
    // setForgetPhone and ivForgetClear were found.
    int id;
    missingId: {
      id = R.id.setForgetPhone;
      // findViewById is generic, so a view with this id but of another type throws
      // ClassCastException rather than returning null.
      EditText setForgetPhone = rootView.findViewById(id);
      if (setForgetPhone == null) {
        break missingId;
      }

      id = R.id.ivForgetClear;
      ImageView ivForgetClear = rootView.findViewById(id);
      if (ivForgetClear == null) {
        break missingId;
      }

      id = R.id.setForgetCode;
      EditText setForgetCode = rootView.findViewById(id);
      if (setForgetCode == null) {
        break missingId;
      }

      id = R.id.getPhoneCodeBtn;
      TextView getPhoneCodeBtn = rootView.findViewById(id);
      if (getPhoneCodeBtn == null) {
        break missingId;
      }

      id = R.id.setForgetPwd;
      EditText setForgetPwd = rootView.findViewById(id);
      if (setForgetPwd == null) {
        break missingId;
      }

      id = R.id.ivForgetEye;
      ImageView ivForgetEye = rootView.findViewById(id);
      if (ivForgetEye == null) {
        break missingId;
      }

      id = R.id.btnForgetPwd;
      ShapeTextView btnForgetPwd = rootView.findViewById(id);
      if (btnForgetPwd == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter list; several arguments share a
      // type, so a swap would still compile but wire the wrong view.
      return new ForgetPwdBinding((LinearLayout) rootView,
          setForgetPhone, ivForgetClear, setForgetCode, getPhoneCodeBtn, setForgetPwd, ivForgetEye, btnForgetPwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
