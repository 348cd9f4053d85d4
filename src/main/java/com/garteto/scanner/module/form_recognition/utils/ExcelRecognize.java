/*
 * Turns a table image into an ExcelBean by sending the bitmap as base64 to one of two cloud OCR
 * services and mapping the JSON reply onto SheetBean cells, each cell given as start row, start
 * column, end row, end column and text. The TENCENT path calls an SDK client and turns each
 * detection into an optional one-cell title sheet plus a data sheet. The ALI path posts over
 * HttpURLConnection and either rebuilds tables from the reported cell grids or lists plain words
 * one per row. Both paths call mergeSheetBeans when more than one sheet results, which stacks all
 * sheets vertically into one. FourParadigm separately joins word lists into cell text, and e logs
 * each step only when CommonConfig reports debug.
 */
package com.garteto.scanner.module.form_recognition.utils;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.garteto.scanner.module.form_recognition.bean.AliOcrTableBean;
import com.garteto.scanner.module.form_recognition.bean.AliSingleCellInfo;
import com.garteto.scanner.module.form_recognition.bean.CellSize;
import com.garteto.scanner.module.form_recognition.bean.ExcelBean;
import com.garteto.scanner.module.form_recognition.bean.SheetBean;
import com.garteto.scanner.module.form_recognition.bean.TencentOcrTableBean;
import com.garteto.wm_common.helper.OutsideServerSetting;
import com.garteto.wm_common.tencent.common.Credential;
import com.garteto.wm_common.tencent.common.OcrClient;
import com.garteto.wm_common.tencent.common.TableOCRRequest;
import com.garteto.wm_common.tencent.common.exception.TencentCloudSDKException;
import com.garteto.wm_common.tencent.common.profile.ClientProfile;
import com.garteto.wm_common.tencent.common.profile.HttpProfile;
import com.garteto.wm_common.utils.Base64Helper;
import com.obmeren.lib_base.util.TrackExceptionUtil;
import com.wm.common.CommonConfig;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds the two recognition paths as nested classes; they share only the e logger and
 * mergeSheetBeans.
 */
public class ExcelRecognize {
    private static final String TAG = "ExcelRecognize";

    /**
     * Writes to Log.e only while CommonConfig's isDebug flag is set. Messages longer than 2048
     * characters are written as consecutive pieces, so a 5000-character message becomes entries of
     * 2048, 2048 and 904 characters.
     */
    public static void e(String msg) {
        if (CommonConfig.getInstance().isDebug) {
            // 日志过长时分段输出
            if (msg.length() <= 2048) {
                Log.e(TAG, msg);
            } else {
                // msg is cut down to its remainder on each pass, so the loop stops once 2048 or
                // fewer characters are left, and the call after the loop writes that tail.
                while (msg.length() > 2048) {
                    String logContent = msg.substring(0, 2048);
                    msg = msg.substring(2048);
                    Log.e(TAG, logContent);
                }
                Log.e(TAG, msg);
            }
        }
    }

    /**
     * The public method parses the JSON reply into sheets, and the private overload of the same
     * name performs the blocking OCR call that produces that JSON.
     */
    public static final class TENCENT {

