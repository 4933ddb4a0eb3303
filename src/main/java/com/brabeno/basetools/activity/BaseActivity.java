/*
 * Base activity offering optional broadcast subscription, fragment switching inside one container,
 * navigation to the system permission settings, and small intent and text helpers. onCreate sets
 * activity and then registers a receiver for the actions from getFilterActions. onDestroy
 * unregisters that receiver. currentFragment records the last fragment passed to showFragment, so
 * the next showFragment call can hide it in the same transaction.
 */
package com.brabeno.basetools.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentTransaction;

import lib.base.common.utils.RomUtils;
import app.util.ToastUtils;

import java.util.List;

/**
 * Activity 基类
 */
public class BaseActivity extends BaseLogActivity {

    /**
     * Both settings intents use this code, so the result can be matched when the settings screen
     * returns.
     */
    private static final int REQUEST_CODE = 1; // 打开系统设置界面请求代码
    /**
     * Only showFragment sets this. hideFragment leaves it as it is, so after a hide it can point
     * to a hidden fragment.
     */
    private Fragment currentFragment = null;           // 当前显示的Fragment

    /**
     * 需要监听的广播，由子类实现
     *
     * @return 需要监听的广播
     */
    public List<String> getFilterActions() {
        // A null list means no receiver is registered. An empty list still registers a receiver,
        // but its filter has no actions, so it matches nothing.
        return null;
    }

    /**
     * 当监听到广播时
     */
    public void onBroadcastReceived(Context context, Intent intent) {

    }

    /**
     * 打开系统界面，让用户自己设置权限
     *
     * @param context 上下文
     */
    public static void openAppSettings(Activity context) {
        // The ROM-specific permission editor is tried first, and only when RomUtils reports the
        // matching ROM type. In every other case the standard app details screen opens.
        if (TextUtils.equals(RomUtils.getInstance().getRomType(), "sys_miui")) {
            Intent localIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            localIntent.putExtra("extra_pkgname", context.getPackageName());
            // The editor is started only if some activity resolves the intent. Otherwise control
            // falls through to the standard screen.
            List results = context.getPackageManager().queryIntentActivities(localIntent, 65536);
            if (results.size() > 0) {
                context.startActivityForResult(localIntent, REQUEST_CODE);
                return;
            }
        }
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The details screen needs a "package" URI holding this app's package name to know which
        // app to show.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * This is assigned in onCreate before registerBroadcast, which calls registerReceiver on it.
     */
    public Activity activity;   // 当前Activity


    /**
     * 子类可重写，默认返回false
     *
     * @return 默认false
     */
    public boolean isImmersive() {
        return false;
    }

    private BroadcastReceiver receiver;         // 广播接收器

    /**
     * 释放广播接收器
     */
    private void releaseReceiver() {
        // Clearing the field makes a second release do nothing. The check also covers subclasses
        // that registered no receiver.
        if (receiver != null) {
            activity.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * 注册广播
     */
    private void registerBroadcast() {
        List<String> actions = getFilterActions();
        if (actions == null) {
            return;
        }

        // 动作
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }

        // 广播
        if (receiver == null) {
            // An existing receiver is reused. Each broadcast it receives is passed straight to
            // onBroadcastReceived.
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    onBroadcastReceived(context, intent);
                }
            };
        }

        // The receiver is tied to this activity, and onDestroy unregisters it through
        // releaseReceiver.
        activity.registerReceiver(receiver, filter);
    }


    /**
     * 显示或重新显示一个Fragment
     * 代码编写要求：show,hide 成对出现
     * 避免出现了显示，没有隐藏 或者 隐藏没有显示的情况出现
     *
     * @param containerViewId 容器id
     * @param fragment 要显示的fragment
     */
    public void showFragment(int containerViewId, Fragment fragment) {
        if (fragment == null) {
            return;
        }

        // A fragment that is already added and visible needs no transaction, so calling this again
        // with the current fragment does nothing.
        if (fragment.isAdded() && !fragment.isHidden()) {
            return;
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        //隐藏当前正在显示的fragment
        if (this.currentFragment != null && this.currentFragment.isAdded()) {
            // For example, switching from A to B hides A and shows or adds B in a single commit.
            transaction.hide(this.currentFragment);
        }

        // A fragment added earlier and hidden is shown again. A new fragment is added to
        // containerViewId.
        if (fragment.isAdded()) {
            transaction.show(fragment);
            transaction.commit();
        } else {
            transaction.add(containerViewId, fragment);
            transaction.commit();
        }
        this.currentFragment = fragment;
    }

    /**
     * 隐藏fragment
     *
     * @param fragment 要隐藏的fragment
     */
    public void hideFragment(Fragment fragment) {
        if (fragment == null) {
            return;
        }

        if (!fragment.isAdded()) {
            return;
        }

        // A null fragment, one that is not added, or one already hidden makes no transaction.
        if (fragment.isHidden()) {
            return;
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        //隐藏当前正在显示的fragment
        if (fragment != null && fragment.isAdded()) {
            transaction.hide(fragment);
        }
        transaction.commit();
    }

    /**
     * 获取当前显示的fragment
     *
     * @return 当前显示的 fragment 实例
     */
    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    /**
     * Activity之间的页面跳转
     *
     * @param cls 要跳转的Activity
     */
    public void launchActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }

    /**
     * 显示吐司
     *
     * @param msg 显示内容
     */
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * 显示吐司
     *
     * @param msg 显示内容
     */
    public void showLongToast(String msg) {
        ToastUtils.showLong(msg);
    }

    /**
     * 子类可重写，默认返回false
     *
     * @param immersive 是否沉浸式
     * @return 默认false
     */
    public boolean applyImmersive(boolean immersive) {
        return false;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must be set before registerBroadcast, which registers the receiver on it.
        activity = this;
        registerBroadcast();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered here so it is not kept past the activity's life.
        releaseReceiver();
    }

    /**
     * The extra helpers fall back to false, null and 0 when the key is missing.
     */
    public boolean getBooleanExtra2(String key) {
        return getIntent().getBooleanExtra(key, false);

    }


    public String getStringExtra2(String key) {
        return getIntent().getStringExtra(key);
    }


    public int getIntExtra2(String key) {
        return getIntent().getIntExtra(key, 0);
    }


    public String getViewTag(View view) {
        // The view must carry a tag. A null tag makes toString throw a NullPointerException.
        return view.getTag().toString().trim();   //从控件中获得当初放入的字符串
    }

    /**
     * 获取textview的内容
     *
     * @param text TextView对象
     * @return 字符串
     */
    public String getTextTrimmed(TextView text) {
        return text.getText().toString().trim();
    }


    /**
     * 判断字符串是否为空
     *
     * @param string 字符串
     * @return true：为空
     */
    public boolean isEmptyString(String string) {
        return TextUtils.isEmpty(string);
    }


    /**
     * 判断控件本身的文本是否为空串
     *
     * @return true, 为空串
     */
    public boolean isTextEmpty(TextView tv) {
        // A null TextView counts as empty. Text made only of spaces also counts, because it is
        // trimmed first: "  " becomes "", which returns true.
        if (tv == null) {
            return true;
        }
        return isEmptyString(getTextTrimmed(tv));
    }


}
