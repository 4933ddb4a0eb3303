/*
 * Shows dialogs in two ways: static helpers that add a DialogFragment to a fragment manager under
 * a tag, and instance methods that build a SimpleDialog, ConfirmCancelDialog,
 * NotificationPromptDialog or plain Dialog on the stored context and show it at once. Every static
 * path goes from showDialogIn… through showDialog to forceDismissDialog, which first dismisses any
 * DialogFragment already holding the same tag, so a new dialog replaces the earlier one under that
 * tag. Most instance methods share one pattern. A null or empty button text hides that button, and
 * a single click listener checks the view id to choose the callback before dismissing. Callers
 * receive results through the small listener interfaces at the end.
 */
package app.util;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.torlatec.jus.R;

import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ActivityUtils;

import app.dialog.ConfirmCancelDialog;
import app.dialog.NotificationPromptDialog;
import app.dialog.SimpleDialog;
import app.ui.binding.LoginMsgDialogBinding;

import java.lang.reflect.Field;

/**
 * 显示各种弹窗
 */
public class ConfirmDialog {
    /**
     * Context that every instance method passes to its dialog constructor or layout inflater;
     * showing a dialog window needs one tied to a live Activity.
     */
    public Context context;

    public ConfirmDialog(Context context) {
        this.context = context;
    }

    /**
     * Acts only on a fragment that is currently added. The state-loss variant avoids the
     * IllegalStateException that a plain dismiss throws once the host has saved its state, so it
     * can be called from late callbacks.
     */
    public static void dismissDialogSafely(DialogFragment dialogFragment) {
        if (dialogFragment != null && dialogFragment.isAdded()) {
            dialogFragment.dismissAllowingStateLoss();
        }
    }

    /**
     * Searches only this manager, so a dialog added to a child manager under the same tag is not
     * found here.
     */
    public static void dismissByTag(FragmentManager fragmentManager, String tag) {
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        // Anything under the tag that is not a DialogFragment is left in place.
        if (fragment instanceof DialogFragment) {
            dismissDialogSafely((DialogFragment) fragment);
        }
    }

    /**
     * Shared by every static show path. It clears the old dialog under the tag, resets the new
     * dialog's private shown flags, then adds it with a plain transaction instead of
     * DialogFragment.show. commitAllowingStateLoss queues the add rather than running it at once,
     * and it does not throw after the host has saved its state.
     */
    private static void forceDismissDialog(FragmentManager fragmentManager, DialogFragment dialogFragment, String tag) {
        // 移除旧的Fragment（按Tag）
        try {
            dismissByTag(fragmentManager, tag);

            // 强制重置状态（反射）
            Field mDismissedField = DialogFragment.class.getDeclaredField("mDismissed");
            // Private DialogFragment fields are reached by reflection. If a lookup or set fails,
            // the exception is swallowed and the add below still runs with the flags as they were.
            mDismissedField.setAccessible(true);
            mDismissedField.set(dialogFragment, false);

            // Both flags end up false, the value a new instance starts with, so an instance that
            // was shown and dismissed earlier can be added again.
            Field mShownByMeField = DialogFragment.class.getDeclaredField("mShownByMe");
            mShownByMeField.setAccessible(true);
            mShownByMeField.set(dialogFragment, false);
        } catch (Exception ignore) {
        }

        // 提交事务
        fragmentManager.beginTransaction()
                .add(dialogFragment, tag)
                .commitAllowingStateLoss();
    }

    /**
     * Uses the dialog class's full name as the tag, so showing a second instance of the same class
     * replaces the first. dialogFragment must be non-null here, because getClass runs before any
     * null check.
     */
    public static boolean showDialogInFragment(Fragment fragment, DialogFragment dialogFragment) {
        String tag = dialogFragment.getClass().getName();
        return showDialogInFragmentWithTag(fragment, dialogFragment, tag);
    }

    public static boolean showDialogInFragmentWithTag(Fragment fragment, DialogFragment dialogFragment, String tag) {
        // Returns false for a null fragment or one that is not added; otherwise the child fragment
        // manager is used.
        if (fragment == null || !fragment.isAdded()) return false;
        // Using the child manager ties the dialog to this fragment's lifecycle rather than the
        // activity's.
        return showDialog(fragment.getChildFragmentManager(), dialogFragment, tag);
    }

    /**
     * Same tag rule as showDialogInFragment: the tag is the class name, and a null dialogFragment
     * fails before the alive check.
     */
    public static boolean showDialogInActivity(FragmentActivity fragmentActivity, DialogFragment dialogFragment) {
        String tag = dialogFragment.getClass().getName();
        return showDialogInActivityWithTag(fragmentActivity, dialogFragment, tag);
    }

