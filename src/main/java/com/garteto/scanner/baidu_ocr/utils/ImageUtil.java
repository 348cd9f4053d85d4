/*
 * Loads an image file at reduced resolution, turns it upright using its EXIF orientation, and
 * saves it as a JPEG whose quality drops until its Base64 form fits a size limit. resize drives
 * this: it reads only the bounds, gets a power-of-two divisor from calculateInSampleSizeV2,
 * decodes and rotates, then asks calculateBitmapCompressQuality for the quality used to write
 * dest.
 */
package com.garteto.scanner.baidu_ocr.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Base64;

import com.obmeren.lib_base.log.L;
import com.obmeren.lib_base.util.TrackExceptionUtil;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

public class ImageUtil
{
	/**
	 * Measures the Base64 text of the JPEG, not the raw bytes. Returns quality unchanged for a
	 * null or zero-sized bitmap, or when the first encoding throws.
	 */
	public static int calculateBitmapCompressQuality(Bitmap bmp, int quality, int maxSize)
	{
		L.e("calculateBitmapCompressQuality", "calculateBitmapCompressQuality quality:" + quality + ", maxByte:" + maxSize);
		if(null != bmp && bmp.getWidth() > 0 && bmp.getHeight() > 0)
		{
			//if no specified, default is 100
			int tempQuality = quality;
			if(quality <= 0 || quality > 100)
			{
				tempQuality = 100;
			}
			try
			{
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				bmp.compress(Bitmap.CompressFormat.JPEG, tempQuality, baos);
				String content = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
				L.e("calculateBitmapCompressQuality", "calculateBitmapCompressQuality init:" + content.getBytes().length + ", " + tempQuality);

				// Only a caller quality of exactly 100 gets this skip to 90, and only when the
				// text is over twice the limit.
				if(quality == 100 && content.getBytes().length > 2 * maxSize)
				{
					tempQuality = 90;
				}

				// Lower the quality step by step until the Base64 output fits or the floor is reached
				try
				{
					// Starting from 90 the steps go 81, 72, 64, 57, 51, 45, 40, 36, 32, 28, 25,
					// then stop, because the compound assignment truncates. At 25 the result may
					// still be over maxSize.
					while((content.getBytes()).length >= maxSize && tempQuality > 25)
					{
						// True only on the first pass when the caller's quality was used as given,
						// so an out-of-range or bumped quality is never tracked.
						if(tempQuality == quality)
						{
							TrackExceptionUtil.track(TrackExceptionUtil.Param1Type.bitmap_base64_size, maxSize + "", String.format(Locale.getDefault(), "%.1fMB", content.getBytes().length / Float.valueOf(1024 * 1024)));
						}
						tempQuality *= 0.9f;
						baos = new ByteArrayOutputStream();
						bmp.compress(Bitmap.CompressFormat.JPEG, tempQuality, baos);
						content = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
						L.e("calculateBitmapCompressQuality", "calculateBitmapCompressQuality cur:" + content.getBytes().length + ", " + tempQuality);
					}
				}
				catch(Exception e)
				{

				}

				return tempQuality;
			}
			catch(Exception e)
			{

			}
		}
		return quality;
	}

	/**
	 * Example: 4000x3000 with a 1000x1000 request gives halves 2000x1500; 2 passes, 4 fails since
	 * 750 < 1000, so the result is 2, decoding 2000x1500.
	 */
	public static int calculateInSampleSize(
			BitmapFactory.Options options, int reqWidth, int reqHeight)
	{
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		//当要加载的图片 宽 或者  高 大于所需要的尺寸时
		if (height > reqHeight || width > reqWidth)
		{

			final int halfHeight = height / 2;
			final int halfWidth = width / 2;

			// 这里计算inSampleSize时都采用2的次方,例如，4、16、32
			while ((halfHeight / inSampleSize) >= reqHeight
					&& (halfWidth / inSampleSize) >= reqWidth)
			{
				inSampleSize *= 2;
			}
		}
		return inSampleSize;
	}

	/**
	 * With || it keeps doubling while either half still reaches its target; the same 4000x3000
	 * example gives 4, decoding 1000x750.
	 */
	public static int calculateInSampleSizeV2(
			BitmapFactory.Options options, int reqWidth, int reqHeight)
	{
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		L.e("calculateBitmapCompressQuality", "calculateInSampleSizeV2:" + width + "," + height + ";" + reqWidth + "," + reqHeight);
		int inSampleSize = 1;

		//当要加载的图片 宽 或者  高 大于所需要的尺寸时
		if (height > reqHeight || width > reqWidth)
		{

			final int halfHeight = height / 2;
			final int halfWidth = width / 2;

			// 这里计算inSampleSize时都采用2的次方,例如，4、16、32
			while ((halfHeight / inSampleSize) >= reqHeight
					|| (halfWidth / inSampleSize) >= reqWidth)
			{
				inSampleSize *= 2;
			}
		}
		L.e("calculateBitmapCompressQuality", "inSampleSize:" + inSampleSize);
		return inSampleSize;
	}

	public static void resize(String src, String dest, int width, int height)
	{
		// Quality 100 lets calculateBitmapCompressQuality take its shortcut to 90 for large
		// images.
		resize(src, dest, width, height, 100);
	}

	public static void resize(String src, String dest, int width, int height, int quality)
	{
		try
		{
			BitmapFactory.Options options = new BitmapFactory.Options();
			// Fills outWidth and outHeight without allocating pixels.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(src, options);
			int cameraWidth = options.outWidth;
			int cameraHeight = options.outHeight;


			Matrix matrix = new Matrix();
			ExifInterface exifInterface = new ExifInterface(src);
			int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			if (orientation != ExifInterface.ORIENTATION_UNDEFINED)
			{
				// Degrees come from ExifUtil.exifToDegrees; an identity matrix later skips the
				// rotated copy.
				matrix.preRotate(ExifUtil.exifToDegrees(orientation));
			}

			//获取原图的wh
			//默认使用最大值压缩
			int maxSize = Math.max(width, height);
			int minSize = Math.min(Math.min(options.outWidth, options.outHeight), maxSize);



			//根据targetsize计算出与目标大小之间的压缩比率
			int inSampleSize = ImageUtil.calculateInSampleSizeV2(options, width, height);
			//设置指定的压缩比

			options = new BitmapFactory.Options();
			// Fresh options clear inJustDecodeBounds so real pixels are decoded at the chosen
			// divisor.
			options.inSampleSize = inSampleSize;
			Bitmap bitmap = BitmapFactory.decodeFile(src, options);
			if (bitmap != null && !matrix.isIdentity())
			{
				bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
			}
			FileOutputStream outputStream = new FileOutputStream(dest);
			try
			{
				// The limit is 4 MiB of Base64 text.
				bitmap.compress(Bitmap.CompressFormat.JPEG, ImageUtil.calculateBitmapCompressQuality(bitmap, quality, 4 * 1024 * 1024), outputStream);
			}catch (Exception e)
			{
				e.printStackTrace();
			}finally
			{
				try
				{
					outputStream.close();
				}catch(Exception e)
				{
					e.printStackTrace();
				}
			}
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
