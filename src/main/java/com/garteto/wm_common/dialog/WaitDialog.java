/*
 * Shows a wait layout holding a GIF view and a title line, built on flyco's BaseDialog. The
 * constructor stores the context and title, and onCreateView inflates the layout and applies the
 * title. Tapping the wait layout closes the dialog.
 */
package com.garteto.wm_common.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.garteto.wm_common.R;

import pl.droidsonroids.gif.GifImageView;

@Deprecated
public class WaitDialog extends BaseDialog<WaitDialog> {
    private Context context;
    private LinearLayout llWait;
    private GifImageView giftWait;
    private TextView gif_tv;
    private String title; 
 
    /**
     * The context is kept for inflating in onCreateView, and the title is applied there.
     */
    public WaitDialog(Context context, String title) {
        super(context);
        this.context = context;
        this.title = title;
    }

    /**
     * Left empty because onCreateView already fills in and wires every view.
     */
    @Override
    public void setUiBeforShow() {
 
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(context, R.layout.dialog_wait, null);
        llWait = (LinearLayout) view.findViewById(R.id.ll_wait);
        giftWait = (GifImageView) view.findViewById(R.id.gift_wait); 
        gif_tv = (TextView) view.findViewById(R.id.gif_tv);
        gif_tv.setText(title); 

        // Any tap on the wait area dismisses, so the user can close it at any time.
        llWait.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        return view;
    }

    public void start() {
    }

    public void stop() {
    }

}
