/*
 * Static entry point for finding and cropping a four-cornered object in a bitmap. init builds both
 * preprocessors, and the static fields share them across all callers. findBorders sends the bitmap
 * through the preprocessor chosen by ObjType to get an edge mask, and the native nFindBorders
 * fills four corners from that mask. refineImage passes the source and those corners to native
 * code, which draws into a bitmap sized from the corners. Without init, or when inference fails,
 * findBorders returns the corners of the whole image.
 */
package com.quavarix.obj_edge_detector;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;

import java.io.IOException;

public class EdgeDetector {
	// Loads the 'obj_edge_detector' native library.
	static {
		// Runs once when the class is first used, so every native method below needs this library
		// to be packaged.
		System.loadLibrary("obj_edge_detector");
	}

	private static CardPreprocessor mCardPreprocessor = null;
	private static UniversalPreprocessor mUniversalPreprocessor = null;

	/**
	 * Finds the four border points of the object in the bitmap.
	 *
	 * @param srcBmp
	 *            	Source bitmap
	 * @param objType
	 *            	Object type
	 * @return
	 * 			return 4 points (leftTop, rightTop, rightBottom, leftBottom)
	 */
	public static Point[] findBorders(Bitmap srcBmp, ObjType objType) {
		if (srcBmp == null) {
			throw new IllegalArgumentException("srcBmp cannot be null");
		}

		// The source size is kept because the preprocessor's mask is always 256x256; this size
		// sets the fallback corners and is passed to nFindBorders.
		int orgBmpWidth = srcBmp.getWidth();
		int orgBmpHeight = srcBmp.getHeight();
		Point pPoints[] = new Point[4];

		Bitmap inputBitmap = null;

		switch (objType) {
			case CARD:
				// Make sure it has been initialized.
				if (mCardPreprocessor != null) {
					inputBitmap = mCardPreprocessor.getEdgeBitmap(srcBmp);
				}
				break;
			case UNIVERSAL:
				// Make sure it has been initialized.
				if (mUniversalPreprocessor != null) {
					inputBitmap = mUniversalPreprocessor.getEdgeBitmap(srcBmp);
				}
				break;
		}

		// Fallback covers the whole image; a 640x480 bitmap gives (0,0), (640,0), (640,480),
		// (0,480), using the width and height themselves rather than width-1 and height-1.
		if (inputBitmap == null) {
			pPoints[0] = new Point(0, 0);
			pPoints[1] = new Point(orgBmpWidth, 0);
			pPoints[2] = new Point(orgBmpWidth, orgBmpHeight);
			pPoints[3] = new Point(0, orgBmpHeight);
		} else {
			// inputBitmap is only non-null when the matching preprocessor exists, so the last
			// argument evaluates to false whenever this branch runs.
			nFindBorders(
					inputBitmap,
					pPoints,
					orgBmpWidth,
					orgBmpHeight,
					((objType == ObjType.CARD) ? mCardPreprocessor != null : mUniversalPreprocessor != null) ? false : true);
		}

		return pPoints;
	}

	/**
	 * Returns the raw 256x256 mask instead of corners, or null when no preprocessor is set or
	 * inference fails.
	 */
	public static Bitmap getEdgeBitmap(Bitmap srcBmp, ObjType objType) {
		Bitmap inputBitmap = null;

		switch (objType) {
			case CARD:
				// Make sure it has been initialized.
				if (mCardPreprocessor != null) {
					return mCardPreprocessor.getEdgeBitmap(srcBmp);
				}
				// Falls through to the universal preprocessor when the card one is not set.
			case UNIVERSAL:
				// Make sure it has been initialized.
				if (mUniversalPreprocessor != null) {
					inputBitmap = mUniversalPreprocessor.getEdgeBitmap(srcBmp);
				}
		}

		return inputBitmap;
	}

	/**
	 * Euclidean distance; for (0,0) and (3,4) it gives 5.
	 */
	private static double getPointsDistance(float x1, float y1, float x2, float y2) {
		return Math.sqrt(Math.pow((x1 - x2), 2) + Math.pow((y1 - y2), 2));
	}

	private static double getPointsDistance(Point p1, Point p2) {
		return getPointsDistance(p1.x, p1.y, p2.x, p2.y);
	}

	public static void init(Context context) {
		EdgeDetector.init(context, null);
	}

	/**
	 * Existing interpreters are closed before the replacements are built. The same modelFilePath
	 * goes to both preprocessors, so a non-empty path makes card and universal load one model,
	 * while null keeps each one's default. An IOException is only printed.
	 */
	public static void init(Context context, String modelFilePath) {
		try {
			if (mCardPreprocessor != null) {
				mCardPreprocessor.close();
				mCardPreprocessor = null;
			}
			if (mUniversalPreprocessor != null) {
				mUniversalPreprocessor.close();
				mUniversalPreprocessor = null;
			}
			mCardPreprocessor = new CardPreprocessor(context, modelFilePath);
			mUniversalPreprocessor = new UniversalPreprocessor(context, modelFilePath);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	static native void nConvert2ARGB8888(Bitmap model_input_preprocessed_bitmap,
										 Bitmap model_input_bitmap);

	private static native void nRefineImage(Bitmap srcBmp, Point pPoints[],
								 Bitmap outputBmp);

	/**
	 * Corners must be ordered leftTop, rightTop, rightBottom, leftBottom, because the edge lengths
	 * below pair them by index.
	 */
	public static Bitmap refineImage(Bitmap srcBmp, Point pPoints[]) {

		if (srcBmp == null || pPoints == null) {
			throw new IllegalArgumentException("srcBmp and cropPoints cannot be null");
		}
		if (pPoints.length != 4) {
			throw new IllegalArgumentException("The length of cropPoints must be 4 , and sort by leftTop, rightTop, rightBottom, leftBottom");
		}

		Point leftTop = pPoints[0];
		Point rightTop = pPoints[1];
		Point rightBottom = pPoints[2];
		Point leftBottom = pPoints[3];

		double topEdge = getPointsDistance(leftTop, rightTop);
		double bottomEdge = getPointsDistance(leftBottom, rightBottom);
		double leftEdge = getPointsDistance(leftTop, leftBottom);
		double rightEdge = getPointsDistance(rightTop, rightBottom);

		// Example: corners (0,0), (100,0), (110,50), (0,50) give top 100 and bottom 110, so the
		// width is 105. Left is 50 and right is about 50.99, so the height is about 50.49, which
		// truncates to 50.
		double averageWidth = (topEdge + bottomEdge) / 2;
		double averageHeight = (leftEdge + rightEdge) / 2;

		// Bitmap.createBitmap throws IllegalArgumentException when a truncated size is 0, for
		// instance when two paired corners coincide.
		Bitmap pOuputBmp = Bitmap.createBitmap((int)averageWidth, (int)averageHeight,
				Bitmap.Config.ARGB_8888);

		nRefineImage(srcBmp, pPoints, pOuputBmp);

		return pOuputBmp;
	}

	private static native void nFindBorders(Bitmap srcBmp, Point pPoints[],
											int orgBmpWidth, int orgBmpHeight, boolean isOnlyUniqLargest);

	/**
	 * Closes the interpreter of each preprocessor that has been created.
	 */
	private void release() {
		// Make sure it has been initialized.
		if (mCardPreprocessor != null) {
			mCardPreprocessor.close();
		}
		// Make sure it has been initialized.
		if (mUniversalPreprocessor != null) {
			mUniversalPreprocessor.close();
		}
	}
}
