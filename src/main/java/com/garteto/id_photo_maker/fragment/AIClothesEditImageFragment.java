/*
 * Lets the user put AI-generated clothes on an ID photo and then save it or back out. initView
 * builds the views, sets the default women's category and sizes the preview from the photo's pixel
 * ratio. It then loads the base image from the host activity. Tapping a clothes item sends a VIP
 * change request built from that base image; on success the result is kept, shown and marked in
 * the adapter. Save forwards the latest result, or the base image if there is none. The clear
 * button drops the result and shows the base image again.
 */
package com.garteto.id_photo_maker.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garteto.id_photo_maker.R;
import com.garteto.id_photo_maker.adapter.AIClothesEditAdapter;
import com.garteto.id_photo_maker.bean.AIClothesType;
import com.garteto.id_photo_maker.bean.ClotheBean;
import com.garteto.id_photo_maker.bean.ClothesChangeBean;
import com.garteto.id_photo_maker.bean.EditBgColorType;
import com.garteto.id_photo_maker.bean.PhotoTypeBean;
import com.garteto.id_photo_maker.bean.ResetEvent;
import com.garteto.id_photo_maker.bean.SaveImageIntentParam;
import com.garteto.id_photo_maker.bean.VipNorChangeClothesResult;
import com.garteto.id_photo_maker.ui.IdPhotoImageEditActivity;
import com.garteto.id_photo_maker.utils.ClothesChangeUtils;
import com.garteto.id_photo_maker.utils.DataHolder;
import com.garteto.id_photo_maker.utils.DialogUtils;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.BitmapUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AIClothesEditImageFragment extends BaseEditImageFragment implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    private ImageButton mBackIb;
    private TextView mTvSave;
    private TextView mTvClothesTips;
    private ImageView mIvPhoto;
    private RadioGroup mRgChangeImageClothes;
    private RecyclerView mRvChangeImageClothes;
    private ImageView mClotheImg;


    /**
     * Holds the clothes list for the current category and the checked item; the radio group
     * switches its category and its click callback starts a change.
     */
    private AIClothesEditAdapter mAIClothesEditAdapter;
    /**
     * Image currently shown in the preview; initClothesImage sets it equal to the base image.
     */
    private String aiCurClothesPreUri;
    /**
     * Base image copied from the host activity; every change request, the save fallback and
     * getClothesChangeBean all start from it, never from an earlier result.
     */
    private String aiVipClothesPreUri;
    //VIP换衣成功的结果
    private VipNorChangeClothesResult mCutChangeClothesResult;
    /**
     * Host activity set in onAttach; initView and every handler rely on it being non-null.
     */
    private IdPhotoImageEditActivity activity;
    /**
     * Background colour type from the host activity; initClothesImage stops early while it is
     * null.
     */
    private EditBgColorType colorType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ai_clothes_image_edit;
    }

    @Override
    protected void initView(View view) {
        mBackIb = view.findViewById(R.id.ai_back_ib);
        mTvSave = view.findViewById(R.id.tv_ai_save);
        mTvClothesTips = view.findViewById(R.id.tv_clothes_tips);
        mIvPhoto = view.findViewById(R.id.ivPhoto);
        mRgChangeImageClothes = view.findViewById(R.id.rg_change_image_clothes);
        mClotheImg = view.findViewById(R.id.clotheImg);
        mRvChangeImageClothes = view.findViewById(R.id.rv_change_image_clothes);

        mTvClothesTips.setVisibility(View.GONE);

        mBackIb.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        mClotheImg.setOnClickListener(this);
        // The listener and adapter must exist before check() below, because check() calls
        // onCheckedChanged, which tells the adapter its category.
        mRgChangeImageClothes.setOnCheckedChangeListener(this);

        mAIClothesEditAdapter = new AIClothesEditAdapter(pos -> changeClothes(pos));
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        mRvChangeImageClothes.setLayoutManager(layoutManager);
        mRvChangeImageClothes.setAdapter(mAIClothesEditAdapter);

        //默认选中女装
        mRgChangeImageClothes.check(R.id.rb_change_woman_clothes);
        PhotoTypeBean.PhotoTypeSizeBean sizeBean = activity.infoSizeBean;
        int screenWidth = ScreenUtils.getScreenWidth();
        // Preview height over width, taken from the chosen size in pixels; for 295 x 413 px the
        // ratio is 1.4.
        float ratio = sizeBean.getPhotoHeightPx() * 1f / (sizeBean.getPhotoWidthPx() * 1f);
        // The preview is 60% of screen width; on a 1080 px screen it is 648 px wide, and 648 × 1.4
        // gives 907 px high.
        int width = (int) (screenWidth * 0.6f);
        ViewGroup.LayoutParams lp = mIvPhoto.getLayoutParams();
        lp.width = width;
        lp.height = (int) (width * ratio);
        mIvPhoto.setLayoutParams(lp);
        // Registered here and unregistered in onDestroy so ResetEvent reaches onEvent only while
        // this fragment lives.
        EventBus.getDefault().register(this);

        initClothesImage();
    }

    /**
     * 初始化照片
     */
    public void initClothesImage() {
        // Re-read on every call, so the clear button also picks up the activity's current base
        // image and colour type.
        aiVipClothesPreUri = activity.getAiVipClothesPreUri();
        colorType = activity.getColorType();
        aiCurClothesPreUri = aiVipClothesPreUri;
        // With no base image or no colour type the preview is left unchanged.
        if (TextUtils.isEmpty(aiCurClothesPreUri) || colorType == null) {
            return;
        }
        mIvPhoto.setImageBitmap(BitmapUtil.getBitmap(aiCurClothesPreUri));
    }


    private void changeClothes(int pos) {
        // Positions outside the current list are ignored, so the wait dialog never opens without a
        // request behind it.
        if (pos < 0 || pos >= mAIClothesEditAdapter.getClothesList().size()) {
            return;
        }
        TrackHelper.track("IEA_ai_clo_click");
        DialogUtils.showWaitDialog("正在处理...");
        ClotheBean clotheBean = mAIClothesEditAdapter.getClothesList().get(pos);


        // Built from the base image rather than the last result, so picking a new outfit replaces
        // the old one instead of stacking on it.
        ClothesChangeBean changeBean = ClothesChangeBean.createVip(aiVipClothesPreUri
                , clotheBean.getName(), colorType);
        ClothesChangeUtils.changeClothes(activity,
                changeBean, new ClothesChangeUtils.OnClothesCallback() {
                    @Override
                    public void onError(String msg) {
                        DialogUtils.dismissWaitDialog();
                        ToastUtils.showLong(msg);
                    }

                    @Override
                    public void onSuccess(VipNorChangeClothesResult result) {
                        // Kept so Save can forward this result's watermarked image.
                        mCutChangeClothesResult = result;

                        DialogUtils.dismissWaitDialog();
                        String path = result.vipWaterImage();
                        mIvPhoto.setImageBitmap(BitmapUtil.getBitmap(path));
                        DataHolder.getInstance().setUseAiClothes(true);
                        // The item is marked as checked only after a successful change; after a
                        // failure the earlier selection stays.
                        mAIClothesEditAdapter.checkItem(pos);
                    }
                });

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be IdPhotoImageEditActivity; any other host throws
        // ClassCastException here.
        activity = (IdPhotoImageEditActivity) context;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps each of the three radio buttons to a clothes category; any other id leaves the
        // adapter unchanged.
        if (checkedId == R.id.rb_change_man_clothes) {
            mAIClothesEditAdapter.setAiClothesType(AIClothesType.MAN);
        } else if (checkedId == R.id.rb_change_woman_clothes) {
            mAIClothesEditAdapter.setAiClothesType(AIClothesType.WOMAN);
        } else if (checkedId == R.id.rb_change_child_clothes) {
            mAIClothesEditAdapter.setAiClothesType(AIClothesType.BABY);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.equals(mBackIb)) {
            // With no clothes selected there is nothing to lose, so back exits at once; otherwise
            // the user must confirm first.
            if (!mAIClothesEditAdapter.isSelectClothes()) {
                activity.onBackPressed();
            } else {
                backDialog("证件照尚未保存，是否退出！");
            }
        } else if (v.equals(mTvSave)) {
            String clothesModelUri = aiVipClothesPreUri;

            // Prefers the latest successful result's watermarked image over the base image.
            if (mCutChangeClothesResult != null) {
                clothesModelUri = mCutChangeClothesResult.vipWaterImage();
            }

            SaveImageIntentParam saveImageIntentParam = activity.getIntentParam(null, clothesModelUri);
            ARouter.getInstance().build("/id_photo/purchase_save/")
                    .withParcelable("id_photo_info", activity.infoSizeBean)
                    .withSerializable("id_photo_result_param", saveImageIntentParam)
                    .withString("foreground_image_path", activity.foregroundImagePath)
                    .withIntegerArrayList("selected_bg_color", saveImageIntentParam.bgColor.getColors())
                    .navigation();
        } else if (v.equals(mClotheImg)) {
            // Clears the shared AI clothes flag and result, the adapter selection and the kept
            // result before reloading the base image.
            DataHolder.getInstance().setUseAiClothes(false);
            DataHolder.getInstance().clearAiClothesResult();
            mAIClothesEditAdapter.reset();
            mCutChangeClothesResult = null;
            initClothesImage();
        }
    }

    private void backDialog(String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mActivity);
        alertDialogBuilder.setTitle("温馨提示");
        alertDialogBuilder.setMessage(message);
        // The "确认" button sits in the negative slot and exits after tracking; "取消" only closes the
        // dialog.
        alertDialogBuilder.setNegativeButton("确认", (DialogInterface dialog, int which) -> {
            TrackHelper.track("clothes_back");
            activity.onBackPressed();
        });
        alertDialogBuilder.setPositiveButton("取消", (DialogInterface dialog, int which) -> {
            dialog.dismiss();
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check skips unregistering when registration never happened, e.g. when initView was
        // not reached.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResetEvent event) {

        // Resets the host activity's normal edit image while the fragment is attached.
        if (activity != null) {
            activity.resetNormalEditImage();
        }

    }

    public void reset() {
        mAIClothesEditAdapter.reset();
    }

    /**
     * 获取当前换装数据（换了新衣服展示的）
     */
    public ClothesChangeBean getClothesChangeBean() {
        // Returns null when the view is not yet built or no clothes item is checked; otherwise
        // rebuilds the request from the base image and the checked name.
        if (mAIClothesEditAdapter != null) {
            ClotheBean bean = mAIClothesEditAdapter.getCheckClothesBean();
            if (bean != null) {
                return ClothesChangeBean.createVip(aiVipClothesPreUri, bean.getName(), colorType);
            }
        }
        return null;
    }

    public ClotheBean getCurrentClothesBean(){
        // Returns null before initView has created the adapter.
        if (mAIClothesEditAdapter != null) {
            return mAIClothesEditAdapter.getCheckClothesBean();
        }
        return null;
    }
}
