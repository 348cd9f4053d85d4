/*
 * Runs the standard ID-photo editing screen. It loads the subject image from the activity's last
 * VIP make URI into a StickerView, lets the user choose a background gradient, a clothing overlay
 * or a makeup style from the bottom panel, and sizes the canvas to the photo's pixel aspect ratio
 * with pixel-size rulers around it. Makeup and increment-service requests send a copy of the
 * source image, filled with the current background, to RestoreImageUtils; the returned path is
 * kept in mVipResultNoBgUri and preferred by getVipMakePath. EventBus events start those requests,
 * and replies carry a file snapshot of the StickerView. initView must run first, since it sets the
 * activity, photo info and source URI that every later step reads.
 */
package com.garteto.id_photo_maker.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.util.Size;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garteto.id_photo_maker.R;
import com.garteto.id_photo_maker.bean.AddIncrementServiceEvent;
import com.garteto.id_photo_maker.bean.ClotheBean;
import com.garteto.id_photo_maker.bean.ClothesChangeBean;
import com.garteto.id_photo_maker.bean.EditBgColorType;
import com.garteto.id_photo_maker.bean.IncrementServiceChangeEvent;
import com.garteto.id_photo_maker.bean.IncrementServiceHandlerEvent;
import com.garteto.id_photo_maker.bean.MakeupBean;
import com.garteto.id_photo_maker.bean.MakeupReqBean;
import com.garteto.id_photo_maker.bean.PhotoTypeBean;
import com.garteto.id_photo_maker.bean.SaveImageIntentParam;
import com.garteto.id_photo_maker.ui.IdPhotoImageEditActivity;
import com.garteto.id_photo_maker.utils.BgColorUtils;
import com.garteto.id_photo_maker.utils.DataHolder;
import com.garteto.id_photo_maker.utils.DialogUtils;
import com.garteto.id_photo_maker.utils.RestoreImageUtils;
import com.garteto.id_photo_maker.utils.SharePreferenceUtil;
import com.garteto.id_photo_maker.widget.ChangeClothesView;
import com.garteto.id_photo_maker.widget.ChooseEditBottomView;
import com.garteto.id_photo_maker.widget.StickerView;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.BitmapUtil;
import com.garteto.wm_common.utils.DimensionUtil;
import com.garteto.wm_common.utils.ThreadPoolManager;
import com.garteto.wm_common.vip.VipUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc:编辑图片
 */
public class NormalEditImageFragment extends BaseEditImageFragment implements View.OnClickListener {
    private StickerView mStickerView;
    private IdPhotoImageEditActivity activity;
    private FrameLayout mFlPackLayout;
    /**
     * Photo size spec taken from the activity. Its pixel width and height set the canvas aspect
     * ratio, the ruler labels and the size of the save image view.
     */
    private PhotoTypeBean.PhotoTypeSizeBean mNormalPhotoInfoBean;
    /**
     * Current background choice. It starts as BLUE in initView and is changed by the color
     * listener. It drives both the on-screen gradient and the flattened image sent to restore.
     */
    private EditBgColorType mBgColorType;
    /**
     * Source image for all editing. Resets reload it, and makeup or clothes processing always
     * starts from it.
     */
    private Uri lastVipMakeUri;
    private LinearLayout mLlContainer;
    private ImageButton mBackIb;
    private ImageView mIvSaveImage;
    private ChooseEditBottomView mChooseEditBottomView;
    private View hTView;
    /**
     * The four ruler views are inflated lazily by resizeImageView and reused on later resizes.
     */
    private View hBView;
    private View hLView;
    private View hRView;
    private ClotheBean mClotheBean;
    private TextView mTvSave;
    private MakeupBean mMakeupBean;
    /**
     * Path of the latest restore result. While set, getVipMakePath returns it instead of the
     * source path. updateText and resetImage clear it.
     */
    private String mVipResultNoBgUri;
    /**
     * Last bottom tab the user stayed on. The AI clothes branch checks it again so the clothes tab
     * does not stay selected after switching fragments.
     */
    private int mCheckPreId = R.id.rb_choose_bg;
    private View lineChooseClothes;
    private RadioButton rbChooseClothes;

