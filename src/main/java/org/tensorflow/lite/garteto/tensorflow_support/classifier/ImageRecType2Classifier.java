/*
 * Sorts an image into FORM or OTHER with a second model that uses the same 1/255 pixel and score
 * scaling as the type-1 classifier. recognizeImage loads and preprocesses the bitmap through the
 * base class and fills the shared output buffer. It then maps the top index to a label and reports
 * it; errors are tracked and turned into OTHER.
 */
package org.tensorflow.lite.garteto.tensorflow_support.classifier;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;

import com.garteto.wm_common.tracker.TrackHelper;
import com.obmeren.lib_base.log.L;

import java.io.IOException;
import java.nio.Buffer;

import org.tensorflow.lite.garteto.tensorflow_support.Classifier;
import org.tensorflow.lite.garteto.tensorflow_support.constant.Device;
import org.tensorflow.lite.garteto.tensorflow_support.util.ArrayUtil;
import org.tensorflow.lite.support.common.TensorOperator;
import org.tensorflow.lite.support.common.ops.NormalizeOp;

public class ImageRecType2Classifier extends Classifier {

    /**
     * Pixels are divided by 255 with no offset, mapping the 0 to 255 range onto 0.0 to 1.0.
     */
    private static final float IMAGE_MEAN = 0;
    private static final float IMAGE_STD = 255.0f;

    private static final float PROBABILITY_MEAN = 0;
    private static final float PROBABILITY_STD = 255.0f;

    public ImageRecType2Classifier(Context context, Device device, int numThreads) throws IOException {
        super(context, device, numThreads);
    }

    @Override
    protected TensorOperator getPreProcessNormalizeOp() {
        return new NormalizeOp(IMAGE_MEAN, IMAGE_STD);
    }

    @Override
    protected TensorOperator getPostProcessNormalizeOp() {
        return new NormalizeOp(PROBABILITY_MEAN, PROBABILITY_STD);
    }

    @Override
    protected String getModelPath() {
        return "MobileNet07533_1631071516450.wmtf";
    }

    @Override
    protected String getLabelPath() {
        return null;
    }

    @Override
    public ImageRecType2 recognizeImage(Bitmap bitmap, int sensorOrientation) {
        try {
            final long start = SystemClock.uptimeMillis();
            // Replacing the field with the processed image means the next call loads its bitmap
            // into this object.
            inputImageBuffer = loadImage(bitmap, sensorOrientation);
            final long load = SystemClock.uptimeMillis();
            L.e(TAG, "Timecost to load the image: " + (load - start));

            // Runs the inference call.
            final long inferenceStart = SystemClock.uptimeMillis();
            // The output buffer is reused across calls, so it is rewound to position 0 before the
            // interpreter writes into it; the Buffer cast keeps the call on Buffer.rewind().
            tflite.run(inputImageBuffer.getBuffer(), ((Buffer) outputProbabilityBuffer.getBuffer()).rewind());
            final long run = SystemClock.uptimeMillis();
            L.e(TAG, "Timecost to run model inference: " + (run - inferenceStart));
            // Picks the most probable class.
            int maxIndex = ArrayUtil.getMaxIndex(outputProbabilityBuffer.getFloatArray());


            // Index 0 maps to FORM and every other index to OTHER; with the largest score at index
            // 2, the result is OTHER.
            ImageRecType2 res = maxIndex == 0 ? ImageRecType2.FORM : ImageRecType2.OTHER;

            TrackHelper.track("model_speculation_rec_type", res.name());

            return res;
        } catch (Exception e) {
            e.printStackTrace();
            TrackHelper.track("model_speculation_error", e.getMessage());
            // Any failure, including a null tflite after a failed load, returns OTHER rather than
            // throwing.
            return ImageRecType2.OTHER;
        }
    }

    public enum ImageRecType2 {
        FORM, FORMULA, OTHER
    }


}
