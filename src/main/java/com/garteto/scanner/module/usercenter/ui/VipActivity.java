/*
 * Picks one of two VIP layouts. When launched with auto_buy set, it posts an AutoBuy event on
 * EventBus carrying the payment flag, type and price from the launch extras. A return from the
 * login screen triggers a delayed student account check.
 */
package com.garteto.scanner.module.usercenter.ui;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.usercenter.R;
import com.garteto.scanner.module.usercenter.bean.AutoBuy;
import com.garteto.student_cert.manager.StudentCertAccountManager;
import com.garteto.wm_common.utils.SPUtil;
import com.garteto.wm_common.vip.VipUtils;
import com.obmeren.lib_base.base.BaseActivity;
import com.wm.common.user.view.LoginDialog;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class VipActivity extends BaseActivity {

	@Autowired(name = "auto_buy")
	public boolean autoBuy = false;

	@Autowired
	public boolean isWx = true;

	@Autowired(name = "vip_type")
	public String vipType;

	@Autowired(name = "vip_price")
	public double vipPrice;


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == LoginDialog.LOGIN_CODE) {
			StudentCertAccountManager.checkStudentAccountDelayed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills the four fields from intent extras, so it must run before they are read. A missing
		// boolean or double extra keeps the field's current value, and a missing vip_type leaves
		// it null.
		ARouter.getInstance().inject(this);

		if (SPUtil.isNewCustom() && !VipUtils.isCanUseVip()) {
			setContentView(R.layout.activity_vip_f);
		} else {
			setContentView(R.layout.activity_vip_e);
		}
		if (autoBuy) {
			AutoBuy autoBuy = new AutoBuy();
			autoBuy.isWx = isWx;
			autoBuy.vipType = vipType;
			autoBuy.vipPrice = vipPrice;
			EventBus.getDefault().post(autoBuy);
		}
	}
}
