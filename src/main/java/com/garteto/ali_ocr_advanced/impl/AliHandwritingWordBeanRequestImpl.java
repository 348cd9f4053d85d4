/*
 * Turns the JSON result of a handwriting OCR call into a WordBean holding positioned text lines,
 * cropped picture files and grid-aligned tables. getDefaultRequestJson builds the request body,
 * and requestWordBean sends it through the shared client and hands the response to
 * convertResponse2WordBean. That method first rotates the bitmap back by the angle the service
 * reports, then runs three converters in a fixed order. The word pass must run before the table
 * pass, because it tags words with table and cell ids, appends their text to cells and sets cell
 * heights that the table pass reads. The bitmap given to the conversion may be recycled by it, so
 * callers should not reuse it afterwards.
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
import com.garteto.ali_ocr_advanced.HttpsApiClient_lyocr_hand_writing;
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
import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Request and conversion for the handwriting endpoint. Its only instance state is the start time
 * of the latest request.
 */
public class AliHandwritingWordBeanRequestImpl implements IWordBeanRequest {

    /**
     * Written at the start of every requestWordBean and read in its response callback for the
     * elapsed-time log. Overlapping requests on one instance overwrite it, so the logged time then
     * belongs to the newest request.
     */
    private long longStartTime;


    /**
     * Builds the default request body. It turns on character info, tables, figures, paragraphs,
     * rows and rotation, and embeds the whole image through AliOcrAdvancedUtil.encodeBitmap. These
     * flags line up with what the converters below read: first-character heights, table and cell
     * ids, figure boxes, paragraph and row ids, and the page angle.
     */
    @Override
    public String getDefaultRequestJson(Bitmap originalBitmap) {
        OcrAdvancedRequestBean requestBean = new OcrAdvancedRequestBean();
        requestBean.setCharInfo(true);
        requestBean.setTable(true);
        requestBean.setFigure(true);
        requestBean.setParagraph(true);
        requestBean.setRow(true);
        requestBean.setRotate(true);
        requestBean.setImg(AliOcrAdvancedUtil.encodeBitmap(originalBitmap));
        return new Gson().toJson(requestBean);
    }

    /**
     * Runs asynchronously, and the result arrives only through callback. encodeRequestJson is sent
     * as the raw body, turned into bytes with the SDK's encoding. The bitmap must match the image
     * inside the JSON, because every returned coordinate is applied to it. When the response
     * reports a non-zero angle, tmpImgPath is overwritten with a rotated JPEG.
     */
    @Override
    public void requestWordBean(final Context context, final Bitmap bitmap, final String tmpImgPath, String encodeRequestJson, final AliOcrAdvancedCallback callback) {
        // Marks the start for the timing log in onResponse.
        longStartTime = System.currentTimeMillis();
        HttpsApiClient_lyocr_hand_writing.getInstance()
                .ocrHandwriting(encodeRequestJson.getBytes(SdkConstant.CLOUDAPI_ENCODING), new ApiCallback() {
                    @Override
                    public void onFailure(ApiRequest request, Exception e) {
                        // A transport failure goes to the caller first and is then tracked with
                        // the exception message. The bitmap is not recycled on this path.
                        e.printStackTrace();
                        callback.onFailure(e);
                        TrackExceptionUtil.track(TrackExceptionUtil.Param1Type.ali_duguang_shouxie, "",
                                e.getMessage());
                    }

                    @Override
                    public void onResponse(ApiRequest request, ApiResponse response) {
                        // Logs the round-trip time in milliseconds since longStartTime.
                        L.e("Tag", "send request and get response:" + (System.currentTimeMillis() - longStartTime));
                        try {
                            // Decodes the body with the same encoding used for the request bytes.
                            String responseStr = new String(response.getBody(), SdkConstant.CLOUDAPI_ENCODING);
                            AliHandwritingOCR.printLongString(responseStr);

                            // Every response is tracked, successful ones included. optString gives
                            // an empty string for absent keys, and a body that is not JSON is
                            // ignored here, so tracking cannot stop the conversion.
                            try {
                                JSONObject jsonObj = new JSONObject(responseStr);
                                TrackExceptionUtil.track(TrackExceptionUtil.Param1Type.ali_duguang_shouxie,
                                        jsonObj.optString("error_code"), jsonObj.optString("error_msg"));
                            } catch (Exception ignored) {
                            }

                            // A null result means the conversion threw internally. It is reported
                            // as a failure whose Exception has an empty message.
                            WordBean mWordBean = AliHandwritingWordBeanRequestImpl.this.convertResponse2WordBean
                                    (context, responseStr, bitmap, tmpImgPath);
                            if (mWordBean != null) {
                                callback.onResponse(mWordBean);
                            } else {
                                callback.onFailure(new Exception(""));
                            }
                        } catch (Exception e) {
                            // Handles any exception thrown while decoding or converting. The
                            // isRecycled check is needed because the conversion may already have
                            // recycled this bitmap.
                            e.printStackTrace();
                            callback.onFailure(e);
                            if (bitmap != null && !bitmap.isRecycled())
                                bitmap.recycle();
                        }
                    }
                });
    }

    @Deprecated
    private void mockResponse(final Context context, final Bitmap bitmap, final String imagePath, final
    AliOcrAdvancedCallback callback) {
    }

