package com.garteto.wm_common.old.pref;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;

/**
 * 工具类的应用上下文与 Activity 栈；未 init 时从 ActivityThread 取得当前 Application
 */
public final class Utils {

    private static Application sApplication;

    private static final ActivityLifecycleImpl ACTIVITY_LIFECYCLE = new ActivityLifecycleImpl();

    private Utils() {
    }

    public static synchronized void init(Application app) {
        if (sApplication == null && app != null) {
            sApplication = app;
            app.registerActivityLifecycleCallbacks(ACTIVITY_LIFECYCLE);
        }
    }

    public static Application getApp() {
        if (sApplication == null) {
            init(getApplicationByReflect());
        }
        return sApplication;
    }

    public static ActivityLifecycleImpl getActivityLifecycle() {
        getApp();
        return ACTIVITY_LIFECYCLE;
    }

    private static Application getApplicationByReflect() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Object app = activityThread.getMethod("currentApplication").invoke(null);
            return (Application) app;
        } catch (Exception e) {
            throw new NullPointerException("u should init first");
        }
    }

    /**
     * 按创建顺序记录存活的 Activity，最后一个为栈顶
     */
    public static class ActivityLifecycleImpl implements Application.ActivityLifecycleCallbacks {

        public final LinkedList<Activity> mActivityList = new LinkedList<>();

        public Activity getTopActivity() {
            return mActivityList.isEmpty() ? null : mActivityList.getLast();
        }

        private void setTopActivity(Activity activity) {
            mActivityList.remove(activity);
            mActivityList.addLast(activity);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            setTopActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            setTopActivity(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            mActivityList.remove(activity);
        }
    }
}
