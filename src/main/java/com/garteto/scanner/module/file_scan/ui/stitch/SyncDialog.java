/*
 * Shows a loading-style dialog that back presses and outside touches cannot dismiss, with one line
 * of text.
 */
package com.garteto.scanner.module.file_scan.ui.stitch;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.garteto.scanner.module.file_scan.R;

@Deprecated
public class SyncDialog extends Dialog {

	private TextView tvInfo;

	public SyncDialog(Context context) {
		super(context, R.style.LoadDialogStyle);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sync_dialog_layout);

		tvInfo = findViewById(R.id.sync_dialog_title);
		setCancelable(false);
		setCanceledOnTouchOutside(false);
	}

	/**
	 * Text set before onCreate has run is dropped, because tvInfo is only bound there.
	 */
	public void setInfo(String info) {
		if (tvInfo != null) {
			tvInfo.setText(info);
		}
	}

}
