package com.quavarix.office.word.sections;

/**
 * Single column for a section
 * 
 */
public class SingleColumn {

	/**
	 * Both values start at -1, so an untouched column prints as "<w:col/>".
	 */
	public SingleColumn() {
	}
	
	public SingleColumn(int width, int space) {
		this.width = width;
		this.space = space;
	}

	@Override
	public SingleColumn clone() {
		SingleColumn clonedObj = new SingleColumn();
		clonedObj.space = space;
		clonedObj.width = width;
		return clonedObj;
	}

	public int getSpace() {
		return space;
	}

	public int getWidth() {
		return width;
	}

	public void setSpace(int space) {
		this.space = space;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	/*
	 * build string text
	 */
	@Override
	public String toString() {
		String result = "";
		// Append the attributes to the string
		if (width >= 0) {
			result += (" w:w=\"" + String.valueOf(width)) + "\"";
		}
		if (space >= 0) {
			result += (" w:space=\"" + String.valueOf(space)) + "\"";
		}
		return "<w:col" + result + "/>";
	}

	// Space Between Current Column And Following Column, in Twentieths of a Point
	// -1 is the default value
	private int space = -1;

	// Single Column Width, in Twentieths of a Point
	// -1 is the default value
	private int width = -1;

}