        /**
         * Returns null when the reply parses to no bean or has no Response, an empty ExcelBean
         * when no detections came back, and otherwise sheets built per detection, collapsed into
         * one when there is more than one. Any failure, including a NullPointerException from a
         * missing grid coordinate, is logged and rethrown unchanged.
         */
        public static ExcelBean recognizeImageTable(Bitmap bitmap, boolean editor) throws Throwable {
            try {
                // The encoded text is passed with quality 100 and embedded directly in the request
                // body by the private overload.
                String base64 = Base64Helper.bitmapToBase64(bitmap, 100);
                String json = recognizeImageTable(base64, editor);
                TencentOcrTableBean tencentOcrTableBean = GsonUtils.fromJson(json, TencentOcrTableBean.class);
                if (tencentOcrTableBean == null) {
                    return null;
                }

                TencentOcrTableBean.ResponseBean response = tencentOcrTableBean.getResponse();//返回的内容
                if (response == null) {
                    return null;
                }
                List<TencentOcrTableBean.ResponseBean.TableDetectionsBean> tableDetections = response.getTableDetections();
                // A missing or empty detection list is not treated as an error: the caller gets a
                // bean with no sheets rather than null.
                if (tableDetections == null || tableDetections.size() <= 0) {
                    return new ExcelBean();
                }
                int sheetSize = tableDetections.size();
                e("sheetSize ==> " + sheetSize);
                ExcelBean excelBean = new ExcelBean();

                // The detection index becomes the sort index of every sheet it yields, so
                // mergeSheetBeans later keeps detections in reply order.
                for (int sheet = 0; sheet < sheetSize; sheet++) {
                    TencentOcrTableBean.ResponseBean.TableDetectionsBean tableDetectionsBean = tableDetections.get(sheet);
                    Integer type = tableDetectionsBean.getType();//数据类型
                    e("sheet ==> " + sheet);
                    e("type ==> " + type);
                    boolean tableTitleBool = false;
                    List<TencentOcrTableBean.ResponseBean.TableDetectionsBean.TableTitle> tableTitleList = tableDetectionsBean.getTitles();
                    if (tableTitleList == null) {
                        tableTitleBool = false;
                    } else if (tableTitleList.size() <= 0) {
                        tableTitleBool = false;
                    } else {
                        tableTitleBool = true;
                    }

                    if (tableTitleBool) {
                        // Title fragments are concatenated with no separator; null entries are
                        // skipped and empty texts contribute nothing.
                        StringBuffer tableTitle = new StringBuffer();
                        for (TencentOcrTableBean.ResponseBean.TableDetectionsBean.TableTitle title : tableTitleList) {
                            if (title == null) {
                                continue;
                            }
                            String text = title.getText();
                            if (!TextUtils.isEmpty(text)) {
                                tableTitle.append(text);
                            } else {
                                tableTitle.append("");
                            }
                        }
                        e("tableTitle ==> " + tableTitle.toString());
                        List<SheetBean.CellInfoBean> cellInfoBeans = new ArrayList<>();
                        // The joined title becomes the only cell, at row 0 and column 0, of a 1x1
                        // sheet. It shares the detection's sort index with the data sheet added
                        // after it, and because Collections.sort is stable the title stays above
                        // its table after merging.
                        SheetBean.CellInfoBean cellInfoBean = new SheetBean.CellInfoBean(0, 0, 0, 0, tableTitle.toString());
                        cellInfoBeans.add(cellInfoBean);

                        SheetBean titleSheetBean = new SheetBean();
                        titleSheetBean.setSheetName("title" + sheet);
                        titleSheetBean.setCellSize(new CellSize(1, 1));
                        titleSheetBean.setSortIndex(sheet);
                        titleSheetBean.setCellInfoBeans(cellInfoBeans);
                        excelBean.addSheet(titleSheetBean);
                    }

                    List<TencentOcrTableBean.ResponseBean.TableDetectionsBean.CellsBean> cellsBeans = tableDetectionsBean.getCells();

                    SheetBean sheetBean = new SheetBean();
                    sheetBean.setSheetName("sheet" + sheet);
                    // type picks the layout: 0 lists each cell as its own row in one column, 1 and
                    // 2 use the reported grid positions, and null falls back to the one-column
                    // layout. Any other value adds no data sheet for that detection.
                    if (type != null) {
                        if (type == 0) { //非表格文本
                            e("非表格文本 ==> ");
                            if (cellsBeans != null && cellsBeans.size() > 0) {
                                int cellsBeansSize = cellsBeans.size();
                                List<SheetBean.CellInfoBean> cellInfoBeans = new ArrayList<>();
                                for (int cell = 0; cell < cellsBeansSize; cell++) {
                                    TencentOcrTableBean.ResponseBean.TableDetectionsBean.CellsBean cellsBean = cellsBeans.get(cell);
                                    String text = cellsBean.getText();
                                    // Cell k is placed at row k, column 0, so a detection with
                                    // three cells gives a sheet 1 column wide and 3 rows high.
                                    SheetBean.CellInfoBean cellInfoBean = new SheetBean.CellInfoBean(cell, 0, cell, 0, text == null ? "" : text);
                                    e("cellInfoBean ==> " + cellInfoBean.toString());
                                    cellInfoBeans.add(cellInfoBean);
                                }
                                // CellSize takes the column count first and the row count second,
                                // matching how mergeSheetBeans reads X as columns and Y as rows.
                                sheetBean.setCellSize(new CellSize(1, cellInfoBeans.size()));
                                sheetBean.setCellInfoBeans(cellInfoBeans);
                                sheetBean.setSortIndex(sheet);
                                excelBean.addSheet(sheetBean);
                            }
                        }
                        if (type == 1) { //有线表格
                            e("有线表格 ==> ");
                            if (cellsBeans != null && cellsBeans.size() > 0) {
                                int cellsBeansSize = cellsBeans.size();
                                List<SheetBean.CellInfoBean> cellInfoBeans = new ArrayList<>();
                                int maxCell = 0;
                                int maxRow = 0;
                                for (int cell = 0; cell < cellsBeansSize; cell++) {
                                    TencentOcrTableBean.ResponseBean.TableDetectionsBean.CellsBean cellsBean = cellsBeans.get(cell);
                                    cellsBean.getType();
                                    String text = cellsBean.getText();
                                    Integer row_tl = cellsBean.getRowTl();
                                    Integer col_tl = cellsBean.getColTl();
                                    Integer row_br = cellsBean.getRowBr();
                                    Integer col_br = cellsBean.getColBr();
                                    // Bottom-right indices are treated as exclusive: ends are
                                    // stored as RowBr - 1 and ColBr - 1, and the largest
                                    // bottom-right value seen becomes the column or row count. A
                                    // cell with ColTl 0 and ColBr 2 spans columns 0 to 1, and if
                                    // it is the widest, the sheet gets 2 columns. The Integer
                                    // values are unboxed, so a null coordinate throws.
                                    maxCell = Math.max(maxCell, Math.max(col_tl, col_br));//返回这些值中最大的一个
                                    maxRow = Math.max(maxRow, Math.max(row_tl, row_br));

                                    SheetBean.CellInfoBean cellInfoBean = new SheetBean.CellInfoBean(
                                            row_tl, col_tl, row_br - 1, col_br - 1, text == null ? "" : text);
                                    e("cellInfoBean ==> " + cellInfoBean.toString());
                                    cellInfoBeans.add(cellInfoBean);
                                }
                                sheetBean.setCellSize(new CellSize(maxCell, maxRow));
                                sheetBean.setCellInfoBeans(cellInfoBeans);
                                sheetBean.setSortIndex(sheet);
                                excelBean.addSheet(sheetBean);
                            }
                        }
                        // Handled the same way as type 1, including the exclusive bottom-right
                        // indices and the size taken from the largest index.
                        if (type == 2) { //无线表格
                            e("无线表格 ==> ");
                            if (cellsBeans != null && cellsBeans.size() > 0) {
                                int cellsBeansSize = cellsBeans.size();
                                List<SheetBean.CellInfoBean> cellInfoBeans = new ArrayList<>();
                                int maxCell = 0;
                                int maxRow = 0;
                                for (int cell = 0; cell < cellsBeansSize; cell++) {
                                    TencentOcrTableBean.ResponseBean.TableDetectionsBean.CellsBean cellsBean = cellsBeans.get(cell);
                                    cellsBean.getType();
                                    String text = cellsBean.getText();
                                    Integer row_tl = cellsBean.getRowTl();
                                    Integer col_tl = cellsBean.getColTl();
                                    Integer row_br = cellsBean.getRowBr();
                                    Integer col_br = cellsBean.getColBr();
                                    maxCell = Math.max(maxCell, Math.max(col_tl, col_br));
                                    maxRow = Math.max(maxRow, Math.max(row_tl, row_br));

                                    SheetBean.CellInfoBean cellInfoBean = new SheetBean.CellInfoBean(
                                            row_tl, col_tl, row_br - 1, col_br - 1, text == null ? "" : text);
                                    e("cellInfoBean ==> " + cellInfoBean.toString());
                                    cellInfoBeans.add(cellInfoBean);
                                }
                                sheetBean.setCellSize(new CellSize(maxCell, maxRow));
                                sheetBean.setCellInfoBeans(cellInfoBeans);
                                sheetBean.setSortIndex(sheet);
                                excelBean.addSheet(sheetBean);
                            }
                        }
                    } else {
                        // With no type, the cells are laid out as a single column, one cell per
                        // row, the same as type 0.
                        e("null取不到有效值 ==> ");
                        if (cellsBeans != null && cellsBeans.size() > 0) {
                            int cellsBeansSize = cellsBeans.size();
                            List<SheetBean.CellInfoBean> cellInfoBeans = new ArrayList<>();
                            for (int cell = 0; cell < cellsBeansSize; cell++) {
                                TencentOcrTableBean.ResponseBean.TableDetectionsBean.CellsBean cellsBean = cellsBeans.get(cell);
                                String text = cellsBean.getText();
                                SheetBean.CellInfoBean cellInfoBean = new SheetBean.CellInfoBean(cell, 0, cell, 0, text == null ? "" : text);
                                e("cellInfoBean ==> " + cellInfoBean.toString());
                                cellInfoBeans.add(cellInfoBean);
                            }
                            sheetBean.setCellSize(new CellSize(1, cellInfoBeans.size()));
                            sheetBean.setCellInfoBeans(cellInfoBeans);
                            sheetBean.setSortIndex(sheet);
                            excelBean.addSheet(sheetBean);
                        }
                    }
                }

                // Titles or several detections give several sheets, which are stacked into one; a
                // single sheet is returned as it is.
                if (excelBean.getSheetSize() > 1) {
                    mergeSheetBeans(excelBean);
                }
                return excelBean;

            } catch (Throwable throwable) {
                e("recognizeImageTable throwable ==> " + throwable.getMessage());
                throw throwable;
            }
        }

