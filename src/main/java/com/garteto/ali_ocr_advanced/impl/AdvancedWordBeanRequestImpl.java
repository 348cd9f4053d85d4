/*
 * Sends an image to the advanced OCR endpoint through HttpsApiClient_lyocr_general_advanced and
 * turns the JSON reply into a WordBean holding page size, plain text blocks, cropped figure images
 * and table layouts. getDefaultRequestJson builds the request body, requestWordBean posts it, and
 * the reply string goes to convertResponse2WordBean. That method parses the reply, straightens the
 * bitmap by the reported angle and then runs the word, figure and table converters in that order.
 * The word converter must run before the table converter: it attaches stray words to table cells,
 * appends their text to those cells and records each cell's character height, and the table
 * converter reads all three. The conversion recycles the bitmap it ends with, both after success
 * and after a caught failure.
 */
package com.garteto.ali_ocr_advanced.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.text.TextUtils;

import com.alibaba.cloudapi.sdk.constant.SdkConstant;
import com.alibaba.cloudapi.sdk.model.ApiCallback;
import com.alibaba.cloudapi.sdk.model.ApiRequest;
import com.alibaba.cloudapi.sdk.model.ApiResponse;
import com.google.gson.Gson;
import com.garteto.ali_ocr_advanced.HttpsApiClient_lyocr_general_advanced;
import com.garteto.ali_ocr_advanced.bean.CellInfosBean;
import com.garteto.ali_ocr_advanced.bean.FigureBean;
import com.garteto.ali_ocr_advanced.bean.OcrAdvancedRequestBean;
import com.garteto.ali_ocr_advanced.bean.OcrAdvancedResponseBean;
import com.garteto.ali_ocr_advanced.bean.PrismTablesInfoBean;
import com.garteto.ali_ocr_advanced.bean.PrismWordsInfoBean;
import com.garteto.ali_ocr_advanced.interfaces.AliOcrAdvancedCallback;
import com.garteto.ali_ocr_advanced.interfaces.IWordBeanRequest;
import com.garteto.ali_ocr_advanced.utils.AliOcrAdvancedUtil;
import com.garteto.ali_ocr_advanced.utils.Pic2WordFilterUtil;
import com.garteto.wm_common.bean.CellXBean;
import com.garteto.wm_common.bean.WordBean;
import com.garteto.wm_common.comparator.CellXBeanComparator;
import com.garteto.wm_common.helper.CropHelper;
import com.garteto.wm_common.helper.FilterUtils;
import com.garteto.wm_common.ocr.ali.hand_writing.AliHandwritingOCR;
import com.garteto.wm_common.utils.FileUtils;
import com.garteto.wm_common.utils.SaveUtils;
import com.obmeren.lib_base.log.L;
import com.obmeren.lib_base.util.TrackExceptionUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Implements IWordBeanRequest for the advanced OCR endpoint. An instance holds only the start time
 * of its latest request, so the logged duration belongs to whichever requestWordBean call ran
 * last.
 */
public class AdvancedWordBeanRequestImpl implements IWordBeanRequest {

    /**
     * Set at the start of each requestWordBean and read in the response callback to log round-trip
     * milliseconds; requests that overlap on one instance overwrite each other's value.
     */
    private long longStartTime;

    /**
     * Builds the request body with the character info, table, figure, paragraph, row and rotate
     * flags enabled and the bitmap encoded by AliOcrAdvancedUtil.encodeBitmap; Gson serialises the
     * bean into the JSON string that requestWordBean later sends.
     */
    @Override
    public String getDefaultRequestJson(Bitmap bitmap) {
        OcrAdvancedRequestBean requestBean = new OcrAdvancedRequestBean();
        requestBean.setCharInfo(true);
        requestBean.setTable(true);
        requestBean.setFigure(true);
        requestBean.setParagraph(true);
        requestBean.setRow(true);
        requestBean.setRotate(true);
        requestBean.setImg(AliOcrAdvancedUtil.encodeBitmap(bitmap));
        return new Gson().toJson(requestBean);
    }

