/*
 * Overlays a red, clickable, wrap-content TextView on an activity's content frame at the given
 * gravity, and each call adds another view.
 */
package com.garteto.wm_common.test;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ViewInject {

	public static void injectTextView(Activity activity, String text, int gravity, View.OnClickListener listener) {
		// android.R.id.content is the FrameLayout that holds the activity's layout, so the label
		// is drawn on top of it.
		FrameLayout flRoot = activity.findViewById(android.R.id.content);
		TextView textView = new TextView(activity);
		textView.setText(text);
		textView.setTextColor(Color.RED);
		textView.setOnClickListener(listener);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = gravity;
		flRoot.addView(textView, layoutParams);
	}

}
