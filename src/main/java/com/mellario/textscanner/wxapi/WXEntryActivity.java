/*
 * Activity that receives callbacks from the WeChat SDK: onCreate builds an API object and hands it
 * the launching intent, which dispatches to onReq or onResp. onResp shows a toast for failed
 * shares, passes a successful login's code to WxManager, and shows a toast for a cancelled or
 * denied login. Once onResp has run the activity closes, whatever the response type.
 */
package com.mellario.textscanner.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wm.common.CommonConfig;
import com.wm.weixin.WxManager;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The app id comes from CommonConfig; handleIntent parses the intent and calls back into
        // this activity synchronously.
        IWXAPI api = WXAPIFactory.createWXAPI(this, CommonConfig.getInstance().getWxAppId(), false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // For shares, only cancel, denied and unsupported errors show a toast; success and any
        // other error code finish silently.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            switch (baseResp.errCode){
                case BaseResp.ErrCode.ERR_OK:
                    break;

                case BaseResp.ErrCode.ERR_USER_CANCEL:
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                case BaseResp.ErrCode.ERR_UNSUPPORT:
                    Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
                    break;

                default:
                    break;
            }
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // The cast holds because this branch runs only when the response type is
                    // COMMAND_SENDAUTH.
                    SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                    String code = resp.code;
                    // The one-time auth code is handed to WxManager, which takes over the rest of
                    // the login flow outside this activity.
                    WxManager.getInstance().getWxTaken(code);
                    break;

                case BaseResp.ErrCode.ERR_USER_CANCEL:
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show();
                    break;

                default:
                    break;
            }
        }
        // Reached for every response type, including types that neither branch handles, so the
        // activity never stays open after onResp.
        finish();
    }
}
