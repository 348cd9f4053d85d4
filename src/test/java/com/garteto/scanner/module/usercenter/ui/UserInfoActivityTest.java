package com.garteto.scanner.module.usercenter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.usercenter.R;
import com.wm.common.WmTestSupport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import appserver.AppServer;

/**
 * The user info page at /user_center/user_info_page: a bound phone is changed with the SMS code
 * sent to the new number, on the same account.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    private static final String OLD_PHONE = "13800000111";
    private static final String NEW_PHONE = "13800000112";

    private Activity host;

    @BeforeClass
    public static void startServer() throws Exception {
        WmTestSupport.startServer();
    }

    @Before
    public void setUp() {
        WmTestSupport.setUp();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void theBoundPhoneIsChangedWithTheNewNumbersCode() throws Exception {
        WmTestSupport.logIn(host, OLD_PHONE);
        String userId = AppServer.account(OLD_PHONE).userId;
        ARouter.getInstance().build("/user_center/user_info_page").navigation(host);
        WmTestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        TextView phone = activity.findViewById(R.id.tv_phone_number);
        assertEquals(OLD_PHONE, phone.getText().toString());

        ((View) phone.getParent()).performClick();
        WmTestSupport.await(() -> true);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("modifyPhoneNumberDialog");
        assertNotNull(dialog);
        View form = dialog.getView();
        ((EditText) form.findViewById(R.id.et_bind_phone_number)).setText(NEW_PHONE);
        int toasts = ShadowToast.shownToastCount();
        form.findViewById(R.id.tv_bind_send_msg_code).performClick();
        // The code is asked for 300 ms after the token refresh answers; its answer shows a toast,
        // which must come before the change's own.
        WmTestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return ShadowToast.shownToastCount() > toasts;
        });
        ((EditText) form.findViewById(R.id.et_bind_phone_verify_code)).setText(AppServer.codeFor(NEW_PHONE));
        form.findViewById(R.id.tv_bind_phone_submit).performClick();

        WmTestSupport.await(() -> "修改成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(NEW_PHONE, phone.getText().toString());
        assertEquals("the same account", userId, AppServer.account(NEW_PHONE).userId);
        // stored: the page opened again shows the new number
        ARouter.getInstance().build("/user_center/user_info_page").navigation(host);
        WmTestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        UserInfoActivity again = Robolectric.buildActivity(UserInfoActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals(NEW_PHONE, ((TextView) again.findViewById(R.id.tv_phone_number)).getText().toString());
    }
}
