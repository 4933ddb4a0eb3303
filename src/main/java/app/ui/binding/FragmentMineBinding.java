/*
 * Binds the fragment_mine layout under a LinearLayout root: a refresh wrapper, header icons, login
 * state rows, invite code controls, member and earnings text, order and module lists and several
 * shortcut icons. inflate creates the tree and hands the root to bind, which resolves thirty-one
 * views one by one in a fixed order. The binding is built only when every lookup succeeds; the
 * first missing id stops the scan and is named in a NullPointerException. Callers keep the
 * returned object and reach views through its final fields, which never change after construction.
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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torlatec.jus.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivMineMessage;

  @NonNull
  public final ImageView civHead;

  @NonNull
  public final TextView tvLogin;

  /**
   * Both login rows are bound whatever the login state, so the layout must contain loggedOutView
   * and loggedInView even if one of them is hidden.
   */
  @NonNull
  public final LinearLayout loggedOutView;

  @NonNull
  public final LinearLayout loggedInView;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final ImageView ivMineCopy;

  @NonNull
  public final ImageView ivApplyCode;

  @NonNull
  public final LinearLayout llCustomInviteCode;

  @NonNull
  public final TextView tvCustomInviteCode;

  @NonNull
  public final TextView btnSetCustomInviteCode;

  /**
   * Typed as ShapeConstraintLayout rather than a plain ConstraintLayout, so the layout must
   * declare that class or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeConstraintLayout sclMember;

  @NonNull
  public final TextView rewardRuleView;

  @NonNull
  public final ImageView ivMineProfit;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvDayCommission;

  @NonNull
  public final TextView tvMonthCommission;

  @NonNull
  public final TextView tvLastMonthCommission;

  @NonNull
  public final TextView tvWithdrawExplain;

  @NonNull
  public final LinearLayout llOrder;

  /**
   * Bound only as a view; this class sets nothing on it, so any adapter or other setup is the
   * caller's job.
   */
  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final LinearLayout llMember;

  @NonNull
  public final ImageView ivMineFriend;

  @NonNull
  public final ImageView ivMineSchool;

  @NonNull
  public final ImageView ivMineSign;

  @NonNull
  public final TextView signInView;

  @NonNull
  public final RecyclerView rvModule;

  /**
   * Private, so instances come only from bind; parameters arrive in the same order as the lookups
   * there.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView ivSetting,
      @NonNull ImageView ivMineMessage, @NonNull ImageView civHead, @NonNull TextView tvLogin,
      @NonNull LinearLayout loggedOutView, @NonNull LinearLayout loggedInView,
      @NonNull TextView tvNickName, @NonNull ImageView ivLevel, @NonNull TextView tvInviteCode,
      @NonNull ImageView ivMineCopy, @NonNull ImageView ivApplyCode,
      @NonNull LinearLayout llCustomInviteCode, @NonNull TextView tvCustomInviteCode,
      @NonNull TextView btnSetCustomInviteCode, @NonNull ShapeConstraintLayout sclMember,
      @NonNull TextView rewardRuleView, @NonNull ImageView ivMineProfit,
      @NonNull TextView tvBalance, @NonNull TextView tvDayCommission,
      @NonNull TextView tvMonthCommission, @NonNull TextView tvLastMonthCommission,
      @NonNull TextView tvWithdrawExplain, @NonNull LinearLayout llOrder,
      @NonNull RecyclerView rvOrder, @NonNull LinearLayout llMember,
      @NonNull ImageView ivMineFriend, @NonNull ImageView ivMineSchool,
      @NonNull ImageView ivMineSign, @NonNull TextView signInView, @NonNull RecyclerView rvModule) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.ivSetting = ivSetting;
    this.ivMineMessage = ivMineMessage;
    this.civHead = civHead;
    this.tvLogin = tvLogin;
    this.loggedOutView = loggedOutView;
    this.loggedInView = loggedInView;
    this.tvNickName = tvNickName;
    this.ivLevel = ivLevel;
    this.tvInviteCode = tvInviteCode;
    this.ivMineCopy = ivMineCopy;
    this.ivApplyCode = ivApplyCode;
    this.llCustomInviteCode = llCustomInviteCode;
    this.tvCustomInviteCode = tvCustomInviteCode;
    this.btnSetCustomInviteCode = btnSetCustomInviteCode;
    this.sclMember = sclMember;
    this.rewardRuleView = rewardRuleView;
    this.ivMineProfit = ivMineProfit;
    this.tvBalance = tvBalance;
    this.tvDayCommission = tvDayCommission;
    this.tvMonthCommission = tvMonthCommission;
    this.tvLastMonthCommission = tvLastMonthCommission;
    this.tvWithdrawExplain = tvWithdrawExplain;
    this.llOrder = llOrder;
    this.rvOrder = rvOrder;
    this.llMember = llMember;
    this.ivMineFriend = ivMineFriend;
    this.ivMineSchool = ivMineSchool;
    this.ivMineSign = ivMineSign;
    this.signInView = signInView;
    this.rvModule = rvModule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root gets layout params from parent; addView then attaches it only
    // on request, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // id records which lookup is in progress. If tvNickName is absent, the seven lookups before it
    // succeed, id is left at R.id.tvNickName, the break skips the remaining twenty-three lookups
    // and the constructor, and the message names tvNickName.
    missingId: {
      id = R.id.refreshLayout;
      // Each lookup searches the whole tree under the root, so these ids must be unique there;
      // with duplicates findViewById returns only the first match.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ivMineMessage;
      ImageView ivMineMessage = rootView.findViewById(id);
      if (ivMineMessage == null) {
        break missingId;
      }

      id = R.id.civHead;
      // Requested as ImageView, so any ImageView subclass declared in the layout satisfies this
      // lookup.
      ImageView civHead = rootView.findViewById(id);
      if (civHead == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.loggedOutView;
      LinearLayout loggedOutView = rootView.findViewById(id);
      if (loggedOutView == null) {
        break missingId;
      }

      id = R.id.loggedInView;
      LinearLayout loggedInView = rootView.findViewById(id);
      if (loggedInView == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.ivLevel;
      ImageView ivLevel = rootView.findViewById(id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.tvInviteCode;
      TextView tvInviteCode = rootView.findViewById(id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.ivMineCopy;
      ImageView ivMineCopy = rootView.findViewById(id);
      if (ivMineCopy == null) {
        break missingId;
      }

      id = R.id.ivApplyCode;
      ImageView ivApplyCode = rootView.findViewById(id);
      if (ivApplyCode == null) {
        break missingId;
      }

      id = R.id.llCustomInviteCode;
      LinearLayout llCustomInviteCode = rootView.findViewById(id);
      if (llCustomInviteCode == null) {
        break missingId;
      }

      id = R.id.tvCustomInviteCode;
      TextView tvCustomInviteCode = rootView.findViewById(id);
      if (tvCustomInviteCode == null) {
        break missingId;
      }

      id = R.id.btnSetCustomInviteCode;
      TextView btnSetCustomInviteCode = rootView.findViewById(id);
      if (btnSetCustomInviteCode == null) {
        break missingId;
      }

      id = R.id.sclMember;
      // The generic findViewById casts to ShapeConstraintLayout here, so a view of another type
      // with this id throws instead of returning null.
      ShapeConstraintLayout sclMember = rootView.findViewById(id);
      if (sclMember == null) {
        break missingId;
      }

      id = R.id.rewardRuleView;
      TextView rewardRuleView = rootView.findViewById(id);
      if (rewardRuleView == null) {
        break missingId;
      }

      id = R.id.ivMineProfit;
      ImageView ivMineProfit = rootView.findViewById(id);
      if (ivMineProfit == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvDayCommission;
      TextView tvDayCommission = rootView.findViewById(id);
      if (tvDayCommission == null) {
        break missingId;
      }

      id = R.id.tvMonthCommission;
      TextView tvMonthCommission = rootView.findViewById(id);
      if (tvMonthCommission == null) {
        break missingId;
      }

      id = R.id.tvLastMonthCommission;
      TextView tvLastMonthCommission = rootView.findViewById(id);
      if (tvLastMonthCommission == null) {
        break missingId;
      }

      id = R.id.tvWithdrawExplain;
      TextView tvWithdrawExplain = rootView.findViewById(id);
      if (tvWithdrawExplain == null) {
        break missingId;
      }

      id = R.id.llOrder;
      LinearLayout llOrder = rootView.findViewById(id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.rvOrder;
      RecyclerView rvOrder = rootView.findViewById(id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.llMember;
      LinearLayout llMember = rootView.findViewById(id);
      if (llMember == null) {
        break missingId;
      }

      id = R.id.ivMineFriend;
      ImageView ivMineFriend = rootView.findViewById(id);
      if (ivMineFriend == null) {
        break missingId;
      }

      id = R.id.ivMineSchool;
      ImageView ivMineSchool = rootView.findViewById(id);
      if (ivMineSchool == null) {
        break missingId;
      }

      id = R.id.ivMineSign;
      ImageView ivMineSign = rootView.findViewById(id);
      if (ivMineSign == null) {
        break missingId;
      }

      id = R.id.signInView;
      TextView signInView = rootView.findViewById(id);
      if (signInView == null) {
        break missingId;
      }

      // Last lookup; once it passes, every field of the binding has a non-null view.
      id = R.id.rvModule;
      RecyclerView rvModule = rootView.findViewById(id);
      if (rvModule == null) {
        break missingId;
      }

      // All thirty-one locals are passed by position, and many share the TextView or ImageView
      // type, so reordering them would still compile but put views into the wrong fields.
      return new FragmentMineBinding((LinearLayout) rootView,
          refreshLayout, ivSetting, ivMineMessage, civHead, tvLogin, loggedOutView, loggedInView, tvNickName, ivLevel, tvInviteCode, ivMineCopy, ivApplyCode, llCustomInviteCode, tvCustomInviteCode, btnSetCustomInviteCode, sclMember, rewardRuleView, ivMineProfit, tvBalance, tvDayCommission, tvMonthCommission, tvLastMonthCommission, tvWithdrawExplain, llOrder, rvOrder, llMember, ivMineFriend, ivMineSchool, ivMineSign, signInView, rvModule);
    }
    // getResourceName turns the failing numeric id into its full resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
