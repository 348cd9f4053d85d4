/*
 * Holds state for re-checking VIP status with the server after a purchase flow. A caller asks
 * requestServerVipStatus for a LiveData and observes it: true means success, and false means
 * cancel or error. Each outcome is also tracked under the "vip_purchase_c" event. The
 * needRequestServerAgain flag and showBindTipsDialog are plain shared state for the hosting screen
 * to set and read.
 */
package com.garteto.scanner.module.usercenter;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;

import com.garteto.wm_common.tracker.TrackHelper;
import com.wm.common.pay.PayUtil;
import com.wm.common.user.UserManager;

import java.util.concurrent.atomic.AtomicBoolean;

public class FixPayViewModel extends AndroidViewModel {

    public final MutableLiveData<Boolean> showBindTipsDialog;

    /**
     * Starts false, and AtomicBoolean lets any thread read and write it.
     */
    private final AtomicBoolean needRequestServerAgain = new AtomicBoolean(false);

    public FixPayViewModel(Application application) {
        super(application);
        showBindTipsDialog = new MutableLiveData<>();
        needRequestServerAgain.set(false);
    }

    public boolean needRequestServerAgain() {
        return needRequestServerAgain.get();
    }

    public void setNeedRequestServerAgain(boolean needRequest) {
        needRequestServerAgain.set(needRequest);
    }

    /**
     * Returns a new LiveData on every call, so each observer sees only the outcome of its own
     * request. The value 600 is passed through to PayUtil unchanged.
     */
    public MutableLiveData<Boolean> requestServerVipStatus(Activity context) {
        TrackHelper.track("vip_purchase_c", "non_callback");
        final MutableLiveData<Boolean> requestSeverResult = new MutableLiveData<>();
        PayUtil.requestVipInfoAndDelay(context, new UserManager.Callback() {
            @Override
            public void onSuccess() {
                requestSeverResult.setValue(true);
                TrackHelper.track("vip_purchase_c", "req_server_s");
            }

            @Override
            public void onCancel() {
                requestSeverResult.setValue(false);
                TrackHelper.track("vip_purchase_c", "req_server_c");
            }

            @Override
            public void onError() {
                requestSeverResult.setValue(false);
                TrackHelper.track("vip_purchase_c", "req_server_e");
            }
        }, 600);
        return requestSeverResult;
    }

}
