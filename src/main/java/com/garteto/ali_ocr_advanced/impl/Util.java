/*
 * Exports table OCR results to an .xlsx workbook with Apache POI. writeExcelTask creates one sheet
 * per table entry. writeSingleSheetToExcel fills a full grid of centred string cells, then merges
 * and labels each recognised cell's span. The workbook is saved under the SD card root with a
 * timestamp file name, and any exception is printed and swallowed.
 */
package com.garteto.ali_ocr_advanced.impl;

import com.garteto.ali_ocr_advanced.bean.CellInfosBean;
import com.garteto.ali_ocr_advanced.bean.OcrAdvancedResponseBean;
import com.garteto.ali_ocr_advanced.bean.PrismTablesInfoBean;
import com.garteto.wm_common.utils.SDCardManager;
import com.obmeren.lib_base.log.L;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

class Util {
    private static void writeExcelTask(OcrAdvancedResponseBean mResponse) {
        try {
            List<PrismTablesInfoBean> prismTablesInfoBeans = mResponse.getPrism_tablesInfo();

            Workbook book = new XSSFWorkbook();
            // Sheets are named sheet0, sheet1 and so on, following the table index.
            for (int sheet = 0, len = prismTablesInfoBeans.size(); sheet < len; sheet++) {
                PrismTablesInfoBean prismTablesInfoBean = prismTablesInfoBeans.get(sheet);
                List<CellInfosBean> cellInfos = prismTablesInfoBean.getCellInfos();

                Integer xCellSize = prismTablesInfoBean.getxCellSize();
                Integer yCellSize = prismTablesInfoBean.getyCellSize();

                writeSingleSheetToExcel(book, sheet, xCellSize, yCellSize, cellInfos);
            }

            // A millisecond timestamp keeps each export under its own file name.
            String file = SDCardManager.getInstance().getPathRoot() + "/" + System.currentTimeMillis() + ".xlsx";
            L.e("Tag", "AliHandwritingWordBeanRequestImpl " + "xlsx:" + file);

            // try-with-resources closes the stream even if the write throws.
            try (FileOutputStream output = new FileOutputStream(file)) {
                book.write(output);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void writeExcel(OcrAdvancedResponseBean mResponse) {
    }

    private static void writeSingleSheetToExcel(Workbook book, int sheet, int xCellSize, int yCellSize, List<CellInfosBean> cellInfos) throws IOException {
        Sheet sheet1 = book.createSheet("sheet" + sheet);

        CellStyle style = book.createCellStyle();
        style.setAlignment(CellStyle.ALIGN_CENTER);
        style.setVerticalAlignment(CellStyle.VERTICAL_CENTER);

        // Pre-creating the whole grid means getRow and getCell below find existing objects for any
        // position inside xCellSize by yCellSize.
        for (int y = 0; y < yCellSize; y++) {
            Row row = sheet1.createRow(y);
            for (int x = 0; x < xCellSize; x++) {
                Cell cell = row.createCell(x);
                cell.setCellType(Cell.CELL_TYPE_STRING);
                cell.setCellStyle(style);
            }
        }

        for (CellInfosBean cellInfo : cellInfos) {
            String word = cellInfo.getWord();
            Integer yec = cellInfo.getYec();
            Integer ysc = cellInfo.getYsc();
            Integer xec = cellInfo.getXec();
            Integer xsc = cellInfo.getXsc();

            // CellRangeAddress takes first row, last row, first column, last column; for example
            // ysc=1, yec=2, xsc=0, xec=0 merges A2:A3.
            CellRangeAddress cellRangeAddress = new CellRangeAddress(ysc, yec, xsc, xec);
            sheet1.addMergedRegion(cellRangeAddress);

            // The word goes into the top-left cell of the merged span, which is the cell Excel
            // displays.
            Row row = sheet1.getRow(ysc);
            Cell cell = row.getCell(xsc);
            cell.setCellValue(word);
        }


    }
}
