/*
 * Shows a bottom-anchored, full-width dialog that offers an import entry from the
 * dialog_select_sticker layout. A tap on that entry calls OnItemSelectListener.onSelected(0). Only
 * the constructor that takes an OnItemSelectListener stores a context and listener; the other
 * constructors just pass the theme or cancel settings to AppCompatDialog.
 */
package com.garteto.scanner.module.file_scan.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.design.circularreveal.CircularRevealLinearLayout;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.garteto.scanner.module.file_scan.R;

public class SelectStickerDialog extends AppCompatDialog implements View.OnClickListener {
    private Context context;
    private OnItemSelectListener onItemSelectListener;
    private WindowManager.LayoutParams attributes;
    private CircularRevealLinearLayout cll_import;//导入确认


    /**
     * Keeps only the context and theme. The strings and the rename listener are not stored, and
     * onItemSelectListener stays null.
     */
    public SelectStickerDialog(Context context, int themeResId, String string, String hint,
                               String later, String ok, RenameDialogListener renameDialogListener) {
        super(context, themeResId);
    }

    public SelectStickerDialog(Context context, OnItemSelectListener onItemSelectListener) {
        // Delegates with the bottom-sheet style, then stores the listener that onClick invokes.
        this(context, R.style.BottomSheetDialogStyle);
        this.context = context;
        this.onItemSelectListener = onItemSelectListener;
    }

    public SelectStickerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SelectStickerDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }

    @Override
    public void onClick(View v) {

        // Index 0 is the only value this dialog ever sends, and it stands for the import entry.
        if (v.getId() == R.id.cll_import) {//导入
            onItemSelectListener.onSelected(0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_sticker);
        cll_import = (CircularRevealLinearLayout) findViewById(R.id.cll_import);
        cll_import.setOnClickListener(this);

    }

    /**
     * Window attributes are set after super.show(), on every show, to make the dialog full width
     * with wrapped height and pinned to the bottom of the screen.
     */
    @Override
    public void show() {
        super.show();
        attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(attributes);
    }

    public interface RenameDialogListener {

        void OnEdit(SelectStickerDialog renameDialog, String str);

        void OnSave(String str);
    }

    public interface OnItemSelectListener {
        void onSelected(int p);
    }
}