        /**
         * Wraps the base64 text in a one-field JSON body by string concatenation, sends it through
         * the SDK client for the ap-shanghai region and returns the raw JSON reply, passing the
         * editor flag straight to tableOCR. SDK failures surface as TencentCloudSDKException to
         * the public method, which logs and rethrows them.
         */
        private static String recognizeImageTable(String base64, boolean editor) throws TencentCloudSDKException {
            String json = "{\"ImageBase64\":\"" + base64 + "\"}";
            Credential cred = new Credential("YOUR_SECRET_ID",
                    "YOUR_SECRET_KEY");
            HttpProfile httpProfile = new HttpProfile();
            httpProfile.setEndpoint("ocr.tencentcloudapi.com");
            // 实例化一个client选项，可选的，没有特殊需求可以跳过
            ClientProfile clientProfile = new ClientProfile();
            clientProfile.setHttpProfile(httpProfile);
            // 实例化要请求产品的client对象,clientProfile是可选的
            OcrClient client = new OcrClient(cred, "ap-shanghai", clientProfile);
            TableOCRRequest req = TableOCRRequest.fromJsonString(json, TableOCRRequest.class);
            return client.tableOCR(req, editor);
        }
    }

    /**
     * The public method parses the reply of the handwriting OCR endpoint; the private helpers
     * build the request, send it, and turn table information into sheets.
     */
    public static final class ALI {