    /**
     * Returns the second path of a fresh snapshot of the sticker view, which is the same as the
     * first. Before the view is bound, it returns an empty string.
     */
    public String getAiVipClothesPreUri() {
        String aiVipClothesPreUri = "";
        if (mStickerView != null) {
            String[] imgPath = getVipNormalImagePath();
            aiVipClothesPreUri = imgPath[1];
        }
        return aiVipClothesPreUri;
    }

    public EditBgColorType getBgColorType() {
        return mBgColorType;
    }

    /**
     * Builds the save parameters: the background, the current image path from getVipMakePath, and
     * the makeup and beauty flags from DataHolder. It also clears the free-make flag.
     */
    public SaveImageIntentParam getIntentParam(String outPath, String previewPath) {
        TrackHelper.track("IEA_save");
        SaveImageIntentParam info = SaveImageIntentParam.create(outPath, previewPath);
        info.bgColor = mBgColorType;
        info.lastVipMakeUri = getVipMakePath();
        info.tvTitleVipMake = true;
        info.isUseMakeup = DataHolder.getInstance().isUseMakeup();
        info.isUseBeauty = DataHolder.getInstance().isUseBeauty();
        DataHolder.getInstance().setFreeMake(false);
        if (DataHolder.getInstance().isUseClothes()) {
            if (mClotheBean != null) {
                info.clothesType = mClotheBean.getType();
                info.clothesRes = mClotheBean.getResId();
            }
        }
        ClotheBean aiClotheBean = activity.getCurrentClothesBean();
        // This runs after the normal-clothes block, so the activity's AI clothes bean overwrites
        // the clothes type and resource whenever both use flags are set.
        if (DataHolder.getInstance().isUseAiClothes()) {
            if (aiClotheBean != null) {
                info.clothesType = aiClotheBean.getType();
                info.clothesRes = aiClotheBean.getResId();
            }
        }
        return info;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_normal_image_edit;
    }

