package com.wm.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.garteto.scanner.module.usercenter.R;
import com.garteto.scanner.module.usercenter.ui.MineActivity;
import com.garteto.scanner.module.usercenter.ui.NewCommonProblemActivity;
import com.garteto.wm_common.helper.FuncSatisfyHelper;
import com.garteto.wm_common.ocr_mixture_api.abtest.MixtureRecConfig;
import com.garteto.wm_common.remote_config.comment_control.CommentControl;
import com.garteto.wm_common.remote_config.comment_control.CommentFunc;
import com.garteto.wm_common.remote_config.common_problem.CommonProblemHelper;
import com.garteto.wm_common.remote_config.invoice_control.InvoiceControl;
import com.garteto.wm_common.remote_config.questionnaire_control.QuestionnaireControl;
import com.mellario.textscanner.SDKInitListenerImpl;

import com.wm.common.CommonConfig;
import com.wm.common.WmTestSupport;
import com.wm.common.ad.AdManager;
import com.wm.common.privacy.PrivacyManager;
import com.wm.common.user.Api;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import appserver.AppServer;
import localserver.OutsideServer;

/**
 * The remote configuration, with the app's own defaultConfig.json when the server does not answer;
 * with it at the start the remote switches of the common layer (rating entry, invoice,
 * questionnaire, cloud common problems, OCR mixture test, satisfaction survey).
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigUtilTest {

    @BeforeClass
    public static void startServer() throws Exception {
        WmTestSupport.startServer();
        OutsideServer.start();
    }

    @Before
    public void setUp() {
        WmTestSupport.setUp();
        CommonConfig.getInstance().setRemoteConfigUrl(Api.REMOTE_CONFIG).setRemoteConfigAppFlag("textscanner");
        CommonConfig.getInstance().getAdBeans().clear();
        CommonConfig.getInstance().setOneMonthPrice(0);
    }

    /** As at the app's start: the stored (or shipped) configuration, then the server's. */
    private static void loadConfig() throws InterruptedException {
        RemoteConfigUtil.initConfig(RuntimeEnvironment.getApplication());
        RemoteConfigUtil.getRemoteConfig();
        WmTestSupport.await(() -> AppServer.requests().contains(AppServer.CONFIG_PATH));
        Thread.sleep(300);
        WmTestSupport.await(() -> true);
    }

    @Test
    public void takesTheServersConfiguration() throws Exception {
        loadConfig();
        assertTrue(RemoteConfigUtil.hasRemoteConfig());
        assertEquals(30, CommonConfig.getInstance().refreshFrequency);
        assertEquals(25.0, CommonConfig.getInstance().getOneMonthPrice(), 0.001);
        assertEquals("the defaults fill the prices the server left out",
                198.0, CommonConfig.getInstance().getTwoYearsPrice(), 0.001);
        assertEquals(5, CommonConfig.getInstance().getAdBeans().size());
        assertTrue(AdManager.adManagers.containsKey("toutiao"));
    }

    @Test
    public void fallsBackToTheShippedConfigurationOnAServerError() throws Exception {
        AppServer.failNext(1);
        loadConfig();
        assertFalse(RemoteConfigUtil.hasRemoteConfig());
        assertEquals(60, CommonConfig.getInstance().refreshFrequency);
        assertEquals(28.0, CommonConfig.getInstance().getOneMonthPrice(), 0.001);
        assertEquals("toutiao", CommonConfig.getInstance().getAdBeans().get(0).getPlatform());
    }

    @Test
    public void theStartFetchesTheRemoteSwitchesAndTheCommonProblemsComeFromThem() throws Exception {
        // agreed on an earlier launch: the Application's start loads the remote settings
        SPUtil.putBoolean("isPrivacyPolicyAgree", true);
        PrivacyManager.getInstance().privacyPolicyCheckAndInitThirdSdk(new SDKInitListenerImpl());
        CommentControl.clickSatisFunc(CommentFunc.WZSB);
        WmTestSupport.await(() -> InvoiceControl.invoiceEnable() && QuestionnaireControl.questionnaireEnable()
                && CommentControl.showCommentEntry(CommentFunc.WZSB) && CommonProblemHelper.hasCloudData()
                && "ocr_mixture".equals(MixtureRecConfig.getInstance().firstTestName())
                && !SPUtils.getInstance().getString("func_satisfy_bean").isEmpty());
        assertFalse("the survey is closed", FuncSatisfyHelper.isCanShowFuncSatisfyDialog("wzsb"));

        // the mine page's common problems now list the cloud's questions
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/user_center/main/").navigation(host);
        MineActivity mine = Robolectric.buildActivity(MineActivity.class, started(host)).setup().get();
        mine.findViewById(R.id.ll_center_common_problem).performClick();
        Intent problems = started(mine);
        assertEquals(NewCommonProblemActivity.class.getName(), problems.getComponent().getClassName());
        RecyclerView hot = Robolectric.buildActivity(NewCommonProblemActivity.class, problems).setup().get()
                .findViewById(R.id.recycler_view_problem);
        hot.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        hot.layout(0, 0, 1080, 1920);
        assertEquals("我开通了会员可以开发票吗？", ((TextView) hot.getChildAt(0).findViewById(R.id.tv_group_kind)).getText().toString());
    }

    private static Intent started(Activity from) throws InterruptedException {
        WmTestSupport.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }
}