    public static boolean showDialogInActivityWithTag(FragmentActivity fragmentActivity, DialogFragment dialogFragment, String tag) {
        // A null, finishing or destroyed activity returns false without touching its fragment
        // manager.
        if (!ActivityUtils.isActivityAlive(fragmentActivity)) return false;
        return showDialog(fragmentActivity.getSupportFragmentManager(), dialogFragment, tag);
    }

    /**
     * Returns true once the add has been queued, not when the dialog is visible. It returns false
     * only when either argument is null, and then nothing is dismissed.
     */
    public static boolean showDialog(FragmentManager fragmentManager, DialogFragment dialogFragment, String tag) {
        boolean isCanShow = dialogFragment != null && fragmentManager != null;

        if (isCanShow) {
            forceDismissDialog(fragmentManager, dialogFragment, tag);
        }

        return isCanShow;
    }

    /**
     * 显示一个弹窗，包含一段文字提示和一个"确定"按钮
     *
     * @param title     标题
     * @param content   内容
     * @param onConfirm 点击确定后的回调
     */
    public void showAlertDialog(String title, String content, ConfirmListener onConfirm) {
        SimpleDialog alertDialog = new SimpleDialog(context);
        alertDialog.setTitle(title);
        alertDialog.setMessage(content);
        // One-button layout: the cancel button is always hidden here.
        alertDialog.hideCancelButton();
        // One listener receives the button clicks. Only btn_ok runs onConfirm, and every click it
        // receives dismisses the dialog, with or without a callback.
        alertDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btn_ok) {
                    if (onConfirm != null) {
                        onConfirm.onConfirm();
                    }
                }
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * A null or empty dialogContent hides the cancel button, and a null or empty title hides the
     * confirm button, so passing both empty leaves no button.
     */
    public void showOptionDialog(String title, String confirmContent, String cancelContent, String dialogContent, ConfirmListener onConfirm) {
        SimpleDialog alertDialog = new SimpleDialog(context);
        alertDialog.setTitle(confirmContent);
        alertDialog.setMessage(cancelContent);
        if (dialogContent != null && !dialogContent.isEmpty()) {
            alertDialog.setCancelText(dialogContent);
        } else {
            alertDialog.setCancelTextColor(R.color.white);
            alertDialog.hideCancelButton();
        }
        if (title != null && !title.isEmpty()) {
            alertDialog.setTitleAndConfirmText(confirmContent, title);
        } else {
            alertDialog.hideConfirmButton();
        }

        alertDialog.setSpacing(0);
        alertDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Click routing as in showAlertDialog: onConfirm runs only for btn_ok, and any
                // click reaching this listener dismisses.
                if (v.getId() == R.id.btn_ok) {
                    if (onConfirm != null) {
                        onConfirm.onConfirm();
                    }
                }
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * ConfirmCancelDialog also receives the listener in its constructor. An empty title hides the
     * confirm button, and an empty confirmContent hides the cancel button.
     */
    public void showTwoButtonDialog(String confirmContent, String cancelContent, String dialogContent, String title, ConfirmCancelListener onConfirm) {
        ConfirmCancelDialog confirmCancelDialog = new ConfirmCancelDialog(context, onConfirm);
        confirmCancelDialog.setTitle(cancelContent);
        confirmCancelDialog.setMessage(dialogContent);
        if (title != null && !title.isEmpty()) {
            confirmCancelDialog.setConfirmText(title);
        } else {
            confirmCancelDialog.setConfirmTextColor(R.color.white);
            confirmCancelDialog.hideConfirmButton();
        }
        if (confirmContent != null && !confirmContent.isEmpty()) {
            confirmCancelDialog.setTitleAndCancelText(cancelContent, confirmContent);
        } else {
            confirmCancelDialog.hideCancelButton();
        }

        // Neither the back key nor a touch outside the window closes this dialog.
        confirmCancelDialog.setCancelable(false);
        confirmCancelDialog.setCanceledOnTouchOutside(false);
        confirmCancelDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // btn_ok maps to onConfirmClick and btn_cancel to onCancelClick; the listener is
                // called before the dialog is dismissed.
                if (v.getId() == R.id.btn_ok) {
                    if (onConfirm != null) {
                        onConfirm.onConfirmClick();
                        confirmCancelDialog.dismiss();
                    }
                }
                if (v.getId() == R.id.btn_cancel) {
                    if (onConfirm != null) {
                        onConfirm.onCancelClick();
                        confirmCancelDialog.dismiss();
                    }
                }
            }
        });
        confirmCancelDialog.show();
    }

    /**
     * Built exactly like showOptionDialog, with the same button-hiding checks and spacing.
     */
    public void showActionDialog(String title, String confirmContent, String cancelContent, String dialogContent, ConfirmListener onConfirm) {
        SimpleDialog alertDialog = new SimpleDialog(context);
        alertDialog.setTitle(confirmContent);
        alertDialog.setMessage(cancelContent);
        if (dialogContent != null && !dialogContent.isEmpty()) {
            alertDialog.setCancelText(dialogContent);
        } else {
            alertDialog.setCancelTextColor(R.color.white);
            alertDialog.hideCancelButton();
        }
        if (title != null && !title.isEmpty()) {
            alertDialog.setTitleAndConfirmText(confirmContent, title);
        } else {
            alertDialog.hideConfirmButton();
        }

        alertDialog.setSpacing(0);
        alertDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btn_ok) {
                    if (onConfirm != null) {
                        onConfirm.onConfirm();
                    }
                }
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * An empty cancel or confirm text leaves that button's text as NotificationPromptDialog sets
     * it, rather than hiding the button.
     */
    public void showSimpleDialog(String title, String message, String cancelText, String confirmText, ConfirmListener onConfirm) {
        NotificationPromptDialog dialog = new NotificationPromptDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        if (!TextUtils.isEmpty(cancelText)) dialog.setCancelText(cancelText);
        if (!TextUtils.isEmpty(confirmText)) dialog.setConfirmText(confirmText);

        // Unlike the SimpleDialog methods, this listener neither checks the view id nor calls
        // dismiss itself.
        dialog.setConfirmListener(v -> {
            if (onConfirm != null) onConfirm.onConfirm();
        });
        dialog.show();
    }

    /**
     * 显示一个弹窗，包含一段文字提示和一个"确定"按钮
     *
     * @param title     标题
     * @param onConfirm 点击确定后的回调
     */
    public void showMessageDialog(String title, ConfirmListener onConfirm) {
        SimpleDialog alertDialog = new SimpleDialog(context);
        alertDialog.setTitleAndConfirmText(title, "");
        alertDialog.hideConfirmButton();
        alertDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btn_ok) {
                    if (onConfirm != null) {
                        onConfirm.onConfirm();
                    }
                }
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * 显示一个弹窗，包含一段文字提示，不带取消按钮
     *
     * @param title     标题
     * @param content   内容
     * @param onConfirm 点击确定后的回调
     */
    public void showSimpleAlert(String title, String content, ConfirmListener onConfirm) {
        // Passing null as the cancel text makes showConfirmDialog hide its cancel button, which
        // gives a one-button alert.
        showConfirmDialog(title, content, null, onConfirm);
    }

    /**
     * 显示一个弹窗，包含一段文字提示和两个按钮
     *
     * @param title     标题
     * @param content   内容
     * @param cancel    取消按钮文字
     * @param onConfirm 点击确定后的回调
     */
    public void showConfirmDialog(String title, String content, String cancel, ConfirmListener onConfirm) {
        SimpleDialog confirm = new SimpleDialog(context);
        confirm.setTitle(title);
        confirm.setMessage(content);
        // A null or empty cancel text hides the cancel button; otherwise the button shows that
        // text beside confirm.
        if (cancel != null && !cancel.isEmpty()) {
            confirm.setCancelText(cancel);
        } else {
            confirm.setCancelTextColor(R.color.white);
            confirm.hideCancelButton();
        }
        confirm.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btn_ok) {
                    if (onConfirm != null) {
                        onConfirm.onConfirm();
                    }
                }
                confirm.dismiss();
            }
        });
        confirm.show();
    }

    /**
     * Button visibility follows the same two empty-text checks as showOptionDialog, without the
     * spacing change.
     */
    public void showDialogWithText(String title, String content, String cancel, String confirm, ConfirmListener onConfirm) {
        SimpleDialog confirmDialog = new SimpleDialog(context);
        confirmDialog.setTitle(content);
        confirmDialog.setMessage(cancel);
        if (confirm != null && !confirm.isEmpty()) {
            confirmDialog.setCancelText(confirm);
        } else {
            confirmDialog.setCancelTextColor(R.color.white);
            confirmDialog.hideCancelButton();
        }
        if (title != null && !title.isEmpty()) {
            confirmDialog.setTitleAndConfirmText(content, title);
        } else {
            confirmDialog.hideConfirmButton();
        }
        confirmDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btn_ok) {
                    if (onConfirm != null) {
                        onConfirm.onConfirm();
                    }
                }
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    /**
     * As showDialogWithText, except that setCancelable is passed only to
     * setCanceledOnTouchOutside; the back key behaves however SimpleDialog sets it.
     */
    public void showCancelableDialog(String title, String content, String cancel, String confirm, boolean setCancelable, ConfirmListener onConfirm) {
        SimpleDialog confirmDialog = new SimpleDialog(context);
        confirmDialog.setTitle(content);
        confirmDialog.setMessage(cancel);
        if (confirm != null && !confirm.isEmpty()) {
            confirmDialog.setCancelText(confirm);
        } else {
            confirmDialog.setCancelTextColor(R.color.white);
            confirmDialog.hideCancelButton();
        }
        if (title != null && !title.isEmpty()) {
            confirmDialog.setTitleAndConfirmText(content, title);
        } else {
            confirmDialog.hideConfirmButton();
        }

        confirmDialog.setCanceledOnTouchOutside(setCancelable);
        confirmDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btn_ok) {
                    if (onConfirm != null) {
                        onConfirm.onConfirm();
                    }
                }
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    /**
     * 显示一个弹窗，包含一段文字提示,一个确认按钮,一个取消按钮
     *
     * @param title     标题
     * @param content   内容
     * @param onConfirm 点击确定后的回调
     */
    public void showDialogWithCancel(String title, String content, String cancel, String confirm, boolean setCancelable, ConfirmListener onConfirm, CancelListener onCancel) {
        SimpleDialog confirmDialog = new SimpleDialog(context);
        confirmDialog.setTitle(content);
        confirmDialog.setMessage(cancel);
        if (confirm != null && !confirm.isEmpty()) {
            confirmDialog.setCancelText(confirm);
        } else {
            confirmDialog.setCancelTextColor(R.color.white);
            confirmDialog.hideCancelButton();
        }
        if (title != null && !title.isEmpty()) {
            confirmDialog.setTitleAndConfirmText(content, title);
        } else {
            confirmDialog.hideConfirmButton();
        }
        // The flag controls only closing by a touch outside the window.
        confirmDialog.setCanceledOnTouchOutside(setCancelable);
        confirmDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // btn_ok runs onConfirm and btn_cancel runs onCancel. The dialog is dismissed
                // after either, and after any other click this listener receives.
                if (v.getId() == R.id.btn_ok) {
                    if (onConfirm != null) {
                        onConfirm.onConfirm();
                    }
                } else if (v.getId() == R.id.btn_cancel) {
                    if (onCancel != null)
                        onCancel.onCancel();
                }
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }


    /**
     * 隐私协议弹窗：同意、不同意，以及《服务协议》《隐私政策》两个链接
     */
    public void show(String title, String message, String confirmText, String cancelText, PrivacyListener listener) {
        // A plain Dialog with the login message layout rather than SimpleDialog.
        // setCancelable(false) blocks both the back key and an outside touch, so the user must
        // choose agree or disagree.
        Dialog dialog = new Dialog(context, R.style.dialog);
        LoginMsgDialogBinding binding = LoginMsgDialogBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        binding.tvDialogTitle.setText(title);
        binding.tvDialogMsg.setText(message);
        binding.btnOk.setText(confirmText);
        binding.btnCancel.setText(cancelText);
        // The listener is used without a null check, so a null listener throws as soon as any of
        // the four views is tapped.
        binding.registerUrl.setOnClickListener(v -> listener.onUserAgreementClick());
        binding.privacyUrl.setOnClickListener(v -> listener.onPrivacyClick());
        binding.btnOk.setOnClickListener(v -> {
            // The dialog is dismissed before the callback runs, so onAgree or onExit can open the
            // next screen or finish the activity after it has closed.
            dialog.dismiss();
            listener.onAgree();
        });
        binding.btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onExit();
        });
        dialog.show();
    }

    /**
     * Callbacks from show: onAgree and onExit follow dismissal of the dialog, while the two link
     * callbacks leave it open.
     */
    public interface PrivacyListener {
        void onExit();

        void onAgree();

        void onUserAgreementClick();

        void onPrivacyClick();
    }

    /**
     * Called by showDialogWithCancel when btn_cancel is clicked, before the dialog is dismissed.
     */
    public interface CancelListener {
        void onCancel();
    }

    /**
     * 确认按钮点击的监听器
     */
    public interface ConfirmListener {
        /**
         * 点击确认按钮后的回调
         */
        void onConfirm();
    }

    /**
     * Handed to ConfirmCancelDialog's constructor; showTwoButtonDialog itself calls only
     * onConfirmClick and onCancelClick.
     */
    public interface ConfirmCancelListener {
        void onCancelClick();

        void onConfirmClick();

        void onShow();

        void onHide();
    }
}
