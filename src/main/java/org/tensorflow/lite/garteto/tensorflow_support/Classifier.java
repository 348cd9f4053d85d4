/*
 * Loads a TensorFlow Lite image model from an app asset, runs it on bitmaps and keeps one instance
 * per ModelType in a static cache. On first request, create builds a subclass with CPU settings
 * and one thread. The base constructor then reads the model's input and output tensors to size its
 * buffers, and subclasses turn the output scores into a label. Subclasses supply the model path
 * and normalize ops, and call loadImage before inference. Calls go create, then recognizeImage any
 * number of times, then close or destroyAll to free the interpreter.
 */
package org.tensorflow.lite.garteto.tensorflow_support;

import android.content.Context;
import android.graphics.Bitmap;

import com.garteto.tensorflow_safe_support.SafeFileUtil;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.tracker.emulator_check.EmulatorCheckUtil;
import com.obmeren.lib_base.log.L;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.tensorflow.lite.DataType;
import org.tensorflow.lite.Interpreter;
import org.tensorflow.lite.garteto.tensorflow_support.classifier.ImageRecType1Classifier;
import org.tensorflow.lite.garteto.tensorflow_support.classifier.ImageRecType2Classifier;
import org.tensorflow.lite.garteto.tensorflow_support.constant.Device;
import org.tensorflow.lite.garteto.tensorflow_support.constant.ModelType;
import org.tensorflow.lite.garteto.tensorflow_support.util.BitmapUtil;
import org.tensorflow.lite.support.common.TensorOperator;
import org.tensorflow.lite.support.common.TensorProcessor;
import org.tensorflow.lite.support.image.ImageProcessor;
import org.tensorflow.lite.support.image.TensorImage;
import org.tensorflow.lite.support.image.ops.ResizeOp;
import org.tensorflow.lite.support.image.ops.ResizeWithCropOrPadOp;
import org.tensorflow.lite.support.image.ops.Rot90Op;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

/**
 * A classifier specialized to label images using TensorFlow Lite.
 */
public abstract class Classifier {

    public static final String TAG = "Classifier";

    /**
     * Cache of built classifiers keyed by model type; create fills it and destroyAll closes and
     * empties it, so repeat create calls reuse the already loaded model.
     */
    private static Map<ModelType, Classifier> mapClassifier = new HashMap<>();

    /**
     * Model input width and height in pixels, read from the input tensor shape in the constructor
     * and used as the resize target in loadImage.
     */
    private int imageSizeX;
    private int imageSizeY;

    /**
     * Holds image data, to be fed into Tensorflow Lite as inputs.
     */

    protected TensorImage inputImageBuffer;

    /**
     * An instance of the driver class to run model inference with Tensorflow Lite.
     */
    protected Interpreter tflite;

    /**
     * Options for configuring the Interpreter.
     */
    protected final Interpreter.Options tfliteOptions = new Interpreter.Options();

    /**
     * Output probability TensorBuffer.
     */
    protected TensorBuffer outputProbabilityBuffer;

    /**
     * Processer to apply post processing of the output probability.
     */
    protected TensorProcessor probabilityProcessor;

    protected abstract TensorOperator getPreProcessNormalizeOp();

    protected abstract TensorOperator getPostProcessNormalizeOp();

    /**
     * Get path to tflite model
     * @return path of tflite model under Assets
     */
    protected abstract String getModelPath();

    /**
     * Get path to label file
     * @return path of label file under Assets
     */
    protected abstract String getLabelPath();

