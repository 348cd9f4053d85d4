package com.garteto.scanner.module.doc_convert.utlis;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Screen adaptation: layouts written in pixels of a design screen (e.g. 720 x 1280) are scaled to
 * the real screen. setSize fixes the scale, auto applies it to a view tree once after inflation.
 */
public class AutoUtils {

    private static float scaleX = 1f;
    private static float scaleY = 1f;
    /**
     * Views already scaled, so a recycled row that is bound again is not scaled twice.
     */
    private static final Set<View> scaled = Collections.newSetFromMap(new WeakHashMap<>());

    /**
     * Scale = real size / design size; without the status bar in the design, its height is taken
     * off the real height.
     */
    public static void setSize(Activity activity, boolean hasStatusBar, int designWidth, int designHeight) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int height = metrics.heightPixels;
        if (!hasStatusBar) {
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (id > 0) {
                height -= activity.getResources().getDimensionPixelSize(id);
            }
        }
        scaleX = (float) metrics.widthPixels / designWidth;
        scaleY = (float) height / designHeight;
    }

    public static void auto(Activity activity) {
        auto(activity.findViewById(android.R.id.content));
    }

    /**
     * Scales fixed sizes, margins, paddings and text sizes of the view and all views under it.
     * MATCH_PARENT and WRAP_CONTENT stay as they are.
     */
    public static void auto(View view) {
        if (view == null || !scaled.add(view)) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            if (lp.width > 0) {
                lp.width = (int) (lp.width * scaleX);
            }
            if (lp.height > 0) {
                lp.height = (int) (lp.height * scaleY);
            }
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                mlp.setMargins((int) (mlp.leftMargin * scaleX), (int) (mlp.topMargin * scaleY),
                        (int) (mlp.rightMargin * scaleX), (int) (mlp.bottomMargin * scaleY));
            }
            view.setLayoutParams(lp);
        }
        view.setPadding((int) (view.getPaddingLeft() * scaleX), (int) (view.getPaddingTop() * scaleY),
                (int) (view.getPaddingRight() * scaleX), (int) (view.getPaddingBottom() * scaleY));
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * scaleX);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                auto(group.getChildAt(i));
            }
        }
    }
}