        /**
         * Has three outcomes when the reply parses: table info present leads to
         * fillSheetsFromPrism; words without tables give one column with a word per row; no words
         * give one sheet holding a single empty cell. Table info is examined only when the word
         * list is non-empty. A failure is logged and rethrown.
         */
        public static ExcelBean recognizeImageTable(Bitmap bitmap) throws Throwable {
            try {
                String base64 = Base64Helper.bitmapToBase64(bitmap, 100);
                String json = recognizeImageTable(base64);
                AliOcrTableBean ocrTableBean = GsonUtils.fromJson(json, AliOcrTableBean.class);
                if (ocrTableBean == null) return null;
                ExcelBean excelBean = new ExcelBean();
                if (ocrTableBean.getPrismWordsinfo() != null && ocrTableBean.getPrismWordsinfo().size() > 0) {
                    List<AliOcrTableBean.PrismWordsInfoBean> prismWordsInfoList = ocrTableBean.getPrismWordsinfo();
                    List<AliOcrTableBean.PrismTablesInfoBean> prismTablesInfoList = ocrTableBean.getPrismTablesinfo();
                    if (prismTablesInfoList != null && prismTablesInfoList.size() > 0) {
                        fillSheetsFromPrism(excelBean, ocrTableBean);
                    } else {
                        int infoSize = prismWordsInfoList.size();
                        List<SheetBean.CellInfoBean> cellInfoBeans = new ArrayList<>();
                        SheetBean sheetBean = new SheetBean();
                        for (int prism = 0; prism < infoSize; prism++) {
                            AliOcrTableBean.PrismWordsInfoBean prismWordsInfoBean = prismWordsInfoList.get(prism);
                            String word = prismWordsInfoBean.getWord();
                            // Word k goes to row k of column 0. This branch adds exactly one sheet
                            // and never merges, so the sort index of -1 has no effect on ordering.
                            SheetBean.CellInfoBean cellInfoBean = new SheetBean.CellInfoBean(prism, 0, prism, 0, word);
                            cellInfoBeans.add(cellInfoBean);
                        }
                        CellSize cellSize = new CellSize(1, infoSize);
                        sheetBean.setSheetName("sheet");
                        sheetBean.setSortIndex(-1);
                        sheetBean.setCellSize(cellSize);
                        sheetBean.setCellInfoBeans(cellInfoBeans);
                        excelBean.addSheet(sheetBean);
                    }
                } else {
                    List<SheetBean.CellInfoBean> cellInfoBeans = new ArrayList<>();
                    SheetBean sheetBean = new SheetBean();
                    SheetBean.CellInfoBean cellInfoBean = new SheetBean.CellInfoBean(0, 0, 0, 0, "");
                    cellInfoBeans.add(cellInfoBean);
                    CellSize cellSize = new CellSize(1, 1);
                    sheetBean.setSheetName("sheet");
                    sheetBean.setSortIndex(-1);
                    sheetBean.setCellSize(cellSize);
                    sheetBean.setCellInfoBeans(cellInfoBeans);
                    excelBean.addSheet(sheetBean);
                }
                return excelBean;
            } catch (Throwable throwable) {
                e("recognizeImageTable ==> " + throwable.getMessage());
                throw throwable;
            }
        }

        /**
         * Asks for table marking and turns off probabilities, character info, rotation and page
         * sorting. The flags are sent as the strings "true" and "false" rather than JSON booleans.
         * Returns the raw response text, or null when building or sending fails.
         */
        private static String recognizeImageTable(String base64) {
            String host = "https://shouxiegen.market.alicloudapi.com";
            String path = "/ocrservice/shouxie";
            String appcode = "YOUR_ALI_APPCODE";
            Map<String, String> headers = new HashMap<>();
            //最后在header中的格式(中间是英文空格)为Authorization:APPCODE <appcode>
            headers.put("Authorization", "APPCODE " + appcode);
            headers.put("Content-Type", "application/json; charset=UTF-8");
            //根据API的要求，定义相对应的Content-Type

            JSONObject jsonBody = new JSONObject();
            String responseJson = null;
            try {
                jsonBody.put("img", base64);//图
                jsonBody.put("prob", String.valueOf(false));//是否返回文字区域的概率
                jsonBody.put("charInfo", String.valueOf(false));//是否返回单字信息及其所在位置
                jsonBody.put("rotate", String.valueOf(false));//是否输出文字旋转角度
                jsonBody.put("table", String.valueOf(true));//标记表格内文字
                jsonBody.put("sortPage", String.valueOf(false));//按页面布局从左至右顺序输出Words节点信息。

                String querys = jsonBody.toString();
                // post catches its own exceptions and returns null, so this catch covers building
                // the JSON and the OutsideServerSetting.url call.
                responseJson = post(OutsideServerSetting.url(host + path), headers, querys);
            } catch (Exception e) {
                e.printStackTrace();
                TrackExceptionUtil.track(TrackExceptionUtil.Param1Type.ali_duguang_shouxie, "", e.getMessage());
                return null;
            }
            try {
                // Every reply, successful or not, is reported to TrackExceptionUtil with its
                // error_code and error_msg; optString gives empty strings when those fields are
                // absent. A parse failure here is ignored, so the raw text is still returned.
                JSONObject jsonObject = new JSONObject(responseJson);
                String error_code = jsonObject.optString("error_code");
                String error_msg = jsonObject.optString("error_msg");
                TrackExceptionUtil.track(TrackExceptionUtil.Param1Type.ali_duguang_shouxie, error_code, error_msg);
            } catch (Exception e) {
            }
            return responseJson;
        }

