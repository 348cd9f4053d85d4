package com.garteto.scanner.module.usercenter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.usercenter.R;
import com.wm.common.WmTestSupport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;

import appserver.AppServer;

/**
 * Help and feedback: a common problem opens its answer page; the feedback entry of the mine page
 * sends the text to the app's server.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpAndFeedbackTest {

    private Activity host;

    @BeforeClass
    public static void startServer() throws Exception {
        WmTestSupport.startServer();
    }

    @Before
    public void setUp() {
        WmTestSupport.setUp();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // ARouter keeps the Application of the first test; each test has its own.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
    }

    private Intent started(Activity from) throws InterruptedException {
        WmTestSupport.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void aCommonProblemOpensItsAnswerPage() throws Exception {
        ARouter.getInstance().build("/user_center/common_problem").withInt("question_type_index", 0).navigation(host);
        CommonProblemActivity problems = Robolectric.buildActivity(CommonProblemActivity.class, started(host)).setup().get();

        RecyclerView groups = problems.findViewById(R.id.recycler_view_problem);
        RecyclerView questions = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycler_view_child);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        questions.findViewHolderForAdapterPosition(0).itemView.performClick();
        WmTestSupport.await(() -> app.peekNextStartedActivity() != null);
        Intent answer = app.getNextStartedActivity();
        assertEquals(QuestionWebViewActivity.class.getName(), answer.getComponent().getClassName());

        QuestionWebViewActivity page = Robolectric.buildActivity(QuestionWebViewActivity.class, answer).setup().get();
        WebView webView = page.findViewById(R.id.webview);
        assertEquals("file:///android_asset/common_problem/1_account_pay_vip/1.html", shadowOf(webView).getLastLoadedUrl());
    }

    /** Opens the first common problem's answer page and returns its web view. */
    private static WebView answerPage() {
        Intent answer = new Intent(RuntimeEnvironment.getApplication(), QuestionWebViewActivity.class)
                .putExtra("path_web", "file:///android_asset/common_problem/1_account_pay_vip/1.html");
        return Robolectric.buildActivity(QuestionWebViewActivity.class, answer).setup().get().findViewById(R.id.webview);
    }

    @Test
    public void theAnswerPageCallsOnlyServeTheAppsOwnPages() throws Exception {
        WebView webView = answerPage();
        WebViewClient client = shadowOf(webView).getWebViewClient();
        Object pageCalls = shadowOf(webView).getJavascriptInterface("android");
        Method feedback = pageCalls.getClass().getMethod("jumpToFeedbackPage");
        feedback.setAccessible(true);

        // a site the answer links to, followed inside the page
        client.onPageStarted(webView, "https://www.example.com/", null);
        feedback.invoke(pageCalls);
        assertNull(ShadowDialog.getLatestDialog());

        // back on the answer page, its feedback button opens the feedback dialog
        client.onPageStarted(webView, "file:///android_asset/common_problem/1_account_pay_vip/1.html", null);
        feedback.invoke(pageCalls);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theAnswerPageButtonsOpenTheirDialogsFromThePagesThread() throws Exception {
        WebView webView = answerPage();
        shadowOf(webView).getWebViewClient().onPageStarted(webView, "file:///android_asset/common_problem/1_account_pay_vip/1.html", null);
        Object pageCalls = shadowOf(webView).getJavascriptInterface("android");
        // the page's scripts call in on the WebView's own thread; logged out, the invoice asks to log in
        for (String call : new String[]{"jumpToFeedbackPage", "jumpTpInvoice"}) {
            Method method = pageCalls.getClass().getMethod(call);
            method.setAccessible(true);
            Throwable[] failed = new Throwable[1];
            Thread bridge = new Thread(() -> {
                try {
                    method.invoke(pageCalls);
                } catch (Throwable e) {
                    failed[0] = e;
                }
            });
            bridge.start();
            bridge.join();
            assertNull(call, failed[0]);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertTrue(call, ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().dismiss();
        }
    }

    @Test
    public void feedbackFromTheMinePageReachesTheServer() throws Exception {
        ARouter.getInstance().build("/user_center/main/").navigation(host);
        MineActivity mine = Robolectric.buildActivity(MineActivity.class, started(host)).setup().get();

        mine.findViewById(R.id.ll_center_feedback).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = (EditText) shadowOf(dialog).getView();
        input.setText("识别结果里少了一行");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        WmTestSupport.await(() -> AppServer.feedback().contains("识别结果里少了一行"));
        assertTrue(AppServer.requests().contains("Statistics_branch/transit/addData"));
    }
}