    @Override
    protected void initView(View view) {
        // With missing photo info it shows a toast and returns before registering with EventBus,
        // so this fragment then receives no events.
        activity = (IdPhotoImageEditActivity) mActivity;
        mNormalPhotoInfoBean = activity.infoSizeBean;
        if (activity == null || mNormalPhotoInfoBean == null) {
            ToastUtils.showLong("数据异常，请重试！");
            return;
        }
        EventBus.getDefault().register(this);
        lastVipMakeUri = activity.getLastVipMakeUri();
        mBgColorType = EditBgColorType.BLUE;
        mIvSaveImage = view.findViewById(R.id.iv_save_image);
        mBackIb = view.findViewById(R.id.back_ib);
        mTvSave = view.findViewById(R.id.tv_save);
        mLlContainer = view.findViewById(R.id.ll_container);
        mFlPackLayout = view.findViewById(R.id.fl_pack_layout);
        mStickerView = view.findViewById(R.id.sticker_view);
        mChooseEditBottomView = view.findViewById(R.id.choose_edit_bottom_view);

        lineChooseClothes = view.findViewById(R.id.line_choose_clothes);
        rbChooseClothes = view.findViewById(R.id.rb_choose_clothes);
        // The clothes tab and its divider are forced visible here, whatever the layout declares.
        lineChooseClothes.setVisibility(View.VISIBLE);
        rbChooseClothes.setVisibility(View.VISIBLE);

        // Once the AI clothes recommendation has been seen (the flag is set on the first AI tab
        // visit), the plain clothes icon is shown. Before that, the AI icon appears only when
        // DataHolder allows AI clothes.
        if (SharePreferenceUtil.getBoolean("IS_RECOMMEND_AI_CLOTHES")) {
            mChooseEditBottomView.setClothesImage(R.drawable.bg_bottom_change_clothes_selector);
        } else {
            if (DataHolder.getInstance().isCanAiClothes()) {
                mChooseEditBottomView.setClothesImage(R.drawable.bg_bottom_change_ai_clothes_selector);
            } else {
                mChooseEditBottomView.setClothesImage(R.drawable.bg_bottom_change_clothes_selector);
            }
        }
        mChooseEditBottomView.hideClothesFunction(false);
        mChooseEditBottomView.hideAdjustFunction(false);
        mChooseEditBottomView.hideMakeupFunction(false);
        // Clears any leftover clothes, makeup and result path before the image loads. The boolean
        // argument is not read.
        updateText(true);
        mBackIb.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        // A color pick updates the field, the on-screen gradient and the photo info's stored
        // background, so saving and later restore calls use the same color.
        mChooseEditBottomView.setColorSelectListener((item, position) -> {
            TrackHelper.track("IEA_Color" + item.getColor().name());
            mBgColorType = item.getColor();
            mStickerView.setBackGroundDrawable(getGradientDrawable(mBgColorType));
            mNormalPhotoInfoBean.setPhotoBackgroundColor(mBgColorType);
        });
        // Picking a clothing item sets the use-clothes flag and draws its resource over the photo.
        // A reset passes -1 to remove the overlay and clears the flag.
        mChooseEditBottomView.setOnClothesChangeListener(new ChangeClothesView.OnClothesChangeListener() {
            @Override
            public void onCheckItem(ClotheBean bean, int position) {
                DataHolder.getInstance().setUseClothes(true);
                mClotheBean = bean;
                TrackHelper.track("IEA_Clothes" + bean.getTitle());
                mStickerView.setClothesResource(bean.getResId());
            }

            @Override
            public void onClothesReset() {
                mClotheBean = null;
                mStickerView.setClothesResource(-1);
                mChooseEditBottomView.resetClothes();
                DataHolder.getInstance().setUseClothes(false);
            }
        });
        // When AI clothes are available, picking the clothes tab marks the recommendation as seen,
        // checks the previous tab again and opens AIClothesEditImageFragment. The early return
        // keeps mCheckPreId from recording the clothes tab. Other tabs only track and become the
        // new previous tab.
        mChooseEditBottomView.setOnTabChangeListener(checkId -> {
            if (checkId == R.id.rb_choose_bg) {
                TrackHelper.track("IEA_choose_bg");
            } else if (checkId == R.id.rb_choose_clothes) {
                if (DataHolder.getInstance().isCanAiClothes()) {
                    SharePreferenceUtil.putBoolean("IS_RECOMMEND_AI_CLOTHES", true);
                    mChooseEditBottomView.setClothesImage(R.drawable.bg_bottom_change_clothes_selector);
                    TrackHelper.track("IEA_choose_ai_clothe");
                    mChooseEditBottomView.check(mCheckPreId);
                    activity.show(AIClothesEditImageFragment.class);
                    return;
                } else {
                    TrackHelper.track("IEA_choose_clothe");
                }
            } else if (checkId == R.id.rb_choose_makeup) {
                TrackHelper.track("IEA_choose_makeup", "ImageEditActivity_choose_makeup");
            }
            mCheckPreId = checkId;
        });
        // Position 0 or below means no makeup: reload the source image and clear all makeup state.
        // A real style runs incrementService only for paid VIPs. Other users are reset and sent to
        // the VIP route, so no makeup is applied for them.
        mChooseEditBottomView.setMakeupChangeListener((bean, position) -> {
            mMakeupBean = bean;
            if (position <= 0) {
                mStickerView.setBitmap(BitmapUtil.getBitmap(lastVipMakeUri.getPath()),
                        BitmapUtil.getBitmap(lastVipMakeUri.getPath()));
                mChooseEditBottomView.resetMakeup();
                DataHolder.getInstance().setUseMakeup(false);
                mMakeupBean = null;
            } else {
                if (VipUtils.isPayVip()) {
                    incrementService();
                } else {
                    mChooseEditBottomView.resetMakeup();
                    DataHolder.getInstance().setUseMakeup(false);
                    mMakeupBean = null;
                    ARouter.getInstance().build("/vip/main/").navigation();
                }
            }
        });
        // Bottom panel layout changes run resizeImageView again, so the canvas fits the new free
        // space.
        mChooseEditBottomView.setOnBottomLayoutChangerListener(() -> resizeImageView());
    }