        //封装post请求
        private static String post(String httpsUrl, Map<String, String> headers, String jsonBody) {
            // Sends jsonBody as UTF-8 with 60-second connect and read timeouts and returns the
            // body only for HTTP 200; any exception is printed and gives null. HttpURLConnection
            // throws from getInputStream on error statuses, so non-200 replies normally end in the
            // catch block rather than the else branch.
            String result = null;
            HttpURLConnection httpsURLConnection = null;
            BufferedReader reader = null;
            try {
                URL url = new URL(httpsUrl);
                httpsURLConnection = (HttpURLConnection) url.openConnection();
                httpsURLConnection.setConnectTimeout(60000);
                httpsURLConnection.setReadTimeout(60000);
                httpsURLConnection.setRequestMethod("POST");
                httpsURLConnection.setDoOutput(true);
                httpsURLConnection.setDoInput(true);
                httpsURLConnection.setUseCaches(false);

                // Caller headers are added first; request properties with the same key are added
                // alongside, not replaced.
                if (headers != null) {
                    for (String key : headers.keySet()) {
                        httpsURLConnection.addRequestProperty(key, headers.get(key));
                    }

                }
                httpsURLConnection.addRequestProperty("Content-Type", "application/json;charset=utf-8");
                // Closing the writer completes the request body before the response is read.
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(httpsURLConnection.getOutputStream(), StandardCharsets.UTF_8));
                writer.write(jsonBody);
                writer.close();

                InputStream inputStream = httpsURLConnection.getInputStream();
                reader = new BufferedReader(new InputStreamReader(inputStream));
                String line;
                StringBuilder resultBuilder = new StringBuilder();
                // readLine drops line breaks, so a multi-line body comes back joined on one line,
                // which does not affect JSON parsing.
                while ((line = reader.readLine()) != null) {
                    resultBuilder.append(line);
                }
                int responseCode = httpsURLConnection.getResponseCode();
                if (responseCode == 200) {
                    result = resultBuilder.toString();
                } else {
                    result = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The reader and the connection are released on both the success and the failure
                // paths.
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (httpsURLConnection != null) {
                    httpsURLConnection.disconnect();
                }
            }
            return result;
        }

