package com.quavarix.office.word;

/**
 * Specifies certain elements of table style shall be used for the formatting of the current table.
 */
public class ConditionalFormatting
{
	/**
	 * The twelve flags correspond, in declaration order, to the twelve characters of the
	 * conditional formatting value parsed and produced by this class.
	 */
	private boolean firstRow;
	private boolean lastRow;
	private boolean firstColumn;
	private boolean lastColumn;
	private boolean band1Vertical;
	private boolean band2Vertical;
	private boolean band1Horizontal;
	private boolean band2Horizontal;
	private boolean topRightCornerCell;
	private boolean topLeftCornerCell;
	private boolean bottomRightCornerCell;
	private boolean bottomLeftCornerCell;
	/**
	 * Gets whether the first row of this table is shall be used for the formatting of the current table.
	 * @return True if the first row of this table is shall be used for the formatting of the current table, otherwise false.
	 */
	public boolean isFirstRow()
	{
		return firstRow;
	}
	/**
	 * Gets whether the last row of this table is shall be used for the formatting of the current table.
	 * @return True if the last row of this table is shall be used for the formatting of the current table, otherwise false.
	 */
	public boolean isLastRow()
	{
		return lastRow;
	}
	/**
	 * Gets whether the first column of this table is shall be used for the formatting of the current table.
	 * @return True if the first column of this table is shall be used for the formatting of the current table, otherwise false.
	 */
	public boolean isFirstColumn()
	{
		return firstColumn;
	}
	/**
	 * Gets whether the last column of this table is shall be used for the formatting of the current table.
	 * @return True if the last column of this table is shall be used for the formatting of the current table, otherwise false.
	 */
	public boolean isLastColumn()
	{
		return lastColumn;
	}
	/**
	 * Gets whether the first column band 1 of this table is shall be used for the formatting of the current table.
	 * @return True if the first column band 1 of this table is shall be used for the formatting of the current table, otherwise false.
	 */
	public boolean isBand1Vertical()
	{
		return band1Vertical;
	}
	/**
	 * Gets whether the first column band 2 of this table is shall be used for the formatting of the current table.
	 * @return True if the first column band 2 of this table is shall be used for the formatting of the current table, otherwise false.
	 */
	public boolean isBand2Vertical()
	{
		return band2Vertical;
	}
	/**
	 * Gets whether the first row band 1 of this table is shall be used for the formatting of the current table.
	 * @return True if the first row band 1 of this table is shall be used for the formatting of the current table, otherwise false.
	 */
	public boolean isBand1Horizontal()
	{
		return band1Horizontal;
	}
	/**
	 * Gets whether the first row band 2 of this table is shall be used for the formatting of the current table.
	 * @return True if the first row band 2 of this table is shall be used for the formatting of the current table, otherwise false.
	 */
	public boolean isBand2Horizontal()
	{
		return band2Horizontal;
	}
	/**
	 * Gets whether the top right corner of this table is shall be used for the formatting of the current table.
	 * @return True if the top right corner of this table is shall be used for the formatting of the current table, otherwise false.
	 */
	public boolean isTopRightCornerCell()
	{
		return topRightCornerCell;
	}
	/**
	 * Gets whether the top left corner of this table is shall be used for the formatting of the current table.
	 * @return True if the top left corner of this table is shall be used for the formatting of the current table, otherwise false.
	 */
	public boolean isTopLeftCornerCell()
	{
		return topLeftCornerCell;
	}
	/**
	 * Gets whether the bottom right corner of this table is shall be used for the formatting of the current table.
	 * @return True if the bottom right corner of this table is shall be used for the formatting of the current table, otherwise false.
	 */
	public boolean isBottomRightCornerCell()
	{
		return bottomRightCornerCell;
	}
	/**
	 * Gets whether the bottom left corner of this table is shall be used for the formatting of the current table.
	 * @return True if the bottom left corner of this table is shall be used for the formatting of the current table, otherwise false.
	 */
	public boolean isBottomLeftCornerCell()
	{
		return bottomLeftCornerCell;
	}
	/**
	 * Initializes a new instance of ConditionalFormatting class.
	 */
	public ConditionalFormatting()
	{
	}
	/**
	 * Initializes a new instance of ConditionalFormatting class.
	 * @param val The value of the table's conditional formatting.
	 */
	public ConditionalFormatting(String val)
	{
		// Only a string of exactly 12 characters is decoded. Null or any other length leaves all
		// flags false without error.
		if (val != null)
			if (val.length() == 12)
			{
				// Each position counts as true only when it is '1', so any other character reads
				// as false. For example, "100000000001" sets firstRow and bottomLeftCornerCell.
				if (val.charAt(0) == '1')
					this.firstRow = true;
				if (val.charAt(1) == '1')
					this.lastRow = true;
				if (val.charAt(2) == '1')
					this.firstColumn = true;
				if (val.charAt(3) == '1')
					this.lastColumn = true;
				if (val.charAt(4) == '1')
					this.band1Vertical = true;
				if (val.charAt(5) == '1')
					this.band2Vertical = true;
				if (val.charAt(6) == '1')
					this.band1Horizontal = true;
				if (val.charAt(7) == '1')
					this.band2Horizontal = true;
				if (val.charAt(8) == '1')
					this.topRightCornerCell = true;
				if (val.charAt(9) == '1')
					this.topLeftCornerCell = true;
				if (val.charAt(10) == '1')
					this.bottomRightCornerCell = true;
				if (val.charAt(11) == '1')
					this.bottomLeftCornerCell = true;
			}
	}
	/**
	 * Copies this conditionalFormatting object
	 * @return Returns a deep copy of this conditionalFormatting object.
	 */
	@Override
	public ConditionalFormatting clone()
	{
		// All twelve flags are primitives, so plain assignment yields a fully independent copy.
		ConditionalFormatting c = new ConditionalFormatting();
		c.band1Horizontal = this.band1Horizontal;
		c.band1Vertical = this.band1Vertical;
		c.band2Horizontal = this.band2Horizontal;
		c.band2Vertical = this.band2Vertical;
		c.bottomLeftCornerCell = this.bottomLeftCornerCell;
		c.bottomRightCornerCell = this.bottomRightCornerCell;
		c.firstColumn = this.firstColumn;
		c.firstRow = this.firstRow;
		c.lastColumn = this.lastColumn;
		c.lastRow = this.lastRow;
		c.topLeftCornerCell = this.topLeftCornerCell;
		c.topRightCornerCell = this.topRightCornerCell;
		return c;
	}
	/**
	 * Sets whether the first row band 1 of this table is shall be used for the formatting of the current table.
	 * @param band1Horizontal True if the first row band 1 of this table is shall be used for the formatting of the current table, otherwise false.
	 */
	public void getBand1Horizontal(boolean band1Horizontal)
	{
		// These get-prefixed methods assign the flags that the matching is-prefixed methods
		// return.
		this.band1Horizontal = band1Horizontal;
	}
	/**
	 * Sets whether the first row band 2 of this table is shall be used for the formatting of the current table.
	 * @param band2Horizontal True if the first row band 2 of this table is shall be used for the formatting of the current table, otherwise false.
	 */
	public void getBand2Horizontal(boolean band2Horizontal)
	{
		this.band2Horizontal = band2Horizontal;
	}
	/**
	 * Sets whether the first column band 1 of this table is shall be used for the formatting of the current table.
	 * @param band1Vertical True if the first column band 1 of this table is shall be used for the formatting of the current table, otherwise false.
	 */
	public void getBand1Vertical(boolean band1Vertical)
	{
		this.band1Vertical = band1Vertical;
	}
	/**
	 * Sets whether the first column band 2 of this table is shall be used for the formatting of the current table.
	 * @param band2Vertical True if the first column band 2 of this table is shall be used for the formatting of the current table, otherwise false.
	 */
	public void getBand2Vertical(boolean band2Vertical)
	{
		this.band2Vertical = band2Vertical;
	}
	/**
	 * Sets whether the bottom left corner of this table is shall be used for the formatting of the current table.
	 * @param bottomLeftCornerCell True if the bottom left corner of this table is shall be used for the formatting of the current table, otherwise false.
	 */
	public void getBottomLeftCornerCell(boolean bottomLeftCornerCell)
	{
		this.bottomLeftCornerCell = bottomLeftCornerCell;
	}
	/**
	 * Sets whether the bottom right corner of this table is shall be used for the formatting of the current table.
	 * @param bottomRightCornerCell True if the bottom right corner of this table is shall be used for the formatting of the current table, otherwise false.
	 */
	public void getBottomRightCornerCell(boolean bottomRightCornerCell)
	{
		this.bottomRightCornerCell = bottomRightCornerCell;
	}
	/**
	 * Sets whether the first column of this table is shall be used for the formatting of the current table.
	 * @param firstColumn True if the first column of this table is shall be used for the formatting of the current table, otherwise false.
	 */
	public void getFirstColumn(boolean firstColumn)
	{
		this.firstColumn = firstColumn;
	}
	/**
	 * Sets whether the first row of this table is shall be used for the formatting of the current table.
	 * @param firstRow True if the first row of this table is shall be used for the formatting of the current table, otherwise false.
	 */
	public void getFirstRow(boolean firstRow)
	{
		this.firstRow = firstRow;
	}
	/**
	 * Sets whether the last column of this table is shall be used for the formatting of the current table.
	 * @param lastColumn True if the last column of this table is shall be used for the formatting of the current table, otherwise false.
	 */
	public void getLastColumn(boolean lastColumn)
	{
		this.lastColumn = lastColumn;
	}
	/**
	 * Sets whether the last row of this table is shall be used for the formatting of the current table.
	 * @param lastRow True if the last row of this table is shall be used for the formatting of the current table, otherwise false.
	 */
	public void getLastRow(boolean lastRow)
	{
		this.lastRow = lastRow;
	}
	/**
	 * Sets whether the top left corner of this table is shall be used for the formatting of the current table.
	 * @param topLeftCornerCell True if the top left corner of this table is shall be used for the formatting of the current table, otherwise false.
	 */
	public void getTopLeftCornerCell(boolean topLeftCornerCell)
	{
		this.topLeftCornerCell = topLeftCornerCell;
	}
	/**
	 * Sets whether the top right corner of this table is shall be used for the formatting of the current table.
	 * @param topRightCornerCell True if the top right corner of this table is shall be used for the formatting of the current table, otherwise false.
	 */
	public void getTopRightCornerCell(boolean topRightCornerCell)
	{
		this.topRightCornerCell = topRightCornerCell;
	}
	/**
	 * Generates a Word 2007 WordprocessingML string for this conditionalFormatting object.
	 * @return A Word 2007 WordprocessingML string for this conditionalFormatting object.
	 */
	@Override
	public String toString()
	{
		// Characters are emitted in the same positions the string constructor reads, so new
		// ConditionalFormatting(s).toString() returns s for any 12-character string of '0' and
		// '1'. For example, firstRow plus lastColumn gives "100100000000".
		String val;
		if (this.firstRow)
			val = "1";
		else
			val = "0";
		if (this.lastRow)
			val += "1";
		else
			val += "0";
		if (this.firstColumn)
			val += "1";
		else
			val += "0";
		if (this.lastColumn)
			val += "1";
		else
			val += "0";
		if (this.band1Vertical)
			val += "1";
		else
			val += "0";
		if (this.band2Vertical)
			val += "1";
		else
			val += "0";
		if (this.band1Horizontal)
			val += "1";
		else
			val += "0";
		if (this.band2Horizontal)
			val += "1";
		else
			val += "0";
		if (this.topRightCornerCell)
			val += "1";
		else
			val += "0";
		if (this.topLeftCornerCell)
			val += "1";
		else
			val += "0";
		if (this.bottomRightCornerCell)
			val += "1";
		else
			val += "0";
		if (this.bottomLeftCornerCell)
			val += "1";
		else
			val += "0";
		
		// The result is always exactly 12 characters. It is the bare value, not an XML element.
		return val;
	}
}
