/*
 * Shows a tip dialog at 0.78 of the screen width. Its got-it button saves the checkbox state under
 * "tip_dialog_no_display" with SPUtils and then closes the dialog.
 */
package com.garteto.wm_common.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.garteto.wm_common.R;

public class TipsDialog extends BaseDialog<TipsDialog> {

    private Context context;
    private TextView tv_got_it;
    private CheckBox cb;

    public TipsDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateView() {
        widthScale(0.78f);
        View inflate = View.inflate(context, R.layout.layout_tip_dialog, null);
        tv_got_it = inflate.findViewById(R.id.tv_got_it);
        cb = inflate.findViewById(R.id.cb_no_more_tip);
        tv_got_it.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes on every close, so an unchecked box stores false and replaces an earlier
                // true.
                SPUtils.getInstance().put("tip_dialog_no_display", cb.isChecked());
                dismiss();
            }
        });
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // With outside touch and back-cancel disabled, the got-it button is the way this code
        // closes the dialog, so closing records the checkbox state.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
    }
}
