package com.garteto.id_photo_maker.ui;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.id_photo_maker.IdPhotoBaseActivity;
import com.garteto.id_photo_maker.R;
import com.garteto.id_photo_maker.bean.ClotheBean;
import com.garteto.id_photo_maker.bean.ClothesChangeBean;
import com.garteto.id_photo_maker.bean.EditBgColorType;
import com.garteto.id_photo_maker.bean.PhotoTypeBean;
import com.garteto.id_photo_maker.bean.SaveImageIntentParam;
import com.garteto.id_photo_maker.fragment.AIClothesEditImageFragment;
import com.garteto.id_photo_maker.fragment.BaseEditImageFragment;
import com.garteto.id_photo_maker.fragment.NormalEditImageFragment;
import com.garteto.id_photo_maker.utils.ClothesChangeUtils;
import com.garteto.id_photo_maker.utils.DataHolder;
import com.garteto.id_photo_maker.utils.DialogUtils;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.ThreadPoolManager;
import com.garteto.wm_common.vip.VipUtils;

import java.io.File;

/**
 * ID photo editor: the cut-out person on a background colour with clothes and make-up
 * (NormalEditImageFragment), or AI clothes for members (AIClothesEditImageFragment).
 */
public class IdPhotoImageEditActivity extends IdPhotoBaseActivity {

    public PhotoTypeBean.PhotoTypeSizeBean infoSizeBean;
    public String foregroundImagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_photo_image_edit);
        ARouter.getInstance().inject(this);
        initAIClothes();
        show(NormalEditImageFragment.class);
        TrackHelper.track("IEA_show");
    }

    /**
     * AI clothes are offered to paying members; the others get the plain clothes templates.
     */
    private void initAIClothes() {
        DialogUtils.showWaitDialog();
        ThreadPoolManager.post(new IdPhotoImageEditAiClothesRunnable(this));
    }

    public void _lambda$initAIClothes$1$IdPhotoImageEditActivity() {
        DataHolder.getInstance().setCanAiClothes(ClothesChangeUtils.isCanUseAiClothes() && VipUtils.isPayVip());
        runOnUiThread(IdPhotoImageEditRunnable.INSTANCE);
    }

    public static void _lambda$null$0() {
        DialogUtils.dismissWaitDialog();
    }

    /**
     * Shows the page of the given class; the other page is kept, hidden.
     */
    public void show(Class<? extends BaseEditImageFragment> clazz) {
        if (clazz == AIClothesEditImageFragment.class && !VipUtils.isPayVip()) {
            ARouter.getInstance().build("/vip/main/").navigation();
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment target = getSupportFragmentManager().findFragmentByTag(clazz.getName());
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment != target) {
                transaction.hide(fragment);
            }
        }
        if (target == null) {
            try {
                transaction.add(R.id.fl_edit_container, clazz.newInstance(), clazz.getName());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        } else {
            transaction.show(target);
        }
        transaction.commitNowAllowingStateLoss();
    }

    private NormalEditImageFragment getNormalFragment() {
        return (NormalEditImageFragment) getSupportFragmentManager().findFragmentByTag(NormalEditImageFragment.class.getName());
    }

    private AIClothesEditImageFragment getAIClothesFragment() {
        return (AIClothesEditImageFragment) getSupportFragmentManager().findFragmentByTag(AIClothesEditImageFragment.class.getName());
    }

    /**
     * The cut-out photo (person on a transparent ground) that all edits start from.
     */
    public Uri getLastVipMakeUri() {
        return Uri.fromFile(new File(foregroundImagePath));
    }

    public String getAiVipClothesPreUri() {
        return getNormalFragment().getAiVipClothesPreUri();
    }

    public EditBgColorType getColorType() {
        return getNormalFragment().getBgColorType();
    }

    public SaveImageIntentParam getIntentParam(String outPath, String previewPath) {
        return getNormalFragment().getIntentParam(outPath, previewPath);
    }

    public ClotheBean getCurrentClothesBean() {
        AIClothesEditImageFragment fragment = getAIClothesFragment();
        return fragment != null ? fragment.getCurrentClothesBean() : null;
    }

    public ClothesChangeBean getClothesChangeBean() {
        AIClothesEditImageFragment fragment = getAIClothesFragment();
        return fragment != null ? fragment.getClothesChangeBean() : null;
    }

    public void resetNormalEditImage() {
        NormalEditImageFragment fragment = getNormalFragment();
        if (fragment != null) {
            fragment.resetImage();
        }
    }

    @Override
    public void onBackPressed() {
        AIClothesEditImageFragment aiFragment = getAIClothesFragment();
        if (aiFragment != null && aiFragment.isVisible()) {
            show(NormalEditImageFragment.class);
        } else {
            backDialog();
        }
    }

    private void backDialog() {
        new AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("证件照尚未保存，是否退出！")
                .setPositiveButton("确认", new BackDialogClickListener(this))
                .setNegativeButton("取消", IdPhotoImageEditBackDialogListener.INSTANCE)
                .create()
                .show();
    }

    public void onBackConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
    }

    public static void _lambda$backDialog$3(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