    /**
     * Fills a WordBean from the response, or returns null when any step inside the try throws. The
     * dimensions are set from the input bitmap first. So with a null context or an empty response,
     * the result has only dimensions and no content, and it still goes through checkWordBean. The
     * working bitmap is recycled before returning. With no rotation that bitmap is originalBitmap
     * itself; with a rotation it is the rotated copy.
     */
    public WordBean convertResponse2WordBean(Context context, String responseStr, final Bitmap originalBitmap, String
            tmpImgPath) {
        WordBean mWordBean = new WordBean();
        Bitmap bitmap = originalBitmap;
        mWordBean.oriBitmapHeight = bitmap.getHeight();
        mWordBean.oriBitmapWidth = bitmap.getWidth();
        try {
            if (context != null && !TextUtils.isEmpty(responseStr)) {
                OcrAdvancedResponseBean ocrAdvancedResponseBean = new Gson().fromJson(responseStr,
                        OcrAdvancedResponseBean.class);
                // Normalises the reported angle into 0..359. Adding 360 and taking abs also covers
                // small negative values. For example, -100 gives 260 and 30 gives 30.
                int angle = Math.abs((ocrAdvancedResponseBean.getAngle() + 360)) % 360;
                // Snaps the angle to the nearest quarter turn. (45,135] becomes 90, (135,225]
                // becomes 180, (225,315] becomes 270, and anything else becomes 0. For example,
                // 260 becomes 270 and 350 becomes 0.
                if (angle <= 315 && angle > 45) {
                    if (angle > 45 && angle <= 135) {
                        angle = 90;
                    } else if (angle > 135 && angle <= 225) {
                        angle = 180;
                    } else if (angle > 225 && angle <= 315) {
                        angle = 270;
                    }
                } else {
                    angle = 0;
                }
                // Rotation runs only when the raw reported angle is non-zero. The snapped value is
                // used just for saving the file in the non-quarter case below.
                if (ocrAdvancedResponseBean.getAngle() != 0) {
                    Matrix matrix = new Matrix();
                    // For an angle that is not a multiple of 90, the file at tmpImgPath gets the
                    // snapped rotation. The working bitmap gets the exact rotation on the next
                    // lines. For example, an angle of 100 saves a copy turned by 270, while the
                    // bitmap used for cropping is turned by 260.
                    if (ocrAdvancedResponseBean.getAngle() % 90 != 0) {
                        // abs(360 - a) % 360 gives the opposite rotation for angles from 0 to 360.
                        // For example, 90 gives 270 and 0 gives 0.
                        matrix.setRotate(Math.abs((360 - angle)) % 360);
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix,
                                true);
                        SaveUtils.toSaveJpeg(tmpImgPath, bitmap);
                    }
                    matrix.setRotate(Math.abs((360 - ocrAdvancedResponseBean.getAngle())) % 360);
                    // Rotates from originalBitmap rather than from the bitmap just made, so the
                    // two rotations do not stack.
                    bitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(),
                            originalBitmap.getHeight(), matrix, true);
                    // For quarter turns, the exactly rotated bitmap is what gets saved.
                    if (ocrAdvancedResponseBean.getAngle() % 90 == 0) {
                        SaveUtils.toSaveJpeg(tmpImgPath, bitmap);
                    }
                    // A rotated bitmap can have different bounds from the original (swapped for 90
                    // and 270, larger for other angles), so the stored size follows the rotated
                    // one.
                    mWordBean.oriBitmapHeight = bitmap.getHeight();
                    mWordBean.oriBitmapWidth = bitmap.getWidth();
                }

                // The converter order is required. Words set cell heights and cell ids that
                // convertPrismTables2WordTable uses for font size and cell content. Pictures are
                // cropped from the rotated bitmap, because the figure coordinates refer to the
                // rotated page.
                mWordBean.content = ocrAdvancedResponseBean.getContent();
                mWordBean.mTexts = convertPrismWords2WordText(mWordBean, ocrAdvancedResponseBean);
                mWordBean.mPictures = convertFigure2WordPic(context, mWordBean, bitmap, ocrAdvancedResponseBean
                        .getFigure());
                mWordBean.mTables = convertPrismTables2WordTable(mWordBean, ocrAdvancedResponseBean
                        .getPrism_tablesInfo(), ocrAdvancedResponseBean);
                // The final size is the smaller of the bitmap size and the size the response
                // reports, on each axis.
                mWordBean.oriBitmapHeight = Math.min(bitmap.getHeight(), ocrAdvancedResponseBean.getHeight());
                mWordBean.oriBitmapWidth = Math.min(bitmap.getWidth(), ocrAdvancedResponseBean.getWidth());
            }
        } catch (Exception e) {
            // On failure the working bitmap is recycled and null is returned. requestWordBean then
            // reports a failure.
            e.printStackTrace();
            if (bitmap != null && !bitmap.isRecycled())
                bitmap.recycle();
            return null;
        }
        // checkWordBean receives the bitmap while it is still usable, so it has to come before the
        // recycle below.
        AliOcrAdvancedUtil.checkWordBean(mWordBean, bitmap,tmpImgPath);
        if (bitmap != null && !bitmap.isRecycled())
            bitmap.recycle();
        return mWordBean;
    }

    /**
     * Turns word entries outside any table into TextBeans, in response order, with sizes derived
     * from their first character's height. Entries inside a table produce no TextBean. Instead
     * they record their height on their cell. Untagged entries that overlap a table cell are moved
     * into that cell first. Because of this, the method changes the response's word and cell
     * objects, which the table pass relies on.
     */
    protected List<WordBean.TextBean> convertPrismWords2WordText(WordBean mWordBean, OcrAdvancedResponseBean
            ocrAdvancedResponseBean) {
        if (ocrAdvancedResponseBean == null) {
            return new ArrayList<>();
        }
        List<PrismWordsInfoBean> prismWordsInfoList = ocrAdvancedResponseBean.getPrism_wordsInfo();
        if (prismWordsInfoList == null || prismWordsInfoList.isEmpty())
            return new ArrayList<>();

        //update word info
        Map<Integer, Float> paragraphFontSizeMap = new HashMap<>(); //key:paragraphId,value:fontSize
        // The map above is filled only at the end of a word's processing and only once per
        // paragraph id. Each paragraph's size is therefore the final size of its first qualifying
        // word.
        List<WordBean.TextBean> textBeanList = new ArrayList<>();

        for (int i = 0; i < prismWordsInfoList.size(); i++) {
            PrismWordsInfoBean entry = prismWordsInfoList.get(i);
            // Entries without character info are dropped entirely. They produce neither a TextBean
            // nor a cell height, and dropping them keeps the charInfo.get(0) reads below safe.
            if (entry.getCharInfo() == null || entry.getCharInfo().isEmpty()) {
                continue;
            }
            WordBean.TextBean textBean;

            // A word with no table id is tested against every cell of every table. pos index 0 is
            // read as the top-left corner, index 1 for the right x and index 3 for the bottom y.
            // The first overlapping cell claims the word.
            if (entry.getTableId() == -1 && ocrAdvancedResponseBean.getPrism_tablesInfo() != null) {
                try {
                    List<Point> pos = entry.getPos();
                    List<PrismTablesInfoBean> prismTableInfoList = ocrAdvancedResponseBean.getPrism_tablesInfo();

                    for (PrismTablesInfoBean table : prismTableInfoList) {
                        if (table == null || table.getCellInfos() == null || table.getCellInfos().size() ==
                                0) {
                            continue;
                        }

                        List<CellInfosBean> cellInfoBeanList = table.getCellInfos();
                        if (cellInfoBeanList == null || cellInfoBeanList.size() == 0) {
                            continue;
                        }

                        int j;
                        // A cell that throws (for example, too few corners) is skipped by the
                        // empty catch. If nothing matches, j ends at the list size and the check
                        // below rejects it.
                        for (j = -1; j < cellInfoBeanList.size(); j++) {
                            try {
                                CellInfosBean cellInfoBean = cellInfoBeanList.get(j);
                                List<Point> cellPos = cellInfoBean.pos;
                                // Horizontal overlap means either the word's left edge lies in
                                // [cellLeft, cellRight), or the word starts left of the cell and
                                // its right edge passes cellLeft. For example, with a cell
                                // spanning 100..200, a word spanning 150..260 matches by the first
                                // rule and a word spanning 50..120 by the second.
                                boolean a = (cellPos.get(0).x <= pos.get(0).x && (pos.get(0).x < cellPos.get(1).x))
                                        || (cellPos.get(0).x > pos.get(0).x && (pos.get(1).x > cellPos.get(0).x));
                                // The vertical test is the same, except that the cell's bottom
                                // edge is inclusive.
                                boolean b = (cellPos.get(0).y <= pos.get(0).y && (pos.get(0).y <= cellPos.get(3).y))
                                        || (cellPos.get(0).y > pos.get(0).y && (pos.get(3).y > cellPos.get(0).y));
                                if (a && b)
                                    break;
                            } catch (Exception e) {
                            }
                        }
                        // The word takes the table id and the global cell id, and its text is
                        // appended to the cell's word field. That field is the cell content
                        // default in the table pass. The break stops the search through other
                        // tables.
                        if (j != -1 && j < cellInfoBeanList.size()) {
                            entry.setTableId(table.getTableId());
                            entry.setTableCellId(cellInfoBeanList.get(j).tableCellId);
                            cellInfoBeanList.get(j).word += entry.getWord();
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Cell ids count across all tables, so the cell counts of earlier tables are
            // subtracted to index within this one. For example, with tables of 5 and 4 cells,
            // tableId 1 and cellId 7 give index 2 of table 1. This treats tableId as the table's
            // position in the list. When several words share a cell, the last one sets its height.
            if (entry.getTableId() != -1) {
                int realCellSize = entry.getTableCellId();
                for (int k = 0; k < entry.getTableId(); k++) {
                    realCellSize -= ocrAdvancedResponseBean.getPrism_tablesInfo().get(k).getCellInfos().size();
                }
                CellInfosBean cell = ocrAdvancedResponseBean.getPrism_tablesInfo().get(entry.getTableId())
                        .getCellInfos().get(realCellSize);
                cell.setHeight(entry.getCharInfo().get(0).getH());
            } else {
                textBean = new WordBean.TextBean();
                // tid is the index in the full word list, so tids skip the numbers of table and
                // dropped entries.
                textBean.tid = String.valueOf(i);
                textBean.text = entry.getWord();

                // Without a position, the TextBean keeps only its tid and text. It is still added
                // to the list below.
                if (entry.getPos() != null && !entry.getPos().isEmpty()) {
                    textBean.textLeftTopCoordinate = entry.getPos().get(0);

                    if (AliOcrAdvancedUtil.checkPoints(entry.getPos())) {
                        L.e("TEST",entry.toString());
                        AliOcrAdvancedUtil.updateWordBeanPoints(mWordBean, entry.getPos());

                        // Width is taken along the top edge, from corner 0 to corner 1.
                        textBean.textWidth = entry.getPos().get(1).x - entry.getPos().get(0).x;
                        // fontSize keeps this truncated first-character height. The later changes
                        // to h affect only textHeight and the paragraph size.
                        float h = entry.getCharInfo().get(0).getH();
                        int defaultFontSize = (int) h;
                        textBean.fontSize = defaultFontSize;

                        // Words in a paragraph that already has a size use it. A paragraph without
                        // one starts from this word's height, but snaps to the previous
                        // paragraph's size when the two differ by at most 3. For example, after a
                        // paragraph of 24, heights 26 and 28 give 24 and 28.
                        if (entry.getParagraphId() >= 0) {
                            Float tmpParagraphFontSize = paragraphFontSizeMap.get(entry.getParagraphId());
                            if (tmpParagraphFontSize == null || tmpParagraphFontSize == 0) {
                                tmpParagraphFontSize = h;
                                if (entry.getParagraphId() > 0) {
                                    Float beforeTmpParagraphFontSize = paragraphFontSizeMap.get(entry.getParagraphId() - 1);
                                    if (beforeTmpParagraphFontSize != null) {
                                        boolean sameFontSize = Math.abs(tmpParagraphFontSize - beforeTmpParagraphFontSize) <= 3;
                                        if (sameFontSize) {
                                            tmpParagraphFontSize = beforeTmpParagraphFontSize;
                                        }
                                    }
                                }
                            }
                            h = tmpParagraphFontSize;
                        }
                        //update draw size
                        final Paint textPaint = new Paint();
                        // textHeight is the line height (descent minus ascent) of the default
                        // Paint at size h.
                        textPaint.setTextSize(h);
                        textBean.textHeight = (int) (textPaint.descent() - textPaint.ascent());
                        float textPaintWidth = textPaint.measureText(textBean.text);
                        // Refitting happens when the text measured at h is wider than its box,
                        // when the word has no paragraph, or when its paragraph has no recorded
                        // size yet.
                        if ((textPaintWidth > textBean.textWidth) || entry.getParagraphId() < 0
                                || paragraphFontSizeMap.get(entry.getParagraphId()) == null
                                || paragraphFontSizeMap.get(entry.getParagraphId()) == 0) {
                            // Refitting applies only to text that has no parenthesis at either
                            // end, contains no underscore, and passes isContainsChineseChar.
                            if (!textBean.text.startsWith("(") && !textBean.text.endsWith("(") && !textBean.text
                                    .startsWith(")")
                                    && !textBean.text.endsWith(")") && !textBean.text.contains("_") &&
                                    AliOcrAdvancedUtil
                                            .isContainsChineseChar(
                                                    textBean.text)) {
                                // The fitted size is adopted if the text was narrower than its box
                                // or the fitted size differs from h by more than 3. For example, h
                                // 30 with a fit of 25 becomes 25. h 30 with a fit of 28 on
                                // overflowing text stays 30. textHeight is then recomputed at the
                                // chosen size.
                                float fitTextSize = AliOcrAdvancedUtil.getFitTextSize(textBean.textHeight, textBean
                                                .textWidth, textBean.textWidth, textBean.text);
                                textPaint.setTextSize(fitTextSize);
                                if (textPaintWidth < textBean.textWidth || Math.abs(h - fitTextSize) > 3) {
                                    h = fitTextSize;
                                }
                                textPaint.setTextSize(h);
                                textBean.textHeight = (int) (textPaint.descent() - textPaint.ascent());
                            }
                        }
                        // Only words passing the same text filter can set their paragraph's size.
                        // The first such word wins, and later words pick the size up through the
                        // lookup above.
                        if (!textBean.text.startsWith("(") && !textBean.text.endsWith("(") && !textBean.text.startsWith
                                (")")
                                && !textBean.text.endsWith(")") && !textBean.text.contains("_") && AliOcrAdvancedUtil
                                .isContainsChineseChar(
                                        textBean.text)) {
                            if (entry.getParagraphId() >= 0 && !paragraphFontSizeMap.containsKey(entry.getParagraphId
                                    ())) {
                                paragraphFontSizeMap.put(entry.getParagraphId(), h);
                            }
                        }
                        // Caps textHeight at the entry's own height when the Paint height exceeds
                        // 1.75 times that height. For example, an entry height of 20 with a Paint
                        // height of 40 is above 35, so 20 is used.
                        if (textBean.textHeight > (entry.getHeight() * 1.75)) {
                            textBean.textHeight = entry.getHeight();
                        }
                    }
                }
                textBeanList.add(textBean);
            }
        }
        return textBeanList;
    }

    /**
     * Turns the figures into word pictures.
     */
    private static List<WordBean.PictureBean> convertFigure2WordPic(Context context, WordBean mWordBean, final
    Bitmap originalBitmap, List<FigureBean> ocrFigureItemList) {
        // Returns an empty list when there are no figures or the bitmap is missing or already
        // recycled. Otherwise each figure with valid points becomes a PictureBean whose pictureSrc
        // is a saved crop. Figures whose crop or save fails are left out of the list.
        if (ocrFigureItemList == null || ocrFigureItemList.isEmpty() || originalBitmap == null || originalBitmap
                .isRecycled())
            return new ArrayList<>();

        // Crops are taken from the bitmap returned by addFilterInEnhancedSharpen, and that bitmap
        // is recycled after the loop.
        Bitmap bitmap = Pic2WordFilterUtil.addFilterInEnhancedSharpen(originalBitmap);
        List<WordBean.PictureBean> picStatsList = new ArrayList<>();

        for (FigureBean entry : ocrFigureItemList) {
            // Figures that fail checkPoints are skipped before they touch the WordBean bounds.
            if (!AliOcrAdvancedUtil.checkPoints(entry.getPoints()))
                continue;
            AliOcrAdvancedUtil.updateWordBeanPoints(mWordBean, entry.getPoints());

            WordBean.PictureBean picStats = new WordBean.PictureBean();
            if (entry.getPoints() != null && !entry.getPoints().isEmpty()) {
                picStats.pictureLeftTopCoordinate = entry.getPoints().get(0);
            }
            // The picture size comes from the figure's reported w and h, not from its corner
            // points.
            picStats.pictureWidth = entry.getW();
            picStats.pictureHeight = entry.getH();
            try {
                // The crop needs four corners. A figure with fewer throws here, the catch skips
                // it, and it is not added.
                Point[] cutPoints = new Point[4];
                for (int i = 0; i < 4; i++) {
                    Point p = new Point();
                    p.x = entry.getPoints().get(i).x;
                    p.y = entry.getPoints().get(i).y;
                    cutPoints[i] = p;
                }
                Bitmap cutBitmap = CropHelper.pCrop(bitmap, cutPoints);
                if (cutBitmap != null) {
                    // A random UUID plus the current time gives each crop its own temporary file
                    // name.
                    String filterTempPath = FilterUtils.getFilterTempPath(FileUtils.getFileName(UUID.randomUUID()
                            + "" + System.currentTimeMillis() + ".jpg"));
                    boolean saveBitmapSuccess = FilterUtils.saveBitmap(cutBitmap, filterTempPath);
                    if (!cutBitmap.isRecycled() && !cutBitmap.isRecycled())
                        cutBitmap.recycle();
                    // Only a crop that was saved is listed, so every pictureSrc points at a
                    // written file.
                    if (saveBitmapSuccess) {
                        picStats.pictureSrc = filterTempPath;
                        picStatsList.add(picStats);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if (bitmap != null && !bitmap.isRecycled())
            bitmap.recycle();
        return picStatsList;
    }

    /**
     * Lays each table onto a grid. Row heights and column widths come from the cell boxes, and the
     * leftover space in the table's bounding box is spread evenly over them. Cells are then
     * positioned by summing the grid sizes before them. Rows are built from runs of cells with the
     * same start row, and vertical merges are recorded as "xsc,xec-ysc,yec" strings. Cell heights
     * and words tagged with table ids come from the word pass.
     */
    private static List<WordBean.TableBean> convertPrismTables2WordTable(WordBean wordBean, List<PrismTablesInfoBean>
            prismTablesInfoList, OcrAdvancedResponseBean ocrAdvancedResponseBean) {
        if (prismTablesInfoList == null || prismTablesInfoList.isEmpty())
            return new ArrayList<>();

        List<WordBean.TableBean> tableBeanList = new ArrayList<>();
        for (PrismTablesInfoBean tableInfo : prismTablesInfoList) {
            if (tableInfo.getCellInfos() == null || tableInfo.getCellInfos().isEmpty()) {
                continue;
            }
            // The shared font size is the smallest cell height above 10. If no cell qualifies, it
            // stays Integer.MAX_VALUE and is still given to every cell.
            int minHeight = Integer.MAX_VALUE;
            for (CellInfosBean cellItem : tableInfo.getCellInfos()) {
                if (cellItem.getHeight() <= 10)
                    continue;
                minHeight = Math.min(cellItem.getHeight(), minHeight);// 找到该table中最小的高度做为字体大小
            }


            // The grid size is the largest end index plus one. For example, a largest yec of 3
            // means 4 rows.
            int maxCellYec = 0;
            int maxCellXec = 0;
            for (CellInfosBean cellItem : tableInfo.getCellInfos()) {
                maxCellYec = Math.max(maxCellYec, cellItem.getYec() + 1);
                maxCellXec = Math.max(maxCellXec, cellItem.getXec() + 1);
            }

            // 5000 is the starting value for the minimum searches below. A grid row or column that
            // no cell covers keeps it.
            int[] rowHeights = new int[maxCellYec];
            Arrays.fill(rowHeights, 5000);
            int[] colWidths = new int[maxCellXec];
            Arrays.fill(colWidths, 5000);
            // Keyed by column span "xsc,xec". Each later cell with the same span gets the width of
            // the first cell seen with it, through setCellWidth.
            Map<String, Integer> aloneWidthMap = new HashMap<>();
            int[] aloneHeights = new int[maxCellYec];
            Arrays.fill(aloneHeights, tableInfo.getCellInfos().get(0).getPos().get(0).x);
            int[] aloneWidths = new int[maxCellXec];
            Arrays.fill(aloneWidths, tableInfo.getCellInfos().get(0).getPos().get(0).y);

            WordBean.TableBean tableBean = new WordBean.TableBean();
            List<CellInfosBean> cellInfos = tableInfo.getCellInfos();
            if (cellInfos == null || cellInfos.isEmpty())
                continue;
            int maxCellBottom = 0;
            int maxCellRight = 0;
            int minCellTop = Integer.MAX_VALUE;
            int minCellLeft = Integer.MAX_VALUE;
            // Tracks the bounding box of all cells, and the smallest per-row and per-column share
            // of each cell's size.
            for (int i = 0; i < cellInfos.size(); i++) {
                CellInfosBean cellItem = cellInfos.get(i);
                maxCellRight = Math.max(maxCellRight, cellItem.getPos().get(1).x);
                maxCellBottom = Math.max(maxCellBottom, cellItem.getPos().get(3).y);
                minCellLeft = Math.min(minCellLeft, cellItem.getPos().get(0).x);
                minCellTop = Math.min(minCellTop, cellItem.getPos().get(0).y);

                int h = cellItem.getPos().get(3).y - cellItem.getPos().get(0).y;
                int w = cellItem.getPos().get(1).x - cellItem.getPos().get(0).x;

                // A cell's height is split evenly over the rows it spans, using integer division.
                // For example, a cell 90 high spanning rows 2..4 offers 30 to each of those rows.
                // Each row keeps the smallest offer it receives.
                int hh = h / (cellItem.getYec() - cellItem.getYsc() + 1);
                for (int j = cellItem.getYsc(); j <= cellItem.getYec(); j++) {
                    rowHeights[j] = Math.min(hh, rowHeights[j]);
                }

                int ww = w / (cellItem.getXec() - cellItem.getXsc() + 1);
                for (int j = cellItem.getXsc(); j <= cellItem.getXec(); j++) {
                    colWidths[j] = Math.min(ww, colWidths[j]);
                }

                String alondWidthItem = cellItem.getXsc() + "," + cellItem.getXec();
                int currentCellWidth = cellItem.getPos().get(1).x - cellItem.getPos().get(0).x;
                int alondWidth = aloneWidthMap.containsKey(alondWidthItem) ? aloneWidthMap.get(alondWidthItem) :
                        currentCellWidth;
                if (!aloneWidthMap.containsKey(alondWidthItem))
                    aloneWidthMap.put(alondWidthItem, currentCellWidth);
                cellItem.setCellWidth(alondWidth);
            }

            int totalWidths = 0;
            for (int i = 0; i < maxCellXec; i++) {
                totalWidths += colWidths[i];
            }
            int totalHeights = 0;
            for (int i = 0; i < maxCellYec; i++) {
                totalHeights += rowHeights[i];
            }
            // Spreads the bounding-box space not covered by the minimal sizes evenly. For example,
            // a box 600 wide with columns 180+190+200=570 adds 10 to each column, giving 190, 200
            // and 210. The result is negative, and shrinks every column, when the sum exceeds the
            // box.
            totalWidths = ((maxCellRight - minCellLeft) - totalWidths) / maxCellXec;
            totalHeights = ((maxCellBottom - minCellTop) - totalHeights) / maxCellYec;
            for (int i = 0; i < maxCellXec; i++) {
                colWidths[i] += totalWidths;
            }
            for (int i = 0; i < maxCellYec; i++) {
                rowHeights[i] += totalHeights;
            }


            // A new Row starts whenever ysc changes from the previous cell. Rows therefore follow
            // the response's cell order, and a start row that returns later makes another Row with
            // the same number.
            List<WordBean.TableBean.Row> rowList = new ArrayList<>();
            WordBean.TableBean.Row row = null;
            int currentRowNum = -1;
            int tableWidth = maxCellRight;
            int tableHeight = maxCellBottom;
            boolean hasTableSize = false;

            for (int i = 0; i < cellInfos.size(); i++) {
                CellInfosBean cellItem = cellInfos.get(i);


                // Cells failing checkPoints neither start a row nor get added.
                if (!AliOcrAdvancedUtil.checkPoints(cellItem.getPos()))
                    continue;
                AliOcrAdvancedUtil.updateWordBeanPoints(wordBean, cellItem.getPos());

                if (currentRowNum != cellItem.getYsc()) {
                    currentRowNum = cellItem.getYsc();
                    row = new WordBean.TableBean.Row();
                    row.rowNumber = currentRowNum;
                    row.rowHeight = rowHeights[cellItem.ysc];
                    row.mCells = new ArrayList<>();
                    rowList.add(row);
                }

                if (rowList.isEmpty())
                    break;

                WordBean.TableBean.Row.Cell cell = new WordBean.TableBean.Row.Cell();
                cell.cid = String.valueOf(cellItem.getTableCellId());
                // The cell's height on the grid is the sum of the rows it spans.
                int cellRowHeight = 0;
                for (int k = cellItem.ysc; k <= cellItem.yec; k++) {
                    cellRowHeight += rowHeights[k];
                }
                int cellColWidth = 0;
                if (cellItem.xsc - cellItem.xec > 0) {
                    colWidths[cellItem.xsc] = Math.min(colWidths[cellItem.xsc], cellItem.pos.get(1).x - cellItem
                            .pos.get(0).x);
                }

                // cellWidth is the sum of the spanned grid columns. It is kept separate from the
                // width stored on the CellInfosBean above.
                for (int k = cellItem.xsc; k <= cellItem.xec; k++) {
                    cellColWidth += colWidths[k];
                }
                cell.cellWidth = cellColWidth;
                // The left edge is the table's left plus the widths of the columns before xsc. For
                // example, with minCellLeft 40 and columns 190 and 200, xsc 2 gives 430.
                int beforeWidth = minCellLeft;
                for (int k = 0; k < cellItem.getXsc(); k++) {
                    beforeWidth += colWidths[k];
                }

                int beforeHeight = minCellTop;
                for (int k = 0; k < cellItem.getYsc(); k++) {
                    beforeHeight += rowHeights[k];
                }

                // Content defaults to the text collected on the cell. When that is non-empty, it
                // is rebuilt from the words tagged with this table and cell. They are ordered by
                // row id (the sort is stable), joined by a space within a row and by a newline
                // between rows. For example, a(row 3), b(row 3), c(row 4) becomes "a b\nc".
                cell.content = cellItem.getWord();
                if (!TextUtils.isEmpty(cell.content) && ocrAdvancedResponseBean.getPrism_wordsInfo() != null &&
                        ocrAdvancedResponseBean.getPrism_wordsInfo().size() > 0) {
                    try {
                        List<PrismWordsInfoBean> wordItemList = new ArrayList<>();
                        for (PrismWordsInfoBean word : ocrAdvancedResponseBean.getPrism_wordsInfo()) {
                            if (TextUtils.isEmpty(word.getWord()))
                                continue;
                            if (word.getTableCellId() == cellItem.tableCellId && word.getTableId() ==
                                    tableInfo.getTableId()) {
                                wordItemList.add(word);
                            }
                        }
                        // 按rowId升序
                        Collections.sort(wordItemList, (o1, o2) -> o1.getRowId() - o2.getRowId());
                        StringBuilder builder = new StringBuilder();
                        for (int k = 0; k < wordItemList.size(); k++) {
                            PrismWordsInfoBean wordItem = wordItemList.get(k);
                            if (k > 0)
                                builder.append(wordItem.getRowId() == wordItemList.get(k - 1).getRowId() ? " " : "\n");
                            builder.append(wordItem.getWord());
                        }
                        cell.content = builder.toString();
                    } catch (Exception ignored) {

                    }

                }

                cell.contentLeftTopCoordinate = cellItem.getPos().get(0);
                cell.contentLeftTopCoordinate.x = beforeWidth;
                cell.contentLeftTopCoordinate.y = beforeHeight;

                cell.xec = cellItem.getXec();
                cell.xsc = cellItem.getXsc();
                cell.yec = cellItem.getYec();
                cell.ysc = cellItem.getYsc();
                // A cell spanning more than one grid row is marked as a vertical merge.
                cell.isVerticalMerge = (cellItem.getYec() != cellItem.getYsc());
                cell.fontSize = minHeight;


                // Cells go into the Row created for their starting row.
                row.mCells.add(cell);
                // The table's extent is the furthest grid edge reached by any added cell.
                // tableHeight is turned into a height later by subtracting the table top.
                if (AliOcrAdvancedUtil.checkPoints(cellItem.getPos())) {
                    if (!hasTableSize) {
                        tableWidth = cell.contentLeftTopCoordinate.x + cellColWidth;
                        tableHeight = cell.contentLeftTopCoordinate.y + cellRowHeight;
                        hasTableSize = true;
                    } else {
                        tableWidth = Math.max(tableWidth, cell.contentLeftTopCoordinate.x + cellColWidth);
                        tableHeight = Math.max(tableHeight, cell.contentLeftTopCoordinate.y + cellRowHeight);
                    }
                }
            }

            // The table's origin is the top-left of the cell bounding box, the same base used for
            // the cell positions.
            Point tableLeftTopCoordinate = new Point();
            tableLeftTopCoordinate.x = minCellLeft;
            tableLeftTopCoordinate.y = minCellTop;
            tableBean.tableLeftTopCoordinate = tableLeftTopCoordinate;


            /**统一处理table的宽度
             */
            int trueTableWidth = 0;
            // The table width is the widest row's sum of cell widths. Rows under a vertical merge
            // hold fewer cells and come out narrower, so the maximum is used.
            for (WordBean.TableBean.Row item : rowList) {
                int width = 0;
                for (WordBean.TableBean.Row.Cell cell : item.mCells) {
                    width += cell.cellWidth;
                }
                trueTableWidth = Math.max(trueTableWidth, width);
            }
            // Records each vertically merged cell of the row as "xsc,xec-ysc,yec". For example, a
            // cell covering column 1 and rows 2..4 gives "1,1-2,4". The parsing below depends on
            // this exact format.
            for (int i = 0; i < rowList.size(); i++) {
                //获取第N行后
                WordBean.TableBean.Row item = rowList.get(i);
                item.mergeXIndexs = new ArrayList<>();
                int maxXec = 0;
                for (int j = 0; j < item.mCells.size(); j++) {
                    WordBean.TableBean.Row.Cell cell = item.mCells.get(j);
                    maxXec = Math.max(maxXec, cell.xec);
                    String xIndex = cell.xsc + "," + cell.xec;
                    if (cell.yec - cell.ysc > 0) {
                        xIndex += "-" + cell.ysc + "," + cell.yec;
                        item.mergeXIndexs.add(xIndex);
                    }
                }

                // For a row with its own merges, this finds the nearest earlier row, from index 1
                // up, that has merges. For each pair of neighbouring entries there whose end rows
                // differ, it appends to this row the column span of the entry ending later. The
                // row span of the appended entry runs from this row's first merge start to that
                // later end.
                if (i > 0 && item.mergeXIndexs.size() > 0) {
                    //搜索前X-1个
                    for (int X = (i - 1); X > 0; X--) {
                        WordBean.TableBean.Row rowX = rowList.get(X);
                        if (rowX.mergeXIndexs.size() > 0) {
                            for (int m = 0; m < rowX.mergeXIndexs.size(); m++) {
                                //取第一个跨行时的上一列中的最大值,然后根据下一行最大值生成当前的跨行数组
                                if (m > 0) {
                                    int lastRowX0 = Integer.parseInt(rowX.mergeXIndexs.get(m).split("-")[1].split(",")[0]);
                                    int lastRowX1 = Integer.parseInt(rowX.mergeXIndexs.get(m).split("-")[1].split(",")[1]);
                                    int lastRowX0P = Integer.parseInt(rowX.mergeXIndexs.get(m - 1).split("-")[1].split(",")[0]);
                                    int lastRowX1P = Integer.parseInt(rowX.mergeXIndexs.get(m - 1).split("-")[1].split(",")[1]);
                                    int lastRowX00 = Integer.parseInt(rowX.mergeXIndexs.get(m).split("-")[0].split(",")[0]);
                                    int lastRowX01 = Integer.parseInt(rowX.mergeXIndexs.get(m).split("-")[0].split(",")[1]);
                                    int lastRowX00P = Integer.parseInt(rowX.mergeXIndexs.get(m - 1).split("-")[0].split(",")[0]);
                                    int lastRowX01P = Integer.parseInt(rowX.mergeXIndexs.get(m - 1).split("-")[0].split(",")[1]);
                                    String nowItem0 = item.mergeXIndexs.get(0).split("-")[1].split(",")[0];
                                    //一个个的跨行, 看X下标的范围是否和上一个重合,或者在上一个的范围内
                                    String nowItem = lastRowX00 + "," + lastRowX01 + "-" + (nowItem0 + "," + lastRowX1);
                                    String nowItemP = lastRowX00P + "," + lastRowX01P + "-" + (nowItem0 + "," +
                                            lastRowX1P);
                                    if (Math.abs(lastRowX1P - lastRowX1) > 0) {
                                        int max = Math.max(lastRowX1P, lastRowX1);
                                        if ((max - lastRowX1P) == 0) {
                                            nowItem = nowItemP;
                                        }
                                        item.mergeXIndexs.add(nowItem);
                                    }
                                }


                            }
                            break;
                        }
                    }
                }

                // minY is the smallest end row among the previous row's merge entries. For
                // example, "0,0-1,3" and "2,2-1,2" give 2.
                if (i > 0) {
                    WordBean.TableBean.Row beforeItem = rowList.get(i - 1);
                    if (beforeItem.mergeXIndexs.size() > 0) {
                        int minY = Integer.parseInt(beforeItem.mergeXIndexs.get(0).split("-")[1].split(",")[1]);
                        for (int j = 0; j < beforeItem.mergeXIndexs.size(); j++) {
                            if (j > 0) {
                                int Y0 = Integer.parseInt(beforeItem.mergeXIndexs.get(j).split("-")[1].split(",")[0]);
                                int Y1 = Integer.parseInt(beforeItem.mergeXIndexs.get(j).split("-")[1].split(",")[1]);
                                Y0 = Integer.parseInt(beforeItem.mergeXIndexs.get(j - 1).split("-")[1].split(",")[0]);
                                minY = Math.min(minY, Math.min(Integer.parseInt(beforeItem.mergeXIndexs.get(j - 1)
                                        .split("-")[1].split(",")[1]), Y1));
                            }
                        }


                        /**导入到Word时，当跨列的单元格超过了合并的单元格，需要根据个数确认Y下标
                         * 1.从跨行的下一行开始检测
                         * 2.判断跨行下标区间的X下标在本行中是否存在,且最小值是否与跨行时的最大下标一致
                         */
                        Map<String, List<CellXBean>> yIndexMap = new HashMap<>();
                        //1.
                        for (String xitem : beforeItem.mergeXIndexs) {
                            // Splits an entry into its column span (the first pair) and its row
                            // span (the second pair).
                            int x0 = Integer.parseInt(xitem.split("-")[0].split(",")[0]);
                            int y0 = Integer.parseInt(xitem.split("-")[0].split(",")[1]);
                            int y1 = Integer.parseInt(xitem.split("-")[1].split(",")[0]);
                            int yy1 = Integer.parseInt(xitem.split("-")[1].split(",")[1]);

                            // For each grid row after the merge start, up to minY, builds the list
                            // of column spans that row needs. That is the merged span plus the
                            // spans of the row's own cells, without duplicates, sorted by
                            // CellXBeanComparator. rowList is indexed by grid row number here, and
                            // an index that does not exist is caught and skipped.
                            for (int yIndex = y1 + 1; yIndex <= minY; yIndex++) {
                                try {
                                    List<WordBean.TableBean.Row.Cell> yItemList = new ArrayList<>(rowList.get(yIndex)
                                            .mCells);
                                    List<CellXBean> xxs2 = new ArrayList<>();
                                    List<CellXBean> xxs = yIndexMap.get(String.valueOf(yIndex));
                                    if (xxs != null) {
                                        xxs2.clear();
                                        xxs2.addAll(xxs);
                                    }
                                    //处理第一个,把最大值做为条件插入
                                    CellXBean mergeCellX = new CellXBean(x0, y0);
                                    boolean addFlag = true;
                                    for (CellXBean cellXX : xxs2) {
                                        if (cellXX.xs == mergeCellX.xs && cellXX.xe == mergeCellX.xe) {
                                            addFlag = false;
                                            break;
                                        }
                                    }
                                    if (addFlag)
                                        xxs2.add(mergeCellX);
                                    //2.处理X中的跨列单元格
                                    for (int m = 0; m < yItemList.size(); m++) {
                                        CellXBean cellX = new CellXBean(yItemList.get(m).xsc, yItemList.get(m).xec);
                                        addFlag = true;
                                        for (CellXBean cellXX : xxs2) {
                                            if (cellXX.xs == cellX.xs && cellXX.xe == cellX.xe) {
                                                addFlag = false;
                                                break;
                                            }
                                        }
                                        if (addFlag)
                                            xxs2.add(cellX);
                                    }
                                    Collections.sort(xxs2, new CellXBeanComparator());
                                    // Keyed by row index as a string. Entries for the same row
                                    // build up across the merge entries, because the earlier list
                                    // is copied in first.
                                    yIndexMap.put(String.valueOf(yIndex), xxs2);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            //end
                        }
                        //2.end
                        Set<String> yMapSet = yIndexMap.keySet();
                        for (String yindex : yMapSet) {
                            List<CellXBean> xxs = yIndexMap.get(yindex);
                            if (xxs != null) {
                                for (CellXBean xItem : xxs) {
                                    WordBean.TableBean.Row.Cell mCell = new WordBean.TableBean.Row.Cell();
                                    mCell.xsc = xItem.xs;
                                    mCell.xec = xItem.xe;
                                    List<WordBean.TableBean.Row.Cell> yItemList = rowList.get(Integer.parseInt(yindex))
                                            .mCells;
                                    for (WordBean.TableBean.Row.Cell yCell : yItemList) {
                                        if (yCell.xsc == xItem.xs && yCell.xec == xItem.xe) {
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }

                }


                // For rows after the first whose cells reach the last grid column, the last cell
                // is stretched so the row ends at the first row's left plus the table width. For
                // example, left 40, width 600, last cell left 430 and width 190 give an extra 20,
                // so the new width is 210 and the row ends at 640.
                if (i > 0 && maxXec == maxCellXec - 1) {
                    /**
                     * 1.本行的最后一个单元格的width
                     * 2.计算最后一个单元格的左、最后一个单元格的右、总宽度对比
                     * 3.根据2重新计算最后一个单元格的width
                     */
                    int prevWidth = item.mCells.get(item.mCells.size() - 1).cellWidth;
                    int rowRealLeft = rowList.get(0).mCells.get(0).contentLeftTopCoordinate.x;//第一个单元格的left
                    int defRowRight = trueTableWidth - item.mCells.get(item.mCells.size() - 1)
                            .contentLeftTopCoordinate.x - prevWidth + rowRealLeft;
                    item.mCells.get(item.mCells.size() - 1).cellWidth = (prevWidth + defRowRight);
                }

            }
            // The table's height is measured from its top, and its width is the widest row found
            // above.
            tableBean.tid = String.valueOf(tableInfo.getTableId());
            tableBean.tableWidth = trueTableWidth;
            tableBean.tableHeight = tableHeight - tableLeftTopCoordinate.y;

            tableBean.mRows = rowList;
            tableBeanList.add(tableBean);
        }
        return tableBeanList;
    }
}