        /**
         * Rebuilds sheets in three passes. The first finds a bounding rectangle for each table
         * from its cells' corner points. The second finds a bounding box for each word. The third
         * walks the words in reply order. It creates one sheet per table when that table's first
         * word appears and collects free-standing words into word sheets. Words with no table id
         * that still fall inside or close to a table rectangle are dropped, because the table's
         * own cell grid already carries the text. Expects the table list and each table's cell
         * list to be non-null.
         */
        private static void fillSheetsFromPrism(ExcelBean excelBean, AliOcrTableBean ocrTableBean) {
            List<AliOcrTableBean.PrismWordsInfoBean> prismWordsInfoList = ocrTableBean.getPrismWordsinfo();
            List<AliOcrTableBean.PrismTablesInfoBean> prismTablesInfoList = ocrTableBean.getPrismTablesinfo();
            int tableSize = prismTablesInfoList.size();
            e("tableSize ==> " + tableSize);
            List<Rect> tableRectList = new ArrayList<>();
            for (int table = 0; table < tableSize; table++) {
                List<AliOcrTableBean.PrismTablesInfoBean.CellInfosBean> cellInfosBeans = prismTablesInfoList.get(table).getCellInfos();
                int cellInfosSize = cellInfosBeans.size();
                e("cellInfosSize ==> " + cellInfosSize);
                Rect tableRect = new Rect();
                // Starting from the image width and height and from zero lets min and max shrink
                // to the corners. A table with no four-point cell keeps (width, height, 0, 0), an
                // empty rectangle that Rect.contains never matches.
                int left = ocrTableBean.getWidth();
                int top = ocrTableBean.getHeight();
                int right = 0;
                int bottom = 0;
                for (int cellInfos = 0; cellInfos < cellInfosSize; cellInfos++) {
                    List<AliOcrTableBean.PrismTablesInfoBean.CellInfosBean.PosBean> posBeanList = cellInfosBeans.get(cellInfos).getPos();
                    // Only cells reported with exactly four corner points count toward the table
                    // rectangle.
                    if (posBeanList != null && posBeanList.size() == 4) {
                        AliOcrTableBean.PrismTablesInfoBean.CellInfosBean.PosBean cellInfosBeanPos0 = posBeanList.get(0);
                        AliOcrTableBean.PrismTablesInfoBean.CellInfosBean.PosBean cellInfosBeanPos1 = posBeanList.get(1);
                        AliOcrTableBean.PrismTablesInfoBean.CellInfosBean.PosBean cellInfosBeanPos2 = posBeanList.get(2);
                        AliOcrTableBean.PrismTablesInfoBean.CellInfosBean.PosBean cellInfosBeanPos3 = posBeanList.get(3);
                        left = Math.min(left, Math.min(Math.min(cellInfosBeanPos0.getX(), cellInfosBeanPos1.getX()), Math.min(cellInfosBeanPos2.getX(), cellInfosBeanPos3.getX())));
                        top = Math.min(top, Math.min(Math.min(cellInfosBeanPos0.getY(), cellInfosBeanPos1.getY()), Math.min(cellInfosBeanPos2.getY(), cellInfosBeanPos3.getY())));
                        right = Math.max(right, Math.max(Math.max(cellInfosBeanPos0.getX(), cellInfosBeanPos1.getX()), Math.max(cellInfosBeanPos2.getX(), cellInfosBeanPos3.getX())));
                        bottom = Math.max(bottom, Math.max(Math.max(cellInfosBeanPos0.getY(), cellInfosBeanPos1.getY()), Math.max(cellInfosBeanPos2.getY(), cellInfosBeanPos3.getY())));
                    }
                }
                tableRect.set(left, top, right, bottom);
                tableRectList.add(tableRect);
            }
            int infoSize = prismWordsInfoList.size();
            List<AliSingleCellInfo> aliSingleCellInfoList = new ArrayList<>();//解析每个单元格的坐标，将解析结果保存起来
            for (int prism = 0; prism < infoSize; prism++) {
                AliOcrTableBean.PrismWordsInfoBean prismWordsInfoBean = prismWordsInfoList.get(prism);
                String word = prismWordsInfoBean.getWord();
                Integer tableId = prismWordsInfoBean.getTableId();
                Integer tableCellId = prismWordsInfoBean.getTableCellId();
                AliSingleCellInfo aliSingleCellInfo = new AliSingleCellInfo(word, tableId, tableCellId);
                List<AliOcrTableBean.PrismWordsInfoBean.PosBean> posBeanList = prismWordsInfoBean.getPos();
                // Words without exactly four points keep whatever bounds AliSingleCellInfo starts
                // with, because nothing is set for them here.
                if (posBeanList != null && posBeanList.size() == 4) {

                    AliOcrTableBean.PrismWordsInfoBean.PosBean prismWordsInfoBeanPos0 = posBeanList.get(0);
                    AliOcrTableBean.PrismWordsInfoBean.PosBean prismWordsInfoBeanPos1 = posBeanList.get(1);
                    AliOcrTableBean.PrismWordsInfoBean.PosBean prismWordsInfoBeanPos2 = posBeanList.get(2);
                    AliOcrTableBean.PrismWordsInfoBean.PosBean prismWordsInfoBeanPos3 = posBeanList.get(3);

                    // Corners are paired as top-left, top-right, bottom-right, bottom-left. Points
                    // (10,20), (50,22), (52,40) and (9,38) give left 9, top 20, right 52 and
                    // bottom 40.
                    int left = Math.min(prismWordsInfoBeanPos0.getX(), prismWordsInfoBeanPos3.getX());
                    int top = Math.min(prismWordsInfoBeanPos0.getY(), prismWordsInfoBeanPos1.getY());
                    int right = Math.max(prismWordsInfoBeanPos1.getX(), prismWordsInfoBeanPos2.getX());
                    int bottom = Math.max(prismWordsInfoBeanPos3.getY(), prismWordsInfoBeanPos2.getY());

                    aliSingleCellInfo.setLeft(left);
                    aliSingleCellInfo.setTop(top);
                    aliSingleCellInfo.setRight(right);
                    aliSingleCellInfo.setBottom(bottom);
                }
                aliSingleCellInfoList.add(aliSingleCellInfo);
                e("wordInfo ==> " + aliSingleCellInfo.toString());
            }

            List<SheetBean> sheetBeanList = new ArrayList<>();
            // sbStrings holds the running text of the current word sheet, and sheetIndex counts
            // the in-table words seen so far.
            StringBuffer sbStrings = new StringBuffer();
            int sheetIndex = 0;

            for (int info = 0; info < infoSize; info++) {
                AliSingleCellInfo aliSingleCellInfo = aliSingleCellInfoList.get(info);
                Integer tableId = aliSingleCellInfo.getTableId();//所属表格的Id
                Integer tableCellId = aliSingleCellInfo.getTableCellId();
                e("表格 ==> tableId = " + tableId + ", tableCellId = " + tableCellId);
                if (tableId != null && tableCellId != null) {
                    // Out-of-table words that fall between the same two in-table words share the
                    // name "words" plus sheetIndex, so they go into the same word sheet.
                    sheetIndex++;
                    e("在表格内 ==> " + info + " --> " + aliSingleCellInfo.toString());
                    SheetBean sheetBean = new SheetBean();
                    sheetBean.setSheetName("sheet" + tableId);
                    // The sort index is the position of the word, so merging orders sheets by
                    // where their first word appears in the reply.
                    sheetBean.setSortIndex(info);
                    e("tableId ==> " + tableId);
                    e("tableCellId ==> " + tableCellId);
                    // Whether this table's sheet already exists is decided by SheetBean.equals
                    // against the collected sheets. A new sheet is filled from the table's cell
                    // grid, not from the words, and tableId is used as an index, so it must be
                    // within the table list.
                    if (!sheetBeanList.contains(sheetBean)) {
                        e("在表格内 ====================================================================================> " + info);
                        List<AliOcrTableBean.PrismTablesInfoBean.CellInfosBean> cellInfosBeans = prismTablesInfoList.get(tableId).getCellInfos();
                        List<SheetBean.CellInfoBean> cellInfoBeans = new ArrayList<>();
                        int cellSize = 1;
                        int rowSize = 1;
                        for (AliOcrTableBean.PrismTablesInfoBean.CellInfosBean cBean : cellInfosBeans) {
                            Integer ysc = cBean.getYsc();
                            Integer yec = cBean.getYec();
                            Integer xsc = cBean.getXsc();
                            Integer xec = cBean.getXec();
                            // Ends are inclusive here, so a count is the highest index plus one:
                            // cells reaching xec 3 give 4 columns. Counts start at 1, so an empty
                            // cell list still gives a 1x1 size.
                            cellSize = Math.max(cellSize, Math.max(xsc + 1, xec + 1));
                            rowSize = Math.max(rowSize, Math.max(ysc + 1, yec + 1));
                            SheetBean.CellInfoBean cellInfoBean = new SheetBean.CellInfoBean(ysc, xsc, yec, xec, cBean.getWord());
                            cellInfoBeans.add(cellInfoBean);
                        }
                        CellSize cSize = new CellSize(cellSize, rowSize);
                        e("在表格内 cellSize ==>  " + cSize.toString());
                        sheetBean.setCellInfoBeans(cellInfoBeans);
                        sheetBean.setCellSize(cSize);
                        sheetBeanList.add(sheetBean);
                    }
                } else {//在表格外
                    e("在表格外 ==> " + info + " --> " + aliSingleCellInfo.toString());
                    int left = aliSingleCellInfo.getLeft();
                    int top = aliSingleCellInfo.getTop();
                    int right = aliSingleCellInfo.getRight();
                    int bottom = aliSingleCellInfo.getBottom();

                    //判断文字是否落在某个表格区域内
                    boolean inTable = false;
                    // A word counts as inside a table if a rectangle fully contains it, or if it
                    // overlaps one edge by more than 60 units in image coordinates while lying
                    // within the table along the other axis. With table (100,100,500,400), a word
                    // at (120,300,300,420) is kept inside because 400 - 60 = 340 > 300, while one
                    // at (120,380,300,420) is not.
                    for (Rect rect : tableRectList) {
                        e("tableRect " + rect.toString());
                        //完全包含
                        if (rect.contains(left, top, right, bottom)) {
                            inTable = true;
                            break;
                        }
                        //偏差矫正
                        if (rect.left <= left && rect.right >= right && rect.top <= top && (rect.bottom - 60) > top) {
                            inTable = true;
                            break;
                        }
                        // The word lies within the table horizontally, starts at or above the
                        // table's top edge and ends more than 60 below it.
                        if (rect.left <= left && rect.right >= right && (rect.top) >= top && (rect.top + 60) < bottom) {
                            inTable = true;
                            break;
                        }
                        // The word lies within the table vertically, does not start past its right
                        // edge and ends more than 60 right of its left edge.
                        if ((rect.top) <= top && (rect.bottom) >= bottom && rect.right >= left && (rect.left + 60) < right) {
                            inTable = true;
                            break;
                        }
                        // The word lies within the table vertically, does not end before its left
                        // edge and starts more than 60 left of its right edge.
                        if ((rect.top) <= top && (rect.bottom) >= bottom && rect.left <= right && (rect.right - 60) > left) {
                            inTable = true;
                            break;
                        }
                    }

                    if (!inTable) {
                        SheetBean sheetBean = new SheetBean();
                        sheetBean.setSheetName("words" + sheetIndex);
                        sheetBean.setSortIndex(info);
                        SheetBean.CellInfoBean cellInfoBean = new SheetBean.CellInfoBean(0, 0, 0, 0, "");
                        // If an equal sheet is already listed, the word is appended to the running
                        // text and another cell at (0,0) holding all the text so far is added.
                        // Otherwise the buffer is reset and the word starts a new 1x1 sheet.
                        if (sheetBeanList.contains(sheetBean)) {//如果有它，则拼接单元格内容
                            sbStrings.append(aliSingleCellInfo.getWord());
                            cellInfoBean.setCellValue(sbStrings.toString());
                            sheetBeanList.get(sheetBeanList.indexOf(sheetBean)).getCellInfoBeans().add(cellInfoBean);
                        } else {//如果没有它，则重新添加对象
                            sbStrings.delete(0, sbStrings.length());
                            List<SheetBean.CellInfoBean> cellInfoBeans = new ArrayList<>();
                            CellSize cellSize = new CellSize(1, 1);
                            sbStrings.append(aliSingleCellInfo.getWord());
                            cellInfoBean.setCellValue(sbStrings.toString());
                            cellInfoBeans.add(cellInfoBean);
                            sheetBean.setCellSize(cellSize);
                            sheetBean.setCellInfoBeans(cellInfoBeans);
                            sheetBeanList.add(sheetBean);
                        }
                    }
                }
            }

            // All table and word sheets are added together and merged into one when there is more
            // than one.
            excelBean.addAllSheet(sheetBeanList);
            e("recognizeImageTable SheetSize ==> " + excelBean.getSheetSize());
            if (excelBean.getSheetSize() > 1) {
                mergeSheetBeans(excelBean);
            }
        }

