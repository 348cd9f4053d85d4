/*
 * Lists common problems for one type index and offers a service link and an invoice entry.
 * onCreate binds the layout and lets ARouter fill intTypeIndex and fromService from the intent.
 * initUI uses both fields, so injection must precede it. A logged-in user's invoice tap opens
 * invoicing directly. Otherwise it shows a login dialog, and that dialog's success path repeats
 * the same choice after a VIP check.
 */
package com.garteto.scanner.module.usercenter.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.usercenter.R;
import com.garteto.scanner.module.usercenter.adapter.CommonProblemAdapter;
import com.garteto.scanner.module.usercenter.databinding.ActivityCommonProblemBinding;
import com.garteto.scanner.module.usercenter.ui.vip.InvoiceActivity;
import com.garteto.student_cert.callback.SimpleUserManagerCallback;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.remote_config.invoice_control.InvoiceControl;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.vip.VipUtils;
import com.obmeren.lib_base.base.BaseActivity;
import com.mirolix.invoice.InvoiceManager;
import com.wm.common.user.UserManager;

public class CommonProblemActivity extends BaseActivity {

    private ActivityCommonProblemBinding binding;
    /**
     * Type index handed to the adapter; stays -1 when the caller passes no "question_type_index"
     * extra.
     */
    @Autowired (name = "question_type_index")
    int intTypeIndex = -1;
    /**
     * True only when the caller set "is_from_service"; it decides whether the service link is
     * visible.
     */
    @Autowired (name = "is_from_service")
    boolean fromService = false;

    private void initUI() {
        binding.tvCommonService.setVisibility(fromService ? View.VISIBLE : View.GONE);

        TrackHelper.track("common_problem_activity_show");
        binding.recyclerViewProblem.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the raw index, including -1 when no type was given.
        CommonProblemAdapter adapter = new CommonProblemAdapter(this, intTypeIndex);
        binding.recyclerViewProblem.setAdapter(adapter);

        binding.tvCommonService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WMCommon.navigateServicePage(CommonProblemActivity.this, false);
            }
        });

        binding.ivInvoiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserManager.getInstance().isLogin()) {
                    // The invoice feature flag chooses between InvoiceManager's invoice screen and
                    // the local InvoiceActivity; the login success path below repeats the same
                    // branch.
                    if (InvoiceControl.invoiceEnable()) {
                        InvoiceManager.getInstance().showInvoice(CommonProblemActivity.this);
                    } else {
                        startActivity(new Intent(CommonProblemActivity.this, InvoiceActivity.class));
                    }
                } else {
                    // onCancel and onError only defer to the base class, so a cancelled or failed
                    // login does nothing further here.
                    SimpleUserManagerCallback managerCallback = new SimpleUserManagerCallback(false) {
                        @Override
                        public void onCancel() {
                            super.onCancel();
                        }

                        @Override
                        public void onError() {
                            super.onError();
                        }

                        @Override
                        public void onSuccess() {
                            super.onSuccess();
                            // After a fresh login, invoicing opens only if VipUtils.isCanUseVip()
                            // is true, a check the already-logged-in path does not make.
                            if (VipUtils.isCanUseVip()) {
                                if (InvoiceControl.invoiceEnable()) {
                                    InvoiceManager.getInstance().showInvoice(CommonProblemActivity.this);
                                } else {
                                    CommonProblemActivity.this.startActivity(new Intent(CommonProblemActivity.this, InvoiceActivity.class));
                                }
                            }
                        }
                    };
                    // Whether the dialog offers one-key login is decided by
                    // VipUtils.isShowOneKeyLogin() each time it is built.
                    UserManager.getInstance()
                            .getLoginDialogV2(CommonProblemActivity.this, managerCallback)
                            .setOneKeyLoginVisible(VipUtils.isShowOneKeyLogin())
                            .show();
                }
            }
        });
    }

    private void initListener() {
        binding.ivTopBack.setOnClickListener(view -> finish());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_common_problem);
        ARouter.getInstance().inject(this); // DI
        initUI();
        initListener();
    }
}
