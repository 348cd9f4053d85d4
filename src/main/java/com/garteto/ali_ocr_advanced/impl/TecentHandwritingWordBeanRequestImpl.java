/*
 * Turns a bitmap into a handwriting OCR request and turns the service's text detections into a
 * WordBean. requestWordBean sends the request JSON through an OcrClient. It then either reports
 * the service's error message or passes the response to convertResponse2WordBean and hands the
 * result to the callback. Conversion walks the detections twice: first to find the smallest fitted
 * line height among valid quadrilaterals, then to build one TextBean per valid detection using
 * that shared height. The bitmap is recycled once the request finishes, whether it succeeds or
 * fails.
 */
package com.garteto.ali_ocr_advanced.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Point;
import android.text.TextUtils;

import com.garteto.ali_ocr_advanced.interfaces.AliOcrAdvancedCallback;
import com.garteto.ali_ocr_advanced.interfaces.IWordBeanRequest;
import com.garteto.ali_ocr_advanced.utils.AliOcrAdvancedUtil;
import com.garteto.wm_common.bean.WordBean;
import com.garteto.wm_common.tencent.common.Coord;
import com.garteto.wm_common.tencent.common.Credential;
import com.garteto.wm_common.tencent.common.HandwritingOCRRequest;
import com.garteto.wm_common.tencent.common.HandwritingOCRResponse;
import com.garteto.wm_common.tencent.common.OcrClient;
import com.garteto.wm_common.tencent.common.TextDetections;
import com.garteto.wm_common.tencent.common.profile.ClientProfile;
import com.garteto.wm_common.tencent.common.profile.HttpProfile;
import com.garteto.wm_common.utils.ViewFindUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TecentHandwritingWordBeanRequestImpl implements IWordBeanRequest {

	/**
	 * Accepts only a polygon of exactly four non-null corners, because the conversion reads
	 * corners 0, 1 and 3 by index to get width and height.
	 */
	private boolean checkCoord(Coord[] points) {
		return points != null
				&& points.length == 4
				&& points[0] != null
				&& points[1] != null
				&& points[2] != null
				&& points[3] != null;
	}

	/**
	 * The image size is read from the bitmap before parsing, so the WordBean carries its
	 * dimensions even when the response is null or conversion throws; checkWordBean then runs on
	 * whatever was filled in.
	 */
	public WordBean convertResponse2WordBean(Context context, HandwritingOCRResponse tecentResponse, Bitmap bitmap, String tag) {
		WordBean wordBean = new WordBean();
		wordBean.oriBitmapHeight = bitmap.getHeight();
		wordBean.oriBitmapWidth = bitmap.getWidth();

		try {
			List<WordBean.TextBean> textBeanList = new ArrayList<>();
			if (tecentResponse != null && tecentResponse.getTextDetections() != null) {

				// Starts at Integer.MAX_VALUE so the first valid detection sets the minimum; if no
				// detection is valid, the second loop adds no beans and this value is never used.
				int needTextHeight = Integer.MAX_VALUE;
				int totalTextHeight = 0;
				int count = 0;
				for (int i = 0; i < tecentResponse.getTextDetections().length; i++) {
					TextDetections textDetections = tecentResponse.getTextDetections()[i];
					if (!checkCoord(textDetections.getPolygon())) continue;

					List<Point> points = new ArrayList<>();
					for (int j = 0; j < textDetections.getPolygon().length; j++) {
						points.add(new Point(textDetections.getPolygon()[j].getX().intValue() , textDetections.getPolygon()[j].getY().intValue()));
					}

					// Width comes from the top edge and box height from the left edge: corners
					// (10,20),(110,20),(110,50),(10,50) give width 100 and height 30, and the
					// width is passed as both bounds to getFitTextSize.
					int _textWidth = points.get(1).x - points.get(0).x;
					float _textSize = AliOcrAdvancedUtil.getFitTextSize(points.get(3).y - points.get(0).y, _textWidth, _textWidth, textDetections.getDetectedText());
					Paint textPaint = new Paint();
					textPaint.setTextSize(_textSize);
					// Converts the fitted font size into a pixel line height using the paint's
					// ascent-to-descent span.
					int _textHeight = (int) (textPaint.descent() - textPaint.ascent());

					needTextHeight = Math.min(_textHeight, needTextHeight);

					totalTextHeight += _textHeight;
					count++;
				}
				int averageTextHeight = count > 0 ? totalTextHeight / count : 0;

				StringBuilder contentBuilder = new StringBuilder();
				// The second pass must come after the first, because every bean shares the minimum
				// height found there.
				for (int i = 0; i < tecentResponse.getTextDetections().length; i++) {
					TextDetections textDetections = tecentResponse.getTextDetections()[i];
					if (!checkCoord(textDetections.getPolygon())) continue;


					contentBuilder.append(textDetections.getDetectedText());

					List<Point> points = new ArrayList<>();
					for (int j = 0; j < textDetections.getPolygon().length; j++) {
						points.add(new Point(textDetections.getPolygon()[j].getX().intValue() , textDetections.getPolygon()[j].getY().intValue()));
					}

					WordBean.TextBean textBean = new WordBean.TextBean();
					// tid keeps the detection's index in the response, so skipped detections leave
					// gaps in the ids.
					textBean.tid = String.valueOf(i);
					//Tecent坐标和WordBean是一致的（以左上角为坐标系原点）
					textBean.text = textDetections.getDetectedText();
					textBean.textLeftTopCoordinate = points.get(0);
					AliOcrAdvancedUtil.updateWordBeanPoints(wordBean, points);

					//TextHeight不应低于15
					textBean.textHeight = Math.max(15, needTextHeight);
					textBean.textWidth = points.get(1).x - points.get(0).x;

					textBeanList.add(textBean);
				}
				// Texts and content are assigned only when the response has detections; otherwise
				// the WordBean holds just the bitmap size.
				wordBean.mTexts = textBeanList;
				wordBean.content = contentBuilder.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		AliOcrAdvancedUtil.checkWordBean(wordBean, bitmap, tag);
		return wordBean;
	}

	@Override
	public String getDefaultRequestJson(Bitmap bitmap) {
		try {
			String imageBase64 = ViewFindUtils.Bitmap2StrByBase64Proportion(bitmap, 100, 7 * 1024 * 1024);

			JSONObject jsonParams = new JSONObject();
			jsonParams.put("ImageBase64", imageBase64);
			jsonParams.put("EnableWordPolygon", true);

			// Encoding happens before the recycle, which frees the pixels the encoder reads.
			if (!bitmap.isRecycled()) {
				bitmap.recycle();
			}
			return jsonParams.toString();
		} catch (JSONException e) {
			e.printStackTrace();
			// A JSON error yields an empty string rather than null.
			return "";
		}
	}

	@Override
	public void requestWordBean(Context context, Bitmap bitmap, String tag, String requestJson, AliOcrAdvancedCallback callback) {
		try {
			/* 实例化一个认证对象，入参需要传入腾讯云账户secretId，secretKey,此处还需注意密钥对的保密
			 * 代码泄露可能会导致 SecretId 和 SecretKey 泄露，并威胁账号下所有资源的安全性。
			 */
			Credential cred = new Credential("YOUR_SECRET_ID", "YOUR_SECRET_KEY");
			/* 实例化一个http选项，可选的，没有特殊需求可以跳过
			 */
			HttpProfile httpProfile = new HttpProfile();
			httpProfile.setEndpoint("ocr.tencentcloudapi.com");
				/* 实例化一个client选项，可选的，没有特殊需求可以跳过
				 */
			ClientProfile clientProfile = new ClientProfile();
			clientProfile.setHttpProfile(httpProfile);
				/* 实例化要请求产品的client对象,clientProfile是可选的
				 */
			OcrClient client = new OcrClient(cred, "ap-shanghai", clientProfile);
			/* 实例化一个请求对象,每个接口都会对应一个request对象
				 */
			HandwritingOCRRequest req = HandwritingOCRRequest.fromJsonString(requestJson, HandwritingOCRRequest.class);
			/* 返回的resp是一个HandwritingOCRResponse的实例，与请求对象对应
				 */
			HandwritingOCRResponse resp = client.HandwritingOCR(req);

			// Only an error object with a non-empty message counts as failure; an error with an
			// empty message falls through to conversion.
			if (resp.getError() != null && !TextUtils.isEmpty(resp.getError().getMessage())) {
				callback.onFailure(new Exception(resp.getError().getMessage()));
			} else {
				WordBean wordBean = convertResponse2WordBean(context, resp, bitmap, tag);
				if (wordBean != null) {
					callback.onResponse(wordBean);
				} else {
					callback.onFailure(new Exception(""));
				}
			}


			// Recycling runs after the callback returns, so the callback can still read the bitmap
			// synchronously.
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
			}
		} catch (Exception e) {
			e.printStackTrace();
			callback.onFailure(e);
			// The exception path recycles too, so the pixels are freed however the request ends.
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
			}
		}
	}
}