        /**
         * Builds one sheet per table with a non-empty cell list. It sizes the sheet from the
         * reported XCellSize and YCellSize instead of deriving the size from the cells, and it
         * sets no sort index.
         */
        private static void addTableSheets(ExcelBean excelBean, List<AliOcrTableBean.PrismTablesInfoBean> prismTablesInfoList) {
            int tableSize = prismTablesInfoList.size();
            for (int table = 0; table < tableSize; table++) {
                AliOcrTableBean.PrismTablesInfoBean prismTablesInfoBean = prismTablesInfoList.get(table);
                List<AliOcrTableBean.PrismTablesInfoBean.CellInfosBean> cellInfosBeans = prismTablesInfoBean.getCellInfos();
                if (cellInfosBeans != null && cellInfosBeans.size() > 0) {
                    Integer xCellSize = prismTablesInfoBean.getXCellSize();
                    Integer yCellSize = prismTablesInfoBean.getYCellSize();
                    SheetBean sheetBean = new SheetBean();
                    sheetBean.setSheetName("sheet" + table);
                    CellSize cellSize = new CellSize(xCellSize, yCellSize);
                    sheetBean.setCellSize(cellSize);
                    List<SheetBean.CellInfoBean> cellInfoBeans1 = new ArrayList<>();
                    for (AliOcrTableBean.PrismTablesInfoBean.CellInfosBean cellInfosBean : cellInfosBeans) {
                        Integer ysc = cellInfosBean.getYsc();
                        Integer yec = cellInfosBean.getYec();
                        Integer xsc = cellInfosBean.getXsc();
                        Integer xec = cellInfosBean.getXec();
                        SheetBean.CellInfoBean cellInfoBean1 = new SheetBean.CellInfoBean(ysc, xsc, yec, xec, cellInfosBean.getWord());
                        cellInfoBeans1.add(cellInfoBean1);
                    }
                    sheetBean.setCellInfoBeans(cellInfoBeans1);
                    excelBean.addSheet(sheetBean);
                }
            }
        }
    }

