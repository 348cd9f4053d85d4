/*
 * Sends a page image to the education OCR endpoint and turns the JSON reply into a WordBean of
 * positioned text lines, rendered formula images and cropped figure images. getDefaultRequestJson
 * builds the request body, requestWordBean posts it, and onResponse hands the reply to
 * convertResponse2WordBean. That method turns the bitmap back by the reported angle, saves it to
 * the image path, then runs convertPrismWords2WordTextV2 and convertFigure2WordPicV2 on it. The
 * text pass rewrites the response bean's word list in place (positions, words and the add*
 * fields), merging and deleting entries across three ordered passes. The bitmap passed in is
 * recycled before convertResponse2WordBean returns.
 */
package com.garteto.ali_ocr_advanced.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextUtils;

import com.alibaba.cloudapi.sdk.constant.SdkConstant;
import com.alibaba.cloudapi.sdk.model.ApiCallback;
import com.alibaba.cloudapi.sdk.model.ApiRequest;
import com.alibaba.cloudapi.sdk.model.ApiResponse;
import com.google.gson.Gson;
import com.garteto.ali_ocr_advanced.HttpsApiClient_lyocr_education;
import com.garteto.ali_ocr_advanced.bean.CharInfoBean;
import com.garteto.ali_ocr_advanced.bean.FigureBean;
import com.garteto.ali_ocr_advanced.bean.OcrAdvancedResponseBean;
import com.garteto.ali_ocr_advanced.bean.OcrEducationConfigBean;
import com.garteto.ali_ocr_advanced.bean.OcrEducationRequestBean;
import com.garteto.ali_ocr_advanced.bean.PrismWordsInfoBean;
import com.garteto.ali_ocr_advanced.interfaces.AliOcrAdvancedCallback;
import com.garteto.ali_ocr_advanced.interfaces.IWordBeanRequest;
import com.garteto.ali_ocr_advanced.utils.AliOcrAdvancedUtil;
import com.garteto.ali_ocr_advanced.utils.Pic2WordFilterUtil;
import com.garteto.wm_common.bean.WordBean;
import com.garteto.wm_common.helper.CropHelper;
import com.garteto.wm_common.helper.FilterUtils;
import com.garteto.wm_common.utils.FileUtils;
import com.garteto.wm_common.utils.SaveUtils;
import com.garteto.wm_common.view.latexview.TextWithFormula;
import com.obmeren.lib_base.log.L;
import com.obmeren.lib_base.util.TrackExceptionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.UUID;

import maximsblog.blogspot.com.jlatexmath.core.AjLatexMath;
import maximsblog.blogspot.com.jlatexmath.core.Insets;
import maximsblog.blogspot.com.jlatexmath.core.TeXFormula;
import maximsblog.blogspot.com.jlatexmath.core.TeXIcon;

import org.json.JSONObject;

/**
 * Holds no per-call state; everything a request needs travels through parameters, the parsed
 * response bean and the WordBean being filled.
 */
public class EducationWordBeanRequestImpl implements IWordBeanRequest {
    public static final boolean boolUse = true;

    /**
     * Builds the JSON body that requestWordBean sends. It wraps the bitmap, encoded by
     * AliOcrAdvancedUtil, together with a fixed configuration object and serialises both with
     * Gson.
     */
    @Override
    public String getDefaultRequestJson(Bitmap bitmap) {
        OcrEducationRequestBean requestBean = new OcrEducationRequestBean();
        OcrEducationConfigBean configBean = new OcrEducationConfigBean();
        // These configuration values are constant for every request made through this class.
        configBean.op = "paper_ocr";
        configBean.oricoord = false;
        configBean.templateType = "default";
        requestBean.configure = configBean;
        requestBean.image = AliOcrAdvancedUtil.encodeBitmap(bitmap);
        return new Gson().toJson(requestBean);
    }

