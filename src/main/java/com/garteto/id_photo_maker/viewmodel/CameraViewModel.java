/*
 * Prepares camera photos on background threads and reports each outcome through LiveData.
 * optimizePhoto loads a captured file, rejects tiny images and mirrors front-camera shots.
 * bodyAnalysis sends a JPEG of the bitmap to a body-analysis service, checks the person count
 * against the chosen size, crops a single person around head and shoulders, and resizes the
 * result. cutoutPhoto saves the bitmap to a file and passes it to CutoutHelper. Each of these
 * three returns a new LiveData that gets one PhotoEditStatus holding either the result or the
 * error's message, and all subscriptions share one CompositeDisposable.
 */
package com.garteto.id_photo_maker.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.Log;

import com.baidu.aip.bodyanalysis.AipBodyAnalysis;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.garteto.id_photo_maker.bean.BdBodyAnalysisResultBean;
import com.garteto.id_photo_maker.bean.BodyAnalysisException;
import com.garteto.id_photo_maker.bean.PhotoEditStatus;
import com.garteto.id_photo_maker.bean.PhotoTypeBean;
import com.garteto.id_photo_maker.helper.CutoutHelper;
import com.garteto.wm_common.helper.OutsideServerSetting;
import com.garteto.id_photo_maker.helper.PhotoHelper;
import com.garteto.wm_common.utils.BitmapUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class CameraViewModel extends AndroidViewModel {

    /**
     * Holds every background subscription started here; clearing it in onCleared drops the results
     * of work still running when the ViewModel is cleared.
     */
    CompositeDisposable disposable = new CompositeDisposable();

    public CameraViewModel(Application application) {
        super(application);
    }

    /**
     * Compresses the bitmap to JPEG. While the output exceeds 4 MiB, it recompresses at falling
     * quality: 90, 90, 85 and so on down to 65, and then returns the last output even if it is
     * still over the limit. Returns null if compression throws.
     */
    private byte[] convertBitmapToByte(Bitmap bitmap){
        byte[] result = null;

        int quality = 90;

        try(ByteArrayOutputStream stream = new ByteArrayOutputStream()){
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            while (stream.size() > (4 * 1024 * 1024)){
                if (quality <= 60){
                    break;
                }
                // clean bytes stream
                stream.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
                quality -= 5;
            }

            Log.e("IdPhoto", "convertBitmapToByte quality " + quality);
            result = stream.toByteArray();
        }catch (Exception e){
            e.printStackTrace();
        }

        if (result == null){
            Log.e("IdPhoto", "convertBitmapToByte null quality " + quality);
        }
        return result;
    }

    /**
     * Mirrors the bitmap left to right by scaling x by -1. The source is recycled, so callers must
     * use only the returned bitmap.
     */
    private Bitmap horizontalFlipBitmap(Bitmap source){
        Matrix matrix = new Matrix();
        matrix.postScale(-1, 1); // 镜像水平翻转
        Bitmap mirrorBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        if(!source.isRecycled()){
            source.recycle();
        }
        return  mirrorBitmap;
    }

    private Bitmap optImage(boolean isFrontCamera, String path){

        final BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes only the image bounds, so the size check costs no pixel memory.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        // Returning null here makes RxJava 2's map fail, so optimizePhoto reports a too-small
        // image through its error consumer with a null bitmap.
        if (options.outWidth < 50 || options.outHeight < 50){
            return null;
        }

        if (options.outWidth > 4096 || options.outHeight > 4096) {
            options.inSampleSize = 2;
        }

        Bitmap resultBitmap = BitmapUtil.getBitmapFromFilePath(path, 1080, 1080);
        // 前置摄像头数据需要镜像翻转
        if (isFrontCamera){
            resultBitmap = horizontalFlipBitmap(resultBitmap);
        }

        return resultBitmap;
    }

    /**
     * Throws BodyAnalysisException with a user message when the detected person count does not fit
     * the size type, or when the resize fails. A response without person_num makes getInt throw as
     * well, and bodyAnalysis turns either failure into an error status.
     */
    private Bitmap realBodyAnalysis(Bitmap originBitmap, PhotoTypeBean.PhotoTypeSizeBean bean) throws Exception {

        String AppID = "YOUR_APP_ID";
        String ApiKey = "YOUR_API_KEY";
        String SecretKey = "YOUR_SECRET_KEY";
        // 初始化一个AipBodyAnalysis
        AipBodyAnalysis client = OutsideServerSetting.bodyAnalysis(AppID, ApiKey, SecretKey);

        // 可选：设置网络连接参数
        client.setSocketTimeoutInMillis(30000);
        client.setConnectionTimeoutInMillis(30000);
        Bitmap newBitmap = originBitmap;

        // The service receives the JPEG bytes produced by convertBitmapToByte, which tries to keep
        // them near 4 MiB.
        byte[] image = convertBitmapToByte(originBitmap);

        HashMap<String, String> options = new HashMap<String, String>();

        JSONObject res = client.bodyAnalysis(image, options);
        int personNum = res.getInt("person_num");
        Log.e("IdPhoto","person_num " + personNum);
        if (personNum <= 0){
            throw new BodyAnalysisException("未检测到人脸，请重试！");
        }

        // The size type for which isMarryType is true needs exactly two people. Every other type
        // needs exactly one, because the check above already rules out zero.
        if (isMarryType(bean.getName()) && personNum != 2){
            throw new BodyAnalysisException("结婚照必须是两个人！");
        }
        if (!isMarryType(bean.getName()) && personNum > 1){
            throw new BodyAnalysisException("检测人数超过一人！");
        }

        int width = originBitmap.getWidth();
        int height = originBitmap.getHeight();

        final Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        String jsonString = res.toString();

        BdBodyAnalysisResultBean root = gson.fromJson(jsonString, BdBodyAnalysisResultBean.class);

        // Picks the last index whose location score is higher than the previous entry's,
        // defaulting to 0. For scores 0.5, 0.9 and 0.7, index 1 wins (0.9 > 0.5) and index 2 does
        // not (0.7 < 0.9).
        int bestBody = 0;
        List<BdBodyAnalysisResultBean.PersonInfoBean> list = root.getPerson_info();
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                continue;
            }
            double diff = list.get(i).getLocation().getScore() - list.get(i - 1).getLocation().getScore();
            if (diff > 0) {
                bestBody = i;
            }
        }

        BdBodyAnalysisResultBean.PersonInfoBean bestPerson = root.getPerson_info().get(bestBody);
        BdBodyAnalysisResultBean.PersonInfoBean.BodyPartsBean bodyPartsBean = bestPerson.getBody_parts();
        BdBodyAnalysisResultBean.PersonInfoBean.BodyPartsBean.LeftShoulderBean leftShoulderBean = bodyPartsBean.getLeft_shoulder();
        BdBodyAnalysisResultBean.PersonInfoBean.BodyPartsBean.RightShoulderBean rightShoulderBean = bodyPartsBean.getRight_shoulder();
        BdBodyAnalysisResultBean.PersonInfoBean.BodyPartsBean.LeftEarBean leftEarBean = bodyPartsBean.getLeft_ear();
        BdBodyAnalysisResultBean.PersonInfoBean.BodyPartsBean.RightEarBean rightEarBean = bodyPartsBean.getRight_ear();

        // The lower shoulder (the larger y) marks the bottom of the head-and-shoulders span, and
        // the top of the person box marks its top.
        final double leftShoulderY = leftShoulderBean.getY();
        final double rightShoulderY = rightShoulderBean.getY();
        double lowestY = Math.max(leftShoulderY, rightShoulderY);
        float headToTop = (float) bestPerson.getLocation().getTop();
        float highestY = headToTop;

        double topFactor, bottomFactor;

        float headToBottom = (float) (lowestY - highestY);
        // topFactor is the gap above the head and bottomFactor is the area below the shoulders,
        // each as a fraction of the head-to-shoulder span. For a top of 100, shoulders at 600 and
        // an image height of 700: the span is 500, topFactor is 0.2 and bottomFactor is 0.2.
        topFactor = headToTop / headToBottom;
        double shoulderToBottom = height - lowestY;
        bottomFactor = (float) (shoulderToBottom / headToBottom);

        // A crop is needed when the top gap falls outside 0.04–0.15 of the span or the bottom area
        // falls outside 0.1–0.2; in the example above, topFactor 0.2 triggers it.
        boolean needFix = topFactor > 0.15 || topFactor < 0.04 ? true : false;
        needFix = needFix || bottomFactor > 0.2 || bottomFactor < 0.1 ? true : false;

        // 处理普通自拍照（单人场景）
        if (needFix && personNum == 1) {
            // 6% of the span is added above the head, which can push highestY below 0. For a span
            // of 500: topFix 30, highestY 100 → 70, classicalHeight 500 + 75 + 30 = 605.
            final int topFix = (int) (headToBottom * 0.06);
            highestY = highestY - topFix;
            final double headHeight = lowestY - headToTop;
            final int classicalHeight = (int) (headHeight + (int) (headHeight * 0.15) + topFix);

            // Compares the right ear's distance from the left edge with the left ear's distance
            // from the right edge, then trims their difference from one side to center the ears.
            // For width 1000, right ear x 450 and left ear x 600: the positions are 450 and 400,
            // abs is 50, and the crop is 950 wide starting at x 50.
            final int rightEarPosition = (int) rightEarBean.getX();
            final int leftEarPosition = width - (int) leftEarBean.getX();
            final int abs = Math.abs(rightEarPosition - leftEarPosition);
            final int classicalWidth = width - abs;

            int finalHeight = classicalHeight;
            // 如果加上头顶的空隙就超出图片
            if (highestY + classicalHeight > height) {
                // 原图高度 - 头到顶部距离
                finalHeight = (int) (height - highestY);
            }
            // 头向右偏移
            if (rightEarPosition > leftEarPosition) {
                if (highestY < 0) {
                    // 顶部空白处以白色填充
                    final Bitmap bgBitmap = Bitmap.createBitmap(width, finalHeight, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bgBitmap);
                    canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                            Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                    canvas.drawColor(0xFFFFFFFF);
                    // Drawing the original |highestY| pixels lower leaves that top band white, and
                    // the crop then starts at y 0 of this padded canvas.
                    canvas.drawBitmap(originBitmap, 0, Math.abs(highestY), null);
                    newBitmap = Bitmap.createBitmap(bgBitmap, abs, 0, classicalWidth, finalHeight, null, true);
                    PhotoHelper.recycleBitmap(bgBitmap);
                }else{
                    newBitmap = Bitmap.createBitmap(originBitmap, abs, (int) highestY, classicalWidth, finalHeight, null, true);
                }
            }
            // 头向左偏移
            if (leftEarPosition >= rightEarPosition) {
                if (highestY < 0) {
                    // 顶部空白处以白色填充
                    final Bitmap bgBitmap = Bitmap.createBitmap(width, finalHeight, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bgBitmap);
                    canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                            Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                    canvas.drawColor(0xFFFFFFFF);
                    canvas.drawBitmap(originBitmap, 0, Math.abs(highestY), null);
                    newBitmap = Bitmap.createBitmap(bgBitmap, 0, 0, classicalWidth, finalHeight, null, true);
                    PhotoHelper.recycleBitmap(bgBitmap);
                }else{
                    newBitmap = Bitmap.createBitmap(originBitmap, 0, (int) highestY, classicalWidth, finalHeight, null, true);
                }
            }
        }

        // Every path, cropped or not, is scaled to the size's pixel width and height; when no crop
        // was made, newBitmap is still originBitmap.
        Bitmap resizeBitmap = PhotoHelper.resizeRatio(newBitmap, bean.getPhotoWidthPx(), bean.getPhotoHeightPx());

        // originBitmap goes to recycleBitmap only after resizeRatio has read newBitmap, which may
        // be the same object.
        PhotoHelper.recycleBitmap(originBitmap);

        if (resizeBitmap == null){
            throw new BodyAnalysisException("图片处理错误，请重试！");
        }
        return resizeBitmap;
    }

    /**
     * Exact match on the size name; a null name gives false.
     */
    public boolean isMarryType(String sizeTypeName) {
        return "结婚照".equals(sizeTypeName);
    }

    /**
     * rotation % 360 folds an angle such as 450 into 90. The source is recycled, as in
     * horizontalFlipBitmap.
     */
    private Bitmap rotateBitmap(Bitmap source, int rotation) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation % 360); // 旋转角度
        Bitmap rotatedBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        if(!source.isRecycled()){
            source.recycle();
        }
        return  rotatedBitmap;
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        disposable.clear();
    }

    /**
     * Decodes and mirrors the file on an io thread and sets the status on the main thread.
     * sizeType is carried unchanged into both the success and the error status.
     */
    public MutableLiveData<PhotoEditStatus<Bitmap>> optimizePhoto(String path, String sizeType, boolean isFrontCamera){
        final MutableLiveData<PhotoEditStatus<Bitmap>> result = new MutableLiveData<>();
        disposable.add(
                Observable.just(path)
                          .map(it -> optImage(isFrontCamera, it))
                          .subscribeOn(Schedulers.io())
                          .observeOn(AndroidSchedulers.mainThread())
                          .subscribe(it -> result.setValue(new PhotoEditStatus<Bitmap>(it, sizeType, null)),
                                  it -> result.setValue(new PhotoEditStatus<Bitmap>(null, sizeType, it.getMessage())))
        );
        return result;
    }

    /**
     * Emits the string PhotoHelper returns for the saved file, or null if saving throws.
     */
    public MutableLiveData<String> saveImageDataToFile(byte[] data) {
        final MutableLiveData<String> liveData = new MutableLiveData<>();
        disposable.add(
                Observable.just(data)
                        .map(PhotoHelper::saveImageDataToFile)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(liveData::setValue, it -> liveData.setValue(null))
        );
        return liveData;
    }

    /**
     * Runs realBodyAnalysis, including its network call, on an io thread. A thrown exception's
     * message, such as the BodyAnalysisException text, becomes the status's error.
     */
    public MutableLiveData<PhotoEditStatus<Bitmap>> bodyAnalysis(Bitmap originBitmap, String sizeType, PhotoTypeBean.PhotoTypeSizeBean bean){
        final MutableLiveData<PhotoEditStatus<Bitmap>> result = new MutableLiveData<>();
        disposable.add(
                Observable.just(originBitmap)
                        .map(it -> realBodyAnalysis(it, bean))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(it -> result.setValue(new PhotoEditStatus<>(it, sizeType, null)),
                                it -> result.setValue(new PhotoEditStatus<>(null, sizeType, it.getMessage())))
        );
        return result;
    }

    /**
     * Chains three steps on one io thread: JPEG compression, saving to a file, then CutoutHelper
     * on the saved file. A failure in any step becomes the status's error message.
     */
    public MutableLiveData<PhotoEditStatus<String>> cutoutPhoto(Bitmap bitmap, String sizeType){
        final MutableLiveData<PhotoEditStatus<String>> liveData = new MutableLiveData<>();
        disposable.add(
                Observable.just(bitmap)
                        .map(it -> CutoutHelper.cutoutImage(PhotoHelper.saveImageDataToFile(convertBitmapToByte(it))))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(it -> liveData.setValue(new PhotoEditStatus<>(it, sizeType, null)),
                                it -> liveData.setValue(new PhotoEditStatus<>(null, sizeType, it.getMessage())))
        );
        return liveData;
    }

}