    /**
     * Creates a classifier with the provided configuration.
     *
     * @param device  The target device (not applied; inference runs with XNNPACK on the CPU).
     * @param context The Android Context.
     */
    protected Classifier(Context context, Device device, int numThreads) throws IOException {
        try {

            // getModelPath runs inside the superclass constructor, before any subclass field is
            // initialized, so overrides must return a value that does not depend on instance
            // state.
            ByteBuffer tfliteModel = SafeFileUtil.loadMappedFile(context, getModelPath());

            // The Interpreter reads these options only when it is built on the next lines, so they
            // must be set first.
            tfliteOptions.setUseXNNPACK(true);
            tfliteOptions.setNumThreads(numThreads);
            tflite = new Interpreter(tfliteModel, tfliteOptions);
            // The shape is read as [batch, height, width, channels]: for a [1, 224, 224, 3] input,
            // imageSizeX is 224 from index 2 and imageSizeY is 224 from index 1.
            int[] inputShape = tflite.getInputTensor(0).shape();
            imageSizeX = inputShape[2];
            imageSizeY = inputShape[1];
            L.e(TAG, imageSizeX + "," + imageSizeY);
            DataType inputDataType = tflite.getInputTensor(0).dataType();
            L.e(TAG, "input dataType:" + inputDataType);
            int[] outputShape = tflite.getOutputTensor(0).shape();
            DataType outputDataType = tflite.getOutputTensor(0).dataType();
            L.e(TAG, "output dataType:" + outputDataType);
            // The input image takes the model's input type, and the output buffer is fixed to the
            // output tensor's shape and type so the same buffer serves every run.
            inputImageBuffer = new TensorImage(inputDataType);
            outputProbabilityBuffer = TensorBuffer.createFixedSize(outputShape, outputDataType);

            probabilityProcessor =
                    new TensorProcessor.Builder().add(getPostProcessNormalizeOp()).build();
        } catch (Exception e) {
            // Setup failures are tracked rather than rethrown, so the object is still built; if
            // the Interpreter was never created, tflite stays null and recognizeImage(String)
            // returns null.
            e.printStackTrace();
            TrackHelper.track("model_speculation_error", e.getMessage());
            EmulatorCheckUtil.checkEmulator();
        }

    }

    /**
     * Returns the cached classifier for modelType and builds and caches it on first use; a null
     * type throws NullPointerException and a type with no case throws
     * UnsupportedOperationException.
     */
    public static Classifier create(Context context, ModelType modelType) throws Exception {

        Objects.requireNonNull(modelType, "ModelType can not null!!!");
        Classifier mClassifier = mapClassifier.get(modelType);
        if (mClassifier != null) return mClassifier;

        switch (modelType) {
            case ROC_IMAGE_TYPE1:
                mClassifier = new ImageRecType1Classifier(context, Device.CPU, 1);
                break;
            case ROC_IMAGE_TYPE2:
                mClassifier = new ImageRecType2Classifier(context, Device.CPU, 1);
                break;

            default:
                throw new UnsupportedOperationException();
        }

        mapClassifier.put(modelType, mClassifier);

        return mClassifier;
    }

    /**
     * Closes every cached classifier and empties the cache, so the next create call loads its
     * model again.
     */
    public static void destroyAll() {
        try {
            for (Classifier mClassifier : mapClassifier.values()) {
                mClassifier.close();
            }

            mapClassifier.clear();
        } catch (Exception ignored) {

        }
    }

    /**
     * Frees up the tfliteInterpreter and resources.
     */
    public void close() {
        // Setting tflite to null makes a second close do nothing and makes recognizeImage(String)
        // return null afterwards.
        try {
            if (tflite != null) {
                tflite.close();
                tflite = null;
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Loads input image, and applies pre-processing.
     */
    protected TensorImage loadImage(Bitmap bitmap, int sensorOrientation) {
        // Loads bitmap into a TensorImage.
        inputImageBuffer.load(bitmap);

        // Creates processor for the TensorImage.
        int cropSize = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // Ops run in the order added. For a 640x480 bitmap with sensorOrientation 270, the image
        // is cropped or padded centrally to 480x480, resized to the model size, turned 270 / 90 =
        // 3 quarter turns, then normalized. Orientations are divided as integers, so 45 gives no
        // rotation.
        ImageProcessor imageProcessor =
                new ImageProcessor.Builder()
                        .add(new ResizeWithCropOrPadOp(cropSize, cropSize))
                        .add(new ResizeOp(imageSizeX, imageSizeY, ResizeOp.ResizeMethod.NEAREST_NEIGHBOR))
                        .add(new Rot90Op(sensorOrientation / 90))
                        .add(getPreProcessNormalizeOp())
                        .build();
        // The processed image is returned, and callers feed its buffer straight to the
        // interpreter.
        return imageProcessor.process(inputImageBuffer);
    }

    public Object recognizeImage(Bitmap bitmap) {
        // Passes orientation 0, treating the bitmap as already upright.
        return recognizeImage(bitmap, 0);
    }

    public abstract Object recognizeImage(Bitmap bitmap, int sensorOrientation);

    /**
     * Decodes the file at imagePath and classifies it; it returns null when the interpreter is
     * absent, the bitmap cannot be decoded, or the bitmap holds zero bytes.
     */
    public Object recognizeImage(String imagePath) {
        if (tflite == null)
            return null;
        Bitmap bitmap = BitmapUtil.getBitmapFromImagePath(imagePath);

        if (bitmap == null || bitmap.getAllocationByteCount() == 0)
            return null;

        return recognizeImage(bitmap);

    }
}
