/*
 * Holds typed references to the twenty-eight required child views of the
 * activity_withdraw_immediately layout, whose root is a LinearLayout. Several views come in pairs
 * whose ids differ only by an Enterprise suffix, such as etMoney and etMoneyEnterprise, tvMoney
 * and tvMoneyEnterprise, and the add-account rows. inflate builds the tree unattached and hands
 * its root to bind, which resolves every id in one fixed order. bind either constructs the binding
 * with all fields set or throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.torlatec.jus.R;

public final class WithdrawImmediatelyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Paired with etMoneyEnterprise; this class only stores both and configures neither.
   */
  @NonNull
  public final EditText etMoney;

  @NonNull
  public final EditText etMoneyEnterprise;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llAddAccount;

  @NonNull
  public final LinearLayout llAddAccountEnterprise;

  @NonNull
  public final LinearLayout llAddNewAccount;

  @NonNull
  public final LinearLayout llAddNewAccountEnterprise;

  @NonNull
  public final LinearLayout llNotice;

  /**
   * Must be a RelativeLayout found by id under the root; since the root is a LinearLayout, this is
   * always a descendant and never the root itself.
   */
  @NonNull
  public final RelativeLayout rlDialog;

  /**
   * stvEnterprise and stvPersonal are both ShapeTextViews held side by side, and this class sets
   * no selection state on either.
   */
  @NonNull
  public final ShapeTextView stvEnterprise;

  @NonNull
  public final ShapeTextView stvPersonal;

  @NonNull
  public final LinearLayout tipsAlipay;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final ShapeTextView stvExtra;

  /**
   * Filled from the view with id tvConfirmEnterprise, the only field whose name differs from its
   * id; the view under that id must be a ShapeTextView despite the tv prefix.
   */
  @NonNull
  public final ShapeTextView stvConfirmEnterprise;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyEnterprise;

  @NonNull
  public final TextView tvMouthWithdraw;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvWithdrawalAll;

  @NonNull
  public final TextView tvWithdrawalAllEnterprise;

  @NonNull
  public final TextView tvWithdrawalKnow;

  @NonNull
  public final TextView tvWithdrawalNow;

  /**
   * The only field typed as AppCompatImageView; a plain ImageView under this id would make the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatImageView withdrawHelper;

  /**
   * Private, so instances come only from bind, which ensures every argument was found before this
   * runs.
   */
  private WithdrawImmediatelyBinding(@NonNull LinearLayout rootView, @NonNull EditText etMoney,
      @NonNull EditText etMoneyEnterprise, @NonNull ImageView ivBack, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llAccount, @NonNull LinearLayout llAddAccount,
      @NonNull LinearLayout llAddAccountEnterprise, @NonNull LinearLayout llAddNewAccount,
      @NonNull LinearLayout llAddNewAccountEnterprise, @NonNull LinearLayout llNotice,
      @NonNull RelativeLayout rlDialog, @NonNull ShapeTextView stvEnterprise,
      @NonNull ShapeTextView stvPersonal, @NonNull LinearLayout tipsAlipay,
      @NonNull TextView tvAccount, @NonNull ShapeTextView stvExtra,
      @NonNull ShapeTextView stvConfirmEnterprise, @NonNull TextView tvDesc,
      @NonNull TextView tvFree, @NonNull TextView tvMoney, @NonNull TextView tvMoneyEnterprise,
      @NonNull TextView tvMouthWithdraw, @NonNull TextView tvNotice,
      @NonNull TextView tvWithdrawalAll, @NonNull TextView tvWithdrawalAllEnterprise,
      @NonNull TextView tvWithdrawalKnow, @NonNull TextView tvWithdrawalNow,
      @NonNull AppCompatImageView withdrawHelper) {
    // Stores references only; no listener, text or visibility is set here, so the views keep
    // whatever state the layout gave them.
    this.rootView = rootView;
    this.etMoney = etMoney;
    this.etMoneyEnterprise = etMoneyEnterprise;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.llAccount = llAccount;
    this.llAddAccount = llAddAccount;
    this.llAddAccountEnterprise = llAddAccountEnterprise;
    this.llAddNewAccount = llAddNewAccount;
    this.llAddNewAccountEnterprise = llAddNewAccountEnterprise;
    this.llNotice = llNotice;
    this.rlDialog = rlDialog;
    this.stvEnterprise = stvEnterprise;
    this.stvPersonal = stvPersonal;
    this.tipsAlipay = tipsAlipay;
    this.tvAccount = tvAccount;
    this.stvExtra = stvExtra;
    this.stvConfirmEnterprise = stvConfirmEnterprise;
    this.tvDesc = tvDesc;
    this.tvFree = tvFree;
    this.tvMoney = tvMoney;
    this.tvMoneyEnterprise = tvMoneyEnterprise;
    this.tvMouthWithdraw = tvMouthWithdraw;
    this.tvNotice = tvNotice;
    this.tvWithdrawalAll = tvWithdrawalAll;
    this.tvWithdrawalAllEnterprise = tvWithdrawalAllEnterprise;
    this.tvWithdrawalKnow = tvWithdrawalKnow;
    this.tvWithdrawalNow = tvWithdrawalNow;
    this.withdrawHelper = withdrawHelper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawImmediatelyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout parameters are not resolved against a container and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawImmediatelyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attaching happens below, and attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_withdraw_immediately, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawImmediatelyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the same order as the fields; the first null leaves the block with id still
    // holding that view's id. For example, a layout lacking both tvFree and tvNotice reports
    // tvFree, since it is checked first.
    missingId: {
      id = R.id.etMoney;
      EditText etMoney = rootView.findViewById(id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.etMoneyEnterprise;
      EditText etMoneyEnterprise = rootView.findViewById(id);
      if (etMoneyEnterprise == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llAccount;
      LinearLayout llAccount = rootView.findViewById(id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.llAddAccount;
      LinearLayout llAddAccount = rootView.findViewById(id);
      if (llAddAccount == null) {
        break missingId;
      }

      id = R.id.llAddAccountEnterprise;
      LinearLayout llAddAccountEnterprise = rootView.findViewById(id);
      if (llAddAccountEnterprise == null) {
        break missingId;
      }

      id = R.id.llAddNewAccount;
      LinearLayout llAddNewAccount = rootView.findViewById(id);
      if (llAddNewAccount == null) {
        break missingId;
      }

      id = R.id.llAddNewAccountEnterprise;
      LinearLayout llAddNewAccountEnterprise = rootView.findViewById(id);
      if (llAddNewAccountEnterprise == null) {
        break missingId;
      }

      id = R.id.llNotice;
      LinearLayout llNotice = rootView.findViewById(id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.rlDialog;
      RelativeLayout rlDialog = rootView.findViewById(id);
      if (rlDialog == null) {
        break missingId;
      }

      id = R.id.stvEnterprise;
      ShapeTextView stvEnterprise = rootView.findViewById(id);
      if (stvEnterprise == null) {
        break missingId;
      }

      id = R.id.stvPersonal;
      ShapeTextView stvPersonal = rootView.findViewById(id);
      if (stvPersonal == null) {
        break missingId;
      }

      id = R.id.tipsAlipay;
      LinearLayout tipsAlipay = rootView.findViewById(id);
      if (tipsAlipay == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.stvExtra;
      ShapeTextView stvExtra = rootView.findViewById(id);
      if (stvExtra == null) {
        break missingId;
      }

      // The id here is tvConfirmEnterprise while the local and the field are stvConfirmEnterprise,
      // so a missing-view message for this field names tvConfirmEnterprise.
      id = R.id.tvConfirmEnterprise;
      ShapeTextView stvConfirmEnterprise = rootView.findViewById(id);
      if (stvConfirmEnterprise == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvFree;
      TextView tvFree = rootView.findViewById(id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvMoneyEnterprise;
      TextView tvMoneyEnterprise = rootView.findViewById(id);
      if (tvMoneyEnterprise == null) {
        break missingId;
      }

      id = R.id.tvMouthWithdraw;
      TextView tvMouthWithdraw = rootView.findViewById(id);
      if (tvMouthWithdraw == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvWithdrawalAll;
      TextView tvWithdrawalAll = rootView.findViewById(id);
      if (tvWithdrawalAll == null) {
        break missingId;
      }

      id = R.id.tvWithdrawalAllEnterprise;
      TextView tvWithdrawalAllEnterprise = rootView.findViewById(id);
      if (tvWithdrawalAllEnterprise == null) {
        break missingId;
      }

      id = R.id.tvWithdrawalKnow;
      TextView tvWithdrawalKnow = rootView.findViewById(id);
      if (tvWithdrawalKnow == null) {
        break missingId;
      }

      id = R.id.tvWithdrawalNow;
      TextView tvWithdrawalNow = rootView.findViewById(id);
      if (tvWithdrawalNow == null) {
        break missingId;
      }

      // withdrawHelper is checked last; reaching the constructor call means none of the
      // twenty-eight lookups returned null.
      id = R.id.withdrawHelper;
      AppCompatImageView withdrawHelper = rootView.findViewById(id);
      if (withdrawHelper == null) {
        break missingId;
      }

      // Positional call with twenty-eight views after the root; each argument must match its
      // parameter slot, since many share a type and a swapped pair would still compile.
      return new WithdrawImmediatelyBinding((LinearLayout) rootView, etMoney, etMoneyEnterprise,
          ivBack, ivIcon, llAccount, llAddAccount, llAddAccountEnterprise, llAddNewAccount,
          llAddNewAccountEnterprise, llNotice, rlDialog, stvEnterprise, stvPersonal, tipsAlipay,
          tvAccount, stvExtra, stvConfirmEnterprise, tvDesc, tvFree, tvMoney, tvMoneyEnterprise,
          tvMouthWithdraw, tvNotice, tvWithdrawalAll, tvWithdrawalAllEnterprise, tvWithdrawalKnow,
          tvWithdrawalNow, withdrawHelper);
    }
    // Runs only after a break; getResourceName turns the integer id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
