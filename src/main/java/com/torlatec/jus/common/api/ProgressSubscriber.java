package com.torlatec.jus.common.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.brabeno.basetools.BaseAppContext;
import com.torlatec.jus.tabmine.login.LoginPwdActivity;

import app.dialog.LoadingDialog;
import app.jus.SessionManager;
import app.util.LoadingUtil;
import common.util.PreferenceUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 请求订阅者：请求期间可显示加载框，出错时默认提示服务端返回的信息，登录失效时转到重新登录
 */
public abstract class ProgressSubscriber<T> implements Observer<T> {

    public interface Listener<T> {
        void onNext(T t);
    }

    private final Context context;
    private final boolean showProgress;
    private final boolean cancelable;
    private LoadingDialog dialog;

    public ProgressSubscriber(Context context) {
        this(context, false);
    }

    public ProgressSubscriber(Context context, boolean showProgress) {
        this(context, showProgress, true);
    }

    public ProgressSubscriber(Context context, boolean showProgress, boolean cancelable) {
        this.context = context;
        this.showProgress = showProgress;
        this.cancelable = cancelable;
    }

    public static <T> ProgressSubscriber<T> newInstance(Context context, boolean showProgress, final Listener<T> listener) {
        return new ProgressSubscriber<T>(context, showProgress) {
            @Override
            public void onNext(T t) {
                listener.onNext(t);
            }
        };
    }

    @Override
    public void onSubscribe(final Disposable d) {
        if (showProgress && context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog = new LoadingDialog(context);
            dialog.setCancelable(cancelable);
            dialog.setOnCancelListener(di -> d.dispose());
            dialog.show();
        }
    }

    @Override
    public void onError(Throwable e) {
        dismissProgressDialog();
        String type = e instanceof ApiException ? ((ApiException) e).type : null;
        if (("401".equals(type) || "201".equals(type)) && !TextUtils.isEmpty(PreferenceUtils.getString("user_token"))) {
            // 登录失效 / 账号在其他设备登录：清除会话，重新登录
            SessionManager.getInstance().clearSession();
            Intent intent = new Intent(BaseAppContext.getContext(), LoginPwdActivity.class).putExtra("code", type);
            BaseAppContext.getContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (e instanceof ApiException && !TextUtils.isEmpty(e.getMessage())) {
            Toast.makeText(BaseAppContext.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onComplete() {
        dismissProgressDialog();
    }

    /**
     * 同时关闭请求前由 LoadingUtil.show() 打开的加载框
     */
    public void dismissProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        LoadingUtil.dismiss();
    }
}
