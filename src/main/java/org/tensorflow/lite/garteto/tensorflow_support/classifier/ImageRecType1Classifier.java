/*
 * Sorts an image into PRINT or HANDWRITING with a model whose pixels and scores are both scaled by
 * 1/255. recognizeImage preprocesses through the base loadImage and runs the interpreter into the
 * shared output buffer. It then maps the top-scoring index to a label and reports that label
 * through TrackHelper; any exception yields PRINT instead of propagating.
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

public class ImageRecType1Classifier extends Classifier {

    /**
     * NormalizeOp computes (value - mean) / std, so a pixel of 255 becomes 1.0 and 128 becomes
     * about 0.502.
     */
    private static final float IMAGE_MEAN = 0;
    private static final float IMAGE_STD = 255.0f;

    private static final float PROBABILITY_MEAN = 0;
    private static final float PROBABILITY_STD = 255.0f;

    public ImageRecType1Classifier(Context context, Device device, int numThreads) throws IOException {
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
        return "MobileNet09432_1631071554284.wmtf";
    }

    @Override
    protected String getLabelPath() {
        return null;
    }

    @Override
    public ImageRecType1Classifier.ImageRecType1 recognizeImage(Bitmap bitmap, int sensorOrientation) {
        try {
            final long start = SystemClock.uptimeMillis();
            // The field now holds the processed image, and the next call loads its bitmap into
            // that object.
            inputImageBuffer = loadImage(bitmap, sensorOrientation);
            final long load = SystemClock.uptimeMillis();
            L.e(TAG, "Timecost to load the image: " + (load - start));

            // Runs the inference call.
            final long inferenceStart = SystemClock.uptimeMillis();
            // Rewinding lets the reused output buffer be written from position 0 on each run; the
            // cast binds the call to Buffer.rewind() rather than the ByteBuffer override that
            // newer JDKs declare.
            tflite.run(inputImageBuffer.getBuffer(), ((Buffer) outputProbabilityBuffer.getBuffer()).rewind());
            final long run = SystemClock.uptimeMillis();
            L.e(TAG, "Timecost to run model inference: " + (run - inferenceStart));
            // Picks the most probable class.

            int maxIndex = ArrayUtil.getMaxIndex(outputProbabilityBuffer.getFloatArray());
            // Only index 1 maps to HANDWRITING, and index 0 or any other index gives PRINT; if the
            // largest score sits at index 1, the result is HANDWRITING.
            ImageRecType1 res = maxIndex == 1 ? ImageRecType1.HANDWRITING : ImageRecType1.PRINT;

            TrackHelper.track("model_speculation_rec_type", res.name());

            return res;
        } catch (Exception e) {
            e.printStackTrace();
            TrackHelper.track("model_speculation_error", e.getMessage());
            // Any failure, including a null tflite after a failed model load, falls back to PRINT,
            // so this method never returns null.
            return ImageRecType1.PRINT;
        }
    }

    public enum ImageRecType1 {
        PRINT, HANDWRITING
    }

}