    /**
     * Stacks every sheet into one. The width is the widest sheet's column count and the height is
     * the sum of all row counts. Sheets are ordered by sortIndex, and each sheet's rows are
     * shifted down by the rows of the sheets above it. The cell objects of the input sheets are
     * changed in place, then all sheets in excelBean are replaced by a single sheet named "sheet"
     * with sort index 0.
     */
    private static void mergeSheetBeans(ExcelBean excelBean) {//合并表格
        List<SheetBean> sheetBeans = excelBean.getSheetBeans();
        int sheetCellSize = 0;
        int sheetRowSize = 0;
        for (SheetBean sheetBean : sheetBeans) {
            int cellSize = sheetBean.getCellSize().getXCellSize();
            int rowSize = sheetBean.getCellSize().getYCellSize();
            sheetCellSize = Math.max(sheetCellSize, cellSize);
            sheetRowSize += rowSize;
        }
        List<SheetBean.CellInfoBean> cellInfoBeans = new ArrayList<>();
        // The comparator subtracts sort indices, and Collections.sort is stable, so sheets with
        // equal indices keep the order they were added in.
        Collections.sort(sheetBeans, (sheetBean, t1) -> sheetBean.getSortIndex() - t1.getSortIndex());
        int offset = 0;
        for (int sheet = 0; sheet < sheetBeans.size(); sheet++) {
            SheetBean sheetBean = sheetBeans.get(sheet);
            CellSize cellSize = sheetBean.getCellSize();
            List<SheetBean.CellInfoBean> sheetCellInfoBeans = sheetBean.getCellInfoBeans();
            e(" ==> sheetName " + sheetBean.getSheetName());
            e(" ==> sheetSortIndex " + sheetBean.getSortIndex());
            e(" ==> sheetCellSize " + sheetBean.getCellSize().toString());
            if (sheet > 0) {
                // offset adds up the row counts of the earlier sheets in sorted order: with sheets
                // of 1, 3 and 2 rows, the second is shifted by 1 and the third by 4.
                offset = offset + sheetBeans.get(sheet - 1).getCellSize().getYCellSize();
                for (SheetBean.CellInfoBean cellInfoBean :
                        sheetCellInfoBeans) {
                    int startRow = cellInfoBean.getStartRow();
                    int endRow = cellInfoBean.getEndRow();
                    cellInfoBean.setStartRow(startRow + offset);
                    cellInfoBean.setEndRow(endRow + offset);
                }
            }

            int xCellSize = cellSize.getXCellSize();
            int sheetCellSheetSize = sheetCellInfoBeans.size();
            // Sheets narrower than the widest one are stretched. One column spans all columns, and
            // two columns split the width with the left half taking any odd column. Sheets with
            // three or more columns that are still narrower keep their original columns.
            if (xCellSize < sheetCellSize) {//判断当前表格的列数，是否小于所有表格列数的最大值
                if (xCellSize == 1) {//只有1列时，占满所有列
                    for (int cell = 0; cell < sheetCellSheetSize; cell++) {
                        SheetBean.CellInfoBean cellInfoBean = sheetCellInfoBeans.get(cell);
                        cellInfoBean.setStartCol(0);
                        cellInfoBean.setEndCol(sheetCellSize - 1);
                    }
                } else if (xCellSize == 2) {//有2列时，两列平分所有列
                    // With a width of 5, colSize is 2 and the remainder 1, so cells at even list
                    // positions get columns 0 to 2 and cells at odd positions get columns 3 to 4.
                    // The choice uses the position in the list, not the cell's own start column,
                    // so the cells must be listed left then right for each row.
                    int colSize = sheetCellSize / xCellSize;
                    for (int cell = 0; cell < sheetCellSheetSize; cell++) {
                        int x = cell % xCellSize;
                        if (x == 0) {
                            SheetBean.CellInfoBean cellInfoBean = sheetCellInfoBeans.get(cell);
                            cellInfoBean.setStartCol(0);
                            cellInfoBean.setEndCol(colSize - 1 + sheetCellSize % xCellSize);
                        } else if (x == 1) {
                            SheetBean.CellInfoBean cellInfoBean = sheetCellInfoBeans.get(cell);
                            cellInfoBean.setStartCol(colSize + sheetCellSize % xCellSize);
                            cellInfoBean.setEndCol(sheetCellSize - 1);
                        }
                    }
                }
            }
            cellInfoBeans.addAll(sheetBean.getCellInfoBeans());
        }
        // Clearing happens only after all cells are collected into the new list, so the merged
        // sheet becomes the only sheet left.
        excelBean.clearSheets();
        CellSize cellSize = new CellSize(sheetCellSize, sheetRowSize);
        SheetBean sheetBean = new SheetBean();
        sheetBean.setSheetName("sheet");
        sheetBean.setSortIndex(0);
        sheetBean.setCellSize(cellSize);
        sheetBean.setCellInfoBeans(cellInfoBeans);
        excelBean.addSheet(sheetBean);
    }

    /**
     * Builds cell text from a list of recognised text pieces; it does not depend on either OCR
     * path.
     */
    public static class FourParadigm {
        /**
         * Joins the non-empty entries with line breaks and removes the final one, so ["a", "",
         * "b"] gives "a\nb". A null list, an empty list or a list of only empty entries gives "".
         */
        public static String getCellText(List<String> words) {
            if (words == null || words.size() == 0) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (String text : words) {
                if (!TextUtils.isEmpty(text)) {
                    sb.append(text);
                    sb.append("\n");
                }
            }
            // The check guards deleteCharAt, which would throw on an empty builder when every
            // entry was skipped.
            if (!TextUtils.isEmpty(sb)) {
                // 去掉末尾多余的换行
                sb.deleteCharAt(sb.length() - 1);
            }
            return sb.toString();
        }
    }
}
