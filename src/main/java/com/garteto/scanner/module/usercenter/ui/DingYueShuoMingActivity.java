/*
 * Shows an explanation page with an underlined text link that opens the customer-service page and
 * a button that closes the screen.
 */
package com.garteto.scanner.module.usercenter.ui;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garteto.scanner.module.usercenter.R;
import com.garteto.wm_common.WMCommon;
import com.obmeren.lib_base.base.BaseActivity;

public class DingYueShuoMingActivity extends BaseActivity{
	private TextView tv_tv1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dingyueshuoming_layout);
		tv_tv1 = (TextView)findViewById(R.id.tv_tv1);
		// setFlags replaces every paint flag with just the underline flag, which is why
		// anti-aliasing is switched back on right after.
		tv_tv1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		tv_tv1.getPaint().setAntiAlias(true);

		findViewById(R.id.finishbtn).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tv_tv1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				WMCommon.navigateServicePage(DingYueShuoMingActivity.this);
			}
		});
	}
}
