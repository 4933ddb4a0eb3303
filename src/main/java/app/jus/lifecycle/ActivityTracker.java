/*
 * Counts started activities to detect when the app leaves for the background and returns, and asks
 * the returning activity to schedule a clipboard read. install registers the lazily built
 * singleton and collects names to skip: the launcher activity and exported wxapi activities,
 * alongside LoginActivity and SplashActivity. onActivityStopped records the time the count reaches
 * zero; the next start from zero triggers a read for a MyBaseVBActivity that is not skipped, once
 * DEBOUNCE_MS has passed. The last resumed activity is kept by weak reference.
 */
package app.jus.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torlatec.jus.MainActivity;
import com.torlatec.jus.SplashActivity;
import com.torlatec.jus.common.base.MyBaseVBActivity;
import com.torlatec.jus.tabmine.login.LoginActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 跟踪 Activity 生命周期，并在合适时机触发剪切板读取请求。
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Milliseconds the app must stay in the background before a return triggers a clipboard read.
     */
    public static final int DEBOUNCE_MS = 1000;

    private final AtomicInteger startedCount = new AtomicInteger(0);
    /**
     * Stays 0 until the app first goes to the background, which keeps a cold start from triggering
     * a read.
     */
    private long lastStoppedTime;

    private final List<Class<?>> excludedClasses = new ArrayList<>();
    /**
     * isExcluded skips any activity whose class name is listed here, the same as for the classes
     * in excludedClasses.
     */
    private final List<String> allowedActivityNames = new ArrayList<>();
    /**
     * Weak so that a finished activity can be collected; it is not cleared on pause, stop or
     * destroy.
     */
    private static WeakReference<Activity> currentActivity;

    /**
     * 私有构造函数，防止外部实例化
     */
    private ActivityTracker() {
        initExcludedClasses();
    }

    /**
     * 初始化排除的 Activity 类
     */
    private void initExcludedClasses() {
        excludedClasses.add(LoginActivity.class);
        excludedClasses.add(SplashActivity.class);
    }

    /**
     * 将单例注册到 Application
     *
     * @param application Application
     */
    public static void install(Application application) {
        InstanceHolder.INSTANCE.register(application);
    }

    /**
     * 判断是否排除
     */
    private boolean isExcluded(Activity activity) {
        String className = activity.getClass().getName();
        // Both checks are exact matches, so a subclass of an excluded class is not skipped.
        return allowedActivityNames.contains(className) || excludedClasses.contains(activity.getClass());
    }

    /**
     * 注册生命周期回调
     */
    public void register(@NonNull Application application) {
        // 取消之前的注册（如果有），防止重复注册
        application.unregisterActivityLifecycleCallbacks(this);

        // 注册生命周期回调
        application.registerActivityLifecycleCallbacks(this);

        // 重置并收集需排除的 Activity 名称
        allowedActivityNames.clear();
        allowedActivityNames.addAll(collectActivityNames(application));
    }

    /**
     * 收集需排除的 Activity 名称列表（包含启动页和 exported 的 wxapi 页面）
     */
    private List<String> collectActivityNames(Context context) {
        String packageName = context.getPackageName();
        List<String> activityNames = new ArrayList<>();
        ComponentName launchComponent = LaunchHelper.getLaunchComponent(context, packageName);
        String launchActivity = launchComponent == null ? null : launchComponent.getClassName();
        if (!TextUtils.isEmpty(launchActivity)) {
            activityNames.add(launchActivity);
        }

        try {
            String wxapiPrefix = packageName + ".wxapi";
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            ActivityInfo[] activities = packageInfo.activities;
            if (activities != null) {
                for (ActivityInfo info : activities) {
                    String name = info.name;
                    if (info.exported && !TextUtils.isEmpty(name)) {
                        int lastDot = name.lastIndexOf(".");
                        // Only direct members of the wxapi subpackage count: with package a.b,
                        // a.b.wxapi.X matches, but a.b.wxapi.sub.X and a.b.X do not.
                        if (lastDot != -1 && wxapiPrefix.equals(name.substring(0, lastDot))) {
                            // For an activity-alias the running class is the target, so the
                            // target's name is stored instead of the alias.
                            String targetActivity = info.targetActivity;
                            if (TextUtils.isEmpty(targetActivity)) {
                                activityNames.add(name);
                            } else {
                                activityNames.add(targetActivity);
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }

        return Collections.unmodifiableList(activityNames);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        // MainActivity schedules a read on every creation, with no exclusion or debounce check.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).scheduleClipboardRead();
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // getAndIncrement is the first operand, so the count rises on every start even when the
        // later checks fail.
        boolean shouldTrigger = startedCount.getAndIncrement() == 0
                && lastStoppedTime > 0
                && !isExcluded(activity);

        // 从后台切回前台，且在防抖窗口外，触发剪切板读取
        if (shouldTrigger && activity instanceof MyBaseVBActivity) {
            long now = System.currentTimeMillis();
            // For example, a stop at 10000 ms and a start at 10500 give 500 < 1000, so no read; a
            // start at 11200 gives 1200, and the read is scheduled.
            boolean withinDebounce = (now - lastStoppedTime) < DEBOUNCE_MS;

            // 在防抖窗口外，触发剪切板读取
            if (!withinDebounce) {
                ((MyBaseVBActivity) activity).scheduleClipboardRead();
            }
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    /**
     * 当前显示的 Activity，没有时为 null
     */
    @Nullable
    public static Activity getCurrentActivity() {
        // Null before any resume or once the activity has been collected; otherwise the last
        // resumed activity, which may no longer be in front.
        return currentActivity == null ? null : currentActivity.get();
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // 应用切到后台时记录时间
        if (startedCount.decrementAndGet() == 0) {
            // Only the stop that brings the count to zero records a time, so moving between
            // activities inside the app does not.
            lastStoppedTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

    /**
     * 单例持有者，实现延迟加载
     */
    public static final class InstanceHolder {
        public static final ActivityTracker INSTANCE = new ActivityTracker();
    }
}