    /**
     * Posts requestJson through the singleton education client and reports the outcome to callback
     * asynchronously. The bitmap and imagePath are only used later, when a reply arrives, to build
     * the WordBean.
     */
    @Override
    public void requestWordBean(final Context context, final Bitmap bitmap, final String imagePath, String requestJson, final AliOcrAdvancedCallback callback) {
        // The body is encoded with the SDK's own charset constant, and the reply is decoded with
        // the same constant.
        HttpsApiClient_lyocr_education.getInstance().ocr_education(requestJson.getBytes(SdkConstant.CLOUDAPI_ENCODING), new ApiCallback() {

            // Transport failure: the error is forwarded and tracked, and the bitmap is left as it
            // is.
            @Override
            public void onFailure(ApiRequest request, Exception e) {
                e.printStackTrace();
                callback.onFailure(e);
                TrackExceptionUtil.track(TrackExceptionUtil.Param1Type.ali_duguang_education_ocr, "", e.getMessage());
            }

            // Decodes the body and reports any error fields to tracking. It then converts the body
            // and calls exactly one of onResponse or onFailure on the callback.
            @Override
            public void onResponse(ApiRequest request, ApiResponse response) {
                try {
                    // Every response is tracked with whatever error_code and error_msg it carries,
                    // empty strings included.
                    String responseJson = new String(response.getBody(), SdkConstant.CLOUDAPI_ENCODING);
                    try {
                        // A body that is not a JSON object makes this inner block throw, and it is
                        // ignored; conversion still runs on the raw text.
                        JSONObject responseObj = new JSONObject(responseJson);
                        String errorCode = responseObj.optString("error_code");
                        String errorMsg = responseObj.optString("error_msg");
                        TrackExceptionUtil.track(TrackExceptionUtil.Param1Type.ali_duguang_education_ocr, errorCode, errorMsg);
                    } catch (Exception e) {
                    }

                    // convertResponse2WordBean recycles the bitmap itself, so it must not be used
                    // after this call.
                    WordBean wordBean = convertResponse2WordBean(context, responseJson, bitmap, imagePath);
                    if (wordBean != null) {
                        callback.onResponse(wordBean);
                    } else {
                        // A null result means the conversion hit an exception. It is reported as a
                        // failure with an empty message.
                        callback.onFailure(new Exception(""));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure(e);
                    // Only reached when decoding or conversion throws; the isRecycled check avoids
                    // recycling a bitmap the conversion already released.
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
            }
        });
    }

    /**
     * Parses the reply, corrects the image orientation, saves the corrected image to newFilePath
     * and fills a WordBean with text and figures. It returns null if any step threw. An empty
     * reply or a null context yields a non-null WordBean holding only the bitmap size. The bitmap
     * is recycled before return in every path that does not throw an Error.
     */
    public WordBean convertResponse2WordBean(Context context, String responseJson, Bitmap bitmap, String newFilePath) {
        WordBean wordBean = new WordBean();
        boolean failed = false;
        // Start from the incoming bitmap size; the rotation and min() steps below may overwrite
        // it.
        wordBean.oriBitmapHeight = bitmap.getHeight();
        wordBean.oriBitmapWidth = bitmap.getWidth();
        if (null != context) {
            try {
                if (!TextUtils.isEmpty(responseJson)) {
                    Gson gson = new Gson();
                    OcrAdvancedResponseBean responseBean = gson.fromJson(responseJson, OcrAdvancedResponseBean.class);

                    // snap the reported angle to the nearest quarter turn
                    int angel = responseBean.getAngle();
                    // Adding 360 before the modulo maps small negatives into range, e.g. -30
                    // becomes 330 and then falls in the first bucket as 0; 100 snaps to 90.
                    angel = Math.abs(angel + 360) % 360;
                    if (((angel > 315) && (angel <= 360)) || ((angel >= 0) && (angel <= 45))) {
                        angel = 0;
                    } else if ((angel > 45) && (angel <= 135)) {
                        angel = 90;
                    } else if ((angel > 135) && (angel <= 225)) {
                        angel = 180;
                    } else if ((angel > 225) && (angel <= 315)) {
                        angel = 270;
                    }

                    // The branch tests the raw angle, not the snapped one, so a raw angle of 10
                    // still takes the rotation path even though it snaps to 0.
                    if (responseBean.getAngle() == 0) {
                        try {
                            wordBean.content = "";
                            wordBean.mTexts = convertPrismWords2WordTextV2(wordBean, responseBean);
                            wordBean.mPictures = convertFigure2WordPicV2(context, wordBean, bitmap, responseBean.getFigure());
                            wordBean.oriBitmapHeight = Math.min(bitmap.getHeight(), responseBean.getHeight());
                            wordBean.oriBitmapWidth = Math.min(bitmap.getWidth(), responseBean.getWidth());
                        } catch (Exception e) {
                            e.printStackTrace();
                            failed = true;
                        }
                    } else {
                        try {
                            Matrix matrix = new Matrix();
                            Bitmap rotateBitmap;
                            Bitmap srcBitmap = bitmap;
                            // A raw quarter-turn angle reuses the source as rotateBitmap; any
                            // other angle makes a copy turned by 360 minus the snapped angle, e.g.
                            // raw 100 snaps to 90 and the copy is turned 270 degrees.
                            if (responseBean.getAngle() % 90 == 0) {
                                rotateBitmap = bitmap;
                            } else {
                                matrix.setRotate(Math.abs(360 - angel) % 360);
                                rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                            }
                            try {
                                // For non-quarter angles the snapped copy is what gets written to
                                // newFilePath. The bitmap used for text and figures is still
                                // produced from the raw angle below.
                                if (responseBean.getAngle() % 90 != 0) {
                                    SaveUtils.toSaveJpeg(newFilePath, rotateBitmap);
                                }

                                // The working bitmap is made from the original by 360 minus the
                                // raw angle, e.g. 90 gives 270, 100 gives 260.
                                matrix.setRotate(Math.abs(360 - responseBean.getAngle()) % 360);
                                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                            } catch (Exception e) {
                                // the intermediate bitmap is the one released at the end
                                bitmap = rotateBitmap;
                                // When rotateBitmap is the source itself it must survive here,
                                // because bitmap now points at it and it is recycled at the end.
                                // Rethrowing lets the outer catch mark the call as failed.
                                if (srcBitmap != rotateBitmap && !srcBitmap.isRecycled()) {
                                    srcBitmap.recycle();
                                }
                                throw e;
                            }
                            // Release whichever of the source and the snapped copy is not the
                            // bitmap carried forward. For quarter turns the two are the same
                            // object, so the isRecycled check stops a second recycle.
                            if (srcBitmap != bitmap && !srcBitmap.isRecycled()) {
                                srcBitmap.recycle();
                            }
                            if (rotateBitmap != bitmap && !rotateBitmap.isRecycled()) {
                                rotateBitmap.recycle();
                            }
                            // Quarter-turn angles save the final rotated bitmap; other angles
                            // already saved the snapped copy above.
                            if (responseBean.getAngle() % 90 == 0) {
                                SaveUtils.toSaveJpeg(newFilePath, bitmap);
                            }
                            // Record the rotated size before converting; afterwards the size is
                            // narrowed to the smaller of the bitmap and the size in the response.
                            wordBean.oriBitmapHeight = bitmap.getHeight();
                            wordBean.oriBitmapWidth = bitmap.getWidth();
                            wordBean.content = "";
                            wordBean.mTexts = convertPrismWords2WordTextV2(wordBean, responseBean);
                            wordBean.mPictures = convertFigure2WordPicV2(context, wordBean, bitmap, responseBean.getFigure());
                            wordBean.oriBitmapHeight = Math.min(bitmap.getHeight(), responseBean.getHeight());
                            wordBean.oriBitmapWidth = Math.min(bitmap.getWidth(), responseBean.getWidth());
                        } catch (Exception e) {
                            e.printStackTrace();
                            failed = true;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                failed = true;
            }
        }
        // Runs even after a failure, using the rotated bitmap when one was made, and before that
        // bitmap is recycled.
        AliOcrAdvancedUtil.checkWordBean(wordBean, bitmap, newFilePath);
        if (null != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        // Failure discards the partly filled bean, although the files already written stay on
        // disk.
        return failed ? null : wordBean;
    }

    /**
     * Binary-searches a Paint text size at which text fits within maxWidth by maxHeight. It
     * returns 0 for empty text, a non-positive box or any exception.
     */
    private int getAppropriateFontSize(String text, int maxWidth, int maxHeight) {

        try {
            L.e("Word", "------------------------------------------------------------------");
            L.e("Word", text + ":" + maxWidth + "," + maxHeight);

            if (TextUtils.isEmpty(text) || maxWidth <= 0 || maxHeight <= 0) {
                return 0;
            }
            Paint paint;
            Rect textRect = new Rect();

            // The search starts at the box height, with bounds min(4, h) and max(100, h). For h =
            // 30: try 30; if it fits but is under 29 px tall, the lower bound becomes 30 and the
            // next try is (30+100)/2 = 65; if 65 overflows, the upper bound becomes 65 and the
            // next try is 47.
            int tempPt = maxHeight;
            int PtMin = Math.min(4, maxHeight);
            int PtMax = Math.max(100, maxHeight);
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);


            do {
                paint.setTextSize(tempPt);
                paint.getTextBounds(text, 0, text.length(), textRect);
                L.e("Word", "fontSize:" + tempPt + "(" + PtMin + "," + PtMax + "); " + textRect.width() + "," + textRect.height());

                // Overflow in either direction caps the upper bound at this size.
                if (textRect.width() > maxWidth || textRect.height() > maxHeight) {
                    PtMax = tempPt;

                } else {
                    // A size that fits and comes within one pixel of the box height is accepted at
                    // once.
                    if (textRect.height() >= maxHeight - 1) {
                        break;
                    }

                    PtMin = tempPt;
                }
                // When the loop ends on bounds at most one apart, this midpoint equals the lower
                // bound, the largest size seen to fit. The starting lower bound itself is never
                // measured.
                tempPt = (PtMax + PtMin) / 2;

            } while (Math.abs(PtMax - PtMin) > 1);

            L.e("Word", "final fontSize:" + tempPt);
            return tempPt;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }


    /**
     * Same bisection as getAppropriateFontSize, but it measures the laid-out TeX icon, with bounds
     * min(1, h) and max(20, h), and width limited to maxWidth. It returns 0 for empty text, a
     * non-positive box or a parse or layout exception.
     */
    private int getAppropriateTeXFormulaFontSize(String text, int maxWidth, int maxHeight) {
        try {
            L.e("Word2", "------------------------------------------------------------------");
            L.e("Word2", text + ":" + maxWidth + "," + maxHeight);

            if (TextUtils.isEmpty(text) || maxWidth <= 0 || maxHeight <= 0) {
                return 0;
            }
            // The formula is parsed once and rebuilt as an icon at each trial size.
            TeXFormula formula = new TeXFormula(text);
            TeXIcon texIcon;
            int tempPt = maxHeight;
            int PtMin = Math.min(1, maxHeight);
            int PtMax = Math.max(20, maxHeight);
            do {
                texIcon = formula.new TeXIconBuilder().setStyle(4).setSize(tempPt).setWidth(2, maxWidth, 2).
                        setIsMaxWidth(true).setInterLineSpacing(2,
                        0f).build();

                int width = texIcon.getIconWidth();
                int height = texIcon.getIconHeight();
                L.e("Word2", "fontSize:" + tempPt + "(" + PtMin + "," + PtMax + "); " + width + "," + height);
                if (height > maxHeight || width > maxWidth) {
                    PtMax = tempPt;
                } else {
                    if (height >= maxHeight - 1) {
                        break;
                    }
                    PtMin = tempPt;
                }
                tempPt = (PtMax + PtMin) / 2;
            } while (Math.abs(PtMax - PtMin) > 1);

            L.e("Word2", "final fontSize:" + tempPt);

            return tempPt;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Keeps a deep copy of the word's corners in addListOriginPoint. handleWordRegion can then
     * compare against the previous word's geometry from before later merges moved its Point
     * objects in place.
     */
    private void saveOriginPoints(PrismWordsInfoBean cur_word_info, List<Point> points) {
        if (null == cur_word_info || null == points) {
            return;
        }
        cur_word_info.addListOriginPoint = new ArrayList<>();
        for (Point p : points) {
            cur_word_info.addListOriginPoint.add(new Point(p.x, p.y));
        }
    }

    /**
     * Bounding rectangle of four corners taken in the order top-left, top-right, bottom-right,
     * bottom-left. It returns null when fewer than four points exist.
     */
    private Rect getOneWordRect(List<Point> points) {
        if (null == points || points.size() < 4) {
            return null;
        }
        Point p0 = points.get(0);
        Point p1 = points.get(1);
        Point p2 = points.get(2);
        Point p3 = points.get(3);
        // Each edge uses the outer of the two corners on that side, so a slanted quadrilateral is
        // fully enclosed.
        return new Rect(Math.min(p0.x, p3.x), Math.min(p0.y, p1.y), Math.max(p1.x, p2.x), Math.max(p2.y, p3.y));
    }

    /**
     * Decides whether the word at cur_index lies on the same line as the one before it. On a match
     * it snaps the current word's four y values to the previous word's, and returns true.
     */
    private boolean handleWordRegion(int cur_index, PrismWordsInfoBean cur_word_info, OcrAdvancedResponseBean responseBean) {
        L.e("handleWordRegion", "curIndex:" + cur_index + ", " + cur_word_info.getWord());
        // The first word has nothing to compare with.
        if (cur_index == 0) {
            return false;
        }
        List<PrismWordsInfoBean> list = responseBean.getPrism_wordsInfo();
        int pre_index = cur_index - 1;

        // The previous word's saved original corners are compared against the current word's live
        // corners.
        Rect pre_rect = getOneWordRect(list.get(pre_index).addListOriginPoint);
        List<Point> cur_points = cur_word_info.getPos();
        Rect cur_rect = getOneWordRect(cur_points);
        L.e("handleWordRegion", "pre_rect:" + pre_rect + ", cur_rect:" + cur_rect);

        // A word that starts left of the previous one is treated as a new line.
        if (pre_rect.left > cur_rect.left) {
            return false;
        }

        boolean ret;
        // Four overlap cases. For example, previous 100..130 (height 30) and current 105..125
        // (height 20) is case 1: 20 >= 30/2, so the words match.
        if (pre_rect.top <= cur_rect.top) {
            if (pre_rect.bottom >= cur_rect.bottom) {
                ret = cur_rect.height() >= pre_rect.height() / 2;
                L.e("handleWordRegion", "1:" + ret);
            } else {
                // Case 2, current extends below previous: e.g. previous 100..130 and current
                // 110..140 overlap by 20, which is at least 30/3 and at least 30*2/3, so they
                // match.
                ret = pre_rect.bottom - cur_rect.top >= cur_rect.height() / 3 && (pre_rect.bottom - cur_rect.top) >= pre_rect.height() * 2 / 3;
                L.e("handleWordRegion", "2:" + ret);
            }
        } else {
            if (pre_rect.bottom <= cur_rect.bottom) {
                ret = pre_rect.height() >= cur_rect.height() / 2;
                L.e("handleWordRegion", "3:" + ret);
            } else {
                ret = cur_rect.bottom - pre_rect.top >= cur_rect.height() / 3 && (cur_rect.bottom - pre_rect.top) >= pre_rect.height() * 2 / 3;
                L.e("handleWordRegion", "4:" + ret);
            }
        }

        // Whole Point objects are replaced, not mutated, so the current word's addListOriginPoint
        // copy keeps its original y values.
        if (ret) {
            List<Point> pre_points = list.get(pre_index).getPos();
            cur_points.set(0, new Point(cur_points.get(0).x, pre_points.get(0).y));
            cur_points.set(1, new Point(cur_points.get(1).x, pre_points.get(1).y));
            cur_points.set(2, new Point(cur_points.get(2).x, pre_points.get(2).y));
            cur_points.set(3, new Point(cur_points.get(3).x, pre_points.get(3).y));
        }
        return ret;
    }

    /**
     * True when text ends with either string in endArray; empty or null text is false.
     */
    private boolean checkEndOfTextWithTerminator(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        String[] endArray = new String[]{"。", "？"};
        for (String end : endArray) {
            if (text.endsWith(end)) {
                return true;
            }
        }
        return false;

    }

    /**
     * Turns the response's word list into TextBeans in three passes over the same list, which is
     * mutated as it goes. Pass one sizes each word, renders formulas to images and merges
     * same-line fragments into the previous entry. Pass two drops formula entries and folds
     * addAppend entries into their predecessor. Pass three emits the survivors. Null inputs give
     * an empty list and leave wordBean untouched.
     */
    private List<WordBean.TextBean> convertPrismWords2WordTextV2(WordBean wordBean, OcrAdvancedResponseBean responseBean) {
        L.e("convertPrismWords2WordTextV3", "------------------------------------------------------------------------");
        if (wordBean == null || responseBean == null || responseBean.getPrism_wordsInfo() == null) {
            return new ArrayList<>();
        }

        List<WordBean.TextBean> texts = new ArrayList<>();
        // Formula images are collected here; any earlier list on the bean is replaced.
        wordBean.mLaTeXPictures = new ArrayList<>();

        // A ListIterator is used so merged entries can be removed in place. After removals,
        // indexes always refer to the current, shortened list.
        ListIterator<PrismWordsInfoBean> listIt = responseBean.getPrism_wordsInfo().listIterator();
        while (listIt.hasNext()) {
            PrismWordsInfoBean cur_word_info = listIt.next();
            List<Point> points = cur_word_info.getPos();
            saveOriginPoints(cur_word_info, points);
            String tex_formula = getAppropriateTextHandleBrackets(cur_word_info.getWord(), cur_word_info);
            cur_word_info.setWord(tex_formula);
            // nextIndex() - 1 is the current entry's index in the shortened list, so the previous
            // entry is the nearest one still present.
            boolean has_combined = handleWordRegion(listIt.nextIndex() - 1, cur_word_info, responseBean);

            int width;
            int height;
            int x = 0;
            int y = 0;

            Point pLT = points.get(0);
            Point pRT = points.get(1);
            Point pRB = points.get(2);
            Point pLB = points.get(3);
            // Bounding box of the word's corners, read after handleWordRegion may have snapped its
            // y values to the previous line.
            width = Math.max(pRT.x, pRB.x) - Math.min(pLT.x, pLB.x);
            height = Math.max(pRB.y, pLB.y) - Math.min(pLT.y, pRT.y);
            x = Math.min(pLT.x, pLB.x);
            y = Math.min(pLT.y, pRT.y);

            // The Paint size is computed for every entry, formulas included, and may be overridden
            // below by merging or inheritance.
            cur_word_info.addFontSize = getAppropriateFontSize(tex_formula, width, height);
            cur_word_info.addWidth = width;
            cur_word_info.addTextLeftTopCoordinate = new Point(x, y);

            // Class 51 entries are drawn as TeX onto a white bitmap sized to the rendered icon
            // rather than the recognized box. They are saved to a uniquely named temp file and
            // recorded as pictures at the word's top-left.
            if (cur_word_info.getRecClassify() == 51) {

                TeXFormula formula = new TeXFormula(tex_formula);
                TeXIcon texIcon = formula.new TeXIconBuilder().setStyle(4).setSize(getAppropriateTeXFormulaFontSize(tex_formula, width, height)).
                        setWidth(2, cur_word_info.addWidth, 2).
                        setIsMaxWidth(true).
                        setInterLineSpacing(2, 0f).
                        build();
                texIcon.setInsets(new Insets(0, 0, 0, 0));
                // Zero insets above make the saved image exactly the icon size.
                Bitmap b = Bitmap.createBitmap(texIcon.getIconWidth(), texIcon.getIconHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(b);
                canvas.drawColor(Color.WHITE);
                texIcon.paintIcon(canvas, 0, 0);

                String newFileName = FilterUtils.getFilterTempPath("" + UUID.randomUUID() + System.currentTimeMillis() + ".jpg");
                boolean ret = FilterUtils.saveBitmap(b, newFileName);

                // The picture is only recorded when the file was saved; the bitmap is recycled
                // either way.
                if (ret) {
                    WordBean.PictureBean tempBean = new WordBean.PictureBean();
                    tempBean.pictureLeftTopCoordinate = cur_word_info.addTextLeftTopCoordinate;
                    tempBean.pictureWidth = b.getWidth();
                    tempBean.pictureHeight = b.getHeight();
                    tempBean.pictureSrc = newFileName;
                    wordBean.mLaTeXPictures.add(tempBean);
                    L.e("TeXFormula", tex_formula + "\n" + width + "," + height + "," + cur_word_info.addFontSize + "\n" + texIcon.getIconWidth() + "," + texIcon.getIconHeight());
                }
                if (!b.isRecycled()) {
                    b.recycle();
                }


            } else if (listIt.nextIndex() != 1) {
                // Reached for non-formula entries other than the first; previousIndex() - 1 is the
                // entry just before the current one.
                int pre_index = listIt.previousIndex() - 1;
                PrismWordsInfoBean pre_word_info = responseBean.getPrism_wordsInfo().get(pre_index);
                List<Point> pre_points = pre_word_info.getPos();

                Point pre_pLT = pre_points.get(0);
                Point pre_pRT = pre_points.get(1);
                Point pre_pRB = pre_points.get(2);
                Point pre_pLB = pre_points.get(3);

                L.e("convertPrismWords2WordTextV3", "cur:\n" + tex_formula + "\n" + pre_word_info.getWord());
                L.e("convertPrismWords2WordTextV3", "cur_width:" + cur_word_info.addWidth + ", pre_width:" + pre_word_info.addWidth + ", ori_widht:" + responseBean.getOrgWidth());
                // Merge only when the words share a line, the previous one is not a formula, it
                // starts no further right, and its right edge is within 15 px of the current left
                // edge. For example, a previous right edge of 300 and a current left edge of 310
                // differ by 10.
                if (has_combined && pre_word_info.getRecClassify() != 51 && Math.min(pre_pLT.x, pre_pLB.x) <= Math.min(pLT.x, pLB.x) && Math.abs(Math.max(pre_pRT.x, pre_pRB.x) - Math.min(pLT.x, pLB.x)) <= 15) {
                    Rect r = new Rect();
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paint.setTextSize(pre_word_info.addFontSize);
                    paint.getTextBounds(pre_word_info.getWord(), 0, pre_word_info.getWord().length(), r);

                    // The previous text must already fill more than two thirds of its own box at
                    // its computed size before the fragment is joined to it.
                    if (r.width() > pre_word_info.addWidth * 2 / 3) {
                        String tex_formula2 = pre_word_info.getWord() + tex_formula;
                        pre_word_info.setWord(tex_formula2);

                        // The previous word's Point objects are widened in place to cover both
                        // boxes; its addListOriginPoint copy keeps the old corners.
                        pre_pLT.set(pre_pLT.x, Math.min(pre_pLT.y, pLT.y));
                        pre_pLB.set(pre_pLB.x, Math.max(pre_pLB.y, pLB.y));
                        pre_pRT.set(Math.max(pre_pRT.x, pRT.x), Math.max(pre_pRT.y, pRT.y));
                        pre_pRB.set(Math.max(pre_pRB.x, pRB.x), Math.max(pre_pRB.y, pRB.y));

                        // Size and anchor are recomputed from the widened box, so the joined text
                        // gets a new fitted font size.
                        int width2 = Math.max(pre_pRT.x, pre_pRB.x) - Math.min(pre_pLT.x, pre_pLB.x);
                        int height2 = Math.max(pre_pRB.y, pre_pLB.y) - Math.min(pre_pLT.y, pre_pRT.y);
                        int x2 = Math.min(pre_pLT.x, pre_pLB.x);
                        int y2 = Math.min(pre_pLT.y, pre_pRT.y);

                        pre_word_info.addFontSize = getAppropriateFontSize(tex_formula2, width2, height2);
                        pre_word_info.addWidth = width2;
                        pre_word_info.addTextLeftTopCoordinate = new Point(x2, y2);

                        // The fragment is dropped from the list, and continue skips the font
                        // inheritance below for it.
                        listIt.remove();
                        continue;
                    }
                }
                // When the previous entry spans at least 75% of the original width and does not
                // end a sentence, the current entry is treated as its continuation and takes the
                // same font size.
                if (pre_word_info.addWidth >= responseBean.getOrgWidth() * 0.75f && !checkEndOfTextWithTerminator(pre_word_info.getWord())) {
                    cur_word_info.addFontSize = pre_word_info.addFontSize;
                }
            }
        }

        // Second pass. The first entry is skipped, so it is kept whatever its class or addAppend
        // flag.
        ListIterator<PrismWordsInfoBean> listIt2 = responseBean.getPrism_wordsInfo().listIterator();
        while (listIt2.hasNext()) {
            PrismWordsInfoBean cur_word_info = listIt2.next();
            List<Point> points = cur_word_info.getPos();
            Point pLB = points.get(3);
            Point pRB = points.get(2);
            if (listIt2.nextIndex() == 1) {
                continue;
            }
            // Formula entries are already saved as images in pass one, so they are removed from
            // the text list here.
            if (cur_word_info.getRecClassify() == 51) {
                listIt2.remove();
            } else if (cur_word_info.addAppend) {
                // The appended entry's text is added to its predecessor, and the predecessor's
                // bottom corners are widened to include it. Its font size and anchor are left as
                // they were.
                int pre_index = listIt2.previousIndex() - 1;
                PrismWordsInfoBean last_word_info = responseBean.getPrism_wordsInfo().get(pre_index);
                List<Point> last_points = last_word_info.getPos();
                last_word_info.setWord(last_word_info.getWord() + cur_word_info.getWord());
                Point last_pRB = last_points.get(2);
                Point last_pLB = last_points.get(3);
                last_pRB.set(Math.max(last_pRB.x, pRB.x), Math.max(last_pRB.y, pRB.y));
                last_pLB.set(Math.min(last_pLB.x, pLB.x), Math.max(last_pLB.y, pLB.y));
                listIt2.remove();

            }
        }


        // Third pass: the list now holds only the entries that survived both passes.
        for (PrismWordsInfoBean wordInfo : responseBean.getPrism_wordsInfo()) {

            L.e("convertPrismWords2WordTextV3", "final_text:" + wordInfo.getWord() + ", size:" + wordInfo.addFontSize);

            WordBean.TextBean textBean = new WordBean.TextBean();
            // tid is the entry's position in the final, shortened list.
            textBean.tid = String.valueOf(responseBean.getPrism_wordsInfo().indexOf(wordInfo));
            textBean.recClassify = wordInfo.getRecClassify();
            textBean.text = wordInfo.getWord();
            textBean.fontSize = wordInfo.addFontSize;
            textBean.textLeftTopCoordinate = wordInfo.addTextLeftTopCoordinate;

            // Width and height come from the corners, including any widening from passes one and
            // two, while the anchor keeps the value stored in pass one or at merge time.
            List<Point> points = wordInfo.getPos();
            Point pLT = points.get(0);
            Point pRT = points.get(1);
            Point pRB = points.get(2);
            Point pLB = points.get(3);
            textBean.textWidth = Math.max(pRT.x, pRB.x) - Math.min(pLT.x, pLB.x);
            textBean.textHeight = Math.max(pRB.y, pLB.y) - Math.min(pLT.y, pRT.y);
            texts.add(textBean);
        }

        // The bean's content comes from the response's own content field, not from the merged
        // words.
        wordBean.content = responseBean.getContent();
        return texts;
    }

    /**
     * Crops each figure with a valid outline out of a sharpened copy of bitmap and saves each crop
     * as a temp image. It returns the saved crops as PictureBeans positioned at the figure's first
     * point with the reported width and height. Figures whose crop fails or cannot be saved are
     * left out.
     */
    private List<WordBean.PictureBean> convertFigure2WordPicV2(Context context, WordBean wordBean, Bitmap bitmap, List<FigureBean> figures) {
        if (figures == null || figures.isEmpty() || bitmap == null || bitmap.isRecycled()) {
            return new ArrayList<>();
        }
        // Crops are taken from the filtered copy; that copy is recycled once all figures are done.
        Bitmap maxSrcBitmap = Pic2WordFilterUtil.addFilterInEnhancedSharpen(bitmap);
        List<WordBean.PictureBean> pictures = new ArrayList<>();
        for (FigureBean figureBean : figures) {
            // Invalid outlines are skipped entirely, and they do not update wordBean's points.
            if (AliOcrAdvancedUtil.checkPoints(figureBean.getPoints())) {
                AliOcrAdvancedUtil.updateWordBeanPoints(wordBean, figureBean.getPoints());
                WordBean.PictureBean tempPictureBean = new WordBean.PictureBean();
                if (figureBean.getPoints() != null && !figureBean.getPoints().isEmpty()) {
                    tempPictureBean.pictureLeftTopCoordinate = figureBean.getPoints().get(0);
                }
                tempPictureBean.pictureWidth = figureBean.getW();
                tempPictureBean.pictureHeight = figureBean.getH();
                try {
                    Point[] temps = new Point[4];
                    for (int i = 0; i < 4; i++) {
                        Point tempPoint = new Point();
                        tempPoint.x = figureBean.getPoints().get(i).x;
                        tempPoint.y = figureBean.getPoints().get(i).y;
                        // widen the crop area by 5px on each side and extend it 10px downwards
                        if (i == 0) {
                            tempPoint.x -= 5;
                        } else if (i == 1) {
                            tempPoint.x += 5;
                        } else if (i == 2) {
                            tempPoint.x += 5;
                            tempPoint.y += 10;
                        } else if (i == 3) {
                            tempPoint.x -= 5;
                            tempPoint.y += 10;
                        }
                        temps[i] = tempPoint;
                    }

                    // The padding treats points 0 to 3 as top-left, top-right, bottom-right and
                    // bottom-left. Only the crop is padded; the bean keeps the unpadded position
                    // and size.
                    Bitmap tempBitmap = CropHelper.pCrop(maxSrcBitmap, temps);
                    if (tempBitmap != null) {
                        String newFileName = FilterUtils.getFilterTempPath(FileUtils.getFileName(UUID.randomUUID() + "" + System.currentTimeMillis() + ".jpg"));
                        boolean ret = FilterUtils.saveBitmap(tempBitmap, newFileName);
                        if (!tempBitmap.isRecycled()) {
                            tempBitmap.recycle();
                        }
                        // Only figures whose crop was saved are returned. An exception from one
                        // figure is printed and skips just that figure.
                        if (ret) {
                            tempPictureBean.pictureSrc = newFileName;
                            pictures.add(tempPictureBean);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Released here because each crop above holds its own pixels.
        if (null != maxSrcBitmap && !maxSrcBitmap.isRecycled()) {
            maxSrcBitmap.recycle();
        }
        return pictures;
    }

    /**
     * Same as convertFigure2WordPicV2, except the crop uses the figure's four corners unpadded.
     */
    private List<WordBean.PictureBean> convertFigure2WordPic(Context context, WordBean wordBean, Bitmap bitmap, List<FigureBean> figures) {
        if (figures == null || figures.isEmpty() || bitmap == null || bitmap.isRecycled()) {
            return new ArrayList<>();
        }
        Bitmap maxSrcBitmap = Pic2WordFilterUtil.addFilterInEnhancedSharpen(bitmap);
        List<WordBean.PictureBean> pictures = new ArrayList<>();
        for (FigureBean figureBean : figures) {
            if (AliOcrAdvancedUtil.checkPoints(figureBean.getPoints())) {
                AliOcrAdvancedUtil.updateWordBeanPoints(wordBean, figureBean.getPoints());
                WordBean.PictureBean tempPictureBean = new WordBean.PictureBean();
                if (figureBean.getPoints() != null && !figureBean.getPoints().isEmpty()) {
                    tempPictureBean.pictureLeftTopCoordinate = figureBean.getPoints().get(0);
                }
                tempPictureBean.pictureWidth = figureBean.getW();
                tempPictureBean.pictureHeight = figureBean.getH();
                try {
                    Point[] temps = new Point[4];
                    for (int i = 0; i < 4; i++) {
                        Point tempPoint = new Point();
                        tempPoint.x = figureBean.getPoints().get(i).x;
                        tempPoint.y = figureBean.getPoints().get(i).y;
                        temps[i] = tempPoint;
                    }
                    Bitmap tempBitmap = CropHelper.pCrop(maxSrcBitmap, temps);
                    if (tempBitmap != null) {
                        String newFileName = FilterUtils.getFilterTempPath(FileUtils.getFileName(UUID.randomUUID() + "" + System.currentTimeMillis() + ".jpg"));
                        boolean ret = FilterUtils.saveBitmap(tempBitmap, newFileName);
                        if (!tempBitmap.isRecycled()) {
                            tempBitmap.recycle();
                        }
                        if (ret) {
                            tempPictureBean.pictureSrc = newFileName;
                            pictures.add(tempPictureBean);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (null != maxSrcBitmap && !maxSrcBitmap.isRecycled()) {
            maxSrcBitmap.recycle();
        }
        return pictures;
    }

    /**
     * Converts the word list into TextBeans in a single pass, without merging. Formulas become
     * images sized from the last fitted text size. The content is the concatenation of the
     * non-formula words. Entries with missing or invalid positions are skipped.
     */
    private List<WordBean.TextBean> convertPrismWords2WordText(WordBean wordBean, OcrAdvancedResponseBean responseBean) {
        if (responseBean == null) {
            return new ArrayList<>();
        }
        List<PrismWordsInfoBean> wordsInfo = responseBean.getPrism_wordsInfo();
        if (wordsInfo == null || wordsInfo.isEmpty()) {
            return new ArrayList<>();
        }
        List<WordBean.TextBean> texts = new ArrayList<>();
        float textHeight = 0f;
        StringBuilder contentBuilder = new StringBuilder();
        List<WordBean.PictureBean> latexPictures = new ArrayList<>();
        // textHeight carries the most recently fitted text size forward, so formulas and bracket
        // widths use the size of the last qualifying text line before them.
        for (int i = 0; i < wordsInfo.size(); i++) {
            PrismWordsInfoBean wordsInfoBean = wordsInfo.get(i);
            if (wordsInfoBean.getPos() == null || wordsInfoBean.getPos().isEmpty()) {
                continue;
            }
            if (!AliOcrAdvancedUtil.checkPoints(wordsInfoBean.getPos())) {
                continue;
            }
            // A formula found before any text was fitted is rendered at size 15.
            if (wordsInfoBean.getRecClassify() == 51) {
                float formulaSize = textHeight == 0 ? 15f : textHeight;
                try {
                    TextWithFormula latexFormulaBean = new TextWithFormula(wordsInfoBean.getWord());
                    latexFormulaBean.addFormula(0, wordsInfoBean.getWord().length(), wordsInfoBean.getWord(), 0, wordsInfoBean.getWord().length());
                    TeXFormula formula = new TeXFormula(latexFormulaBean.toString());
                    TeXIcon icon = formula.new TeXIconBuilder().setStyle(0).setSize(formulaSize).
                            setWidth(9, formulaSize, 0).
                            setIsMaxWidth(true).
                            setInterLineSpacing(9, AjLatexMath.getLeading(formulaSize)).
                            build();
                    icon.setInsets(new Insets(5, 5, 5, 5));
                    Bitmap b = Bitmap.createBitmap(icon.getIconWidth(), icon.getIconHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(b);
                    canvas.drawColor(Color.WHITE);
                    icon.paintIcon(canvas, 0, 0);

                    int orgWidth = wordsInfoBean.getPos().get(1).x - wordsInfoBean.getPos().get(0).x;
                    int orgHeight = wordsInfoBean.getPos().get(3).y;
                    int top = wordsInfoBean.getPos().get(0).y;
                    int width = b.getWidth();
                    int height = b.getHeight();

                    // scale the formula picture down to the recognized width
                    if (width > orgWidth) {
                        // The image keeps its aspect ratio, e.g. a 300x60 render against a 200 px
                        // box becomes 200x40; narrower renders keep their own size.
                        height = b.getHeight() * orgWidth / b.getWidth();
                        width = orgWidth;
                    }

                    if (null != b) {
                        String newFileName = FilterUtils.getFilterTempPath(FileUtils.getFileName("" + UUID.randomUUID() + System.currentTimeMillis() + ".jpg"));
                        boolean ret = FilterUtils.saveBitmap(b, newFileName);
                        if (!b.isRecycled()) {
                            b.recycle();
                        }
                        if (ret) {
                            WordBean.PictureBean latexPictureBean = new WordBean.PictureBean();
                            latexPictureBean.pictureLeftTopCoordinate = wordsInfoBean.getPos().get(0);
                            latexPictureBean.pictureWidth = width;
                            latexPictureBean.pictureHeight = height;
                            latexPictureBean.pictureSrc = newFileName;
                            latexPictureBean.offsetY = 5;
                            latexPictures.add(latexPictureBean);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Only non-formula words contribute to content.
                contentBuilder.append(wordsInfoBean.getWord());

                WordBean.TextBean temp = new WordBean.TextBean();
                temp.tid = String.valueOf(i);
                temp.recClassify = wordsInfoBean.getRecClassify();
                temp.text = wordsInfoBean.getWord();
                temp.textLeftTopCoordinate = wordsInfoBean.getPos().get(0);
                AliOcrAdvancedUtil.updateWordBeanPoints(wordBean, wordsInfoBean.getPos());

                temp.textWidth = wordsInfoBean.getPos().get(1).x - wordsInfoBean.getPos().get(0).x;
                temp.textHeight = wordsInfoBean.getPos().get(3).y - wordsInfoBean.getPos().get(0).y;
                int tempHeight = temp.textHeight;
                // Size fitting applies only to text with Chinese characters, no bracket at either
                // end and no underscore. The fitted size is stored in the shared textHeight used
                // by later entries.
                if (!temp.text.startsWith("(") && !temp.text.endsWith("(") && !temp.text.startsWith(")") && !temp.text.endsWith(")") && !temp.text.contains("_") && AliOcrAdvancedUtil.isContainsChineseChar(temp.text)) {
                    textHeight = AliOcrAdvancedUtil.getFitTextSize(temp.textHeight, temp.textWidth, temp.textWidth, temp.text);
                    Paint paint = new Paint();
                    paint.setTextSize(textHeight);
                    temp.textHeight = (int) (paint.descent() - paint.ascent());
                }
                // If the fitted line height is more than double the recognized height, the
                // recognized height is kept.
                if (temp.textHeight > tempHeight * 2) {
                    temp.textHeight = tempHeight;
                }

                // textBean is the same object as temp and is already in texts, so trimming
                // temp.text below changes the added entry.
                WordBean.TextBean textBean = temp;
                texts.add(textBean);
                if (temp.text.endsWith("()")) {
                    temp.text = temp.text.substring(0, temp.text.length() - 1);
                    Paint p = new Paint();
                    p.setTextSize(textHeight);

                    int tempTextWidth = (int) p.measureText(")");
                    WordBean.TextBean temp2 = new WordBean.TextBean();
                    temp2.recClassify = wordsInfoBean.getRecClassify();
                    temp2.text = ")";

                    Point point = new Point();
                    // A trailing "()" is split: the closing bracket becomes its own bean,
                    // right-aligned at the box edge. For example, a right edge of 500 and a
                    // bracket 8 px wide place it at x 492.
                    point.x = wordsInfoBean.getPos().get(1).x - tempTextWidth;
                    point.y = wordsInfoBean.getPos().get(0).y;
                    temp2.textLeftTopCoordinate = point;

                    temp2.textWidth = tempTextWidth;
                    temp2.textHeight = textBean.textHeight;

                    texts.add(temp2);
                }
            }
        }
        // An empty result leaves any existing formula picture list on the bean in place.
        if (!latexPictures.isEmpty()) {
            wordBean.mLaTeXPictures = latexPictures;
        }
        wordBean.content = contentBuilder.toString();
        return texts;
    }

    /**
     * Widens each empty "()" in text by inserting spaces between the brackets in proportion to the
     * gap the recognizer measured between them. Empty text, or any exception, returns the text
     * unchanged.
     */
    private String getAppropriateTextHandleBrackets(String text, PrismWordsInfoBean wordsInfoBean) {
        try {
            L.e("Word", "getAppropriateTextHandleBrackets:" + text);

            if (TextUtils.isEmpty(text)) {
                return text;
            }

            // Each loop iteration copies text up to and including the next "(" of a "()" pair,
            // then decides how many spaces follow it.
            String bracketText = "()";
            int lastIndex = 0;
            StringBuilder builder = new StringBuilder();
            while (text.indexOf(bracketText, lastIndex) != -1) {
                int temp = text.indexOf(bracketText, lastIndex) + 1;
                builder.append(text.substring(lastIndex, temp));
                CharInfoBean start = null;
                CharInfoBean end = null;
                // The search starts at the "(" position in text, which assumes the charInfo
                // entries line up with the text's characters. The latest "(" before the first ")"
                // is used.
                for (int i = temp - 1; i < wordsInfoBean.getCharInfo().size(); i++) {
                    CharInfoBean bean = wordsInfoBean.getCharInfo().get(i);
                    if ("(".equals(bean.getWord())) {
                        start = bean;
                    } else if (")".equals(bean.getWord())) {
                        end = bean;
                        break;
                    }
                }

                if (start != null && end != null) {
                    // The assumed character width is at least 10. For example, "(" at x 100, ")"
                    // at x 180 and widths of 12 give dw 68, count 5 and 10 spaces.
                    int charW = Math.max(10, Math.max(start.getW(), end.getW()));
                    // dw多余的间距
                    int dw = end.getX() - start.getX() - charW;
                    int count = dw / charW;
                    // Inserts two spaces per character width of gap, never more than 30.
                    for (int k = 0; k < Math.min(30, count * 2); k++) {
                        builder.append(" ");
                    }
                }
                // The next search resumes at the ")" just handled, so it is copied with the
                // following segment.
                lastIndex = temp;
            }
            builder.append(text.substring(lastIndex));

            text = builder.toString();
            L.e("Word", "getAppropriateTextHandleBrackets ret:" + text);
        } catch (Exception e) {
        }
        return text;
    }

    /**
     * Tests whether a point lies inside a picture outline, using points 0 and 1 for the x range
     * and points 0 and 3 for the y range. An outline rejected by checkPoints always gives false.
     */
    public boolean checkTextInPicture(Point textLeftTopCoordinate, List<Point> pictureCoordinateRange) {
        if (!AliOcrAdvancedUtil.checkPoints(pictureCoordinateRange)) {
            return false;
        } else {
            if (textLeftTopCoordinate.x >= pictureCoordinateRange.get(0).x && textLeftTopCoordinate.x <= pictureCoordinateRange.get(1).x
                    && textLeftTopCoordinate.y >= pictureCoordinateRange.get(0).y && textLeftTopCoordinate.y <= pictureCoordinateRange.get(3).y) {
                return true;
            } else {
                return false;
            }
        }
    }
}
