/*
 * Builds .xlsx workbooks from recognised tables, and runs table recognition and image
 * classification off the calling thread. Each public method posts its work to ThreadPoolManager
 * and returns a fresh LiveData at once. The worker later posts the result, or null when anything
 * throws, so observers must treat null as failure. generateExcel drives createExcel, which calls
 * createSingleSheet once per sheet. That method first lays out a full grid of empty, centred
 * string cells, then merges each record's range and writes its text into the range's top-left
 * cell.
 */
package com.garteto.scanner.module.form_recognition.utils;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.graphics.Bitmap;

import com.garteto.scanner.module.form_recognition.bean.ExcelBean;
import com.garteto.scanner.module.form_recognition.bean.SheetBean;
import com.garteto.wm_common.utils.ThreadPoolManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.tensorflow.lite.garteto.tensorflow_support.classifier.ImageRecType1Classifier;
import org.tensorflow.lite.garteto.tensorflow_support.util.ImageRecTypeUtil;

public class ExcelUtils {

    /**
     * Builds the whole workbook in memory, then writes it to the file, truncating any existing
     * content. The absolute path it returns is what generateExcel posts. Any failure propagates to
     * the caller.
     */
    private static String createExcel(ExcelBean excelBean, File outputExcelFile) throws Throwable {
        Workbook wb = new XSSFWorkbook();

        int sheetSize = excelBean.getSheetSize();
        for (int i = 0; i < sheetSize; i++) {
            SheetBean sheetBean = excelBean.sheetAt(i);
            createSingleSheet(wb, sheetBean);
        }

        // try-with-resources closes the stream even when write throws.
        try (FileOutputStream out = new FileOutputStream(outputExcelFile)) {
            wb.write(out);
        }

        return outputExcelFile.getAbsolutePath();
    }

    private static void createSingleSheet(Workbook wb, SheetBean sheetBean) throws Throwable {

        // POI rejects a duplicate or invalid sheet name with an exception, which ends the whole
        // export with a null result.
        Sheet sheet = wb.createSheet(sheetBean.getSheetName());

        // One style per sheet, shared by all its cells, rather than one per cell.
        CellStyle cellStyle = wb.createCellStyle();
        cellStyle.setAlignment(CellStyle.ALIGN_CENTER);
        cellStyle.setVerticalAlignment(CellStyle.VERTICAL_CENTER);

        int yCellSize = sheetBean.getCellSize().getYCellSize();
        int xCellSize = sheetBean.getCellSize().getXCellSize();
        // Creating every row and cell up front lets the loop below call getRow and getCell without
        // null checks, as long as each record lies inside the yCellSize by xCellSize grid. A
        // record outside the grid gets null back, and the export fails.
        for (int i = 0; i < yCellSize; i++) {

            Row row = sheet.createRow(i);
            for (int j = 0; j < xCellSize; j++) {
                Cell cell = row.createCell(j);
                cell.setCellType(Cell.CELL_TYPE_STRING);
                cell.setCellStyle(cellStyle);
            }
        }

        List<SheetBean.CellInfoBean> cellInfoBeans = sheetBean.getCellInfoBeans();
        for (SheetBean.CellInfoBean cellInfoBean : cellInfoBeans) {
            String cellValue = cellInfoBean.getCellValue();
            int startRow = cellInfoBean.getStartRow();
            int endRow = cellInfoBean.getEndRow();
            int startCol = cellInfoBean.getStartCol();
            int endCol = cellInfoBean.getEndCol();

            // Arguments go rows first, then columns; both ends are inclusive. A single cell is not
            // merged: POI refuses a merged region of fewer than 2 cells.
            if (startRow != endRow || startCol != endCol) {
                CellRangeAddress cellRangeAddress = new CellRangeAddress(startRow, endRow, startCol, endCol);
                sheet.addMergedRegion(cellRangeAddress);
            }

            // Only the top-left cell gets the text. E.g. rows 1 to 2 and columns 0 to 0 merge
            // A2:A3, and the text goes into A2.
            Row row = sheet.getRow(startRow);
            Cell cell = row.getCell(startCol);
            cell.setCellValue(cellValue);
        }
    }

    /**
     * Returns before the file exists. Observers later get the absolute path, or null after the
     * error is logged through ExcelRecognize.e.
     */
    public static LiveData<String> generateExcel(ExcelBean excelBean, File outputExcelFile) {
        MutableLiveData<String> outputExcelPathLiveData = new MutableLiveData<>();

        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                try {
                    String outputExcelPath = createExcel(excelBean, outputExcelFile);
                    outputExcelPathLiveData.postValue(outputExcelPath);

                } catch (Throwable throwable) {
                    ExcelRecognize.e("generateExcel throwable ==> " + throwable.getMessage());
                    outputExcelPathLiveData.postValue(null);
                }
            }
        });

        return outputExcelPathLiveData;
    }

    /**
     * Posts true when the classifier reports HANDWRITING, false for any other type, and null when
     * classification throws.
     */
    public static LiveData<Boolean> isHandWriting(String imagePath) {
        MutableLiveData<Boolean> result = new MutableLiveData<>();

        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                try {
                    ImageRecType1Classifier.ImageRecType1 imageRecType = ImageRecTypeUtil.syncRecImageType1(imagePath);
                    result.postValue(imageRecType == ImageRecType1Classifier.ImageRecType1.HANDWRITING);
                } catch (Throwable e) {
                    result.postValue(null);
                }
            }
        });

        return result;
    }

    /**
     * Runs ExcelRecognize.ALI.recognizeImageTable on a pool thread and posts its ExcelBean, or
     * null on any Throwable.
     */
    public static class ALI {
        public static LiveData<ExcelBean> recognizeImageTable(Bitmap bitmap) {
            MutableLiveData<ExcelBean> excelBeanMutableLiveData = new MutableLiveData<>();

            ThreadPoolManager.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        ExcelBean excelBean = ExcelRecognize.ALI.recognizeImageTable(bitmap);
                        excelBeanMutableLiveData.postValue(excelBean);
                    } catch (Throwable e) {
                        excelBeanMutableLiveData.postValue(null);
                    }
                }
            });

            return excelBeanMutableLiveData;
        }
    }

    /**
     * Same pattern for ExcelRecognize.TENCENT, with apiV2 passed through unchanged.
     */
    public static class TENCENT {
        public static LiveData<ExcelBean> recognizeImageTable(Bitmap bitmap, boolean apiV2) {
            MutableLiveData<ExcelBean> excelBeanMutableLiveData = new MutableLiveData<>();

            ThreadPoolManager.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        ExcelBean excelBean = ExcelRecognize.TENCENT.recognizeImageTable(bitmap, apiV2);
                        excelBeanMutableLiveData.postValue(excelBean);
                    } catch (Throwable e) {
                        excelBeanMutableLiveData.postValue(null);
                    }
                }
            });

            return excelBeanMutableLiveData;
        }
    }
}
