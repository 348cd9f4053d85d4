/*
 * Turns a picture into a WordBean document model and opens the word preview route with it, reusing
 * earlier results where it can. pic2Word first tries the in-memory map keyed by request type, then
 * builds an image-only bean for type 3, then looks up the database by fileId on a computation
 * thread. Only when that lookup errors does it check quota through checkPic2WordTimes and run
 * doPic2Word, which calls AliOcrAdvanced.getWordBean, caches and saves the result, and consumes
 * one use before navigating. A loading dialog covers the async work, and dismissing it clears
 * every pending subscription in the shared CompositeDisposable.
 */
package com.garteto.ali_ocr_advanced;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.ali_ocr_advanced.interfaces.AliOcrAdvancedCallback;
import com.garteto.wm_common.abtest.PriceTestUtils;
import com.garteto.wm_common.bean.WordBean;
import com.garteto.wm_common.bean.WordBeanMapBean;
import com.garteto.wm_common.constants.P2WSelectMode;
import com.garteto.wm_common.constants.PaySourceConstants;
import com.garteto.wm_common.dialog.LoadingDialog;
import com.garteto.wm_common.dialog.UniversalBuyByPurchaseDialog1;
import com.garteto.wm_common.dialog.helper.ConsumeBuyCountHelper;
import com.garteto.wm_common.dialog.helper.UniversalBuyByPurchaseHelper;
import com.garteto.wm_common.helper.Word1v1ExportHelper;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.tracker.TalkingDataTrackHelper;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.AnalysisUtil;
import com.garteto.wm_common.utils.FunctionUtils;
import com.garteto.wm_common.vip.VipUtils;
import com.obmeren.lib_base.log.L;
import com.wm.common.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class Pic2WordHelper {
    private Activity activity;
    /**
     * Holds every subscription made by pic2Word and doPic2Word. It is cleared rather than disposed
     * when the loading dialog closes, so the helper can still start new requests afterwards.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Told of each successful conversion from doPic2Word, with the bean and its request type,
     * before the bean is cached and saved.
     */
    WordBeanCallBack callback;
    WordBean wordBean;
    /**
     * Maps request type to WordBean. pic2Word may replace the whole object with the copy read from
     * the database for the current fileId.
     */
    WordBeanMapBean wordBeanMapBean = new WordBeanMapBean();
    /**
     * These four fields are set by pic2Word and read later by doPic2Word and its handlers, so
     * doPic2Word only works after a pic2Word call has filled them.
     */
    String sourceBitmapPath;
    String fileId;
    String fileName;
    int wordBeanRequestType;

    /**
     * Result of a quota check: onSuccess means a use is available (and consumed when asked),
     * onFailure means none could be used.
     */
    public interface Callback{
        void onSuccess();
        void onFailure();
    }

    private LoadingDialog aliOcrDialog;

    public interface WordBeanCallBack{
        void onSuccess(WordBean wordBean, int type);
    }

    private Pic2WordHelper(){}

    // 支付来源，写入 PaySourceConstants.source_pay
    private String sourcePay;
    public Pic2WordHelper(Activity activity, String sourcePay){
        this.activity = activity;
        this.sourcePay = sourcePay;
    }

    private UniversalBuyByPurchaseDialog1 universalBuyByPurchaseDialog;

    private AlertDialog noFreeTimesTipsDialog;

    /**
     * The dialog is built once and reused, so its message keeps the free count read by
     * PriceTestUtils at the first build.
     */
    private void showNoFreeTimesTipsDialog(final Activity activity){
        if(noFreeTimesTipsDialog == null){
            int freeCount = PriceTestUtils.getCustomWordExportCount();
            noFreeTimesTipsDialog = new AlertDialog.Builder(activity)
                    .setMessage("您的每月" + freeCount +"次免费原样式word导出额度已用完，需要购买次数继续使用。")
                    .setPositiveButton("立即购买", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Buying leads straight to the purchase dialog for the same export
                            // type.
                            realShowFuncPayDialogV2(activity);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create();
        }

        noFreeTimesTipsDialog.show();
    }

    /**
     * The purchase dialog is created lazily and reused. A successful payment saves the export type
     * locally and starts the consume-count lifecycle, so the bought count can be consumed later by
     * checkPic2WordTimes.
     */
    private void realShowFuncPayDialogV2(Activity activity) {
        AnalysisUtil.onButtonClickEvent("BuyByPurchaseDialog", "Show");

        if (universalBuyByPurchaseDialog == null) {
            universalBuyByPurchaseDialog = new UniversalBuyByPurchaseDialog1(activity, "ORIGINAL_STYLE_WORD_EXPORT")
                    .setOnPayCallback(new UniversalBuyByPurchaseDialog1.SimpleOnPayCallback() {
                        @Override
                        public void onSuccess() {
                            ConsumeBuyCountHelper.saveTypeToLocal("ORIGINAL_STYLE_WORD_EXPORT");
                            ConsumeBuyCountHelper.startConsumeCountLifecycle();
                        }
                    });
        }

        // Showing only when not already visible keeps repeated taps from stacking windows.
        if (!universalBuyByPurchaseDialog.isShowing()) {
            universalBuyByPurchaseDialog.show();
        }
    }



    /**
     * Logged-in VIP users spend the monthly free count first, then a purchased count, else they
     * get the tips dialog. Other users spend a trial count, else they are sent to the VIP route.
     * With needReduceTimes false nothing is consumed. For example, a VIP with no free uses left, 2
     * bought and needReduceTimes true gets onSuccess only after ConsumeBuyCountHelper reports
     * success asynchronously.
     */
    private void checkPic2WordTimes(final Activity activity, final boolean needReduceTimes, final Callback callback){
        // Records the payment source before any branch can open a purchase flow.
        PaySourceConstants.source_pay = sourcePay;
        if(VipUtils.isLogin() && VipUtils.isCanUseVip()){
            if (FunctionUtils.hasTimesWithOriginalStyleWordExport()) {
                if(needReduceTimes)
                    FunctionUtils.reduceOneTimeWithOriginalStyleWordExport();
                callback.onSuccess();
            } else{
                int availableCount = UniversalBuyByPurchaseHelper.getAvailableBuyCount("ORIGINAL_STYLE_WORD_EXPORT");
                if (availableCount > 0) {
                    if(needReduceTimes){
                        L.e("BuyByPurchase", "BuyByPurchase type:" + "WORD_RECOGNITION" + ", count:" + availableCount);
                        ConsumeBuyCountHelper.saveTypeToLocal("ORIGINAL_STYLE_WORD_EXPORT");
                        ConsumeBuyCountHelper.startConsumeCountLifecycle();
                        ConsumeBuyCountHelper.whetherConsumeBuyCount("ORIGINAL_STYLE_WORD_EXPORT", false, new ConsumeBuyCountHelper.OnConsumeBuyCountCallback() {
                            @Override
                            public void onError() {
                                ToastUtil.show("网络错误");
                                callback.onFailure();
                            }

                            @Override
                            public void onSuccess() {
                                callback.onSuccess();
                            }
                        });
                    }else {
                        callback.onSuccess();
                    }
                } else{
                    // Failure is reported before the tips dialog appears; callers dismiss the
                    // loading dialog in onFailure.
                    callback.onFailure();
                    PaySourceConstants.source_pay = sourcePay;
                    showNoFreeTimesTipsDialog(activity);
                }
            }
        } else{
            // For non-VIP users a use is recorded by adding to a counter, not by reducing one.
            if (FunctionUtils.hasTimesWithOriginalStyleWordExportNoVip()) {
                if (needReduceTimes)
                    FunctionUtils.addOneTimeWithOriginalStyleWordExport();
                callback.onSuccess();
            } else {
               // This branch calls neither callback method, so it dismisses the loading dialog
               // itself after routing to the VIP page.
               ARouter.getInstance().build("/vip/main/").navigation();
                ToastUtils.showShort("体验次数已用完");
                dismissAliOcrDialog();
            }
        }
    }

    /**
     * Emptying the map and fileId means cached beans are no longer reused, and saveWordMap skips
     * saving until pic2Word sets a new id.
     */
    public void clearData(){
        if(wordBeanMapBean != null && wordBeanMapBean.wordBeanMap != null){
            wordBeanMapBean.wordBeanMap.clear();
        }
        fileId = "";
    }

    /**
     * Reads only the image bounds (inJustDecodeBounds), so no pixel memory is allocated. A
     * 1080x1920 image yields one picture at (0,0) sized 1080x1920, with minPoint (0,0) and
     * maxPoint (1080,1920), marked as picture-only.
     */
    public WordBean createOriginalImageWordBean(String picSrc) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(picSrc, options);

        options.inSampleSize = 1;
        options.inJustDecodeBounds = false;

        int right = options.outWidth;
        int bottom = options.outHeight;

        WordBean.PictureBean pictureBean = new WordBean.PictureBean();
        pictureBean.pictureSrc = picSrc;
        pictureBean.pictureLeftTopCoordinate = new Point(0,0);
        pictureBean.pid = "0";
        pictureBean.pictureWidth = right;
        pictureBean.pictureHeight = bottom;

        WordBean word = new WordBean();
        List<WordBean.PictureBean> pictureBeans = new ArrayList<>();
        pictureBeans.add(pictureBean);
        word.mPictures = pictureBeans;
        word.maxPoint = new Point(right,bottom);
        word.minPoint = new Point(0,0);
        word.oriBitmapWidth = right;
        word.oriBitmapHeight = bottom;

        word.isOnlyPicture = true;
        return word;
    }


    /**
     * Returns the entry for request type 0, or null when none is cached.
     */
    public WordBean getWordBean(){
        return wordBeanMapBean.wordBeanMap.get(0);
    }

    public WordBean getWordBean(int wordBeanRequestType){
        return wordBeanMapBean.wordBeanMap.get(wordBeanRequestType);
    }

    public WordBeanMapBean getWordBeanMapBean() {
        return wordBeanMapBean;
    }

    /**
     * Builds the preview route. Optional extras are added only when present, and a non-null
     * previewFailureMsg tells the preview that conversion failed.
     */
    public void gotoWordPreviewAct(@Nullable WordBean wordBean, String sourceBitmapPath,
                                                @Nullable String fileName, @Nullable String previewFailureMsg,
                                                int wordBeanRequestType){
        Postcard postcard = ARouter.getInstance().build("/word/preview/main/");
        postcard.withString("imagePath",sourceBitmapPath);
        if(wordBean != null)
            postcard.withParcelable("word_bean",wordBean);
        if(!TextUtils.isEmpty(fileName))
            postcard.withString("word_file_name",fileName);
        if(previewFailureMsg != null)
            postcard.withString("word_preview_failure",previewFailureMsg);

        String selectMode = "";
        // Types 0, 1, 2 and 4 map to select modes, e.g. 4 gives VERTICAL_WORDS. Type 3 and any
        // other value leave an empty string as the "type" extra.
        switch (wordBeanRequestType){
            case 0:
                selectMode = P2WSelectMode.FILE_CONTRACT.name();
                break;
            case 1:
                selectMode = P2WSelectMode.PAPER_EXERCISE.name();
                break;
            case 2:
                selectMode = P2WSelectMode.HAND_WRITING.name();
                break;
            case 4:
                selectMode = P2WSelectMode.VERTICAL_WORDS.name();
                break;
            default:
        }

        if(selectMode != null){
            postcard.withString("type", selectMode);
        }

        postcard.navigation();
    }

    /**
     * 是否已经本地存在对应的wordBean？存在直接使用
     * @param type 对应的 type 是否存在对应的wordBean
     */
    public boolean isExistWordBean(int type){
        // containsKey can be true for a key mapped to null, which is why pic2Word also checks the
        // fetched bean for null.
        return wordBeanMapBean.wordBeanMap.containsKey(type);
    }

    /**
     * 识别word，
     * 结果通过{@link Pic2WordHelper#callback}或者{@link Pic2WordHelper#getWordBean(int)}来操作
     * @param fileId  当前传入的图片唯一标识
     * @param fileName 当前传入的图片存储的名字
     */
    public void pic2Word(String imagePath, String fileId, String fileName){
        pic2Word(imagePath, fileId, fileName, 0 );
    }

    /**
     * Order matters: a cached bean opens the preview at once, type 3 needs no OCR or quota, and
     * only then does the database and network path run.
     */
    public void pic2Word(String imagePath, String fileId, String fileName, int type){
        sourceBitmapPath = imagePath;
        this.fileId = fileId;
        this.fileName = fileName;
        wordBeanRequestType = type;

        if(this.isExistWordBean(wordBeanRequestType)){
            WordBean wordBean = this.getWordBean(wordBeanRequestType);
            if(wordBean != null){
                gotoWordPreviewAct(wordBean, sourceBitmapPath, fileName, null, wordBeanRequestType);
                return;
            }
        }

        if(wordBeanRequestType == 3){
            WordBean wordBean = createOriginalImageWordBean(sourceBitmapPath);
            gotoWordPreviewAct(wordBean, sourceBitmapPath, fileName, null, wordBeanRequestType);
            return;
        }

        showAliOcrDialog("图片处理中...","");

        // A full stored map emits its entry for this type. If that entry is missing, RxJava 2
        // turns the null onNext into an error, which sends the flow to the quota check.
        disposable.add(Observable.create((ObservableOnSubscribe<WordBean>) emitter -> {
            WordBeanMapBean wordBeanMapFromDatabase =
                    Word1v1ExportHelper.getInstance().getWordBeanMapFromDatabase(fileId);
            if(wordBeanMapFromDatabase != null){
                wordBeanMapBean = wordBeanMapFromDatabase;
                emitter.onNext(wordBeanMapBean.wordBeanMap
                        .get(type));
            } else{
                WordBean wordBeanFromDatabase =
                        Word1v1ExportHelper.getInstance().getWordBeanFromDatabase(fileId);
                // A single stored bean is only accepted for request type 0.
                if(wordBeanFromDatabase != null && type == 0){
                    emitter.onNext(wordBeanFromDatabase);
                } else{
                    emitter.onError(new Exception());
                }
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(wordBean -> {
                    //此处为本地已存在数据直接使用
                    dismissAliOcrDialog();
                    gotoWordPreviewAct(wordBean, imagePath, fileName, null, type);
                },throwable -> checkPic2WordTimes(activity, false, new Callback() {
                    @Override
                    public void onSuccess() {
                        //真正进行网络请求转化为docx流程
                        doPic2Word();
                    }

                    @Override
                    public void onFailure() {
                        dismissAliOcrDialog();
                    }
                })));
    }

    /**
     * Wraps the AliOcrAdvanced callback in an Observable. A non-null result is stamped with its
     * type, passed to callback, cached in the map, saved under fileId and emitted. A null result
     * becomes an error unless the emitter is already disposed.
     */
    final void doPic2Word(){

        disposable.add(Observable.<WordBean>create(
                emitter ->
                    AliOcrAdvanced.getWordBean(activity, sourceBitmapPath, wordBeanRequestType, new
                            AliOcrAdvancedCallback() {
                        @Override
                        public void onResponse(WordBean wb) {
                            if (wb != null) {
                                wb.wordBeanRequestType = wordBeanRequestType;
                                if(callback != null){
                                    callback.onSuccess(wb, wordBeanRequestType);
                                }
                                wordBean = wb;
                                wordBeanMapBean.wordBeanMap.put(wordBeanRequestType, wb);
                                Word1v1ExportHelper.getInstance().saveWordMapJson2Database(wordBeanMapBean, fileId);
                                emitter.onNext(wb);
                            } else{
                                if (!emitter.isDisposed()) {
                                    emitter.onError(new Exception(""));
                                }
                            }
                        }

                        @Override
                        public void onFailure(Exception e) {
                            emitter.onError(e);
                        }
                    })
        )
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(wordBean -> {
                    TrackHelper.track("pic_2_word_success");
                    TalkingDataTrackHelper.track("pic_2_word_success");

                    dismissAliOcrDialog();
                    checkPic2WordTimes(activity, true, new Callback(){
                        @Override
                        public void onSuccess() {
                            gotoWordPreviewAct(wordBean, sourceBitmapPath, fileName, null, wordBeanRequestType);
                        }

                        @Override
                        public void onFailure() {
                            //tips: 这里存在着一种情况，倘若消费失败，预览页没走并且docx可能没走生成
                        }
                    });
                },
                throwable -> {
                    TrackHelper.track("pic_2_word_failed");
                    TalkingDataTrackHelper.track("pic_2_word_failed");
                    gotoWordPreviewAct(null, sourceBitmapPath, fileName, throwable.getMessage(), wordBeanRequestType);
                    dismissAliOcrDialog();
                })
        );
    }

    /**
     * 保存当前的 wordBeanMapBean
     * 不做线程安全控制了
     */
    public void saveWordMap(){
        // Saves only when a fileId is set, so nothing is saved after clearData until pic2Word runs
        // again.
        if(this.wordBeanMapBean != null && !TextUtils.isEmpty(this.fileId)){
            Word1v1ExportHelper.getInstance().saveWordMapJson2Database(this.wordBeanMapBean,
                    this.fileId);
        }
    }

    public void setCallback(WordBeanCallBack callback) {
        this.callback = callback;
    }

    /**
     * A new dialog is made on each call. Its dismiss listener clears all subscriptions, so closing
     * it during a request drops any result still pending.
     */
    private void showAliOcrDialog(String title, String message){
        aliOcrDialog = new LoadingDialog(activity, title, message);
        aliOcrDialog.setCanceledOnTouchOutside(false);
        aliOcrDialog.show();
        aliOcrDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (disposable != null){
                    disposable.clear();
                }
            }
        });
    }

    /**
     * Errors from dismiss are ignored, and the field is nulled in finally, so a second call does
     * nothing.
     */
    final void dismissAliOcrDialog(){
        try{
            if(aliOcrDialog != null && aliOcrDialog.isShowing()){
                aliOcrDialog.dismiss();
            }
        } catch (Exception e){

        } finally {
            aliOcrDialog = null;
        }
    }
}