    @Override
    protected void initData() {
        // Repeats initView's guard, because initView returns early on missing data and the fields
        // read below would then be unset.
        if (activity == null || mNormalPhotoInfoBean == null) {
            ToastUtils.showLong("数据异常，请重试！");
            return;
        }
        initData(lastVipMakeUri);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddIncrementServiceEvent event) {
        if (null == event) {
            return;
        }
        activity.resetNormalEditImage();
        int type = event.getType();
        if (type == 0) {
            mChooseEditBottomView.checkClothesTab();
        } else if (type == 2) {
            mChooseEditBottomView.checkMakeupTab();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IncrementServiceChangeEvent event) {
        int eventType = event.eventType;
        if (eventType == 0) {
            if (event.selectClothes) {
                // Applies the remembered clothing item again, both to the view and to the bottom
                // panel's selection.
                mStickerView.setClothesResource(mClotheBean.getResId());
                mChooseEditBottomView.checkClothes(mClotheBean.getResId());
            } else {
                mStickerView.setClothesResource(-1);
                mChooseEditBottomView.resetClothes();
            }
            sendIncrementHandlerEvent(eventType); //直接回调处理
        } else {
            MakeupReqBean makeupReq = null;
            if (event.selectMakeup && mMakeupBean != null) {
                makeupReq = MakeupReqBean.create(mMakeupBean.getResourceType());
            }
            ClothesChangeBean clothes = null;
            if (event.selectClothes) {
                clothes = activity.getClothesChangeBean();
            }
            // With nothing to process, it reloads the source image, replies with a snapshot and
            // records whether AI clothes were chosen.
            if (makeupReq == null && clothes == null) {
                String path = lastVipMakeUri.getPath();
                mStickerView.setBitmap(BitmapUtil.getBitmap(path), BitmapUtil.getBitmap(path));
                //没有选择美妆和服装，直接回调处理
                sendIncrementHandlerEvent(eventType, event.selectClothes);
                DataHolder.getInstance().setUseAiClothes(event.selectClothes);
            } else {
                // Sends a copy of the source flattened onto the current background gradient. The
                // flags are copied into locals so the callback records exactly what this request
                // asked for.
                String path = getVipBgNoClothesImage();
                DialogUtils.showWaitDialog("正在处理...");
                boolean selectClothes = event.selectClothes;
                boolean selectBeauty = event.selectBeauty;
                boolean selectMakeup = event.selectMakeup;
                RestoreImageUtils.restore(mActivity, path, null, makeupReq, clothes, new RestoreImageUtils.OnRestoreCallback() {
                    @Override
                    public void onResult(String src, String result) {
                        // On success it stores the result path so getVipMakePath returns it, shows
                        // the result, records the three service flags, then replies with a
                        // snapshot of the updated view.
                        DialogUtils.dismissWaitDialog();
                        mVipResultNoBgUri = result;
                        mStickerView.setBitmap(BitmapUtil.getBitmap(result), BitmapUtil.getBitmap(result));
                        DataHolder.getInstance().setIncrementService(
                                selectClothes,
                                selectBeauty,
                                selectMakeup
                        );
                        sendIncrementHandlerEvent(eventType);
                    }

                    @Override
                    public void onError(String message) {
                        // On failure only the dialog closes and the message is shown. No reply
                        // event is posted.
                        DialogUtils.dismissWaitDialog();
                        ToastUtils.showLong(message);
                    }
                });
            }
        }
    }

    /**
     * Builds a top-to-bottom two-color drawable from the type's color resources. An end color of 0
     * means a single color, so the start color is used for both. Radial types get a radius of half
     * the sticker view's real width, for example 300 for a 600 px view. mutate keeps this
     * drawable's state apart from any shared constant state.
     */
    private GradientDrawable getGradientDrawable(EditBgColorType item) {
        int endColor = item.getEndColor() == 0 ? item.getStartColor() : item.getEndColor();
        int[] currentColor = new int[2];
        currentColor[0] = ContextCompat.getColor(activity, item.getStartColor());
        currentColor[1] = ContextCompat.getColor(activity, endColor);
        GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, currentColor);
        bg.mutate();
        bg.setGradientType(item.getGradientType());
        if (item.getGradientType() == GradientDrawable.RADIAL_GRADIENT) {
            bg.setGradientRadius(mStickerView.getRealWidth() / 2);
        }
        return bg;
    }

