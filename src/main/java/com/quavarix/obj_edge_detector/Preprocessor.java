/*
 * Shared inference pipeline for both model wrappers. getEdgeBitmap scales the source to 256x256
 * and makes sure it is ARGB_8888. It loads the image into the given TensorImage and normalizes it,
 * runs the interpreter into the output buffer, and thresholds the floats into a black-and-white
 * mask. Subclasses own the interpreter and buffers and pass them in. An inference error returns
 * null instead of throwing.
 */
package com.quavarix.obj_edge_detector;

import android.graphics.Bitmap;
import android.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import org.tensorflow.lite.Interpreter;
import org.tensorflow.lite.support.common.TensorOperator;
import org.tensorflow.lite.support.common.ops.NormalizeOp;
import org.tensorflow.lite.support.image.ImageProcessor;
import org.tensorflow.lite.support.image.TensorImage;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

public abstract class Preprocessor {
	private final int mProcessSizeW = 256;
	private final int mProcessSizeH = 256;

	/**
	 * The buffer must hold at least 256*256 floats, one per mask pixel in row order; a shorter
	 * buffer makes getFloat throw BufferUnderflowException.
	 */
	private Bitmap convertOutputBufferToBitmap(ByteBuffer outputBuffer) {
		if (outputBuffer == null) {
			return null;
		}

		// Reading starts at the first value wherever the position was left.
		outputBuffer.rewind();

		Bitmap mapMaskBmp = Bitmap.createBitmap(mProcessSizeW, mProcessSizeH,
				Bitmap.Config.ARGB_8888);
		int[] pixels = new int[mProcessSizeW * mProcessSizeH];
		for (int i = 0; i < pixels.length; i++) {
			float v = outputBuffer.getFloat();
			// Strictly greater than: 0.35 becomes white, while exactly 0.2 becomes black.
			if (v > 0.2) {
				pixels[i] = 0xFFFFFFFF;
			} else {
				pixels[i] = 0xFF000000;
			}
		}
		mapMaskBmp.setPixels(pixels, 0, mProcessSizeW, 0, 0, mProcessSizeW, mProcessSizeH);

		return mapMaskBmp;
	}

	private TensorOperator getPreprocessNormalizeOp() {
		// NormalizeOp computes (x - 0) / 1, so pixel values keep their 0 to 255 range.
		return new NormalizeOp(0.0f, 1.0f);
	}

	private TensorImage loadImage(Bitmap bitmap, TensorImage inputImageBuffer) {

		// Filtering is off, and the aspect ratio is not kept: a 640x480 source is stretched to
		// 256x256.
		bitmap = Bitmap.createScaledBitmap(bitmap, mProcessSizeW, mProcessSizeH, false);
		// Other configurations are copied natively into a new ARGB_8888 bitmap before being loaded
		// into the TensorImage.
		if (bitmap != null && !bitmap.getConfig().equals(Bitmap.Config.ARGB_8888)) {
			Bitmap output = Bitmap.createBitmap(mProcessSizeW, mProcessSizeH, Bitmap.Config.ARGB_8888);
			EdgeDetector.nConvert2ARGB8888(bitmap, output);
			bitmap = output;
		}

		// Load the input image into a TensorImage.
		inputImageBuffer.load(bitmap);

		// Creates processor for the TensorImage.
		ImageProcessor imageProcessor =
				new ImageProcessor.Builder()
						// Normalize rgb color image.
						.add(getPreprocessNormalizeOp())
						.build();

		return imageProcessor.process(inputImageBuffer);
	}

	void close(Interpreter interpreter) {
		// Release model resources if they are no longer being used.
		if (interpreter != null) {
			interpreter.close();
		}
	}

    /**
     * Synchronized per preprocessor instance; the inference time is logged in milliseconds.
     */
    synchronized Bitmap getEdgeBitmap(Bitmap srcBmp, Interpreter interpreter,
		TensorImage inputImageBuffer, TensorBuffer outputBuffer) {

        long st, et;
        Log.e("ret", "ret-start-");
        
        TensorImage inputImageBufferProcessed;
        inputImageBufferProcessed = loadImage(srcBmp, inputImageBuffer);

		st = System.currentTimeMillis();
		// Running inference
		Buffer intputBuf = inputImageBufferProcessed.getBuffer();

		try {
			// The output buffer is rewound so the interpreter writes from index 0 on repeated
			// calls.
			interpreter.run(intputBuf,
					outputBuffer.getBuffer().rewind());
		} catch (Throwable e) {
			e.printStackTrace();
			return null;
		}

		et = System.currentTimeMillis();
		Log.e("ret", "cost-time is:" + (et - st));

		Log.e("ret", "ret-finish-");

		return convertOutputBufferToBitmap(outputBuffer.getBuffer());
	}
}
