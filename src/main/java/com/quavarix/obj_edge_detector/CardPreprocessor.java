/*
 * Runs the card edge model on a bitmap and returns a black-and-white edge mask, or null when the
 * model file cannot be loaded. The constructor only records the context and asset path. The
 * interpreter options, the mapped model and the interpreter are created on the first getEdgeBitmap
 * call and reused after that. The input and output buffers are rebuilt on every call from the
 * model's first input and output tensors. Scaling, inference and thresholding are done by the
 * shared Preprocessor.getEdgeBitmap.
 */
package com.quavarix.obj_edge_detector;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.IOException;
import java.nio.MappedByteBuffer;

import org.tensorflow.lite.DataType;
import org.tensorflow.lite.Interpreter;
import org.tensorflow.lite.support.common.FileUtil;
import org.tensorflow.lite.support.image.TensorImage;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

public class CardPreprocessor extends Preprocessor {

    private static final String CARD_MODEL_PATH = "model/card_edge_detector_v0.1.0_202110210954.tflite";
    
    // tflite graph
    private Interpreter tflite = null;

    private TensorImage inputImageBuffer;

    private TensorBuffer outputBuffer;

    private String model_path;

    private Context context;
    
    private Interpreter.Options tfliteOptions = 
	    null;

    /** An immutable model bytebuffer. */
    private MappedByteBuffer tfliteModel = 
            null;
    
    /**
     * A null or empty modelPath falls back to the bundled card model asset, and nothing is read
     * from storage until the first edge request.
     */
    public CardPreprocessor(Context context, String modelPath) throws IOException {
        super();
        if (TextUtils.isEmpty(modelPath)) {
            modelPath = CARD_MODEL_PATH;
        }
        this.context = context;
        this.model_path = modelPath;
    }

    /**
     * Before the first getEdgeBitmap call tflite is still null, so this does nothing.
     */
    void close() {
        super.close(tflite);
    }

    synchronized Bitmap getEdgeBitmap(Bitmap srcBmp) {

        if (tfliteOptions == null) {
        	tfliteOptions = new Interpreter.Options();
		}
		
		try {
			if (tfliteModel == null) {
				// Load the TFLite model
				tfliteModel = FileUtil.loadMappedFile(
						context,
						model_path);
			}
		} catch (Exception e) {
			// tfliteModel stays null here, so the next call tries the load again;
			// EdgeDetector.findBorders turns this null into the full-image corners.
			return null;
		}
		if (tflite == null) {
			tflite = new Interpreter(tfliteModel, tfliteOptions);
		}
        
        // Reads type and shape of input and output tensors, respectively.
        DataType imageDataType = tflite.getInputTensor(0).dataType();
        // The output shape comes from the model, but the mask conversion reads 256*256 floats, so
        // the model's output must hold at least that many.
        int[] outputShape = tflite.getOutputTensor(0).shape();
        DataType probabilityDataType = tflite.getOutputTensor(0).dataType();

        // Input image.
        inputImageBuffer = new TensorImage(imageDataType);

        // Output probability.
        outputBuffer = TensorBuffer.createFixedSize(outputShape, probabilityDataType);

        return super.getEdgeBitmap(srcBmp, tflite, inputImageBuffer, outputBuffer);
    }
    
}
