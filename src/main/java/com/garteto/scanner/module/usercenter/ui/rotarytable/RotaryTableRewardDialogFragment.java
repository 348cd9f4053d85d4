/*
 * Shows a dialog saying that a number of points has been credited, with the count and its unit
 * shown in a highlight color. newInstance stores the count in the arguments under "points".
 * onCreateView reads it back to build the message and makes both the close icon and the action
 * button dismiss the dialog. onStart then sizes the window.
 */
package com.garteto.scanner.module.usercenter.ui.rotarytable;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.garteto.scanner.module.usercenter.R;

public class RotaryTableRewardDialogFragment extends DialogFragment {

  /**
   * Use this factory instead of the constructor, because the count travels in the arguments
   * Bundle, which the framework keeps when it recreates the fragment.
   */
  public static RotaryTableRewardDialogFragment newInstance(int point) {
    Bundle args = new Bundle();
    RotaryTableRewardDialogFragment fragment = new RotaryTableRewardDialogFragment();
    args.putInt("points" ,point);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onStart() {
    super.onStart();
    Window window = getDialog().getWindow();
    if (window != null) {
      // The width is 250 dp in pixels, for example 500 px at density 2.0. The value -2 is
      // WRAP_CONTENT, so the height follows the content.
      window.setLayout((int)(250 * getResources().getDisplayMetrics().density), -2);
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View inflate = inflater.inflate(R.layout.dialog_rotary_table_reward, container,false);
    Window window = getDialog().getWindow();
    if (window != null) {
      window.setFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON, WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
      // The transparent window background removes the default dialog background, so only the
      // inflated layout is drawn.
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    inflate.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });

    Bundle argument = getArguments();
    // With no arguments the count stays 0, and the message then shows a zero count.
    int points = 0;
    if (argument != null) {
      points = argument.getInt("points");
    }
    TextView tvInfo = inflate.findViewById(R.id.tv_info);
    String prefix = points + "点券";
    SpannableString spannableString = new SpannableString(prefix + "已发放到您的账户");
    // Colors only the prefix. For 30 the span covers indices 0 to 4, the length of "30点券"; the
    // rest of the text keeps the TextView's own color.
    spannableString.setSpan(new ForegroundColorSpan(0xff2e76fe),0 , prefix.length() , Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    tvInfo.setText(spannableString);
    inflate.findViewById(R.id.tv_action).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
    return inflate;
  }
}
