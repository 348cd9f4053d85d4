/*
 * Shows the pages of the image files passed in as a vertical list, lets the user capture or pick a
 * signature image, and places it on one page. Each chosen image goes through the crop screen and
 * is then cleaned into a transparent, coloured sticker with OpenCV. It is added to either the
 * checked page or the page that is most visible. In edit mode (extraCode 4) the signed pages are
 * saved and returned to the caller. Otherwise a VIP check gates rendering them into a PDF that is
 * shared through the chosen target. The fields srcMat, tarMat and color_sign_vibrant only carry
 * state within a single createStickerSign call.
 */
package com.garteto.scanner.module.pdf_toolbox;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.imageselector.ImageSelector;
import com.garteto.imageselector.decoration.HorizontalItemDecoration;
import com.garteto.scanner.module.pdf_toolbox.adapter.PdfSignatureAdapter;
import com.garteto.scanner.module.pdf_toolbox.adapter.SignatureImgAdapter;
import com.garteto.scanner.module.pdf_toolbox.bean.PdfSignatureItem;
import com.garteto.scanner.module.pdf_toolbox.bean.SignatureData;
import com.garteto.scanner.module.pdf_toolbox.decoration.OneItemSpecialDecoration;
import com.garteto.scanner.module.pdf_toolbox.utils.PageSizeHelper;
import com.garteto.scanner.module.pdf_toolbox.viewmodel.PdfSignatureViewModel;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.base.BaseApplication;
import com.garteto.wm_common.constants.IntentCode;
import com.garteto.wm_common.dialog.CommonTwoChoiceDialog;
import com.garteto.wm_common.dialog.LoadingDialog;
import com.garteto.wm_common.dialog.SelectSignatureBottomDialog;
import com.garteto.wm_common.helper.OpenCVHelper;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.upload_and_share.ShareToWxViewModel;
import com.garteto.wm_common.upload_and_share.custom_share.BottomShareDialog;
import com.garteto.wm_common.upload_and_share.custom_share.ShareHelper;
import com.garteto.wm_common.upload_and_share.custom_share.ShareItemInfo;
import com.garteto.wm_common.utils.FilePathUtil;
import com.garteto.wm_common.utils.SDCardManager;
import com.garteto.wm_common.utils.SharedPreferencesUtils;
import com.garteto.wm_common.vip.VipUtils;
import com.obmeren.lib_base.log.L;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public class PdfSignatureActivity extends PdfToolboxBaseActivity {

    /**
     * Used both as the request code for the capture and picker screens and, as its string form
     * "0", as the key of the result path list.
     */
    private static final int REQUEST_SIGNATURE_IMAGE_CODE = 0;
    private PdfSignatureAdapter adapter;
    private ImageView ivVipIcon;
    private TextView tvSaveOrShare;

    private PdfSignatureViewModel viewModel;

    private boolean fromPdfEdit;
    private RecyclerView pdfSignatureRecyclerView;

    private RecyclerView recyclerViewSigns;
    private SignatureImgAdapter signatureImgAdapter;
    /**
     * Colour for the sticker's ink, taken from the signature image by Palette; it is reset on
     * every createStickerSign call.
     */
    private int color_sign_vibrant;

    private ShareToWxViewModel shareToWxViewModel;
    View bannerSatis;
    TextView tv_satis_info;
    TextView tvSatisYes;
    TextView tvSatisNo;
    ImageView ivCloseFrame;


    // 原图
    private Mat srcMat;
    // 结果图
    private Mat tarMat;


    //=========================以下传参===================================

    @Autowired(name = "bitmapFile")
    ArrayList<String> listExtra;

    /**
     * 0 means ARouter injected nothing, and onCreate then falls back to the "key_extra_value"
     * intent extra.
     */
    @Autowired(name = "EXTRA_CODE")
    int extraCode = 0;

    //==================================================================

    public static void start(Activity activity, ArrayList<String> paths) {
        // Without a code, onCreate reads "key_extra_value" as its default -1, so fromPdfEdit stays
        // false and the screen exports and shares.
        Intent intent = new Intent(activity, PdfSignatureActivity.class);
        intent.putStringArrayListExtra("key_values", paths);
        activity.startActivity(intent);
    }

    public static void start(Activity activity, ArrayList<String> paths, int code) {
        // The same code is both the request code and the extra, and the extra later becomes the
        // key of the returned file list in saveData.
        Intent intent = new Intent(activity, PdfSignatureActivity.class);
        intent.putStringArrayListExtra("key_values", paths);
        intent.putExtra("key_extra_value", code);
        activity.startActivityForResult(intent, code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_signature);
        // Injection must run before the listExtra and extraCode fallbacks below, which only fill
        // values that are still null or 0.
        ARouter.getInstance().inject(this);
        // Starts OpenCV loading without waiting; the Mat work in createStickerSign only runs
        // later, after a signature has been cropped.
        OpenCVHelper.initOpenCVAsync(new OpenCVHelper.OpenCVListener<Boolean>() {
            @Override
            public void onSuccess(Boolean value) {
                L.e("PdfToolBox", "initOpenCVAsync onSuccess: " + value);
            }

            @Override
            public void onFailure(Throwable t) {
                L.e("PdfToolBox", "initOpenCVAsync onFailure: ");

            }
        });
        viewModel = ViewModelProviders.of(this).get(PdfSignatureViewModel.class);
        shareToWxViewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(BaseApplication.getApplication())).get(ShareToWxViewModel.class);
        pdfSignatureRecyclerView = findViewById(R.id.pdf_signature_recycler_view);
        ivVipIcon = findViewById(R.id.iv_pdf_signature_vip);
        tvSaveOrShare = findViewById(R.id.tv_pdf_signature_save);
        recyclerViewSigns = findViewById(R.id.recycler_view_signs);
        bannerSatis = findViewById(R.id.ll_banner_parent_satis);
        tv_satis_info = findViewById(R.id.tv_satis_info);
        tvSatisYes = findViewById(R.id.tv_satis_yes);
        tvSatisNo = findViewById(R.id.tv_satis_no);
        ivCloseFrame = findViewById(R.id.iv_close_frame);
        tvSatisYes.setOnClickListener(v ->{
            bannerSatis.setVisibility(View.GONE);
            TrackHelper.track("satis_pdf_tool_handle_yes","pdf_tool_5");
        });
        tvSatisNo.setOnClickListener(v ->{
            bannerSatis.setVisibility(View.GONE);
            TrackHelper.track("satis_pdf_tool_handle_no","pdf_tool_5");
        });
        // Only the close icon stores false, which hides the banner on later launches; the yes and
        // no answers hide it just for this screen.
        ivCloseFrame.setOnClickListener(v ->{
            bannerSatis.setVisibility(View.GONE);
            SharedPreferencesUtils.put(this,"pdf_tool_handle_satisfaction",false);
        });
        tv_satis_info.setText(getString(R.string.common_satisfaction_handle));
        if((Boolean) SharedPreferencesUtils.get(this,"pdf_tool_handle_satisfaction",true)){
            bannerSatis.setVisibility(View.VISIBLE);
        }else {
            bannerSatis.setVisibility(View.GONE);
        }


        if (listExtra == null) {
            listExtra = getIntent().getStringArrayListExtra("key_values");
        }
        if (extraCode == 0) {
            extraCode = getIntent().getIntExtra("key_extra_value", -1);
        }
        fromPdfEdit = extraCode == 4;
        // Registering before initData creates the adapter is fine, because LiveData only delivers
        // onChanged once the activity is started, after onCreate returns.
        viewModel.fetchData(listExtra)
                .observe(this, new Observer<List<PdfSignatureItem>>() {
                    @Override
                    public void onChanged(List<PdfSignatureItem> pdfSignatureItems) {
                        adapter.setNewData(pdfSignatureItems);
                    }
                });
        initData();
    }

    private void initData() {
        try {
            ((DefaultItemAnimator) pdfSignatureRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        } catch (Exception e) {

        }
        // VIP 或者是编辑页面时隐藏
        ivVipIcon.setVisibility(VipUtils.isCanUseVip() || fromPdfEdit ? View.GONE : View.VISIBLE);
        // Created here, after the observer in onCreate, and read by every later callback that
        // places, saves or shares signatures.
        adapter = new PdfSignatureAdapter();
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        pdfSignatureRecyclerView.setLayoutManager(mLinearLayoutManager);
        pdfSignatureRecyclerView.addItemDecoration(new OneItemSpecialDecoration((int) PageSizeHelper.dp2px(10)));
        pdfSignatureRecyclerView.setAdapter(adapter);
        tvSaveOrShare.setText(fromPdfEdit ? "保存" : "导出");

        signatureImgAdapter = new SignatureImgAdapter();
        // Tapping a signature thumbnail places that image on a page through the same path used for
        // a freshly cropped signature.
        signatureImgAdapter.setOnClickSignatureImgItemListener(this::calculateWhichItem);

        LinearLayoutManager mLinearLayoutManagersigns = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewSigns.setLayoutManager(mLinearLayoutManagersigns);
        recyclerViewSigns.addItemDecoration(new HorizontalItemDecoration((int) PageSizeHelper.dp2px(5)));
        recyclerViewSigns.setAdapter(signatureImgAdapter);
        // With no stored signature thumbnails, the source chooser opens straight away.
        if (signatureImgAdapter.getItemCount() == 0) {
            addSignature();
        }

        //隐藏删除按钮
        pdfSignatureRecyclerView.setOnTouchListener((v, event) -> {
            // Returning false leaves the touch to the RecyclerView, so the page list still scrolls
            // while the delete icons are hidden.
            signatureImgAdapter.hideDeleteIcon();
            return false;
        });
    }

    /**
     * Picks the target page and adds the signature there. The checked page wins; with none checked
     * (-1), the most visible page is used. Nothing happens if that page's view is not laid out.
     */
    private void calculateWhichItem(String signatureImgPath) {
        LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) pdfSignatureRecyclerView.getLayoutManager();
        if (mLinearLayoutManager == null) {
            return;
        }
        int whichItemPosition = 0;
        if (adapter != null && adapter.getCurrentCheckedIndex() != -1) {
            whichItemPosition = adapter.getCurrentCheckedIndex();
        } else {
            whichItemPosition = calculateVisibleWhichItemPosition(mLinearLayoutManager);
        }
        View itemView = mLinearLayoutManager.findViewByPosition(whichItemPosition);
        if (itemView == null) {
            return;
        }
        notifyViewHolder(itemView, signatureImgPath, whichItemPosition);
    }

    /**
     * Returns first when only one page shows. Position 0, or the last page, wins if at least half
     * its height is visible. Otherwise the first fully visible page wins, or else the largest
     * visible slice, with ties going to the later page. Example: pages 3 and 4 show 300px and
     * 500px of 800px, so 4 is returned.
     */
    private int calculateVisibleWhichItemPosition(LinearLayoutManager linearLayoutManager) {
        int first = linearLayoutManager.findFirstVisibleItemPosition();
        int last = linearLayoutManager.findLastVisibleItemPosition();
        int resultPosition = first;
        if (first == last) {
            return resultPosition;
        }
        int visibleHeightValue = 0;
        Rect visibleRect = new Rect();
        if (first == 0) {
            // 第一个要判断是否显示一半
            View itemView = linearLayoutManager.findViewByPosition(first);
            if (itemView != null) {
                itemView.getLocalVisibleRect(visibleRect);
                int visibleHeight = visibleRect.bottom - visibleRect.top;
                int itemHeight = itemView.getHeight();
                // Integer halving: an 801px item counts as half shown from 400px.
                if (visibleHeight >= itemHeight / 2) {
                    return first;
                }
            }
        }
        if (last == linearLayoutManager.getItemCount() - 1) {
            // 最后一个要判断是否显示一半
            View itemView = linearLayoutManager.findViewByPosition(last);
            if (itemView != null) {
                itemView.getLocalVisibleRect(visibleRect);
                int itemHeight = itemView.getHeight();
                int visibleHeight = visibleRect.bottom - visibleRect.top;
                if (visibleHeight >= itemHeight / 2) {
                    return last;
                }
            }
        }

        for (int i = first; i <= last; i++) {
            View itemView = linearLayoutManager.findViewByPosition(i);
            if (itemView == null) {
                continue;
            }
            itemView.getLocalVisibleRect(visibleRect);
            int visibleHeight = visibleRect.bottom - visibleRect.top;
            int itemHeight = itemView.getHeight();
            if (visibleHeight >= itemHeight) {//显示整个Item高度，说明它是唯一显示的。
                resultPosition = i;
                break;
            }

            // >= rather than > lets a later page with an equal visible height replace an earlier
            // one.
            if (visibleHeight >= visibleHeightValue) {
                visibleHeightValue = visibleHeight;
                resultPosition = i;
            }
        }


        return resultPosition;
    }

    private void notifyViewHolder(View itemView, String signatureImgPath, int whichItemPosition) {
        // Creates the page's signature list on first use, then adds an editable entry that records
        // the page view's current pixel width and height.
        PdfSignatureItem pdfSignatureItem = adapter.getItem(whichItemPosition);
        if (pdfSignatureItem.getSignatureData() == null) {
            pdfSignatureItem.setSignatureData(new ArrayList<>());
        }
        SignatureData signatureData = new SignatureData();
        signatureData.setEdit(true);
        signatureData.setSignaturePath(signatureImgPath);
        signatureData.setItemWidth(itemView.getWidth());
        signatureData.setItemHeight(itemView.getHeight());
        pdfSignatureItem.putSignatureData(signatureData);
        // Rebinds only this row; change animations were turned off in initData, so the row does
        // not flash.
        adapter.notifyItemChanged(whichItemPosition);
    }

    @Override
    public void onBackPressed() {
        // Asks for confirmation to discard changes only when the adapter reports added signatures;
        // otherwise back behaves as usual.
        if (adapter != null && adapter.boolAddSignatures()) {
            CommonTwoChoiceDialog.newInstance(this).setMessage("确认放弃所有修改吗？").setCancelText("取消").setConfirmText("放弃修改").setOnCommonTwoChoiceDialogListener(new CommonTwoChoiceDialog.SimpleCommonTwoChoiceDialogListener() {
                @Override
                public void onConfirm() {
                    finish();
                }
            }).show();
        } else {
            super.onBackPressed();
        }
    }

    public void onCloseClick(View view) {
        onBackPressed();
    }



    private void addSignature() {
        // Choice 0 opens the capture screen and choice 1 opens the single-image picker. Both
        // report back under REQUEST_SIGNATURE_IMAGE_CODE, so onActivityResult handles them the
        // same way.
        SelectSignatureBottomDialog.show(this, i -> {
            if (i == 0) {
                PdfSignatureCaptureActivity.start(this, REQUEST_SIGNATURE_IMAGE_CODE);
            }
            if (i == 1) {
                ImageSelector.startImagePicker(this, REQUEST_SIGNATURE_IMAGE_CODE, String.valueOf(REQUEST_SIGNATURE_IMAGE_CODE), 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Step one: an empty or missing path list is ignored. Only the first path is sent to the
        // crop route, whose result arrives in the second branch.
        if (requestCode == REQUEST_SIGNATURE_IMAGE_CODE && resultCode == RESULT_OK && data != null) {
                ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra(String.valueOf(REQUEST_SIGNATURE_IMAGE_CODE));
                if (stringArrayListExtra == null || stringArrayListExtra.size() <= 0) {
                    return;
                }
                String imagePath = stringArrayListExtra.get(0);
                // 跳转至裁剪界面
                ARouter.getInstance().build("/crop/common/")
                        .withString("bitmapFile", imagePath)
                        .withBoolean("fromHistory", true)
                        .withBoolean("from_add_sign", true)
                        .navigation(this, IntentCode.REQUEST_CDOE_RECROP_FROM_HISTORY);

        } else if (requestCode == IntentCode.REQUEST_CDOE_RECROP_FROM_HISTORY && data != null) {
            // Step two: this branch does not check resultCode. The cropped file becomes a sticker
            // sampled toward 240x240, which is placed on a page and added to the thumbnail strip.
            String newSignaturePath = data.getStringExtra("bitmapFile");
            newSignaturePath = createStickerSign(newSignaturePath,240,240);
            calculateWhichItem(newSignaturePath);
            signatureImgAdapter.updateData(newSignaturePath);
        }
    }

    public void onAddSignatureClick(View view) {

        addSignature();
    }

    /**
     * The event is tracked before branching. Edit mode saves without a VIP check, while export
     * needs VIP, else the VIP screen opens.
     */
    public void onShareClick(View view) {
        TrackHelper.track("pdf_work_done");
        if (fromPdfEdit) {
            saveData();
            return;
        }
        if (!VipUtils.isCanUseVip()) {
            ARouter.getInstance().build("/vip/main/").navigation();
            return;
        }
        BottomShareDialog dialog = BottomShareDialog.newInstance("application/*");
        dialog.show(getSupportFragmentManager(), "bottomShareDialog");
        dialog.setOnItemClickListener(new BottomShareDialog.ShareAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, ShareItemInfo info) {
                realShare(info);
            }
        });
    }

    private void realShare(ShareItemInfo info) {
        showSyncLoadingDialog("正在保存pdf文件");
        // Two 10dp margins come off the measured list width; for example, a 1080px list at 3x
        // density gives 1080 - 60 = 1020px. The page height comes from the A4 ratio of that width.
        int dp10 = (int) PageSizeHelper.dp2px(10);
        dp10 *= 2;
        int realWidth = pdfSignatureRecyclerView.getMeasuredWidth() - dp10;
        int realHeight = PageSizeHelper.A4.getPageHeight(realWidth);
        File sharePdf = new File(FilePathUtil.getPDFDir(WMCommon.getApp()), "签名_" + System.currentTimeMillis() + ".pdf");
        viewModel.sharePdf(adapter.getCurrentList(), sharePdf.getAbsolutePath(), realWidth, realHeight).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dismissSyncLoadingDialog();
                // A null path means the PDF was not produced. On success the share goes out, and
                // then one usable count is used up through VipUtils.subUsableNum.
                if (s == null) {
                    Toast.makeText(WMCommon.getApp(), "分享失败", Toast.LENGTH_SHORT).show();
                } else {
                    if (info.isWeChatShare()) {
                        shareToWxViewModel.shareToWx(PdfSignatureActivity.this, "", info, s);
                    } else {
                        ShareHelper.share(PdfSignatureActivity.this, info.getResolveInfo(), s);
                    }
                    VipUtils.subUsableNum();
                }
            }
        });
    }

    private void saveData() {
        final LoadingDialog dialog = showSyncLoadingDialog("正在保存...");
        List<PdfSignatureItem> data = adapter.getCurrentList();
        // On failure a toast is shown and no result is set. finish runs in both cases, so the
        // caller only sees RESULT_OK when the list of files is present.
        viewModel.saveImages(data).observe(this, new Observer<ArrayList<String>>() {
            @Override
            public void onChanged(ArrayList<String> files) {
                dialog.dismiss();
                if (files == null) {
                    ToastUtils.showShort("保存失败");
                } else {
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra(String.valueOf(extraCode), files);
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        });
    }
    //-==========================opt=============================

    /**
     * 生成贴纸签名
     *
     * @param imgPath
     * @param showWidth  期望宽
     * @param showHeight 期望高
     * @return 签名图片路径
     */
    private String createStickerSign(String imgPath, int showWidth, int showHeight) {
        // 这里我们得到的图像为透明底黑色字

        color_sign_vibrant = Color.WHITE;

        // First pass reads only the bounds, so calculateInSampleSize sees outWidth and outHeight
        // without pixels being allocated.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);
        //计算压缩比例，如果尺寸一样就不进行压缩了
        options.inSampleSize = calculateInSampleSize(options, showWidth, showHeight);
        //注意这次要把options.inJustDecodeBounds 设为 false,这次图片是要读取出来的。
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath, options);
        Palette palette = Palette.from(bitmap).generate();
        // Black is the default when no vibrant swatch exists. Color.WHITE equals -1, so a white
        // result later takes seedFill's opaque-black branch.
        color_sign_vibrant = palette.getVibrantColor(Color.BLACK);
        //签名可识别
        srcMat = new Mat(bitmap.getWidth(),
                bitmap.getHeight(), CvType.CV_8UC4);

        tarMat = new Mat();

        Utils.bitmapToMat(bitmap, srcMat);
        // tarMat holds a copy of the decoded colour image; seedFill receives it but builds its
        // output from src alone.
        srcMat.copyTo(tarMat);

        //黑白化
        bitmap = blackWhite(bitmap);
        // The same srcMat is refilled from the binarised bitmap, so the colour pixels are replaced
        // before erode runs on it.
        Utils.bitmapToMat(bitmap, srcMat);
        //腐蚀
        erode(srcMat);
        //种子填充
        Mat mat = seedFill(srcMat, tarMat, color_sign_vibrant);

        // A 2x2 box blur softens the stroke edges, alpha channel included, so the sticker's
        // outline is not jagged.
        Imgproc.blur(mat,mat,new Size(2, 2));

        bitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);

        // The image is saved before its Mat is released inside imageShow. The two field Mats are
        // released here, and each call allocates new ones.
        String signaturePath = imageShow(mat, bitmap,true);
        srcMat.release();
        tarMat.release();
        return signaturePath;

    }

    /**
     * 图像黑白化（二值化）
     */
    public static Bitmap blackWhite(Bitmap bmp) {
        // Evens out lighting. Each grey value is divided by its local mean, so paper stays near
        // 1.0 and ink drops below it. Fine detail is then sharpened, faint values are dropped, and
        // the strokes are thickened.
        Mat srcMat = new Mat();
        Utils.bitmapToMat(bmp, srcMat);

        Mat dstMat = new Mat();
        Mat mean = new Mat();
        Mat difference = new Mat();
        Mat temp = new Mat();
        Mat temp1 = new Mat();
        Mat eroded8UC1 = new Mat();
        Mat eroded = new Mat();
        Size size = new Size(2, 2);
        Mat element = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, size);

        //转为灰度图
        Imgproc.cvtColor(srcMat, dstMat, Imgproc.COLOR_BGR2GRAY);
        //归一化到 0~1
        dstMat.convertTo(dstMat, CvType.CV_32FC1, 1.0 / 255);
        //滑动均值
        int m_OcrPicUnit = 95;
        Size ksize = new Size();
        // A 190x190 box blur gives each pixel a background estimate taken from a wide area, so
        // shadows and uneven light cancel out in the division.
        ksize.width = m_OcrPicUnit * 2;
        ksize.height = m_OcrPicUnit * 2;
        Imgproc.blur(dstMat, mean, ksize);
        Core.divide(dstMat, mean, difference);

        {
            //高斯模糊
            Size size0 = new Size();
            size0.width = 1;
            size0.height = 1;
            Imgproc.GaussianBlur(difference, temp, size0, 1.f);
            //提取细节差异
            Core.subtract(difference, temp, temp1);
            //增强细节
            double lunakof = 1.01;
            // Sharpening step: the result is difference plus 1.01 times (difference minus its
            // blurred copy).
            Core.addWeighted(difference, 1.00f, temp1, lunakof, 0, difference);
        }

        // Scaling by 255 saturates, so any ratio above 1.0 becomes 255, pure background.
        difference.convertTo(eroded8UC1, CvType.CV_8UC1, 255);
        {
            //高斯模糊
            Size size0 = new Size();
            size0.width = 1;
            size0.height = 1;
            Imgproc.GaussianBlur(eroded8UC1, eroded8UC1, size0, 0);
            //阈值处理
            Imgproc.threshold(eroded8UC1, eroded8UC1, 190, 255, Imgproc.THRESH_TOZERO);

        }
        Imgproc.erode(eroded8UC1,eroded,element);

        double alpha = 0.65;
        double beta = 0.35;
        double gamma = 0.0;
        // Mixes 65% of the image with 35% of its eroded copy, so the dark strokes widen only
        // partly.
        Core.addWeighted(eroded8UC1,alpha,eroded,beta,gamma,eroded8UC1);



        //转为 Bitmap
        Bitmap bit2 = Bitmap.createBitmap(eroded8UC1.cols(), eroded8UC1.rows(), Bitmap.Config.RGB_565);
        Utils.matToBitmap(eroded8UC1, bit2);
        srcMat.release();
        dstMat.release();
        mean.release();
        difference.release();
        temp.release();
        temp1.release();
        eroded8UC1.release();
        eroded.release();
        element.release();
        return bit2;
    }

    /**
     * 腐蚀
     *
     * @param object
     */
    private void erode(Mat object) {
        // Pixels above 100 become 255 and all others 0, on every channel, leaving pure white paper
        // and black ink.
        Imgproc.threshold(object, object, 100, 255, Imgproc.THRESH_BINARY);

        //自定义核
        int erosion_size = 2;
        Mat element2 = Imgproc.getStructuringElement(Imgproc.MORPH_CROSS,
                new Size(erosion_size, erosion_size));

        // Erosion takes the minimum under the 2x2 cross kernel, so the black strokes grow by about
        // a pixel.
        Imgproc.erode(object, object, element2);
    }


    /**
     * 原理：重新计算图片的高宽
     * 如果设置了屏幕宽高，则进行处理；
     * 通过计算比例进行处理；
     * 得到inSampleSize；
     *
     * @param options   图片解析类，get出宽高参数
     * @param reqWidth  设置的宽
     * @param reqHeight 设置的高
     * @return
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        //原图尺寸大于设定尺寸进行，压缩宽高等比缩小
        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // 取 2 的幂，使缩小后的宽高仍不小于设定宽高
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        //得到inSampleSize，即缩小比例
        return inSampleSize;
    }
    /**
     * 种子填充算法
     *
     * @param src
     * @param tar
     * @param forecolor
     * @return 结果图像Mat
     */
    private Mat seedFill(Mat src, Mat tar, int forecolor) {
        Mat bitwise = new Mat();
        Mat contours = new Mat(src.size(), CvType.CV_8UC4);
        // convertTo changes only the depth and keeps the channel count, so dataset[0] is each
        // pixel's first channel.
        src.convertTo(bitwise, CvType.CV_32SC1);

        int nRows = bitwise.rows();
        int nCols = bitwise.cols();

        double[] dataset;
        for (int row = 0; row < nRows; row++) {
            for (int col = 0; col < nCols; col++) {
                dataset = bitwise.get(row, col);
                if (dataset==null || dataset.length < 1) {
                    continue;
                }

                // White pixels (255) become fully transparent; every other pixel becomes ink.
                if (dataset[0] == 255) {
                    contours.put(row, col, 255, 255, 255, 0);
                } else {
                    if (forecolor != -1) {
                        // forecolor is ARGB and the Mat is RGBA. Example: 0xFF1E40C8 gives r=30,
                        // g=64, b=200, a=255.
                        int r = (forecolor & 0x00ff0000) >> 16;
                        int g = (forecolor & 0x0000ff00) >> 8;
                        int b = forecolor & 0x000000ff;
                        int a = (forecolor & 0xff000000) >>> 24;
                        contours.put(row, col, r, g, b, a);
                    } else {
                        contours.put(row, col, 0, 0, 0, 255);
                    }
                    if (dataset[0] > 0) {
                    } else if (dataset[0] == 0) {
                    } else {
                    }
                }
            }
        }

        return contours;
    }

    private String imageShow(Mat src, Bitmap bitmap,boolean boolOutput) {
        // premultiplyAlpha is true because the Mat carries straight alpha and an ARGB_8888 Bitmap
        // expects premultiplied values.
        Utils.matToBitmap(src, bitmap, true);
        String mSavePdfImgPath = "";
        if (boolOutput) {
            // Saving has to happen before release; with boolOutput false the empty path is
            // returned.
            mSavePdfImgPath = save(src);
        }
        src.release();

        return mSavePdfImgPath;

    }

    // 存储的方法
    private String save(Mat mPeiXianMat) {
        // Converts in place from RGBA to BGRA, because OpenCV's imwrite expects blue-first channel
        // order; otherwise red and blue in the PNG would be swapped.
        Imgproc.cvtColor(mPeiXianMat,mPeiXianMat,Imgproc.COLOR_RGBA2BGRA);
        File file = new File(SDCardManager.getInstance().getPathImagesSign());
        // The millisecond timestamp keeps the file names distinct for signatures created at
        // different times.
        String fileName = "SIGNATURE_" + System.currentTimeMillis() + ".png";
        File mybitmapfile = new File(file, fileName);
        OpenCVHelper.imwrite(mPeiXianMat, mybitmapfile.getAbsolutePath());

        return mybitmapfile.getAbsolutePath();
    }
    //==========================opt end=====================================
}
