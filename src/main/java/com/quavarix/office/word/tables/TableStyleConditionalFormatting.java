/*
 * Holds the six flags carried in the hex w:val of a w:tblLook element. The string constructor
 * decodes the value by testing and subtracting the flag weights from largest to smallest. toString
 * adds the weights of the set flags back up and writes them as a four-digit hex tblLook element,
 * so reading and writing round-trip through the same weights.
 */
package com.quavarix.office.word.tables;

public class TableStyleConditionalFormatting {

    private boolean doNotApplyColumnBanding;
    private boolean doNotApplyRowBanding;
    private boolean applyLastColumn;
    private boolean applyFirstColumn;
    private boolean applyLastRow;
    private boolean applyFirstRow;

    public TableStyleConditionalFormatting() {
    }

    /**
     * For example, "04A0" parses to 1184. That is at least 1024, so doNotApplyColumnBanding is set
     * and 160 remains; 160 is below 512 and 256; it is at least 128, so applyFirstColumn is set
     * and 32 remains; 32 is below 64; and it is at least 32, so applyFirstRow is set.
     */
    public TableStyleConditionalFormatting(String hex) {

        int integerVal = Integer.parseInt(hex, 16);

        if (integerVal >= 1024) {
            this.doNotApplyColumnBanding = true;
            integerVal = integerVal - 1024;
        }

        if (integerVal >= 512) {
            this.doNotApplyRowBanding = true;
            integerVal = integerVal - 512;
        }

        if (integerVal >= 256) {
            this.applyLastColumn = true;
            integerVal = integerVal - 256;
        }

        if (integerVal >= 128) {
            this.applyFirstColumn = true;
            integerVal = integerVal - 128;
        }

        if (integerVal >= 64) {
            this.applyLastRow = true;
            integerVal = integerVal - 64;
        }
        // No subtraction follows this last test, and any remainder below 32 is discarded, so those
        // low bits are not kept in a round trip through toString.
        if (integerVal >= 32) {
            this.applyFirstRow = true;
        }
    }

    /**
     * Copies all six flags; there is no other state.
     */
    @Override
	public TableStyleConditionalFormatting clone() {
        TableStyleConditionalFormatting copy = new TableStyleConditionalFormatting();
        copy.applyFirstColumn = applyFirstColumn;
        copy.applyFirstRow = applyFirstRow;
        copy.applyLastColumn = applyLastColumn;
        copy.applyLastRow = applyLastRow;
        copy.doNotApplyColumnBanding = doNotApplyColumnBanding;
        copy.doNotApplyRowBanding = doNotApplyRowBanding;
        return copy;
    }

    public boolean isApplyFirstColumn() {
        return applyFirstColumn;
    }

    public boolean isApplyFirstRow() {
        return applyFirstRow;
    }

    public boolean isApplyLastColumn() {
        return applyLastColumn;
    }

    public boolean isApplyLastRow() {
        return applyLastRow;
    }

    public boolean isDoNotApplyColumnBanding() {
        return doNotApplyColumnBanding;
    }

    public boolean isDoNotApplyRowBanding() {
        return doNotApplyRowBanding;
    }

    public void setApplyFirstColumn(boolean applyFirstColumn) {
        this.applyFirstColumn = applyFirstColumn;
    }

    public void setApplyFirstRow(boolean applyFirstRow) {
        this.applyFirstRow = applyFirstRow;
    }

    public void setApplyLastColumn(boolean applyLastColumn) {
        this.applyLastColumn = applyLastColumn;
    }

    public void setApplyLastRow(boolean applyLastRow) {
        this.applyLastRow = applyLastRow;
    }

    public void setDoNotApplyColumnBanding(boolean doNotApplyColumnBanding) {
        this.doNotApplyColumnBanding = doNotApplyColumnBanding;
    }

    public void setDoNotApplyRowBanding(boolean doNotApplyRowBanding) {
        this.doNotApplyRowBanding = doNotApplyRowBanding;
    }

    /**
     * The weights mirror the constructor. With applyFirstRow, applyFirstColumn and
     * doNotApplyColumnBanding set, val is 32 + 128 + 1024 = 1184, and "%04x" formats it as "04a0",
     * in lower case and zero-padded to four digits.
     */
    @Override
    public String toString() {

        int val = 0;

        if (applyFirstRow) {
            val = val + 32;
        }
        if (applyLastRow) {
            val = val + 64;
        }
        if (applyFirstColumn) {
            val = val + 128;
        }
        if (applyLastColumn) {
            val = val + 256;
        }
        if (doNotApplyRowBanding) {
            val = val + 512;
        }
        if (doNotApplyColumnBanding) {
            val = val + 1024;
        }

        String hex = String.format("%04x", val);
        return "<w:tblLook w:val=\"" + hex + "\"/>";
    }
}
