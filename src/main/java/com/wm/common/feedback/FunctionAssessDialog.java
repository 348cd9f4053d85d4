/*
 * Builds a non-cancelable feedback dialog that shows a recommendation text and three image
 * buttons, each of which closes the dialog and passes the choice to an optional callback.
 * createDialog must run before show or dismiss; until then both do nothing because the stored
 * dialog is still null.
 */
package com.wm.common.feedback;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wm.common.R;

public class FunctionAssessDialog {
    /**
     * Holds the dialog from the latest createDialog call; it is null before that call and replaced
     * by each later one.
     */
    public AlertDialog functionAssessDialog=null;

    public FunctionAssessDialog createDialog(Activity context,String recommendContent,Callback callback){
        View view = LayoutInflater.from(context).inflate(R.layout.wm_dialog_function_assess,null);
        ((TextView) view.findViewById(R.id.tv_content)).setText(recommendContent);

        // Every button closes the dialog first, then reports the choice
        View.OnClickListener cancelListener = new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                // One listener serves all three buttons and tells them apart by view id; a click
                // from any other view does nothing.
                if (clickedView.getId() == R.id.iv_close) {
                    functionAssessDialog.dismiss();
                    if (callback != null) {
                        callback.onClose();
                    }
                } else if (clickedView.getId() == R.id.iv_awesome) {
                    functionAssessDialog.dismiss();
                    if (callback != null) {
                        callback.onAwesome();
                    }
                } else if (clickedView.getId() == R.id.iv_stamp) {
                    functionAssessDialog.dismiss();
                    if (callback != null) {
                        callback.onStamp();
                    }
                }
            }
        };

        view.findViewById(R.id.iv_close).setOnClickListener(cancelListener);
        view.findViewById(R.id.iv_awesome).setOnClickListener(cancelListener);
        view.findViewById(R.id.iv_stamp).setOnClickListener(cancelListener);

        AlertDialog alertDialog = new AlertDialog.Builder(context).setView(view).create();
        // The back key and touches outside cannot close it, so it ends only through the three
        // buttons or a call to dismiss.
        alertDialog.setCancelable(false);
        functionAssessDialog = alertDialog;
        // Returning this lets a caller chain show() straight after creation.
        return this;
    }

    public void dismiss(){
        AlertDialog alertDialog = functionAssessDialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    public void show(){
        AlertDialog alertDialog = functionAssessDialog;
        if (alertDialog != null) {
            alertDialog.show();
        }
    }

    /**
     * Each button click triggers one of these methods, after the dialog has already been
     * dismissed.
     */
    public interface Callback {
        void onAwesome();

        void onClose();

        void onStamp();
    }

}
