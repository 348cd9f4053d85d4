/*
 * Offers four options (order, reverse, drag, cancel) in a dialog scaled to full width and height,
 * and forwards the chosen one to the listener before dismissing. onCreateView inflates the layout
 * and keeps the four text views; setUiBeforShow attaches the click handlers to them, so it depends
 * on onCreateView having run first.
 */
package com.garteto.wm_common.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.garteto.wm_common.R;

public class EditDialog extends BaseDialog<EditDialog> {

  private TextView tvOrder;
  private TextView tvReverse;
  private TextView tvDrag;
  private TextView tvCancel;

  private Context context;

  public EditDialog(Context context) {
    super(context);
    this.context = context;
  }

  public EditDialog(Context context, OnClickDialogListener onClickDialogListener) {
    super(context);
    this.context = context;
    this.onClickDialogListener = onClickDialogListener;
  }

  /**
   * Public and read only at click time, so it can be set or replaced after construction; while
   * null, any tap just closes the dialog.
   */
  public OnClickDialogListener onClickDialogListener;

  @Override
  public View onCreateView() {
    // Scales of 1 make the dialog span the full height and width that the base dialog sizes
    // against.
    heightScale(1f);
    widthScale(1f);
    View view = View.inflate(context, R.layout.dialog_edit, null);

    tvOrder = view.findViewById(R.id.tv_order);
    tvReverse = view.findViewById(R.id.tv_reverse);
    tvDrag = view.findViewById(R.id.tv_drag);
    tvCancel = view.findViewById(R.id.tv_cancel);
    return view;
  }

  @Override
  public void setUiBeforShow() {
    tvOrder.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Unlike DeleteTipsDialog, the callback runs before dismiss, so it is called while the
        // dialog is still showing.
        if (onClickDialogListener != null) {
          onClickDialogListener.onOrderClick();
        }
        EditDialog.this.dismiss();
      }
    });

    tvReverse.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (onClickDialogListener != null) {
          onClickDialogListener.onReverseClick();
        }
        EditDialog.this.dismiss();
      }
    });

    tvDrag.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (onClickDialogListener != null) {
          onClickDialogListener.onDragClick();
        }
        EditDialog.this.dismiss();
      }
    });

    tvCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (onClickDialogListener != null) {
          onClickDialogListener.onCancelClick();
        }
        EditDialog.this.dismiss();
      }
    });
  }

  public interface OnClickDialogListener {

    void onOrderClick();

    void onReverseClick();

    void onDragClick();

    void onCancelClick();
  }
}