    /**
     * Clears the finger count, the bottom panel selections, the clothes overlay, makeup and the
     * last restore result, so editing starts from the unedited source.
     */
    private void updateText(boolean b) {
        mStickerView.clearFingerCount();
        mChooseEditBottomView.reset();
        mClotheBean = null;
        mVipResultNoBgUri = null;
        mStickerView.setClothesResource(-1); // 重置换衣服
        DataHolder.getInstance().setUseMakeup(false);
        mMakeupBean = null;
    }

    private void initData(Uri lastVipMakeUri) {
        // Decodes the same file twice on a pool thread, once as the foreground and once as the
        // mask. If either decode fails, it tracks the failure, shows a toast and leaves the view
        // untouched.
        ThreadPoolManager.post(() -> {
            String path = lastVipMakeUri.getPath();
            Bitmap foregroundBitmap = BitmapUtil.getBitmap(path);
            Bitmap maskBitmap = BitmapUtil.getBitmap(path);
            if (foregroundBitmap == null || maskBitmap == null) {
                TrackHelper.track("IEA_bitmap_null");
                ToastUtils.showLong("加载图片失败");
                return;
            }
            // View work runs on the UI thread: recycle the old bitmaps, install the new ones,
            // enable moving, apply the background, mark the color in the panel and size the
            // canvas.
            activity.runOnUiThread(() -> {
                mStickerView.recycle();
                mStickerView.clearFingerCount();
                mStickerView.setBitmap(foregroundBitmap, maskBitmap);
                mStickerView.setCanMove(true);
                mStickerView.setBackGroundDrawable(getGradientDrawable(mBgColorType));
                //初始化蓝色
                mChooseEditBottomView.checkColor(mBgColorType);
                resizeImageView();
            });
        });
    }

    private Size getLayoutSize() {
        int width = mLlContainer.getWidth();
        int height = mLlContainer.getHeight();
        // The aspect ratio is height over width. The width starts at 60% of the container and
        // shrinks by 5% steps until the height fits within the container height minus 50dp. For a
        // 295x413 px photo (scale 1.4) in a 1000x900 container with 50dp = 150px, the cap is 750:
        // 0.60 gives 600x840, 0.55 gives 550x770, and 0.50 gives 500x700, which is returned. The
        // loop also ends once the width reaches zero, e.g. before the container is laid out.
        float scale = mNormalPhotoInfoBean.getPhotoHeightPx() * 1.0f / (mNormalPhotoInfoBean.getPhotoWidthPx() * 1.0f);
        float widthScale = 0.6f;
        int tempWidth = (int) (width * widthScale);
        int tempHeight = (int) (tempWidth * scale);
        int maxHeight = height - DimensionUtil.dpToPx(50);
        while (tempHeight > maxHeight && tempWidth > 0) {
            widthScale -= 0.05f;
            tempWidth = (int) (width * widthScale);
            tempHeight = (int) (tempWidth * scale);
        }
        return new Size(tempWidth, tempHeight);
    }