    /**
     * Posts requestJson as raw bytes; the bitmap and imgPath are not sent but are kept for
     * converting the reply. Results arrive on the SDK callback: transport errors go straight to
     * callback.onFailure, while replies are decoded, logged and converted, and a null WordBean is
     * reported as a failure with an empty message.
     */
    @Override
    public void requestWordBean(Context context, Bitmap bitmap, String imgPath, String requestJson, AliOcrAdvancedCallback callback) {
        longStartTime = System.currentTimeMillis();
        // The same SdkConstant.CLOUDAPI_ENCODING charset is used below to decode the reply body.
        byte[] bodys = requestJson.getBytes(SdkConstant.CLOUDAPI_ENCODING);
        HttpsApiClient_lyocr_general_advanced.getInstance()
                .ocrAdvanced(bodys, new ApiCallback() {
                    @Override
                    public void onFailure(ApiRequest request, Exception e) {
                        // Network or SDK failure: the caller is told first, then the error message
                        // is tracked under ali_duguang_advanced with an empty code.
                        e.printStackTrace();
                        callback.onFailure(e);
                        TrackExceptionUtil.track(TrackExceptionUtil.Param1Type.ali_duguang_advanced, "", e.getMessage());
                    }

                    @Override
                    public void onResponse(ApiRequest request, ApiResponse response) {
                        L.e("Tag", "send request and get response:" + (System.currentTimeMillis() - longStartTime));
                        try {
                            // The raw body is decoded and printed in full via
                            // AliHandwritingOCR.printLongString before any parsing.
                            String result = new String(response.getBody(), SdkConstant.CLOUDAPI_ENCODING);
                            AliHandwritingOCR.printLongString(result);
                            // Every reply is tracked with its error_code and error_msg fields.
                            // optString yields an empty string for a missing field, and a body
                            // that isn't a JSON object is ignored here so conversion still
                            // proceeds.
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                TrackExceptionUtil.track(TrackExceptionUtil.Param1Type.ali_duguang_advanced, jsonObject.optString("error_code"), jsonObject.optString("error_msg"));
                            } catch (Exception e1) {
                            }

                            // The conversion recycles the bitmap itself, both when it returns a
                            // bean and when it returns null.
                            WordBean wordBean = convertResponse2WordBean(context, result, bitmap, imgPath);

                            if (wordBean != null) {
                                callback.onResponse(wordBean);
                            } else {
                                // Null means parsing or conversion threw inside
                                // convertResponse2WordBean, which has already recycled the bitmap
                                // by this point.
                                callback.onFailure(new Exception(""));
                            }
                        } catch (Exception e) {
                            // Reached when decoding the body or the callback throws outside the
                            // conversion's own catch; the isRecycled check keeps a bitmap the
                            // conversion already freed from being recycled again.
                            e.printStackTrace();
                            callback.onFailure(e);
                            if (bitmap != null && !bitmap.isRecycled()) {
                                bitmap.recycle();
                            }
                        }
                    }
                });
    }


    /**
     * 为了方便测试
     */
    @Deprecated
    private void mockResponse(Context context, Bitmap bitmap, String imgPath, AliOcrAdvancedCallback callback) {
        // Runs the same decode, convert and callback path as onResponse, but reads a stored reply
        // via AliHandwritingOCR.readResponseFromTxt, so conversion can be exercised without a
        // network call.
        try {
            String result = AliHandwritingOCR.readResponseFromTxt().toString();
            AliHandwritingOCR.printLongString(result);
            WordBean wordBean = convertResponse2WordBean(context, result, bitmap, imgPath);
            if (wordBean != null) {
                callback.onResponse(wordBean);
            } else {
                callback.onFailure(new Exception(""));
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(e);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    //<editor-fold desc="COMPAT WORD BEAN">

    public WordBean convertResponse2WordBean(Context context, String result, Bitmap bitmap, String imgPath) {
        // Parses the reply, straightens the bitmap by the reported angle, saves a rotated image
        // over imgPath and fills the bean. The page size starts as the input bitmap's and is
        // narrowed later. With a null context or an empty result nothing is parsed and only
        // checkWordBean runs. The bitmap is owned from here on: it is recycled before returning,
        // including after a caught failure, which returns null.
        WordBean wordBean = new WordBean();
        wordBean.oriBitmapHeight = bitmap.getHeight();
        wordBean.oriBitmapWidth = bitmap.getWidth();
        if (context != null) {
            try {
                if (!TextUtils.isEmpty(result)) {
                    Gson gson = new Gson();
                    // Gson fills OcrAdvancedResponseBean; a malformed body throws and ends in the
                    // catch below, which returns null.
                    OcrAdvancedResponseBean responseBean = gson.fromJson(result, OcrAdvancedResponseBean.class);
                    // Snaps the reported angle to the nearest quarter turn, with adding 360
                    // folding negative angles into range. For example, -30 gives 330, which is
                    // above 315 and snaps to 0; 100 snaps to 90; 200 snaps to 180.
                    int nAngle = Math.abs(responseBean.getAngle() + 360) % 360;
                    if (nAngle > 315 || nAngle <= 45) {
                        nAngle = 0;
                    } else if (nAngle > 45 && nAngle <= 135) {
                        nAngle = 90;
                    } else if (nAngle > 135 && nAngle <= 225) {
                        nAngle = 180;
                    } else if (nAngle > 225 && nAngle <= 315) {
                        nAngle = 270;
                    }
                    // Only a non-zero angle triggers rotation, and each rotation turns by 360
                    // minus the relevant angle, taken mod 360.
                    if (responseBean.getAngle() != 0) {
                        Matrix matrix = new Matrix();
                        // 非90度倍数的角度先按归整后的角度旋转并保存
                        Bitmap rotatedBitmap = bitmap;
                        try {
                            // For an angle off the quarter grid, the image file gets the snapped
                            // rotation while the in-memory bitmap below gets the exact one. For
                            // example, angle 100 snaps to 90, so the saved JPEG is rotated by 270
                            // and the bitmap by 260.
                            if (responseBean.getAngle() % 90 != 0) {
                                matrix.setRotate(Math.abs(360 - nAngle) % 360);
                                rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                                SaveUtils.toSaveJpeg(imgPath, rotatedBitmap);
                            }
                            // The exact rotation replaces bitmap. createBitmap can return the
                            // source object itself for an identity rotation such as angle 360,
                            // which is why each recycle below first checks identity so the bitmap
                            // still in use is never freed.
                            matrix.setRotate(Math.abs(360 - responseBean.getAngle()) % 360);
                            Bitmap srcBitmap = bitmap;
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                            if (rotatedBitmap != srcBitmap && rotatedBitmap != bitmap && !rotatedBitmap.isRecycled()) {
                                rotatedBitmap.recycle();
                            }
                            if (srcBitmap != bitmap && !srcBitmap.isRecycled()) {
                                srcBitmap.recycle();
                            }
                        } catch (Exception e) {
                            // On failure the partly built bitmap is freed and bitmap is pointed
                            // back at the last good one before rethrowing, so the outer catch
                            // recycles that one.
                            if (rotatedBitmap != bitmap && !bitmap.isRecycled()) {
                                bitmap.recycle();
                            }
                            bitmap = rotatedBitmap;
                            throw e;
                        }
                        // Quarter-turn angles skipped the snapped save above, so the exactly
                        // rotated bitmap is written to imgPath here instead.
                        if (responseBean.getAngle() % 90 == 0) {
                            SaveUtils.toSaveJpeg(imgPath, bitmap);
                        }
                        // A 90 or 270 rotation swaps width and height, so the page size is read
                        // again from the rotated bitmap.
                        wordBean.oriBitmapHeight = bitmap.getHeight();
                        wordBean.oriBitmapWidth = bitmap.getWidth();
                    }
                    wordBean.content = responseBean.getContent();
                    // Must stay before the table conversion: it attaches stray words to table
                    // cells and sets the cell heights that the table step reads.
                    wordBean.mTexts = convertPrismWords2WordText(wordBean, responseBean);
                    // Figures are cropped from bitmap after any rotation above, not from the
                    // caller's original.
                    wordBean.mPictures = convertFigure2WordPic(context, wordBean, bitmap, responseBean.getFigure());
                    wordBean.mTables = convertPrismTables2WordTable(wordBean, responseBean.getPrism_tablesInfo(), responseBean);

                    // The final page size is the smaller of the rotated bitmap and the size in the
                    // reply. For example, a 1000x1400 bitmap with a reply of 998x1402 gives
                    // 998x1400.
                    wordBean.oriBitmapHeight = Math.min(bitmap.getHeight(), responseBean.getHeight());
                    wordBean.oriBitmapWidth = Math.min(bitmap.getWidth(), responseBean.getWidth());
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any parse or conversion error recycles the bitmap and yields null, which
                // requestWordBean reports as a failure.
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                return null;
            }
        }
        // This runs when the response was empty, so callers get a WordBean with at least the page
        // size set. A conversion that threw returns null above.
        AliOcrAdvancedUtil.checkWordBean(wordBean, bitmap, imgPath);

        // Frees the rotated bitmap when rotation happened, or the caller's bitmap otherwise.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return wordBean;
    }

    /**
     * Turns each word block that has at least one character into either a text block or a table
     * cell entry. Blocks the service left outside tables are matched to a table cell by position,
     * and blocks in a table only set that cell's height from their first character. For free text,
     * the font size comes from the first character height, is smoothed per paragraph and is refit
     * to the block width. paragraphFontSizeMap carries the chosen size from a paragraph's first
     * line to its later lines and to the next paragraph.
     */
    protected List<WordBean.TextBean> convertPrismWords2WordText(WordBean wordBean, OcrAdvancedResponseBean responseBean) {
        if (responseBean == null) {
            return new ArrayList<>();
        }
        List<PrismWordsInfoBean> prismWordsInfoBeans = responseBean.getPrism_wordsInfo();
        if (prismWordsInfoBeans == null || prismWordsInfoBeans.isEmpty()) {
            return new ArrayList<>();
        }
        // 存储每个段落的字体大小
        Map<Integer, Float> paragraphFontSizeMap = new HashMap<>();
        List<WordBean.TextBean> textBeans = new ArrayList<>();
        for (int i = 0; i < prismWordsInfoBeans.size(); i++) {
            PrismWordsInfoBean itemWordInfo = prismWordsInfoBeans.get(i);
            // Blocks without character info are dropped entirely, which also keeps the
            // getCharInfo().get(0) calls below in range.
            if (itemWordInfo.getCharInfo().isEmpty()) {
                continue;
            }
            // A table id of -1 means the block lies outside any table; it is then tested against
            // every cell of every table and attached to the first overlapping cell.
            if (itemWordInfo.getTableId() == -1) {
                if (responseBean.getPrism_tablesInfo() != null) {
                    try {
                        List<Point> posPoints = itemWordInfo.getPos();
                        O1:
                        for (PrismTablesInfoBean itemTableInfo : responseBean.getPrism_tablesInfo()) {
                            if (itemTableInfo == null || itemTableInfo.getCellInfos() == null || itemTableInfo.getCellInfos().size() == 0) {
                                continue O1;
                            }
                            List<CellInfosBean> cellInfosBeans = itemTableInfo.getCellInfos();
                            if (cellInfosBeans == null || cellInfosBeans.size() == 0) {
                                continue O1;
                            }
                            int index = -1;
                            O2:
                            for (index = -1; index < cellInfosBeans.size(); index++) {
                                CellInfosBean itemCell = null;
                                try {
                                    itemCell = cellInfosBeans.get(index);
                                    List<Point> cellPoints = itemCell.pos;
                                    boolean contautW = false;
                                    // Horizontal overlap means either the word's left edge lies
                                    // inside the cell, or the word starts left of the cell and its
                                    // right edge passes the cell's left edge. For a cell spanning
                                    // x 100 to 200, a word at 150 overlaps, a word at 80 to 120
                                    // overlaps, and a word at 60 to 90 does not.
                                    if ((cellPoints.get(0).x <= posPoints.get(0).x && posPoints.get(0).x < cellPoints.get(1).x)
                                            || (cellPoints.get(0).x > posPoints.get(0).x && posPoints.get(1).x > cellPoints.get(0).x)) {
                                        contautW = true;
                                    }

                                    // Vertical overlap uses corner 3 as the bottom: either the
                                    // word's top lies inside the cell's top-to-bottom span, or it
                                    // starts above the cell and its bottom reaches below the
                                    // cell's top.
                                    boolean contautH = (cellPoints.get(0).y <= posPoints.get(0).y && posPoints.get(0).y <= cellPoints.get(3).y)
                                            || (cellPoints.get(0).y > posPoints.get(0).y && posPoints.get(3).y > cellPoints.get(0).y);
                                    if (contautW && contautH) {
                                        break O2;
                                    }
                                } catch (Exception e) {
                                }
                            }
                            // Only a matched cell passes. The word takes that table's id and the
                            // cell's id, and its text is appended to the cell's word so the table
                            // step later sees non-empty content for that cell.
                            if (index != -1 && index < cellInfosBeans.size()) {

                                itemWordInfo.setTableId(itemTableInfo.getTableId());
                                itemWordInfo.setTableCellId(cellInfosBeans.get(index).tableCellId);
                                CellInfosBean itemCell_tmp = cellInfosBeans.get(index);
                                itemCell_tmp.word += itemWordInfo.getWord();
                                // Stops after the first matching table, so a word is attached to
                                // at most one cell.
                                break O1;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Covers words that came with a table id and those just attached above. tableCellId
            // counts cells across all tables, so the cell counts of earlier tables are subtracted
            // to get the index inside this table. With tables of 6 and 4 cells, id 8 in table 1
            // becomes index 2; the table list itself is indexed by the table id.
            if (itemWordInfo.getTableId() != -1) {
                // 如果是表格则跳过
                int tableCellId = itemWordInfo.getTableCellId();
                for (int j = 0; j < itemWordInfo.getTableId(); j++) {
                    tableCellId -= responseBean.getPrism_tablesInfo().get(j).getCellInfos().size();
                }
                // The first character height becomes the cell height, which
                // convertPrismTables2WordTable uses to choose the table's font size; a later word
                // in the same cell overwrites it.
                responseBean.getPrism_tablesInfo().get(itemWordInfo.getTableId()).getCellInfos().get(tableCellId).setHeight(itemWordInfo.getCharInfo().get(0).getH());
            } else {
                // 创建文本块
                WordBean.TextBean textBean = new WordBean.TextBean();
                // tid is the block's position in the response list, so skipped blocks and table
                // words leave gaps in the numbering.
                textBean.tid = String.valueOf(i);
                textBean.text = itemWordInfo.getWord();
                if (itemWordInfo.getPos() != null && !itemWordInfo.getPos().isEmpty()) {
                    textBean.textLeftTopCoordinate = itemWordInfo.getPos().get(0);
                    // 这里的坐标是相对于原始Bitmap的
                    if (AliOcrAdvancedUtil.checkPoints(itemWordInfo.getPos())) {
                        L.e("TEST", itemWordInfo.toString());
                        AliOcrAdvancedUtil.updateWordBeanPoints(wordBean, itemWordInfo.getPos());
                        // Width runs from corner 0 to corner 1, along the top edge.
                        textBean.textWidth = itemWordInfo.getPos().get(1).x - itemWordInfo.getPos().get(0).x;

                        // 行信息
                        float fontSize = itemWordInfo.getCharInfo().get(0).getH();
                        textBean.fontSize = (int) fontSize;

                        // 优化同一行或者同一段落的字体大小
                        int curParagraphId = itemWordInfo.getParagraphId();
                        if (curParagraphId >= 0) {
                            Float curFontSize = paragraphFontSizeMap.get(curParagraphId);
                            // 这表示当前是不需要调整的段落
                            if (curFontSize != null && curFontSize != 0) {
                                fontSize = curFontSize;
                            } else {
                                // 看看上一段是不是一样的
                                Float preFontSize = paragraphFontSizeMap.get(curParagraphId - 1);
                                if (preFontSize != null && Math.abs(fontSize - preFontSize) <= 3) {
                                    fontSize = preFontSize;
                                }
                            }
                        }

                        Paint paint = new Paint();
                        paint.setTextSize(fontSize);
                        // ascent is negative, so descent minus ascent is the full line height at
                        // the chosen size.
                        textBean.textHeight = (int) (paint.descent() - paint.ascent());

                        // 判断文字宽度是否变化
                        float itemTextWidth = paint.measureText(textBean.text);
                        // Refits when the text is wider than its box or the paragraph has no
                        // recorded size yet. This applies only to text that contains Chinese
                        // characters, does not start or end with a parenthesis and has no
                        // underscore. itemTextWidth was measured at the smoothed size, before the
                        // refit.
                        if ((itemTextWidth > textBean.textWidth || itemWordInfo.getParagraphId() < 0 ||
                                paragraphFontSizeMap.get(itemWordInfo.getParagraphId()) == null || paragraphFontSizeMap.get(itemWordInfo.getParagraphId()) == 0
                        ) && !textBean.text.startsWith("(") && !textBean.text.endsWith("(") && !textBean.text.startsWith(")") && !textBean.text.endsWith(")")
                                && !textBean.text.contains("_")
                                && AliOcrAdvancedUtil.isContainsChineseChar(textBean.text)) {
                            // 计算合适的字体大小
                            float ajustTextSize = AliOcrAdvancedUtil.getFitTextSize(textBean.textHeight, textBean.textWidth, textBean.textWidth, textBean.text);
                            paint.setTextSize(ajustTextSize);
                            if (itemTextWidth < textBean.textWidth || Math.abs(fontSize - ajustTextSize) > 3) {
                                fontSize = ajustTextSize;
                            }
                            paint.setTextSize(fontSize);
                            textBean.textHeight = (int) (paint.descent() - paint.ascent());
                        }

                        // Records the size for a paragraph only the first time, so the first
                        // eligible line fixes the size that later lines reuse; the same text
                        // filters as the refit apply.
                        if (!textBean.text.startsWith("(") && !textBean.text.endsWith("(") && !textBean.text.startsWith(")") && !textBean.text.endsWith(")") &&
                                !textBean.text.contains("_")&&
                                AliOcrAdvancedUtil.isContainsChineseChar(textBean.text) && itemWordInfo.getParagraphId() >= 0 && !paragraphFontSizeMap.containsKey(itemWordInfo.getParagraphId())) {
                            paragraphFontSizeMap.put(itemWordInfo.getParagraphId(), fontSize);
                        }
                        // Caps an outsized line height: for a block 20 high, a computed 36 exceeds
                        // 35 and is replaced by 20, while 34 is kept.
                        if (textBean.textHeight > itemWordInfo.getHeight() * 1.75) {
                            textBean.textHeight = itemWordInfo.getHeight();
                        }
                    }
                }
                // Every free-text block with characters is added, whether or not its points passed
                // checkPoints.
                textBeans.add(textBean);
            }
        }

        return textBeans;
    }

    /**
     * Crops each figure out of a sharpened copy of the bitmap and writes it to a temporary JPEG
     * path. Only figures whose points pass checkPoints and whose crop is saved become
     * PictureBeans. The sharpened copy is made once for all figures and recycled at the end, and
     * each crop is recycled after saving.
     */
    private static List<WordBean.PictureBean> convertFigure2WordPic(Context context, WordBean wordBean, Bitmap bitmap, List<FigureBean> figures) {
        if (figures == null || figures.isEmpty()) {
            return new ArrayList<>();
        }
        // A null or already recycled bitmap yields no pictures instead of reaching the filter.
        if (bitmap == null || bitmap.isRecycled()) {
            return new ArrayList<>();
        }

        // 对Bitmap进行增强锐化滤镜，这里，抠出来的图像会更清晰
        final Bitmap filterBitmap = Pic2WordFilterUtil.addFilterInEnhancedSharpen(bitmap);

        List<WordBean.PictureBean> pictureBeans = new ArrayList<>();
        for (FigureBean itemFigure : figures) {
            // 这里的坐标是相对于原始Bitmap的
            if (!AliOcrAdvancedUtil.checkPoints(itemFigure.getPoints())) {
                continue;
            }
            AliOcrAdvancedUtil.updateWordBeanPoints(wordBean, itemFigure.getPoints());

            WordBean.PictureBean pictureBean = new WordBean.PictureBean();
            if (itemFigure.getPoints() != null && !itemFigure.getPoints().isEmpty()) {
                pictureBean.pictureLeftTopCoordinate = itemFigure.getPoints().get(0);
            }
            // leftTop->rightTop->rightBottom->leftBottom
            pictureBean.pictureWidth = itemFigure.getW();
            pictureBean.pictureHeight = itemFigure.getH();

            // 根据坐标对图像进行裁剪，对裁剪后的图像进行滤镜处理，并输出到文件
            try {
                // 裁剪图像
                Point[] cutPoints = new Point[4];
                for (int i = 0; i < cutPoints.length; i++) {
                    Point newPoint = new Point();
                    newPoint.x = itemFigure.getPoints().get(i).x;
                    newPoint.y = itemFigure.getPoints().get(i).y;
                    cutPoints[i] = newPoint;
                }
                final Bitmap filterCutBitmap = CropHelper.pCrop(filterBitmap, cutPoints);
                if (filterCutBitmap == null) {
                    continue;
                }
                // 得到文件地址
                final String tempPicName = FileUtils.getFileName("" + UUID.randomUUID() + System.currentTimeMillis() + ".jpg");
                final String bitmapPath = FilterUtils.getFilterTempPath(tempPicName);
                // 输出文件
                final boolean isSave = FilterUtils.saveBitmap(filterCutBitmap, bitmapPath);
                if (filterCutBitmap != null && !filterCutBitmap.isRecycled() && !filterCutBitmap.isRecycled()) {
                    filterCutBitmap.recycle();
                }
                // A failed save drops the figure, so the list can hold fewer pictures than there
                // are figures.
                if (isSave) {
                    pictureBean.pictureSrc = bitmapPath;
                    pictureBeans.add(pictureBean);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The sharpened copy is recycled only after every figure has been cropped from it.
        if (filterBitmap != null && !filterBitmap.isRecycled()) {
            filterBitmap.recycle();
        }
        return pictureBeans;
    }

    /**
     * Lays out each table as a grid of rows and cells from the cells' pixel corners and row and
     * column spans. Column widths and row heights are the smallest per-span share any cell gives
     * them, topped up evenly to fill the table's bounding box. Cells are then placed by summing
     * the widths to their left and the heights above them. Cell text is rebuilt from the words
     * attached by convertPrismWords2WordText. The rows then get bookkeeping for vertically merged
     * cells and a width adjustment for rows that reach the last column.
     */
    private static List<WordBean.TableBean> convertPrismTables2WordTable(WordBean wordBean, List<PrismTablesInfoBean> prismTablesInfoBeans, OcrAdvancedResponseBean responseBean) {
        if (prismTablesInfoBeans == null || prismTablesInfoBeans.isEmpty()) {
            return new ArrayList<>();
        }
        List<WordBean.TableBean> textBeans = new ArrayList<>();
        for (PrismTablesInfoBean itemWordInfo : prismTablesInfoBeans) {
            if (itemWordInfo.getCellInfos() == null || itemWordInfo.getCellInfos().isEmpty()) {
                continue;
            }

            // This is the smallest cell height above 10, used as the font size for all cells of
            // the table. When no cell height exceeds 10, the largest cell height is used instead.
            int lastNoVisitRs = Integer.MAX_VALUE;
            int maxCellHeight = 0;
            for (CellInfosBean itemCell : itemWordInfo.getCellInfos()) {
                maxCellHeight = Math.max(maxCellHeight, itemCell.getHeight());
                if (itemCell.getHeight() <= 10) {
                    continue;
                }
                lastNoVisitRs = Math.min(itemCell.getHeight(), lastNoVisitRs);
            }
            // For example, cell heights 8, 30 and 24 give a font size of 24, while heights 6 and 9
            // fall back to 9.
            if (lastNoVisitRs == Integer.MAX_VALUE) {
                lastNoVisitRs = maxCellHeight;
            }

            // 2.计算表格有多少行有多少列
            int rowNum = 0;
            int colNum = 0;
            for (CellInfosBean itemCell : itemWordInfo.getCellInfos()) {
                // Spans are zero-based and inclusive, so the largest end row plus one is the row
                // count; a last cell ending at row 2 gives 3 rows.
                rowNum = Math.max(rowNum, itemCell.getYec() + 1);
                colNum = Math.max(colNum, itemCell.getXec() + 1);
            }

            // 3.记录每一列的宽度
            int[] colMaxWidth = new int[colNum];//存储列宽
            // 5000 marks a slot not yet measured. Every min below lowers it, and a row or column
            // that no cell touches keeps 5000.
            int maxValue = 5000;//给个最大的默认值方便计算
            Arrays.fill(colMaxWidth, maxValue);

            // 4.记录每一行的高度
            int[] rowMaxHeight = new int[rowNum];
            Arrays.fill(rowMaxHeight, maxValue);

            // Map存储每个列跨度首次出现的单元格宽度
            final Map<String, Integer> orgWidthMap = new HashMap<>();

            int[] rowMinX = new int[rowNum];
            Arrays.fill(rowMinX, itemWordInfo.getCellInfos().get(0).getPos().get(0).x);
            int[] colMinY = new int[colNum];
            Arrays.fill(colMinY, itemWordInfo.getCellInfos().get(0).getPos().get(0).y);
            WordBean.TableBean tableBean = new WordBean.TableBean();
            List<CellInfosBean> tableCells = itemWordInfo.getCellInfos();
            if (tableCells == null || tableCells.isEmpty()) {
                continue;
            }

            int minX = Integer.MAX_VALUE;
            int maxX = 0;
            int minY = Integer.MAX_VALUE;
            int maxY = 0;
            // One pass computes the table's bounding box and, per span, each row's and column's
            // smallest share. For example, a cell 80 high spanning rows 1 to 2 offers 40 to both
            // rows.
            for (int i = 0; i < tableCells.size(); i++) {
                CellInfosBean itemCell = tableCells.get(i);
                maxX = Math.max(maxX, itemCell.getPos().get(1).x);
                maxY = Math.max(maxY, itemCell.getPos().get(3).y);
                minX = Math.min(minX, itemCell.getPos().get(0).x);
                minY = Math.min(minY, itemCell.getPos().get(0).y);
                int TT = itemCell.getPos().get(3).y - itemCell.getPos().get(0).y;
                int RR = itemCell.getPos().get(1).x - itemCell.getPos().get(0).x;
                TT = TT / (itemCell.getYec() - itemCell.getYsc() + 1);
                for (int x = itemCell.getYsc(); x <= itemCell.getYec(); x++) {
                    rowMaxHeight[x] = Math.min(TT, rowMaxHeight[x]);
                }
                RR = RR / (itemCell.getXec() - itemCell.getXsc() + 1);
                for (int y = itemCell.getXsc(); y <= itemCell.getXec(); y++) {
                    colMaxWidth[y] = Math.min(RR, colMaxWidth[y]);
                }
                // The key is built from the cell's start and end columns, so all cells with the
                // same column span get the width of the first such cell in list order.
                int xec = itemCell.getXsc();
                int xsc = itemCell.getXec();
                String cellKey = String.valueOf(xec) + "," + String.valueOf(xsc);
                // 同一列跨度的单元格使用首次记录的宽度
                int lastWidth = itemCell.getPos().get(1).x - itemCell.getPos().get(0).x;
                if (orgWidthMap.containsKey(cellKey)) {
                    lastWidth = orgWidthMap.get(cellKey);
                } else {
                    orgWidthMap.put(cellKey, lastWidth);
                }
                itemCell.setCellWidth(lastWidth);
            }
            // 将剩余的宽高平均分配到每一列和每一行
            int countXOE = 0;
            for (int o = 0; o < colNum; o++) {
                countXOE += colMaxWidth[o];
            }
            int countYOE = 0;
            for (int o = 0; o < rowNum; o++) {
                countYOE += rowMaxHeight[o];
            }
            // Leftover space is split evenly. A table 300 wide with column minimums of 90, 100 and
            // 95 leaves 15, so each column grows by 5. Integer division drops any remainder, and
            // the share is negative when the minimums exceed the box.
            int avt = (maxX - minX - countXOE) / colNum;
            int avh = (maxY - minY - countYOE) / rowNum;
            for (int o = 0; o < colNum; o++) {
                colMaxWidth[o] = colMaxWidth[o] + avt;
            }
            for (int o = 0; o < rowNum; o++) {
                rowMaxHeight[o] = rowMaxHeight[o] + avh;
            }
            // Cells are read in list order, and a new row starts whenever the start row changes,
            // so rows follow the order in which the service lists its cells.
            List<WordBean.TableBean.Row> rows = new ArrayList<>();
            int lastRowNumber = -1;
            boolean isFirst = false;
            for (int i = 0; i < tableCells.size(); i++) {
                CellInfosBean itemCell = tableCells.get(i);
                // 这里的坐标是相对于原始Bitmap的
                if (!AliOcrAdvancedUtil.checkPoints(itemCell.getPos())) {
                    continue;
                }
                AliOcrAdvancedUtil.updateWordBeanPoints(wordBean, itemCell.getPos());

                if (lastRowNumber != itemCell.getYsc()) {
                    lastRowNumber = itemCell.getYsc();
                    WordBean.TableBean.Row row = new WordBean.TableBean.Row();
                    row.rowNumber = lastRowNumber;
                    // A row's height is its start row's height alone, even when its first cell
                    // spans more rows.
                    row.rowHeight = rowMaxHeight[itemCell.ysc];
                    row.mCells = new ArrayList<>();
                    rows.add(row);
                }

                if (rows.isEmpty()) {
                    break;
                }

                WordBean.TableBean.Row.Cell cell = new WordBean.TableBean.Row.Cell();
                cell.cid = String.valueOf(itemCell.getTableCellId());
                // 合并单元格的高和宽为所跨行列之和
                int c_itemH = 0;
                int c_itemW = 0;
                for (int o = itemCell.ysc; o <= itemCell.yec; o++) {
                    c_itemH += rowMaxHeight[o];
                }
                // For a column-merged cell, the first spanned column is narrowed to the cell's own
                // pixel width when that is smaller. The change persists, so cells processed later
                // sum the narrower column.
                if (itemCell.xec - itemCell.xsc > 0) {
                    // 表示合并列
                    colMaxWidth[itemCell.xsc] = Math.min(colMaxWidth[itemCell.xsc], itemCell.pos.get(1).x - itemCell.pos.get(0).x);
                }
                for (int y = itemCell.xsc; y <= itemCell.xec; y++) {
                    c_itemW += colMaxWidth[y];
                }
                cell.cellWidth = c_itemW;
                // The cell origin is the table's left-top corner plus the widths of all columns
                // before its start column and the heights of all rows above it. For example, minX
                // 100 with columns of 95 and 105 puts a cell starting at column 2 at x 300.
                int c_lastX2 = minX;
                for (int j = 0; j < itemCell.getXsc(); j++) {
                    c_lastX2 += colMaxWidth[j];
                }

                int c_lastY2 = minY;
                for (int k = 0; k < itemCell.getYsc(); k++) {
                    c_lastY2 += rowMaxHeight[k];
                }

                cell.content = itemCell.getWord();

                // 收集属于该单元格的文字，按行号排序后重新拼接
                if (!TextUtils.isEmpty(cell.content)) {
                    try {
                        if (responseBean.getPrism_wordsInfo() != null && responseBean.getPrism_wordsInfo().size() > 0) {
                            List<PrismWordsInfoBean> itemCellWords = new ArrayList<>();
                            for (PrismWordsInfoBean itemWord : responseBean.getPrism_wordsInfo()) {
                                if (!TextUtils.isEmpty(itemWord.getWord())) {
                                    if (itemWord.getTableCellId() == itemCell.tableCellId && itemWord.getTableId() == itemWordInfo.getTableId()) {
                                        itemCellWords.add(itemWord);
                                    }
                                }
                            }
                            Collections.sort(itemCellWords, (o1, o2) -> o1.getRowId() - o2.getRowId());
                            StringBuilder sb = new StringBuilder();
                            for (int k = 0; k < itemCellWords.size(); k++) {
                                PrismWordsInfoBean itemCellWord = itemCellWords.get(k);
                                if (k > 0) {
                                    sb.append(itemCellWord.getRowId() != itemCellWords.get(k - 1).getRowId() ? "\n" : " ");
                                }
                                sb.append(itemCellWord.getWord());
                            }
                            cell.content = sb.toString();
                        }
                    } catch (Exception e) {
                    }
                }
                cell.contentLeftTopCoordinate = itemCell.getPos().get(0);
                cell.contentLeftTopCoordinate.x = c_lastX2;
                cell.contentLeftTopCoordinate.y = c_lastY2;

                cell.xec = itemCell.getXec();
                cell.xsc = itemCell.getXsc();
                cell.yec = itemCell.getYec();
                cell.ysc = itemCell.getYsc();
                cell.isVerticalMerge = itemCell.getYec() != itemCell.getYsc();

                // Every cell of the table shares the single font size chosen at the top.
                cell.fontSize = lastNoVisitRs;

                // The cell goes to the row created for its start row, which is the last row in the
                // list.
                rows.get(rows.size() - 1).mCells.add(cell);

                // 这里的坐标是相对于原始Bitmap的
                if (!AliOcrAdvancedUtil.checkPoints(itemCell.getPos())) {
                    continue;
                }

                // The first valid cell resets maxX and maxY from the raw bounding box to its
                // laid-out extent, and later cells only extend them. Only maxY is read afterwards,
                // as the table height.
                if (!isFirst) {
                    isFirst = true;
                    maxX = cell.contentLeftTopCoordinate.x + c_itemW;
                    maxY = cell.contentLeftTopCoordinate.y + c_itemH;
                } else {
                    maxX = Math.max(maxX, cell.contentLeftTopCoordinate.x + c_itemW);
                    maxY = Math.max(maxY, cell.contentLeftTopCoordinate.y + c_itemH);
                }
            }
            Point point = new Point();
            point.x = minX;
            point.y = minY;
            tableBean.tableLeftTopCoordinate = point;
            // The table width is the widest row, measured as the sum of its cells' widths; rows of
            // 300 and 280 give 300.
            int maxLineWidth = 0;
            for (WordBean.TableBean.Row row : rows) {
                int lineMaxWidth = 0;
                for (WordBean.TableBean.Row.Cell mCell : row.mCells) {
                    lineMaxWidth += mCell.cellWidth;
                }
                maxLineWidth = Math.max(maxLineWidth, lineMaxWidth);
            }
            // 处理问题cell
            for (int i = 0; i < rows.size(); i++) {
                WordBean.TableBean.Row row = rows.get(i);
                // Each vertically merged cell in a row is recorded as
                // "startCol,endCol-startRow,endRow"; a cell in columns 0 to 1 spanning rows 2 to 4
                // gives "0,1-2,4". lastCellIndex tracks the furthest end column in the row.
                row.mergeXIndexs = new ArrayList<>();
                int lastCellIndex = 0;
                for (int j = 0; j < row.mCells.size(); j++) {
                    WordBean.TableBean.Row.Cell cell = row.mCells.get(j);
                    lastCellIndex = Math.max(lastCellIndex, cell.xec);
                    int xec = cell.xsc;
                    int xsc = cell.xec;
                    String mergeXIndex = String.valueOf(xec) + "," + String.valueOf(xsc);
                    if (cell.yec - cell.ysc > 0) {
                        mergeXIndex += "-" + String.valueOf(cell.ysc) + "," + String.valueOf(cell.yec);
                        row.mergeXIndexs.add(mergeXIndex);
                    }
                }
                // When this row has merge entries, the nearest earlier row with entries is
                // examined pair by pair. Where two neighbouring entries end at different rows, a
                // new entry is appended. It takes the column span and end row of the entry with
                // the larger end row, plus the start row of this row's first entry. The break
                // limits this to that nearest row.
                if (i > 0 && row.mergeXIndexs.size() > 0) {
                    // 首先合并上面的
                    for (int j = i - 1; j >= 0; j--) {
                        WordBean.TableBean.Row preRow = rows.get(j);
                        if (preRow.mergeXIndexs.size() > 0) {
                            for (int x = 0; x < preRow.mergeXIndexs.size(); x++) {
                                if (x > 0) {
                                    int runW1xs = Integer.parseInt(preRow.mergeXIndexs.get(x).split("-")[1].split(",")[0]);
                                    int runW1xe = Integer.parseInt(preRow.mergeXIndexs.get(x).split("-")[1].split(",")[1]);
                                    int runW2xs = Integer.parseInt(preRow.mergeXIndexs.get(x - 1).split("-")[1].split(",")[0]);
                                    int runW2xe = Integer.parseInt(preRow.mergeXIndexs.get(x - 1).split("-")[1].split(",")[1]);
                                    int w1ys = Integer.parseInt(preRow.mergeXIndexs.get(x).split("-")[0].split(",")[0]);
                                    int w1ye = Integer.parseInt(preRow.mergeXIndexs.get(x).split("-")[0].split(",")[1]);
                                    int w2ys = Integer.parseInt(preRow.mergeXIndexs.get(x - 1).split("-")[0].split(",")[0]);
                                    int w2ye = Integer.parseInt(preRow.mergeXIndexs.get(x - 1).split("-")[0].split(",")[1]);
                                    String originXs = row.mergeXIndexs.get(0).split("-")[1].split(",")[0];
                                    String mergeXIndexs = String.valueOf(w1ys) + "," + String.valueOf(w1ye) + "-" + originXs + "," + String.valueOf(runW1xe);
                                    String mergeXIndexs2 = String.valueOf(w2ys) + "," + String.valueOf(w2ye) + "-" + originXs + "," + String.valueOf(runW2xe);
                                    if (Math.abs(runW2xe - runW1xe) > 0) {
                                        if (Math.max(runW2xe, runW1xe) - runW2xe == 0) {
                                            mergeXIndexs = mergeXIndexs2;
                                        }
                                        row.mergeXIndexs.add(mergeXIndexs);
                                    }
                                }
                            }
                            break;
                        }
                    }
                }
                // 找到上一个一行的mergeXIndexs列表判断合并
                // 找到上一行的最小位置然后把下面的全切分了
                if (i > 0) {
                    if (rows.get(i - 1).mergeXIndexs.size() > 0) {
                        int minCount = Integer.parseInt(rows.get(i - 1).mergeXIndexs.get(0).split("-")[1].split(",")[1]);
                        for (int q = 0; q < rows.get(i - 1).mergeXIndexs.size(); q++) {
                            if (q > 0) {
                                int runW1xs = Integer.parseInt(rows.get(i - 1).mergeXIndexs.get(q).split("-")[1].split(",")[0]);
                                int runW1xe = Integer.parseInt(rows.get(i - 1).mergeXIndexs.get(q).split("-")[1].split(",")[1]);
                                int runW2xs = Integer.parseInt(rows.get(i - 1).mergeXIndexs.get(q - 1).split("-")[1].split(",")[0]);
                                int runW2xe = Integer.parseInt(rows.get(i - 1).mergeXIndexs.get(q - 1).split("-")[1].split(",")[1]);
                                minCount = Math.min(minCount, Math.min(runW2xe, runW1xe));
                            }
                        }
                        Map<String, List<CellXBean>> cellXBeanMap = new HashMap<>();
                        for (String mergeXIndex : rows.get(i - 1).mergeXIndexs) {
                            int runW1ys = Integer.parseInt(mergeXIndex.split("-")[0].split(",")[0]);
                            int runW1ye = Integer.parseInt(mergeXIndex.split("-")[0].split(",")[1]);
                            int runW1xs = Integer.parseInt(mergeXIndex.split("-")[1].split(",")[0]);
                            int runW1xe = Integer.parseInt(mergeXIndex.split("-")[1].split(",")[1]);
                            for (int v = runW1xs + 1; v <= minCount; v++) {
                                try {
                                    List<WordBean.TableBean.Row.Cell> currentLineCells_old = rows.get(v).mCells;
                                    List<WordBean.TableBean.Row.Cell> currentLineCells = new ArrayList<>(currentLineCells_old);
                                    List<CellXBean> cellXBeansList = new ArrayList<>();
                                    List<CellXBean> c_cellXBeansList = cellXBeanMap.get(String.valueOf(v));
                                    if (c_cellXBeansList != null) {
                                        cellXBeansList.clear();
                                        cellXBeansList.addAll(c_cellXBeansList);
                                    }
                                    CellXBean cellXBean1 = new CellXBean(runW1ys, runW1ye);
                                    boolean hasSame = false;
                                    for (CellXBean runCellBean : cellXBeansList) {
                                        if (runCellBean.xs == cellXBean1.xs && runCellBean.xe == cellXBean1.xe) {
                                            // 存在相同
                                            hasSame = true;
                                            break;
                                        }
                                    }
                                    if (!hasSame) {
                                        cellXBeansList.add(cellXBean1);
                                    }
                                    for (int add = 0; add < currentLineCells.size(); add++) {
                                        CellXBean cellXBean2 = new CellXBean(currentLineCells.get(add).xsc, currentLineCells.get(add).xec);
                                        hasSame = false;
                                        for (CellXBean runCellBean : cellXBeansList) {
                                            if (runCellBean.xs == cellXBean2.xs && runCellBean.xe == cellXBean2.xe) {
                                                // 存在相同
                                                hasSame = true;
                                                break;
                                            }
                                        }
                                        if (!hasSame) {
                                            cellXBeansList.add(cellXBean2);
                                        }
                                    }
                                    Collections.sort(cellXBeansList, new CellXBeanComparator());
                                    cellXBeanMap.put(String.valueOf(v), cellXBeansList);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // 解析cellXBeanMap
                        for (String runKey : cellXBeanMap.keySet()) {
                            List<CellXBean> run = cellXBeanMap.get(runKey);
                            if (run != null) {
                                for (CellXBean runTemp : run) {
                                    WordBean.TableBean.Row.Cell cell = new WordBean.TableBean.Row.Cell();
                                    cell.xsc = runTemp.xs;
                                    cell.xec = runTemp.xe;
                                    for (WordBean.TableBean.Row.Cell runCell : rows.get(Integer.parseInt(runKey)).mCells) {
                                        if (runCell.xsc == runTemp.xs && runCell.xec == runTemp.xe) {
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
                // A row whose cells reach the last column has its last cell widened so that the
                // row ends at the first cell's x plus the table width. With a table width of 600
                // and a first x of 100, a last cell at x 450 that is 200 wide grows by 50 to 250.
                if (i > 0) {
                    // 如果lastCellIndex到最大列，不改变上一个而是把宽留在最后一下单元格里面
                    if (lastCellIndex == colNum - 1) {
                        int lastCellW = row.mCells.get(row.mCells.size() - 1).cellWidth;
                        int fX = rows.get(0).mCells.get(0).contentLeftTopCoordinate.x;
                        int last_w = maxLineWidth - row.mCells.get(row.mCells.size() - 1).contentLeftTopCoordinate.x - lastCellW + fX;
                        row.mCells.get(row.mCells.size() - 1).cellWidth = lastCellW + last_w;
                    }
                }
            }
            // tid is the service's table id, and the height is the laid-out vertical extent from
            // minY to the maxY found above.
            tableBean.tid = String.valueOf(itemWordInfo.getTableId());
            tableBean.tableWidth = maxLineWidth;
            tableBean.tableHeight = (maxY - minY);
            tableBean.mRows = rows;
            textBeans.add(tableBean);
        }

        return textBeans;
    }

    //</editor-fold>
}
