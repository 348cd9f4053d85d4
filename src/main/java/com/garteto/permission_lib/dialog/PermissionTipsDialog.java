/*
 * Non-cancelable bottom-sheet dialog that shows a camera row, a storage row or both, together with
 * an OK button. A static show() for either a fragment or an activity sets the Permission variant
 * and the listener, then adds the dialog to the child or support fragment manager. onViewCreated
 * hides the row the variant does not cover. OK dismisses the dialog and then calls onConfirm.
 * onStart stretches the window to the screen width and pins it to the bottom.
 */
package com.garteto.permission_lib.dialog;

import android.Manifest;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.garteto.permission_lib.R;

public class PermissionTipsDialog extends BottomSheetDialogFragment {
    /**
     * Defaults to ALL, so both rows show when show() is bypassed or the fragment is recreated,
     * because the framework rebuilds it without these fields.
     */
    private Permission permission = Permission.ALL;
    /**
     * These views are bound in onViewCreated from dialog_permission_tips_layout.
     */
    View cameraLayout, storageLayout, tvOk;

    /**
     * 修改弹窗属性
     */
    private void fix() {
        try {
            Resources resources = requireActivity().getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            Window window = getDialog().getWindow();
            if (window == null) return;
            WindowManager.LayoutParams params = window.getAttributes();
            if (params == null) return;
            params.width = metrics.widthPixels;
            // The window is full width and pinned to the bottom edge; any failure here is printed
            // and the default window is kept.
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null unless set by show(); with a null listener, OK only dismisses the dialog.
     */
    private OnOperationListener onOperationListener;

    private void setListener(OnOperationListener listener) {
        this.onOperationListener = listener;
    }

    private void setPermission(Permission permission) {
        this.permission = permission;
    }

    public static void show(Fragment fragment, Permission permission, OnOperationListener listener) {
        if (null == fragment) return;
        PermissionTipsDialog permissionTipsDialogFragment = new PermissionTipsDialog();
        permissionTipsDialogFragment.setPermission(permission);
        permissionTipsDialogFragment.setListener(listener);
        permissionTipsDialogFragment.show(fragment.getChildFragmentManager(), "permissionTipsDialog");
    }

    public static void show(FragmentActivity fragmentActivity, Permission permission, OnOperationListener listener) {
        if (null == fragmentActivity) return;
        // Unlike the fragment overload, this one also skips a finishing or destroyed activity, so
        // no transaction is attempted on a host that is going away.
        if (!fragmentActivity.isFinishing() && !fragmentActivity.isDestroyed()) {
            PermissionTipsDialog permissionTipsDialogFragment = new PermissionTipsDialog();
            permissionTipsDialogFragment.setPermission(permission);
            permissionTipsDialogFragment.setListener(listener);
            permissionTipsDialogFragment.show(fragmentActivity.getSupportFragmentManager(), "permissionTipsDialog");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.PermissionTipsDialogFragmentTheme);
        // Back presses and outside taps do not close the sheet, which leaves OK to close it.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_permission_tips_layout, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        fix();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cameraLayout = view.findViewById(R.id.ll_camera);
        storageLayout = view.findViewById(R.id.ll_storage);
        tvOk = view.findViewById(R.id.tv_ok);

        // CAMERA hides the storage row and STORAGE hides the camera row; ALL, and a null variant,
        // keep both rows visible.
        if (null != permission) {
            switch (permission) {
                case CAMERA:
                    storageLayout.setVisibility(View.GONE);
                    break;
                case STORAGE:
                    cameraLayout.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before onConfirm is called, so a request started by the
                // listener runs while the sheet is already closing.
                dismissAllowingStateLoss();
                if (null != onOperationListener) {
                    onOperationListener.onConfirm();
                }
            }
        });
    }

    public enum Permission {
        /**
         * Each constant carries a string: the camera permission, the storage permission group, or
         * the literal all; the switch in onViewCreated keys on the constant itself.
         */
        CAMERA(Manifest.permission.CAMERA), STORAGE(Manifest.permission_group.STORAGE), ALL("all");
        public String permission;

        Permission(String permission) {
            this.permission = permission;
        }
    }

    /**
     * Callers must implement onConfirm; onCancel has an empty default, so overriding it is
     * optional.
     */
    public static abstract class OnOperationListener {
        public abstract void onConfirm();

        public void onCancel(){

        }
    }
}