    /**
     * 矫正画布的大小 使保存出来的结果对应图片的大小
     */
    private void resizeImageView() {
        // The frame is w plus 40dp by h plus 40dp, using a 20dp strip on each side. The sticker
        // view sits 20dp from the top and left. Horizontal rulers of width w go at the top and
        // bottom, and vertical rulers of height h go at the left and right. Each ruler is labelled
        // with the photo's true pixel size. For example, a 500x700 canvas with 20dp equal to 60px
        // gives a 620x820 frame.
        Size layoutSize = getLayoutSize();
        int w = layoutSize.getWidth();
        int h = layoutSize.getHeight();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mStickerView.getLayoutParams();
        // Each ruler is inflated and added only on the first call. Later calls only replace its
        // layout params, so repeated resizes add no duplicates.
        if (hTView == null) {
            hTView = LayoutInflater.from(activity).inflate(R.layout.layout_hor_stick_border_line_pixel, null);
            mFlPackLayout.addView(hTView);
        }

        if (hBView == null) {
            hBView = LayoutInflater.from(activity).inflate(R.layout.layout_hor_stick_border_line_pixel, null);
            mFlPackLayout.addView(hBView);
        }

        if (hLView == null) {
            hLView = LayoutInflater.from(activity).inflate(R.layout.layout_vetical_stick_border_line_pixel, null);
            mFlPackLayout.addView(hLView);
        }

        if (hRView == null) {
            hRView = LayoutInflater.from(activity).inflate(R.layout.layout_vetical_stick_border_line_pixel, null);
            mFlPackLayout.addView(hRView);
        }
        int stickDp = DimensionUtil.dpToPx(20);
        TextView touTiaoTab = hTView.findViewById(R.id.tv_w_pixel);
        TextView jiaoTiaoTab = hBView.findViewById(R.id.tv_w_pixel);
        TextView leftTiaoTab = hLView.findViewById(R.id.tv_h_pixel);
        TextView rightTiaoTab = hRView.findViewById(R.id.tv_h_pixel);
        touTiaoTab.setText(mNormalPhotoInfoBean.getPhotoWidthPx() + " px");
        jiaoTiaoTab.setText(mNormalPhotoInfoBean.getPhotoWidthPx() + " px");
        leftTiaoTab.setText(mNormalPhotoInfoBean.getPhotoHeightPx() + " px");
        rightTiaoTab.setText(mNormalPhotoInfoBean.getPhotoHeightPx() + " px");

        FrameLayout.LayoutParams touLayoutParams = new FrameLayout.LayoutParams(w, stickDp);
        // The top and bottom rulers get a left margin equal to the strip width, so they line up
        // exactly over the sticker view's horizontal span.
        touLayoutParams.gravity = Gravity.TOP;
        touLayoutParams.leftMargin = stickDp;
        hTView.setLayoutParams(touLayoutParams);

        FrameLayout.LayoutParams jiaoLayoutParams = new FrameLayout.LayoutParams(w, stickDp);
        jiaoLayoutParams.gravity = Gravity.BOTTOM;
        jiaoLayoutParams.leftMargin = stickDp;
        hBView.setLayoutParams(jiaoLayoutParams);

        FrameLayout.LayoutParams pingLayoutParams = new FrameLayout.LayoutParams(stickDp, h);
        // The side rulers get a top margin equal to the strip width, so they line up with the
        // sticker view's vertical span.
        pingLayoutParams.gravity = Gravity.LEFT;
        pingLayoutParams.topMargin = stickDp;
        hLView.setLayoutParams(pingLayoutParams);

        FrameLayout.LayoutParams chuiLayoutParams = new FrameLayout.LayoutParams(stickDp, h);
        chuiLayoutParams.gravity = Gravity.RIGHT;
        chuiLayoutParams.topMargin = stickDp;
        hRView.setLayoutParams(chuiLayoutParams);

        params.width = w;
        params.height = h;
        params.leftMargin = stickDp;
        params.topMargin = stickDp;

        mStickerView.setLayoutParams(params);

        LinearLayout.LayoutParams packLayoutParams = (LinearLayout.LayoutParams) mFlPackLayout.getLayoutParams();
        packLayoutParams.width = w + 2 * stickDp;
        packLayoutParams.height = h + 2 * stickDp;
        mFlPackLayout.setLayoutParams(packLayoutParams);

        // The save image view is sized to the exact photo pixels, whatever size the on-screen
        // canvas has.
        FrameLayout.LayoutParams saveImgParams = (FrameLayout.LayoutParams) mIvSaveImage.getLayoutParams();
        saveImgParams.width = mNormalPhotoInfoBean.getPhotoWidthPx();
        saveImgParams.height = mNormalPhotoInfoBean.getPhotoHeightPx();
        mIvSaveImage.setLayoutParams(saveImgParams);

        mStickerView.invalidate();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_ib) {
            activity.onBackPressed();
        } else if (id == R.id.tv_save) {
            launchSaveImage();
        }
    }

    /**
     * Snapshots the sticker view, builds the parameters and navigates to the purchase/save route
     * with the photo info, the parameters, the activity's foreground path and the background
     * colors. Any exception during this is tracked, logged and reported through saveError.
     */
    private void launchSaveImage() {
        try {
            DataHolder.getInstance().setFreeMake(false);
            String[] imgPath = getVipNormalImagePath();
            SaveImageIntentParam param = getIntentParam(imgPath[0], imgPath[1]);
            activity.runOnUiThread(() -> {
                DialogUtils.dismissWaitDialog();
                ARouter.getInstance()
                        .build("/id_photo/purchase_save/")
                        .withParcelable("id_photo_info", activity.infoSizeBean)
                        .withSerializable("id_photo_result_param", param)
                        .withString("foreground_image_path", activity.foregroundImagePath)
                        .withIntegerArrayList("selected_bg_color", param.bgColor.getColors())
                        .navigation();
            });
        } catch (Exception e) {
            TrackHelper.track("IEA_save_error");
            LogUtils.e(e);
            saveError();
        }
    }

    private void saveError() {
        ToastUtils.showLong(R.string.save_failed);
        DialogUtils.dismissWaitDialog();
    }

    @Override
    public void onDestroy() {
        // Releases the sticker bitmaps. It unregisters only if registered, because initView may
        // have returned before registering.
        super.onDestroy();
        if (mStickerView != null) {
            mStickerView.recycle();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 获取AI VIP截小图
     */
    public String[] getVipNormalImagePath() {
        // Renders the sticker view to a bitmap, saves it, frees the bitmap and returns the same
        // path twice, as output and as preview.
        Bitmap bitmap = BitmapUtil.view2Bitmap(mStickerView);
        String path = BitmapUtil.saveNoToPhotoNo(bitmap);
        BitmapUtil.recycleBitmap(bitmap);
        return new String[]{path, path};
    }

    /**
     * 获取VIP服务图片路径
     */
    public String[] getVipNormalImagePath(boolean selectClothe) {
        // The flag is not read, so the result is the same as the no-argument overload.
        Bitmap bitmap = BitmapUtil.view2Bitmap(mStickerView);
        String path = BitmapUtil.saveNoToPhotoNo(bitmap);
        BitmapUtil.recycleBitmap(bitmap);
        return new String[]{path, path};
    }

    /**
     * Returns the last restore result if there is one. Otherwise it returns the source path, or an
     * empty string when there is no source URI.
     */
    public String getVipMakePath() {
        String path = lastVipMakeUri != null ? lastVipMakeUri.getPath() : "";
        String vipUri = mVipResultNoBgUri;
        return vipUri != null ? vipUri : path;
    }

    public void resetImage() {
        if (mStickerView != null) {
            // Clearing the restore result first makes getVipMakePath fall back to the source. The
            // source is shown, and the current makeup choice is then applied again through
            // incrementService.
            mVipResultNoBgUri = null;
            String path = getVipMakePath();
            mStickerView.setBitmap(BitmapUtil.getBitmap(path), BitmapUtil.getBitmap(path));
            incrementService();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mChooseEditBottomView != null) {
            mChooseEditBottomView.refreshVipState();
        }
    }

    private MakeupReqBean getReqMakeup() { // 美妆请求
        // Builds a makeup request from the selected bean, or returns null when no makeup is
        // selected.
        return mMakeupBean != null ? MakeupReqBean.create(mMakeupBean.getResourceType()) : null;
    }

    /**
     * Draws the source image onto the current background through BgColorUtils, saves the combined
     * bitmap to a new file, frees both bitmaps and returns the path. Restore requests use this
     * path, not the raw source.
     */
    private String getVipBgNoClothesImage() {
        String path = lastVipMakeUri.getPath();
        Bitmap bitmap = BitmapUtil.getBitmap(path);
        Bitmap gradientBitmap = BgColorUtils.getGradientDrawable(mBgColorType, bitmap);
        path = BitmapUtil.saveNoToPhotoNo(gradientBitmap);
        BitmapUtil.recycleBitmap(bitmap, gradientBitmap);
        return path;
    }

    /**
     * Replies to increment-service requests with a snapshot of the current view. eventType is
     * passed through unchanged so the receiver can match the reply to its request.
     */
    private void sendIncrementHandlerEvent(int eventType) {
        String[] imgPath = getVipNormalImagePath();
        EventBus.getDefault().post(
                new IncrementServiceHandlerEvent(
                        imgPath[0],
                        imgPath[1],
                        eventType
                )
        );
    }

    /**
     * Uses the flagged snapshot overload, which yields the same paths as the plain one.
     */
    private void sendIncrementHandlerEvent(int eventType, boolean selectClothes) {
        String[] imgPath = getVipNormalImagePath(selectClothes);
        EventBus.getDefault().post(
                new IncrementServiceHandlerEvent(
                        imgPath[0],
                        imgPath[1],
                        eventType
                )
        );
    }

    private void incrementService() { // 换美妆
        // With no makeup selected, it reloads the source image. Otherwise it sends the
        // background-filled source with only the makeup request and no clothes. On success it
        // stores and shows the result and sets the use-makeup flag. On error the flag keeps its
        // previous value.
        MakeupReqBean req = getReqMakeup();
        final boolean isUseMakeup = req != null;
        if (req == null) {
            String path = lastVipMakeUri.getPath();
            mStickerView.setBitmap(BitmapUtil.getBitmap(path), BitmapUtil.getBitmap(path));
        } else {
            String path = getVipBgNoClothesImage();
            DialogUtils.showWaitDialog("正在处理...");
            RestoreImageUtils.restore(activity, path, null, req, null, new RestoreImageUtils.OnRestoreCallback() {
                @Override
                public void onError(String msg) {
                    DialogUtils.dismissWaitDialog();
                    ToastUtils.showLong(msg);
                }

                @Override
                public void onResult(String src, String result) {
                    mVipResultNoBgUri = result;
                    DialogUtils.dismissWaitDialog();
                    Bitmap foregroundBitmap = BitmapUtil.getBitmap(result);
                    Bitmap maskBitmap = BitmapUtil.getBitmap(result);
                    mStickerView.setBitmap(foregroundBitmap, maskBitmap);
                    DataHolder.getInstance().setUseMakeup(isUseMakeup);
                }
            });
        }
    }
}
