/*
 * ARouter interceptor that sends paid VIP users heading to the VIP page to the purchased-VIP page
 * instead, and lets every other navigation continue.
 */
package com.garteto.wm_common.interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.wm_common.vip.VipUtils;

public class VipInterceptor implements IInterceptor {
    private Context mContext = null;

    @Override
    public void init(Context context) {
        mContext = context;
    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        String path = postcard.getPath();
        // Without a context from init, every postcard continues unchanged. The redirect keeps the
        // original extras and does not call the callback for the original postcard.
        if (mContext != null && "/vip/main/".equals(path) && VipUtils.isPayVip()) {
            ARouter.getInstance()
                    //会员页面
                    .build("/vip_purchased/main/")
                    .with(postcard.getExtras())
                    .navigation(mContext);
        } else {
            callback.onContinue(postcard);
        }
    }
}
