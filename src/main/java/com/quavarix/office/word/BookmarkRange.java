/*
 * Abstract markup range that adds a first and a last table column, both starting at -1, and makes
 * subclasses supply their own clone.
 */
package com.quavarix.office.word;

public abstract class BookmarkRange extends MarkupRange
{
	protected int firstColumn;
	protected int lastColumn;

	public BookmarkRange()
	{
		this.firstColumn = -1;
		this.lastColumn = -1;
	}

	/**
	 * Redeclared abstract, so every concrete subclass must implement clone.
	 */
	@Override
	public abstract MarkupRange clone();

	public int getFirstColumn()
	{
		return this.firstColumn;
	}

	public int getLastColumn()
	{
		return this.lastColumn;
	}

	public void setFirstColumn(int value)
	{
		this.firstColumn = value;
	}

	public void setLastColumn(int value)
	{
		this.lastColumn = value;
	}

}
