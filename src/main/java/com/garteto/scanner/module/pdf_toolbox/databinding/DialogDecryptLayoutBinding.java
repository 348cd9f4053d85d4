/*
 * Holds typed references to the views of the dialog_decrypt_layout layout: three TextViews and one
 * EditText under a LinearLayout root. inflate builds the layout and passes its root to bind. bind
 * checks each id in order (cancel, file name, ok, password input) and either returns a fully
 * populated instance or throws a NullPointerException naming the first field whose view is absent.
 */
package com.garteto.scanner.module.pdf_toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garteto.scanner.module.pdf_toolbox.R;

public final class DialogDecryptLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView pdfToolboxDecryptCancel;

  public final TextView pdfToolboxDecryptFileName;

  public final TextView pdfToolboxDecryptOk;

  /**
   * Declared as EditText, so the view with id pdf_toolbox_decrypt_password_input must be an
   * EditText or a subclass. Otherwise the assignment in bind fails with ClassCastException.
   */
  public final EditText pdfToolboxDecryptPasswordInput;

  private DialogDecryptLayoutBinding(LinearLayout rootView,
      TextView pdfToolboxDecryptCancel, TextView pdfToolboxDecryptFileName,
      TextView pdfToolboxDecryptOk,
      EditText pdfToolboxDecryptPasswordInput) {
    this.rootView = rootView;
    this.pdfToolboxDecryptCancel = pdfToolboxDecryptCancel;
    this.pdfToolboxDecryptFileName = pdfToolboxDecryptFileName;
    this.pdfToolboxDecryptOk = pdfToolboxDecryptOk;
    this.pdfToolboxDecryptPasswordInput = pdfToolboxDecryptPasswordInput;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogDecryptLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, and the view is added only after
   * inflation so that root stays the layout's own root.
   */
  public static DialogDecryptLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_decrypt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a view inflated elsewhere, as long as its subtree contains all four ids and its
   * root is a LinearLayout.
   */
  public static DialogDecryptLayoutBinding bind(View rootView) {
    // Holds the field name of the first view that is not found.
    String missingId;
    missingId: {
      missingId = "pdfToolboxDecryptCancel";
      TextView pdfToolboxDecryptCancel = rootView.findViewById(R.id.pdf_toolbox_decrypt_cancel);
      if (pdfToolboxDecryptCancel == null) {
        break missingId;
      }

      missingId = "pdfToolboxDecryptFileName";
      TextView pdfToolboxDecryptFileName = rootView.findViewById(R.id.pdf_toolbox_decrypt_file_name);
      if (pdfToolboxDecryptFileName == null) {
        break missingId;
      }

      missingId = "pdfToolboxDecryptOk";
      TextView pdfToolboxDecryptOk = rootView.findViewById(R.id.pdf_toolbox_decrypt_ok);
      if (pdfToolboxDecryptOk == null) {
        break missingId;
      }

      missingId = "pdfToolboxDecryptPasswordInput";
      EditText pdfToolboxDecryptPasswordInput = rootView.findViewById(R.id.pdf_toolbox_decrypt_password_input);
      if (pdfToolboxDecryptPasswordInput == null) {
        break missingId;
      }

      return new DialogDecryptLayoutBinding((LinearLayout) rootView, pdfToolboxDecryptCancel,
          pdfToolboxDecryptFileName, pdfToolboxDecryptOk, pdfToolboxDecryptPasswordInput);
    }
    // Example: a layout lacking only the ok button passes the first two checks and then yields
    // "Missing required view with ID: pdfToolboxDecryptOk".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
