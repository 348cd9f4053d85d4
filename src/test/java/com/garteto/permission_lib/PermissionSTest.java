package com.garteto.permission_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.garteto.permission_lib.callback.PermissionCallback;
import com.garteto.permission_lib.dialog.PermissionTipsDialog;
import com.garteto.permission_lib.holder.PermissionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionSTest {

    private final List<String> calls = new ArrayList<>();

    private final PermissionCallback callback = new PermissionCallback() {
        @Override
        public void allPermissionsGranted() {
            calls.add("granted");
        }
    };

    @Test
    public void deniedCameraShowsTipsWithCameraSectionOnly() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        Shadows.shadowOf(activity).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        PermissionS.checkCameraStoragePermissions(activity, callback);
        ShadowLooper.idleMainLooper();

        PermissionTipsDialog dialog = (PermissionTipsDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("permissionTipsDialog");
        View view = dialog.getView();
        assertEquals(View.VISIBLE, view.findViewById(R.id.ll_camera).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.ll_storage).getVisibility());
        assertTrue(calls.isEmpty());
    }

    @Test
    public void allGrantedCallsBackWithoutDialog() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        Shadows.shadowOf(activity).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        PermissionS.checkCameraStoragePermissions(activity, callback);

        assertEquals(1, calls.size());
        assertEquals("granted", calls.get(0));
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("permissionTipsDialog"));
    }

    @Test
    public void interruptedRequestIsNotReportedAsGranted() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        Shadows.shadowOf(activity).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        PermissionS.checkCameraStoragePermissions(activity, callback);
        ShadowLooper.idleMainLooper();
        PermissionTipsDialog dialog = (PermissionTipsDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("permissionTipsDialog");
        dialog.getView().findViewById(R.id.tv_ok).performClick();
        ShadowLooper.idleMainLooper();

        // The system ends the request without an answer: empty permission and result arrays.
        PermissionFragment holder = (PermissionFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("PermissionFragment");
        holder.onRequestPermissionsResult(100, new String[0], new int[0]);

        assertTrue(calls.isEmpty());
    }

    @Test
    public void deniedOnceShowsTheTipsDialogAgain() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        Shadows.shadowOf(activity).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        PermissionS.checkCameraStoragePermissions(activity, callback);
        ShadowLooper.idleMainLooper();
        PermissionTipsDialog dialog = (PermissionTipsDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("permissionTipsDialog");
        dialog.getView().findViewById(R.id.tv_ok).performClick();
        ShadowLooper.idleMainLooper();

        // The user denies the camera without choosing "don't ask again".
        Shadows.shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        PermissionFragment holder = (PermissionFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("PermissionFragment");
        holder.onRequestPermissionsResult(100,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();

        PermissionTipsDialog again = (PermissionTipsDialog) holder.getChildFragmentManager()
                .findFragmentByTag("permissionTipsDialog");
        assertNotNull(again);
        assertEquals(View.VISIBLE, again.getView().findViewById(R.id.ll_camera).getVisibility());
        assertEquals(View.GONE, again.getView().findViewById(R.id.ll_storage).getVisibility());
        assertTrue(calls.isEmpty());
    }
}
