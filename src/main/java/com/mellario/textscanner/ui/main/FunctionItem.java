/*
 * Holds one function entry for the main grid: an action code, an icon resource id and a display
 * name. It does not change after construction. The adapter compares action codes with the
 * constants below to decide which badges to show.
 */
package com.mellario.textscanner.ui.main;

public class FunctionItem {
    /**
     * The codes are not declared in numeric order, but 0 to 15 and -1 are all distinct, so an
     * equality test on getAction() matches exactly one constant.
     */
    public static final int FUNC_WORD_PREVIEW = 0;
    public static final int FUNC_TPZPDF = 2;
    public static final int FUNC_GSZH = 3;
    public static final int FUNC_PDF_TOOL = 4;
    public static final int FUNC_PLSM = 1;
    public static final int FUNC_PLSB = 5;
    public static final int FUNC_PZST = 6;
    public static final int FUNC_SXSB = 7;
    public static final int FUNC_PZFY = 8;
    public static final int FUNC_ID_PHOTO = 10;
    public static final int FUNC_LZPXF = 9;
    public static final int FUNC_BOOK = 11;
    public static final int FUNC_PDF_ESIGN=12;
    public static final int FUNC_THING_SCAN = 13;
    public static final int FUNC_EXAM_PAPER = 15;
    public static final int FUNC_WEBP_SCAN = 14;
    /**
     * Negative, so it lies outside the range of the real function codes.
     */
    public static final int FUNC_MORE = -1;
    private int action;
    private int funcIconId;
    private String funcName;

    public FunctionItem(int funcAction, int icon, String name) {
        action = funcAction;
        funcIconId = icon;
        funcName = name;
    }

    public int getAction() {
        return action;
    }


    public int getFuncIconId() {
        return funcIconId;
    }


    public String getFuncName() {
        return funcName;
    }

}
