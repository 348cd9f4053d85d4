/*
 * Workbook container holding an ordered list of SheetBean, created empty by the constructor.
 */
package com.garteto.scanner.module.form_recognition.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个包含一个或多个Sheet的Excel类
 */
public class ExcelBean {
    private List<SheetBean> sheetBeans;

    public ExcelBean() {
        sheetBeans = new ArrayList<>();
    }

    /**
     * A null argument is ignored. Otherwise every sheet is appended in order with no duplicate
     * check, unlike addSheet.
     */
    public void addAllSheet(List<SheetBean> sheetBeans) {
        if (sheetBeans == null) {
            return;
        }
        this.sheetBeans.addAll(sheetBeans);
    }

    public void addSheet(SheetBean sheetBean) {
        if (sheetBean == null) {
            return;
        }
        // contains relies on SheetBean.equals, which compares only sheetName. A sheet whose name
        // is already present is therefore dropped, and so is a second sheet with a null name.
        if (sheetBeans.contains(sheetBean)) {
            return;
        }
        sheetBeans.add(sheetBean);
    }

    public void clearSheets() {
        sheetBeans.clear();
    }

    /**
     * Returns the live list, so changes made through it affect this workbook.
     */
    public List<SheetBean> getSheetBeans() {
        return sheetBeans;
    }

    public int getSheetSize() {
        return sheetBeans.size();
    }

    /**
     * Replaces the list outright. Passing null makes the add, clear, size and sheetAt methods
     * throw NullPointerException.
     */
    public void setSheetBeans(List<SheetBean> sheetBeans) {
        this.sheetBeans = sheetBeans;
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to getSheetSize() - 1.
     */
    public SheetBean sheetAt(int index) {
        return sheetBeans.get(index);
    }
}
