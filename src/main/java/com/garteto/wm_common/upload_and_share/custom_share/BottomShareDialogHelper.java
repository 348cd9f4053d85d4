/*
 * Static entry points that create a BottomShareDialog for a MIME type, attach it to an activity's
 * fragment manager, and decide what a tap on an app does. show and showImageDialog pass the
 * caller's listener through. The two showDialogWith methods supply their own listener, which sends
 * a file path through ShareHelper.
 */
package com.garteto.wm_common.upload_and_share.custom_share;

import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.garteto.wm_common.upload_and_share.WeChatShareHelper;

/**
 * 底部分享弹窗Helper类
 */
public class BottomShareDialogHelper {
    public static void show(AppCompatActivity activity, String mineType,BottomShareDialog.ShareAdapter.OnItemClickListener onItemClickListener) {
        BottomShareDialog bottomShareDialog = BottomShareDialog.newInstance(mineType);
        // Setting the listener after show still works, because the dialog reads it only when an
        // item is tapped.
        bottomShareDialog.show(activity.getSupportFragmentManager(), "bottomShareDialog");
        bottomShareDialog.setOnItemClickListener(onItemClickListener);
    }

    public static void showImageDialog(AppCompatActivity activity, BottomShareDialog.ShareAdapter.OnItemClickListener onItemClickListener) {
        BottomShareDialog bottomShareDialog = BottomShareDialog.newInstance("image/*");
        bottomShareDialog.show(activity.getSupportFragmentManager(), "bottomShareDialog");
        bottomShareDialog.setOnItemClickListener(onItemClickListener);
    }

    public static void showDialogWithShareImage(final AppCompatActivity activity, final String imagePath) {
        if (activity == null || activity.isFinishing()) return;
        BottomShareDialog bottomShareDialog = BottomShareDialog.newInstance("image/*");
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.add(bottomShareDialog,"bottomShareDialog");
        // Unlike show, this commit still goes through after the activity has saved its state,
        // though the dialog is then not restored.
        transaction.commitAllowingStateLoss();
        bottomShareDialog.setOnItemClickListener((v, shareItemInfo) -> {
            if (shareItemInfo.isWeChatShare()) {
                WeChatShareHelper.shareImage(imagePath);
            } else {
                ShareHelper.share(activity,shareItemInfo.getResolveInfo(),imagePath,"image/*");
            }
        });

    }

    public static void showDialogWithSharePdf(final AppCompatActivity activity, final String pdfPath) {
        BottomShareDialog bottomShareDialog = BottomShareDialog.newInstance("application/*");
        if (activity == null || activity.isFinishing()) return;
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.add(bottomShareDialog,"bottomShareDialog");
        transaction.commitAllowingStateLoss();
        bottomShareDialog.setOnItemClickListener((v, shareItemInfo) -> ShareHelper.share(activity,shareItemInfo.getResolveInfo(),pdfPath));
    }

}
