package com.garteto.scanner.module.card_scan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.camera.ui.CameraCardV2Activity;
import com.garteto.scanner.module.camera.view.card_scan.CardScanLayout;
import com.wm.common.WmTestSupport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Card type list: "more" in the card camera's type bar opens /card/more_type/; a type found by
 * search is handed back and the camera frames that type.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreCardTypeActivityTest {

    @BeforeClass
    public static void startServers() throws Exception {
        WmTestSupport.startServer();
    }

    @Before
    public void setUp() {
        WmTestSupport.setUp();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static View layOut(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void typePickedFromTheListIsFramedByTheCamera() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/camera_card/main_v2/").navigation(host);
        WmTestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        CameraCardV2Activity camera = Robolectric.buildActivity(CameraCardV2Activity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        RecyclerView bar = (RecyclerView) ((android.view.ViewGroup) camera.findViewById(R.id.layout_list)).getChildAt(0);
        layOut(bar, 0).performClick();
        WmTestSupport.await(() -> shadowOf(camera).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult forResult = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(MoreCardTypeActivity.class.getName(), forResult.intent.getComponent().getClassName());

        MoreCardTypeActivity list = Robolectric.buildActivity(MoreCardTypeActivity.class, forResult.intent).setup().get();
        ((EditText) list.findViewById(R.id.search_view)).setText("结婚证");
        View found = layOut((RecyclerView) layOut((RecyclerView) list.findViewById(R.id.recycler_view_type), 0)
                .findViewById(R.id.recycler_view_item_content), 0);
        found.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());

        shadowOf(camera).receiveResult(forResult.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        WmTestSupport.await(() -> true);
        assertEquals("MORE_TYPE_188_128", ((CardScanLayout) camera.findViewById(R.id.card_scan_layout)).getCurrentBasicCardType());
        assertEquals(View.VISIBLE, camera.findViewById(R.id.layout_bottom_bar).getVisibility());
    }
}
