/*
 * Shows the first-use guide as a dialog whose guide block is pushed down to sit near an anchor
 * view, and closes on a tap on the outer layout. create measures the anchor and passes the offset
 * to the constructor, and onCreateView applies it as a top margin.
 */
package com.mellario.textscanner.tf;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.flyco.dialog.widget.base.BaseDialog;
import com.mellario.textscanner.R;

public class FirstUseGuideDialog extends BaseDialog<FirstUseGuideDialog> {

    private View ll_dialog_view;
    private int[] location;


    public FirstUseGuideDialog(Context context,int[] location) {
        super(context);
        this.location  = location;
    }

    public static FirstUseGuideDialog create(Context context, View view){
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // Moves the anchor's window y up by two of its heights. For example, y 900 with height 120
        // gives a top margin of 660.
        location[1] =  location[1] - 2*view.getHeight();
        return new FirstUseGuideDialog(context,location);
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(getContext(), R.layout.dialog_first_use_guide, null);
        ll_dialog_view = inflate.findViewById(R.id.ll_dialog_view);
        LinearLayout ll_guide_doc = inflate.findViewById(R.id.ll_guide_doc);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ll_guide_doc.getLayoutParams();
        // Only the vertical coordinate is applied; the x value in location is not read.
        lp.topMargin = location[1] ;
        ll_guide_doc.setLayoutParams(lp);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

        // Any tap on the outer layout dismisses the guide.
        ll_dialog_view.setOnClickListener(v -> dismiss());
    }
}
