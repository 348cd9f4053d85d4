/*
 * A ViewModel behind the preview and purchase screen that renders ID-photo bitmaps, writes them to
 * disk and the system album, records them in the database, and checks whether a single-save
 * entitlement remains. Bitmap generation can start from the on-screen preview view or from a
 * cut-out image recoloured with each background type. The resulting bitmaps go to savePhotos,
 * whose path map then goes to insertToDb, so callers chain these three calls in that order. Each
 * public call returns its own fresh LiveData. Rx work goes into one shared CompositeDisposable
 * that onCleared empties, and one atomic flag records whether the server should be asked again.
 */
package com.garteto.id_photo_maker.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.garteto.id_photo_maker.R;
import com.garteto.id_photo_maker.bean.EditBgColorType;
import com.garteto.id_photo_maker.bean.PhotoEditStatus;
import com.garteto.id_photo_maker.bean.PhotoTypeBean;
import com.garteto.id_photo_maker.bean.SaveImageIntentParam;
import com.garteto.id_photo_maker.bean.VipNorChangeClothesResult;
import com.garteto.id_photo_maker.helper.CutoutHelper;
import com.garteto.id_photo_maker.helper.PhotoHelper;
import com.garteto.id_photo_maker.utils.BgColorUtils;
import com.garteto.id_photo_maker.utils.ClothesChangeUtils;
import com.garteto.id_photo_maker.utils.DataHolder;
import com.garteto.id_photo_maker.widget.IdPhotoPreviewView;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.helper.DbOperator;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.BitmapUtil;
import com.garteto.wm_common.utils.IdGenerator;
import com.garteto.wm_common.utils.ViewFindUtils;
import com.obmeren.lib_base.bean.User;
import com.wm.common.pay.PayUtil;
import com.wm.common.user.UserManager;
import com.wm.common.user.auth.AuthAdapter;
import com.wm.common.user.auth.TokenAuthManager;
import com.wm.common.user.info.FunctionBean;
import com.wm.common.user.info.UserInfoManager;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class PreviewPurchaseViewModel extends AndroidViewModel {

    //标记是否需要请求服务器
    private AtomicBoolean needRequestServerAgain = new AtomicBoolean(false);

    /**
     * Holds every Rx subscription started here so that onCleared can cancel work that is still
     * pending once the screen goes away.
     */
    CompositeDisposable disposable;

    public PreviewPurchaseViewModel(@NonNull Application application) {
        super(application);
        disposable = new CompositeDisposable();
        needRequestServerAgain.set(false);
    }

    /**
     * 真正生成图片
     *
     * @param bitmapList    生成完成的图片集合
     * @param previewView   生成图片时使用的 previewView
     * @param processEmpty  是否按颜色数组生成各背景色的图片
     * @param processColors 为 true 时只生成颜色数组中的图片
     */
    private void realGeneratePhotos(@NonNull List<Bitmap> bitmapList, IdPhotoPreviewView previewView, boolean processEmpty,
                                    boolean processColors) throws Exception {
        // Three outcomes: both flags true gives one bitmap per colour in the resource array;
        // processEmpty alone gives those bitmaps followed by the view's current bitmap, appended
        // last; processEmpty false gives only the current bitmap. With a five-colour array, those
        // are 5, 6 and 1 bitmaps.
        if (processEmpty) {
            int[] array = WMCommon.getApp().getResources().getIntArray(R.array.id_photo_common_color_array);
            if (processColors) {
                previewView.saveAsExpectBitmaps(bitmapList, array);
            } else {
                previewView.saveAsExpectBitmaps(bitmapList, array);
                bitmapList.add(previewView.saveAsExpectBitmap());
            }
        } else {
            bitmapList.add(previewView.saveAsExpectBitmap());
        }
    }

    /**
     * 真正生成图片
     *
     * @param bitmapList    生成完成的图片集合
     * @param processColors 是否需要处理所有颜色
     */
    private void realGeneratePhotosNews(@NonNull List<Bitmap> bitmapList,
                                        SaveImageIntentParam saveImageParam,
                                        PhotoTypeBean.PhotoTypeSizeBean photoTypeSizeBean,
                                        boolean processColors) throws Exception {
        int height = photoTypeSizeBean.getPhotoHeightPx(); // 照片像素
        int width = photoTypeSizeBean.getPhotoWidthPx();   // 照片像素

        String noBgImagePath = saveImageParam.getNoBgImagePath();

        // When AI clothes are on and a clothes result exists, the body comes from the
        // watermark-free clothes image after a fresh cutout; otherwise the stored no-background
        // image path is used. The cutout and clothes download run here, on the caller's thread.
        VipNorChangeClothesResult vipNorChangeClothesResult = saveImageParam.getVipNorChangeClothesResult();
        Bitmap bodyBackgroundSrcBitmap = BitmapUtil.getBitmap(DataHolder.getInstance().isUseAiClothes() && vipNorChangeClothesResult != null ? CutoutHelper.cutoutImage(ClothesChangeUtils.getNoWaterClothesImageSync(vipNorChangeClothesResult.vipResult).noWaterImageFile) : noBgImagePath);

        // Each background is painted behind the body, then scaled to the spec's pixel size. The
        // painted intermediate is recycled, and only the scaled bitmap goes into the list. With
        // processColors, the list gets one entry per EditBgColorType value, in enum order.
        if (processColors) {
            for (EditBgColorType type : EditBgColorType.values()) {
                Bitmap gradientDrawable = BgColorUtils.getGradientDrawable(type, bodyBackgroundSrcBitmap);
                Bitmap originBitmap = BitmapUtil.getZoomImage(gradientDrawable, width, height);
                bitmapList.add(originBitmap);
                BitmapUtil.recycleBitmap(gradientDrawable);
            }
        } else {
            Bitmap gradientDrawable = BgColorUtils.getGradientDrawable(saveImageParam.bgColor, bodyBackgroundSrcBitmap);
            Bitmap originBitmap = BitmapUtil.getZoomImage(gradientDrawable, width, height);
            bitmapList.add(originBitmap);
            BitmapUtil.recycleBitmap(gradientDrawable);
        }

        // The shared source bitmap is recycled only after every background has been painted from
        // it, since each loop pass still reads it.
        BitmapUtil.recycleBitmap(bodyBackgroundSrcBitmap);
    }
    

    /*真正操作数据库,存储证件照*/
    private void realInsertToDb(String originImgPath, String cutImgPath,
                                String userName, PhotoTypeBean.PhotoTypeSizeBean photoTypeSizeBean) throws Exception {
        try {
            //保存到数据库
            long currentTimeMillis = System.currentTimeMillis();
            String oprTime = String.valueOf(currentTimeMillis);

            // Both display names share one timestamp, so the two rows for one photo carry the same
            // time text.
            String fileName = "证件照&".concat(photoTypeSizeBean.getName()).concat(ViewFindUtils.getTimeStr(currentTimeMillis));
            String screenParams = userName;// 背景颜色名字
            String userId = UserInfoManager.getInstance().isLogin() ? UserInfoManager.getInstance().getUserId() : null;
            String fileId = IdGenerator.getFileId();

            User user = new User(null, fileName, userId,
                    fileId, null, 1, -1, oprTime);

            user.setFilePath(originImgPath);

            DbOperator.getInstance().insertUser(user);

            String name = "证件照".concat(ViewFindUtils.getTimeStr(currentTimeMillis));

            User cutUser = new User(name, userId,
                    IdGenerator.getFileId(), fileId, 0, 10, -1, originImgPath,
                    "", oprTime);

            cutUser.setName(FileUtils.getFileName(originImgPath));

            cutUser.setExtraData(cutImgPath);//保存排版照路径

            cutUser.setExtend1(screenParams);

            cutUser.setExtend2(GsonUtils.toJson(photoTypeSizeBean));//保存证件照规格
            DbOperator.getInstance().insertUser(cutUser);

        } catch (Exception e) {
            throw e;
        }
    }

    /*真正保存照片到文件*/
    private void realSavePhotos(@NonNull Map<String, String> outputPathMap, @NonNull List<Bitmap> bitmaps, File baseOutputDir,
                                String baseName, int srcHeightDpi, int srcWidthDpi, int profileSpace, int quality) throws Exception {
        for (int index = 0; index < bitmaps.size(); index++) {
            Bitmap bitmap = bitmaps.get(index);
            //原始证件照
            File idPhotoOutputFile = buildOutPutFile(baseOutputDir, "证件照", baseName, bitmap.getWidth(), bitmap.getHeight(), index);
            PhotoHelper.savePhoto(bitmap, idPhotoOutputFile, srcHeightDpi, srcWidthDpi, quality);
            //排版证件照
            File comIdPhotoOutputFile = buildOutPutFile(baseOutputDir, "排版照", baseName, bitmap.getWidth(), bitmap.getHeight(), index);
            PhotoHelper.saveComposePhoto(bitmap, comIdPhotoOutputFile, profileSpace, quality);

            outputPathMap.put(idPhotoOutputFile.getAbsolutePath(), comIdPhotoOutputFile.getAbsolutePath());

            //插入系统相册
            PhotoHelper.insertPhotoToSystemAlbum(idPhotoOutputFile, bitmap.getWidth(), bitmap.getHeight());
            // The sheet's size is four photos across with three gaps, by two photos down with one
            // gap. A 295×413 bitmap with a 10 px gap gives 4×295+3×10 = 1210 wide and 2×413+10 =
            // 836 high.
            PhotoHelper.insertPhotoToSystemAlbum(comIdPhotoOutputFile, bitmap.getWidth() * 4 + profileSpace * 3,
                    bitmap.getHeight() * 2 + profileSpace);
        }
    }

    /**
     * Names follow the pattern suffix_baseName_W_x_H_ followed by yyyyMMdd, the current millis,
     * then _index.jpg. The index keeps names within one save loop apart, and the suffix keeps a
     * single photo apart from its sheet. The date uses the default locale.
     */
    private File buildOutPutFile(File baseOutputDir, String nameSuffix, String baseName, int width, int height, int index) {

        String currentDate = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(System.currentTimeMillis());
        return new File(baseOutputDir, nameSuffix + "_" + baseName + "_" + width + "_x_" + height +
                "_" + currentDate + System.currentTimeMillis() + "_" + index + ".jpg");
    }

    /**
     * 生成经过处理后的图片
     *
     * @param previewView   预览View ，生成的图片需要作为预览展示
     * @param processEmpty  是否按颜色数组生成各背景色的图片
     * @param processColors 为 true 时只生成颜色数组中的图片
     * @return 图片bitmap
     */
    public MutableLiveData<PhotoEditStatus<List<Bitmap>>> generatePhotos(IdPhotoPreviewView previewView, boolean processEmpty, boolean processColors) {
        // Each call returns a new LiveData, so observers must attach to the instance returned
        // here. It receives one PhotoEditStatus: the bitmap list on success, or null data plus the
        // exception message on failure.
        MutableLiveData<PhotoEditStatus<List<Bitmap>>> bitmapsData = new MutableLiveData<>();
        disposable.add(
                Observable.create(
                        (ObservableOnSubscribe<List<Bitmap>>) emitter -> {
                            List<Bitmap> list = new ArrayList<>();
                            realGeneratePhotos(list, previewView, processEmpty, processColors);
                            emitter.onNext(list);
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                list -> {
                                    PhotoEditStatus<List<Bitmap>> stateData = new PhotoEditStatus<>(list, "生成证件照", null);
                                    bitmapsData.setValue(stateData);
                                },
                                e -> {
                                    PhotoEditStatus<List<Bitmap>> stateData = new PhotoEditStatus<>(null, "生成证件照", e.getMessage());
                                    bitmapsData.setValue(stateData);
                                }
                        )
        );
        return bitmapsData;
    }

    /**
     * 生成经过处理后的图片
     *
     * @return 图片bitmap
     */
    public MutableLiveData<PhotoEditStatus<List<Bitmap>>> generatePhotosNews(SaveImageIntentParam param,
                                                                             PhotoTypeBean.PhotoTypeSizeBean bean,
                                                                             boolean processColors) {
        // This does the same job as generatePhotos, but starts from saved cut-out data and a size
        // spec instead of a live view. Its success and error values have the same shape.
        MutableLiveData<PhotoEditStatus<List<Bitmap>>> bitmapsData = new MutableLiveData<>();
        disposable.add(
                Observable.create(
                        (ObservableOnSubscribe<List<Bitmap>>) emitter -> {
                            List<Bitmap> list = new ArrayList<>();
                            realGeneratePhotosNews(list, param, bean, processColors);
                            emitter.onNext(list);
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                list -> {
                                    PhotoEditStatus<List<Bitmap>> stateData = new PhotoEditStatus<>(list, "生成证件照", null);
                                    bitmapsData.setValue(stateData);
                                },
                                e -> {
                                    PhotoEditStatus<List<Bitmap>> stateData = new PhotoEditStatus<>(null, "生成证件照", e.getMessage());
                                    bitmapsData.setValue(stateData);
                                }
                        )
        );
        return bitmapsData;
    }

    public MutableLiveData<PhotoEditStatus<Boolean>> insertToDb(Map<String, String> outputPathMap, String userSelectColorName,
                                                                PhotoTypeBean.PhotoTypeSizeBean photoTypeSizeBean) {
        // Each map entry becomes two database rows. The first failing entry ends the stream and
        // posts false with the error message. This code does not roll back rows already written
        // for earlier entries.
        MutableLiveData<PhotoEditStatus<Boolean>> savedStateData = new MutableLiveData<>();
        disposable.add(
                Observable.just(outputPathMap)
                        .map(map -> {
                            // Iteration order follows the map's own order. For the HashMap built
                            // in savePhotos, that is not the order the bitmaps were saved in.
                            for (String path : map.keySet()) {
                                realInsertToDb(path, map.get(path), userSelectColorName, photoTypeSizeBean);
                            }
                            return true;
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                res -> {
                                    PhotoEditStatus<Boolean> status = new PhotoEditStatus<>(true, "保存至数据库", null);
                                    savedStateData.setValue(status);
                                },
                                e -> {
                                    PhotoEditStatus<Boolean> status = new PhotoEditStatus<>(false, "保存至数据库", e.getMessage());
                                    savedStateData.setValue(status);
                                }
                        )
        );
        return savedStateData;
    }

    /**
     * Returns the flag's current value without changing it, so callers must reset it through
     * setNeedRequestServerAgain.
     */
    public boolean needRequestServerAgain() {
        return needRequestServerAgain.get();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes all pending generation, save, insert and timer subscriptions but keeps
        // the container usable. The LiveData of a cancelled job receives no value.
        disposable.clear();
    }

    /**
     * Asks the pay layer for VIP info after a delay of 600. Only onSuccess can post true, and only
     * when the single-save function still has uses left. Cancel, error, or any exception while
     * reading the function, such as a missing entry, posts false. This request is not added to the
     * disposable, so onCleared does not cancel it.
     */
    @Deprecated
    public MutableLiveData<Boolean> requestServerPurchaseStatus(Activity activity) {
        MutableLiveData<Boolean> requestSeverResult = new MutableLiveData<>();

        // The same tracking event fires in both request methods before any result, so it counts
        // requests started, not answered.
        TrackHelper.track("ip_purchase_c", "non_callback");

        PayUtil.requestVipInfoAndDelay(activity, new UserManager.Callback() {
            @Override
            public void onCancel() {
                requestSeverResult.setValue(false);
                TrackHelper.track("ip_purchase_c", "req_server_c");
            }

            @Override
            public void onError() {
                requestSeverResult.setValue(false);
                TrackHelper.track("ip_purchase_c", "req_server_e");
            }

            @Override
            public void onSuccess() {
                try {
                    FunctionBean functionBean = UserInfoManager.getInstance().getFunction("func_id_save_photo_one_time");
                    requestSeverResult.setValue(functionBean.hasUseNum());
                    TrackHelper.track("ip_purchase_c", "req_server_s");
                } catch (Exception e) {
                    requestSeverResult.setValue(false);
                    TrackHelper.track("ip_purchase_c", "req_server_se");
                    e.printStackTrace();
                }

            }
        }, 600);
        return requestSeverResult;
    }

    /**
     * Has the same result rules as the deprecated variant. The difference is that the 600 ms delay
     * is an Rx timer held in the shared disposable, so onCleared can cancel the request before the
     * user-info update starts.
     */
    public MutableLiveData<Boolean> requestServerPurchaseStatusSafely() {
        MutableLiveData<Boolean> requestSeverResult = new MutableLiveData<>();

        TrackHelper.track("ip_purchase_c", "non_callback");

        disposable.add(
                Observable.timer(600, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                res -> TokenAuthManager.getInstance().updateUserInfo(new AuthAdapter.Callback() {

                                    @Override
                                    public void onCancel() {
                                        requestSeverResult.setValue(false);
                                        TrackHelper.track("ip_purchase_c", "req_server_c");
                                    }

                                    @Override
                                    public void onError(String error) {
                                        requestSeverResult.setValue(false);
                                        TrackHelper.track("ip_purchase_c", "req_server_e");
                                    }

                                    @Override
                                    public void onSuccess() {
                                        try {
                                            FunctionBean functionBean = UserInfoManager.getInstance().getFunction("func_id_save_photo_one_time");
                                            requestSeverResult.setValue(functionBean.hasUseNum());
                                            TrackHelper.track("ip_purchase_c", "req_server_s");
                                        } catch (Exception e) {
                                            requestSeverResult.setValue(false);
                                            TrackHelper.track("ip_purchase_c", "req_server_se");
                                            e.printStackTrace();
                                        }
                                    }
                                }), e -> {
                                    // 定时器出错时忽略
                                })
        );
        return requestSeverResult;
    }

    /**
     * @param bitmapsList      ,bitmap list
     * @param outputDir        ,输出文件夹
     * @param baseName         ,文件名中间部分
     * @param srcWidthForDpi   ,证件照原始宽度,用于dpi信息设置
     * @param srcHeightForDpi  ,证件照长宽,用于dpi信息设置
     * @param composeImgSpace  ,排版证件照图片间距
     * @param qualityPercentDP ,图片压缩质量
     * @return Map<String, String> key:证件照路径，value:排版证件照路径
     */
    public MutableLiveData<PhotoEditStatus<Map<String, String>>> savePhotos(List<Bitmap> bitmapsList, File outputDir, String baseName, int srcWidthForDpi, int srcHeightForDpi, int composeImgSpace, int qualityPercentDP) {
        MutableLiveData<PhotoEditStatus<Map<String, String>>> savedStateData = new MutableLiveData<>();
        disposable.add(
                Observable.create(
                        (ObservableOnSubscribe<Map<String, String>>) emitter -> {
                            Map<String, String> outputPathMap = new HashMap<>();
                            // A null outputDir skips directory creation. Each file is then built
                            // with a null parent, so Java resolves its name as a relative path.
                            if (outputDir != null) {
                                try {
                                    //创建输出目录文件夹
                                    outputDir.mkdirs();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // The dpi arguments are passed in the order written here, and their
                            // position decides which parameter of realSavePhotos receives each
                            // value.
                            realSavePhotos(outputPathMap, bitmapsList, outputDir, baseName, srcWidthForDpi, srcHeightForDpi, composeImgSpace, qualityPercentDP);
                            emitter.onNext(outputPathMap);
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                outputPathMap -> {
                                    PhotoEditStatus<Map<String, String>> status = new PhotoEditStatus<>(outputPathMap, "保存证件照", null);
                                    savedStateData.setValue(status);
                                },
                                e -> {
                                    PhotoEditStatus<Map<String, String>> status = new PhotoEditStatus<>(null, "保存证件照", e.getMessage());
                                    savedStateData.setValue(status);
                                }
                        )
        );
        return savedStateData;
    }

    /**
     * Stores the value atomically, so a read from another thread sees the latest setting.
     */
    public void setNeedRequestServerAgain(boolean need) {
        this.needRequestServerAgain.set(need);
    }
}
