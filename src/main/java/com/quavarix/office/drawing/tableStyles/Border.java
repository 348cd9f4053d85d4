package com.quavarix.office.drawing.tableStyles;

import com.quavarix.office.drawing.LineReference;
import com.quavarix.office.drawing.Outline;

/**
 * <p>
 * Table Cell Border Styles.
 * <p>
 * The following lists the table cell border styles allowed to be specified
 * for the various borders of a table cell.
 * 
 */
public abstract class Border {
	
	/**
	 * Either field may be null. A subclass fills them while parsing and writes its own element.
	 */
	protected LineReference lineReference;
	protected Outline outline;
	
	/**
	 * Border is abstract, so each concrete subclass must supply clone.
	 */
	@Override
	public abstract Border clone();
	
	public LineReference getLineReference() {
		return lineReference;
	}

	public Outline getOutline() {
		return outline;
	}

	public void setLineReference(LineReference lineReference) {
		this.lineReference = lineReference;
	}

	public void setOutline(Outline outline) {
		this.outline = outline;
	}
	
}
