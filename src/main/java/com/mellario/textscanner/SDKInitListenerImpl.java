package com.mellario.textscanner;

import com.garteto.wm_common.helper.FuncSatisfyHelper;
import com.garteto.wm_common.ocr_mixture_api.abtest.helper.MixtureAbTestHelper;
import com.garteto.wm_common.remote_config.comment_control.CommentControl;
import com.garteto.wm_common.remote_config.common_problem.CommonProblemHelper;
import com.garteto.wm_common.remote_config.invoice_control.InvoiceControl;
import com.garteto.wm_common.remote_config.questionnaire_control.QuestionnaireControl;
import com.tencent.smtt.sdk.QbSdk;
import com.wm.common.privacy.SdkInitListener;
import com.wm.common.util.RemoteConfigUtil;
import com.wm.phoneLogin.PhoneLoginManager;

/**
 * The app's third-party SDKs that may start only once the privacy policy is agreed: the remote
 * configuration with the remote switches (rating entry, invoice, questionnaire, common problems,
 * the OCR mixture test, satisfaction survey), the one-key phone login and the Tencent X5 web core.
 * The Application runs it at start (fromType 0, when already agreed), the splash right after the
 * user agrees (fromType 1).
 */
public class SDKInitListenerImpl extends SdkInitListener {

    @Override
    public boolean isInitAnalysisSdk() {
        return true;
    }

    @Override
    public void initThirdSdk(int fromType) {
        RemoteConfigUtil.getRemoteConfig();
        CommentControl.fetchConfig();
        InvoiceControl.fetchConfig();
        QuestionnaireControl.fetchConfig();
        CommonProblemHelper.fetchConfig();
        MixtureAbTestHelper.fetchConfig();
        FuncSatisfyHelper.fetchConfig();
        PhoneLoginManager.getInstance().init(MyApplication.getSharedApplication());
        QbSdk.initX5Environment(MyApplication.context, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean isX5) {
                MyApplication.istencentX5 = isX5;
            }
        });
    }
}
