/*
 * Shows a two-button satisfaction prompt on flyco's BaseDialog. onCreateView inflates the layout
 * and finds both buttons. setUiBeforShow then wires them, so it relies on onCreateView having run
 * first. Each button notifies the listener, if one is set, and then dismisses. onCreate centers
 * the inherited top container.
 */
package com.garteto.wm_common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.garteto.wm_common.R;

public class WenJuanFuncSatisfyDiaLog extends BaseDialog<WenJuanFuncSatisfyDiaLog> {
  /**
   * Public, so it can be set after construction. When null, both buttons only dismiss.
   */
  public OnClickCustomDialogListener onClickCustomDialogListener;
  private Context context;
  private TextView cancleBtn;
  private TextView okBtn;

  public WenJuanFuncSatisfyDiaLog(Context context) {
    super(context);
    this.context = context;
  }

  public WenJuanFuncSatisfyDiaLog(Context context, OnClickCustomDialogListener listener) {
    this(context);
    this.onClickCustomDialogListener = listener;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // mLlTop is inherited from BaseDialog, and centering it places the inflated content in the
    // middle.
    mLlTop.setGravity(Gravity.CENTER);
  }

  @Override
  public View onCreateView() {
    View view = View.inflate(context, R.layout.wenjuan_fuc_satisfy_dialog, null);
    cancleBtn = (TextView) view.findViewById(R.id.cancel_btn);
    okBtn = (TextView) view.findViewById(R.id.ok_btn);
    return view;
  }

  @Override
  public void setUiBeforShow() {
    // The listener runs before dismiss, for both cancel and OK.
    cancleBtn.setOnClickListener(view -> {
      if (onClickCustomDialogListener != null) {
        onClickCustomDialogListener.onCancelClick();
      }
      dismiss();
    });
    okBtn.setOnClickListener(view -> {
      if (onClickCustomDialogListener != null) {
        onClickCustomDialogListener.onOkClick();
      }
      dismiss();
    });
  }

  public interface OnClickCustomDialogListener {
    void onCancelClick();

    void onOkClick();
  }
}
