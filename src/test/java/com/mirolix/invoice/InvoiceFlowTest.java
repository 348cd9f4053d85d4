package com.mirolix.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.usercenter.ui.CommonProblemActivity;
import com.garteto.scanner.module.usercenter.ui.MineActivity;
import com.garteto.scanner.module.usercenter.ui.vip.InvoiceActivity;
import com.mirolix.invoice.bean.MakeOutInvoiceData;
import com.mirolix.invoice.ui.InvoiceDetailActivity;
import com.mirolix.invoice.ui.InvoiceHomeActivity;
import com.mirolix.invoice.ui.InvoiceInfoActivity;
import com.mirolix.invoice.ui.MakeOutInvoiceActivity;
import com.mirolix.invoice.ui.MakeOutInvoiceHistoryActivity;
import com.mirolix.invoice.ui.ReSendEmailActivity;
import com.wm.alipay.AliManager;
import com.wm.common.WmTestSupport;
import com.wm.common.user.UserManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import appserver.AppServer;

/**
 * Invoicing a paid order: invoice home, order list, invoice info with its confirmation, the
 * history and an invoice's detail, where it is sent again to another address. Without the remote
 * switch the invoice entry of the common problems opens the plain invoice request form instead.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceFlowTest {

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

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void clickRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(position).performClick();
    }

    @Test
    public void paidOrderIsInvoicedAndSentAgain() throws Exception {
        WmTestSupport.logIn(host, "13800000031");
        final int[] done = new int[1];
        AliManager.getInstance().pay(host, "12", 98.0, new UserManager.Callback() {
            @Override
            public void onSuccess() {
                done[0]++;
            }

            @Override
            public void onError() {
                done[0]++;
            }

            @Override
            public void onCancel() {
                done[0]++;
            }
        }, "test", null);
        WmTestSupport.await(() -> done[0] > 0);
        AppServer.Order order = AppServer.orders().get(0);
        AppServer.markPaid(order.outTradeNo);

        InvoiceManager.getInstance().showInvoice(host);
        InvoiceHomeActivity home = next(host, InvoiceHomeActivity.class);
        home.findViewById(R.id.v_make_out_layout).performClick();
        MakeOutInvoiceActivity orders = next(home, MakeOutInvoiceActivity.class);
        WmTestSupport.await(() -> orders.mOrderList != null);
        assertEquals(1, orders.mOrderList.size());
        assertEquals(order.outTradeNo, orders.mOrderList.get(0).getOrderNo());

        clickRow(orders.findViewById(R.id.recycle_view), 0);
        assertEquals("98.0", ((TextView) orders.findViewById(R.id.tv_total_amount)).getText().toString());
        orders.findViewById(R.id.btn_next).performClick();

        InvoiceInfoActivity info = next(orders, InvoiceInfoActivity.class);
        assertFalse(info.mSubmit.isClickable());
        info.findViewById(R.id.tv_type_personal).performClick();
        ((EditText) info.findViewById(R.id.et_input_title)).setText("张三");
        ((EditText) info.findViewById(R.id.et_input_email)).setText("zhangsan@mail.example");
        assertTrue(info.mSubmit.isClickable());
        info.mSubmit.performClick();
        assertEquals(View.VISIBLE, info.findViewById(R.id.v_confirm_info_layout).getVisibility());
        info.findViewById(R.id.btn_confirm_submit).performClick();
        WmTestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        JSONObject invoice = AppServer.invoices().get(0);
        assertEquals(order.outTradeNo, invoice.getString("orderNo"));
        assertEquals("张三", invoice.getString("buyerName"));

        Dialog stateDialog = ShadowDialog.getLatestDialog();
        stateDialog.findViewById(R.id.btn_know).performClick();
        MakeOutInvoiceHistoryActivity history = next(info, MakeOutInvoiceHistoryActivity.class);
        WmTestSupport.await(() -> history.mOrderList != null);
        assertEquals(1, history.mOrderList.size());
        clickRow(history.findViewById(R.id.recycle_view), 0);

        InvoiceDetailActivity detail = next(history, InvoiceDetailActivity.class);
        MakeOutInvoiceData data = detail.mInvoiceData;
        assertEquals(invoice.getString("invoiceOrderNo"), data.getInvoiceOrderNo());
        assertEquals("张三", ((TextView) detail.findViewById(R.id.tv_confirm_title)).getText().toString());
        detail.findViewById(R.id.btn_resend).performClick();

        ReSendEmailActivity resend = next(detail, ReSendEmailActivity.class);
        ((EditText) resend.findViewById(R.id.et_input_email)).setText("other@mail.example");
        resend.findViewById(R.id.btn_submit).performClick();
        WmTestSupport.await(() -> "other@mail.example".equals(AppServer.invoices().get(0).optString("email")));
    }

    @Test
    public void refreshingTheOrderListDropsTheChosenOrders() throws Exception {
        WmTestSupport.logIn(host, "13800000033");
        final int[] done = new int[1];
        AliManager.getInstance().pay(host, "12", 98.0, new UserManager.Callback() {
            @Override
            public void onSuccess() {
                done[0]++;
            }

            @Override
            public void onError() {
                done[0]++;
            }

            @Override
            public void onCancel() {
                done[0]++;
            }
        }, "test", null);
        WmTestSupport.await(() -> done[0] > 0);
        AppServer.markPaid(AppServer.orders().get(0).outTradeNo);

        InvoiceManager.getInstance().showInvoice(host);
        InvoiceHomeActivity home = next(host, InvoiceHomeActivity.class);
        home.findViewById(R.id.v_make_out_layout).performClick();
        MakeOutInvoiceActivity orders = next(home, MakeOutInvoiceActivity.class);
        WmTestSupport.await(() -> orders.mOrderList != null);
        clickRow(orders.findViewById(R.id.recycle_view), 0);
        assertEquals("98.0", ((TextView) orders.findViewById(R.id.tv_total_amount)).getText().toString());

        // the reloaded orders come unselected, so nothing is chosen any more
        List<?> before = orders.mOrderList;
        orders.findViewById(R.id.tv_right_btn).performClick();
        WmTestSupport.await(() -> orders.mOrderList != before);
        assertEquals("0.0", ((TextView) orders.findViewById(R.id.tv_total_amount)).getText().toString());
        orders.findViewById(R.id.btn_next).performClick();
        assertEquals("未选中订单～", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(orders).getNextStartedActivity());
    }

    @Test
    public void theCommonProblemsInvoiceFormSendsTheRequestButNotWithoutATaxNumber() throws Exception {
        WmTestSupport.logIn(host, "13800000032");
        ARouter.getInstance().build("/user_center/main/").navigation(host);
        WmTestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        MineActivity mine = next(host, MineActivity.class);
        mine.findViewById(com.garteto.scanner.module.usercenter.R.id.ll_center_common_problem).performClick();
        WmTestSupport.await(() -> shadowOf(mine).peekNextStartedActivity() != null);
        CommonProblemActivity problems = next(mine, CommonProblemActivity.class);
        problems.findViewById(com.garteto.scanner.module.usercenter.R.id.iv_invoice_layout).performClick();
        InvoiceActivity form = next(problems, InvoiceActivity.class);

        ((EditText) form.findViewById(com.garteto.scanner.module.usercenter.R.id.et1)).setText("张三");
        ((EditText) form.findViewById(com.garteto.scanner.module.usercenter.R.id.et3)).setText("zhangsan@mail.example");
        ((EditText) form.findViewById(com.garteto.scanner.module.usercenter.R.id.et4)).setText("TN0001");
        form.findViewById(com.garteto.scanner.module.usercenter.R.id.btn).performClick();
        assertEquals("税号不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        ((EditText) form.findViewById(com.garteto.scanner.module.usercenter.R.id.et2)).setText("91110000000000000X");
        form.findViewById(com.garteto.scanner.module.usercenter.R.id.btn).performClick();
        WmTestSupport.await(form::isFinishing);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        String request = AppServer.feedback().get(0);
        assertTrue(request, request.startsWith("#开票信息#") && request.contains("抬头:张三") && request.contains("税号:91110000000000000X")
                && request.contains("订单号:TN0001") && request.contains("地址:?"));
    }
}
