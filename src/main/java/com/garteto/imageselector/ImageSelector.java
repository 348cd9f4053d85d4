/*
 * Keeps one process-wide Context, set by init or replaced by dp2px(Context), which every resource,
 * string and unit helper reads; calling them before a context is stored throws a
 * NullPointerException. It also opens the picker screen with a slide-up transition and checks
 * whether a path decodes as an image.
 */
package com.garteto.imageselector;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public class ImageSelector {
    private static Context app;

    public static void init(Context applicationContext) {
        app = applicationContext;
    }

    public static boolean isAndroidQ() {
        return false;
    }

    public static Drawable getDrawable(int resId) {
        return app.getResources().getDrawable(resId);
    }

    public static String getString(int resId) {
        return app.getResources().getString(resId);
    }

    public static String getPackageName() {
        return app.getPackageName();
    }

    public static Context getContext() {
        return app;
    }

    public static void startImagePicker(Activity activity,int requestCode,String tag) {
        // Single-image mode: delegates with a maximum count of 1.
        startImagePicker(activity,requestCode,tag,1);
    }

    public static void startImagePicker(Activity activity, int requestCode, String tag, int maxCount) {
        SelectorActivity.start(activity,requestCode,tag,maxCount);
        // Runs right after the start call so the enter and exit animations apply to the transition
        // just begun.
        activity.overridePendingTransition(R.anim.anim_activity_enter_push_up,android.R.anim.fade_out);
    }

    public static boolean isValidPicture(String picturePath) {
        if (picturePath == null) return false;
        try {
            // 只解码图片尺寸，宽高有效即视为合法图片
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(picturePath, options);
            // With inJustDecodeBounds only the header is read and no bitmap is allocated; a
            // missing or non-image file leaves the size not positive, giving false.
            return options.outWidth > 0 && options.outHeight > 0;
        } catch (Throwable e) {
            return false;
        }
    }

    public static int dp2px(float dpValue) {
        // The cast truncates, e.g. 5dp at density 2.75 gives 13.75, returned as 13.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dpValue,app.getResources().getDisplayMetrics());
    }
    public static int px2dp(float pxValue) {
        return (int) (pxValue / app.getResources().getDisplayMetrics().density);
    }

    public static int dp2px(Context context,float dpValue) {
        // A non-null context replaces the stored one for every later helper call, not only this
        // conversion.
        if (context!=null) app = context;
        return dp2px(dpValue);
    }
}
