/*
 * Classifies an image into a combined ImageRecType by running two models, type1 and type2, and
 * joining their enum names with an underscore to look up the combined constant. The blocking
 * methods refuse to run on the main thread. syncRecImageType decodes the image once with
 * BitmapUtil and feeds that bitmap to both models, while the single-model variants pass the path.
 * getImageRecTypeSingle runs both models on io threads and zips their results. A null result from
 * a model defaults to PRINT or OTHER.
 */
package org.tensorflow.lite.garteto.tensorflow_support.util;

import android.graphics.Bitmap;
import android.os.Looper;

import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.tracker.TrackHelper;
import com.obmeren.lib_base.log.L;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.tensorflow.lite.garteto.tensorflow_support.Classifier;
import org.tensorflow.lite.garteto.tensorflow_support.classifier.ImageRecType1Classifier;
import org.tensorflow.lite.garteto.tensorflow_support.classifier.ImageRecType2Classifier;
import org.tensorflow.lite.garteto.tensorflow_support.constant.ImageRecType;
import org.tensorflow.lite.garteto.tensorflow_support.constant.ModelType;

public class ImageRecTypeUtil {

    /**
     * Name of the latest syncRecImageType result. It is reset to null at the start of each call,
     * so it reads null while a call runs or after a call was rejected on the main thread.
     */
    public static String strImageRecType;

    /**
     * Any failure after the thread check is tracked and swallowed, so callers get PRINT_OTHER
     * instead of an exception.
     */
    public static ImageRecType syncRecImageType(String imagePath) throws Exception {

        strImageRecType = null;
        // Model inference blocks, so calls from the main thread are rejected with an exception.
        if(Thread.currentThread() == Looper.getMainLooper().getThread()) {
            throw new Exception("syncRecImageType方法必须在子线程中执行!!!");
        }

        ImageRecType imageRecType = ImageRecType.PRINT_OTHER;
        try {
            // The image is decoded once, and the same bitmap is shared by both models.
            Bitmap bitmap = BitmapUtil.getBitmapFromImagePath(imagePath);
            ImageRecType1Classifier.ImageRecType1 imageRecType1 = ((ImageRecType1Classifier.ImageRecType1)Classifier.create(WMCommon.getApp(), ModelType.ROC_IMAGE_TYPE1).recognizeImage(bitmap));
            if(imageRecType1 == null) {
                imageRecType1 = ImageRecType1Classifier.ImageRecType1.PRINT;
            }
            ImageRecType2Classifier.ImageRecType2 imageRecType2 = ((ImageRecType2Classifier.ImageRecType2)Classifier.create(WMCommon.getApp(), ModelType.ROC_IMAGE_TYPE2).recognizeImage(bitmap));
            if(imageRecType2 == null) {
                imageRecType2 = ImageRecType2Classifier.ImageRecType2.OTHER;
            }

            // Builds the constant name from the two results, for example PRINT and OTHER give
            // "PRINT_OTHER". A combination with no matching constant makes valueOf throw, and the
            // catch then leaves PRINT_OTHER.
            imageRecType = ImageRecType.valueOf(imageRecType1 + "_" + imageRecType2);

        } catch (Exception e) {
            TrackHelper.track("model_speculation_error", e.getMessage());
            e.printStackTrace();
        }

        L.e(Classifier.TAG, imageRecType.toString());
        strImageRecType = imageRecType.toString();
        return imageRecType;
    }

    /**
     * Unlike syncRecImageType, this passes the path straight to the model and lets exceptions from
     * the model reach the caller.
     */
    public static ImageRecType1Classifier.ImageRecType1 syncRecImageType1(String imagePath) throws Exception {

        if(Thread.currentThread() == Looper.getMainLooper().getThread()) {
            throw new Exception("syncRecImageType1方法必须在子线程中执行!!!");
        }

        ImageRecType1Classifier.ImageRecType1 imageRecType1  = ((ImageRecType1Classifier.ImageRecType1)Classifier.create(WMCommon.getApp(), ModelType.ROC_IMAGE_TYPE1).recognizeImage(imagePath));
        if(imageRecType1 == null) {
            imageRecType1 = ImageRecType1Classifier.ImageRecType1.PRINT;
        }
        return imageRecType1;
    }

    public static ImageRecType2Classifier.ImageRecType2 syncRecImageType2(String imagePath) throws Exception {

        if(Thread.currentThread() == Looper.getMainLooper().getThread()) {
            throw new Exception("syncRecImageType2方法必须在子线程中执行!!!");
        }

        ImageRecType2Classifier.ImageRecType2 imageRecType2 = ((ImageRecType2Classifier.ImageRecType2)Classifier.create(WMCommon.getApp(), ModelType.ROC_IMAGE_TYPE2).recognizeImage(imagePath));
        if(imageRecType2 == null) {
            imageRecType2 = ImageRecType2Classifier.ImageRecType2.OTHER;
        }
        return imageRecType2;
    }

    /**
     * Runs both classifiers on the io scheduler and combines their results into one ImageRecType.
     */
    public static Single<ImageRecType> getImageRecTypeSingle(String imagePath) {
        // Each model gets its own Single on the io scheduler, so the two can run at the same time
        // once subscribed.
        List<Single<Object>> list=new ArrayList<>();
        // Exceptions thrown by the model here are delivered as the Single's error, and the zipped
        // result then fails instead of returning a default.
        list.add(Single.create((SingleOnSubscribe<Object>) emitter -> emitter.onSuccess(Classifier.create(WMCommon.getApp(), ModelType.ROC_IMAGE_TYPE1).recognizeImage(imagePath))).subscribeOn(Schedulers.io()));
        list.add(Single.create((SingleOnSubscribe<Object>) emitter -> emitter.onSuccess(Classifier.create(WMCommon.getApp(), ModelType.ROC_IMAGE_TYPE2).recognizeImage(imagePath))).subscribeOn(Schedulers.io()));
        // zip waits for both Singles and passes their values in list order: type1 first, type2
        // second.
        Single<ImageRecType> imageRecTypeSingle = Single.zip(list, objects -> {
            ImageRecType type1Type2 = ImageRecType.PRINT_OTHER;
            try {
                if(objects[0] == null || objects[1] == null) {
                    L.e(Classifier.TAG, "objects[0] == null || objects[1] == null");
                    return type1Type2;
                }
                ImageRecType1Classifier.ImageRecType1 result = (ImageRecType1Classifier.ImageRecType1)objects[0];
                ImageRecType2Classifier.ImageRecType2 result2 = (ImageRecType2Classifier.ImageRecType2)objects[1];
                String finalResult = result + "_" + result2;
                type1Type2 = ImageRecType.valueOf(finalResult);
                return type1Type2;
            } catch (Exception e) {
                e.printStackTrace();
                L.e(Classifier.TAG, e.getMessage());
                return type1Type2;
            } finally {
                // Logs whichever value the zipper returns, including the fallback.
                L.e(Classifier.TAG, "最终返回类型:" + type1Type2);
            }
        });
        // The Single is cold, so neither model runs until it is subscribed.
        return imageRecTypeSingle;
    }

}
