/*
 * Shows a bottom-anchored, full-width prompt after a payment is cancelled, urging the user to
 * continue, with key parts of the discount text coloured. Each button first dismisses the dialog
 * and then calls the matching method of the optional OnClickLitener. A listener must therefore be
 * set before the user taps in order to receive either choice.
 */
package com.garteto.wm_common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garteto.wm_common.R;

public class PayCancelRandomPreferentialDialog extends Dialog implements View.OnClickListener {

    final static String TAG = "PayRandomPreferentialDialog";

    public PayCancelRandomPreferentialDialog(Activity activity) {
        super(activity, R.style.dialog_default_style);
    }

    private void initView() {
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);

        TextView tvContent = findViewById(R.id.tv_content);
        // The text is joined from pieces, and the span offsets below count characters in the
        // joined string.
        SpannableStringBuilder builder = new SpannableStringBuilder("继续支付，本单可享" +
                "立减红包4.2元" +
                "\n仅" +
                "一次" +
                "立减机会");
        ForegroundColorSpan yellowSpan = new ForegroundColorSpan(Color.parseColor("#E53C34"));
        // The lead-in "继续支付，本单可享" fills indices 0 to 8. Span 9 to 18 (end exclusive) therefore
        // colours "立减红包4.2元" at 9 to 16 plus the line break at 17, and leaves "仅" at 18 plain.
        builder.setSpan(yellowSpan, 9, 18, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        ForegroundColorSpan yellowSpan2 = new ForegroundColorSpan(Color.parseColor("#E53C34"));
        // Indices 19 and 20 are "一次". Changing any piece of the text above shifts both sets of
        // offsets.
        builder.setSpan(yellowSpan2, 19, 21, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        tvContent.setText(builder);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
            if(mOnClickLitener != null){
                mOnClickLitener.cancel();
            }
        } else if (id == R.id.tv_confirm) {
            dismiss();
            if(mOnClickLitener != null){
                mOnClickLitener.toPay();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_cancel_random_preferential);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Set after setContentView, so the dialog sits at the bottom of the screen and spans its
        // full width.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

        initView();
    }

    private OnClickLitener mOnClickLitener;

    public interface OnClickLitener {
        void cancel();
        void toPay();
    }

    public void setOnClickLitener(OnClickLitener onItemClickLitener) {
        this.mOnClickLitener = onItemClickLitener;
    }
}
