/*
 * Menu screen that routes to an upload-payment route, the customer-service page, or an account
 * lookup, plus a back button. One onClick serves all four views by comparing ids. Each option
 * starts its target and then finishes this screen, so pressing back from the target does not
 * return here.
 */
package com.garteto.scanner.module.usercenter.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.usercenter.R;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.tracker.TrackHelper;
import com.obmeren.lib_base.base.BaseActivity;
import com.wm.common.CommonConfig;
import com.wm.common.user.UserManager;

public class GetBackActivity extends BaseActivity implements View.OnClickListener{

    private LinearLayout ll_paybills;
    private LinearLayout ll_humanservices;
    private LinearLayout ll_selectOrder;
    private ImageButton back_ib;
    /**
     * Every clickable view registers this activity as its listener, so onClick must handle each of
     * these ids.
     */
    private void initView(){
        ll_selectOrder = (LinearLayout)findViewById(R.id.ll_selectOrder);
        ll_selectOrder.setOnClickListener(this);
        back_ib = (ImageButton) findViewById(R.id.back_ib);
        ll_paybills = (LinearLayout) findViewById(R.id.ll_paybills);
        ll_humanservices = (LinearLayout) findViewById(R.id.ll_humanservices);
        back_ib.setOnClickListener(this);
        ll_paybills.setOnClickListener(this);
        ll_humanservices.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // A click on any id not tested below does nothing.
        int id = v.getId();
        if(id ==R.id.back_ib){
            finish();
        }else if(id ==R.id.ll_paybills){
            // Navigates by ARouter path string, so a route must be registered under exactly this
            // path.
            ARouter.getInstance().build("/upload_payment/main/").navigation();
            finish();
        }else if(id ==R.id.ll_humanservices){
            // The tracking event is sent only for one build flavor; the navigation below runs for
            // every flavor.
            if ("huawei".equals(CommonConfig.getInstance().getFlavor())){
                TrackHelper.track("query_by_service");
            }
            WMCommon.navigateServicePage(this,false);
            finish();
        }else if(id ==R.id.ll_selectOrder){
            if ("huawei".equals(CommonConfig.getInstance().getFlavor())){
                TrackHelper.track("query_by_order_number");
            }
            UserManager.getInstance().findAccount(this,true,true,100);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_back);
        initView();

    }
}
