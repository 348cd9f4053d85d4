/*
 * Models a section's column layout: a list of per-column entries plus the equal-width,
 * column-count, separator-line and spacing settings, read from a w:cols element and serialised
 * back to one. Both constructors set the same defaults, where -1 for the numbers and
 * ExtendedBoolean.FALSE for the flags mean the attribute is absent, so toString can leave those
 * attributes out. The reader constructor then fills in whatever attributes and w:col children it
 * finds. clone copies each column, while getColumns returns the live list, so changes a caller
 * makes to it alter this object.
 */
package com.quavarix.office.word.sections;

import com.quavarix.office.EnumUtil;
import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class ColumnDefinitions {

	private List<SingleColumn> columns;
	/**
	 * FALSE marks the attribute as absent, while OFF records an attribute that was present but
	 * parsed as off, so it is written back as off. drawLineBetweenColumns follows the same scheme.
	 */
	private ExtendedBoolean equalWidth;
	/**
	 * -1 means there is no w:num attribute, and toString leaves out any negative value, as it does
	 * for space.
	 */
	private int equalWidthColumnsCount;
	private ExtendedBoolean drawLineBetweenColumns;
	private int space;

	public ColumnDefinitions() {
		columns = new ArrayList<SingleColumn>();
		equalWidth = ExtendedBoolean.FALSE;
		equalWidthColumnsCount = -1;
		drawLineBetweenColumns = ExtendedBoolean.FALSE;
		space = -1;
	}

	ColumnDefinitions(InternalXMLStreamReader reader) throws XMLStreamException {
		super();
		columns = new ArrayList<SingleColumn>();
		equalWidth = ExtendedBoolean.FALSE;
		equalWidthColumnsCount = -1;
		drawLineBetweenColumns = ExtendedBoolean.FALSE;
		space = -1;
		readColumns(reader);
	}

	private void readColumns(InternalXMLStreamReader reader) throws XMLStreamException {
		String equalWidth = reader.get().getAttributeValue(Util.W, "equalWidth");
		String equalWidthColumnsCount = reader.get().getAttributeValue(Util.W, "num");
		String drawLineBetweenColumns = reader.get().getAttributeValue(Util.W, "sep");
		String space = reader.get().getAttributeValue(Util.W, "space");
		// Any value that is present, even an empty string, is passed to EnumUtil.parseOnOff,
		// unlike the numeric attributes below, which skip empty strings.
		if(equalWidth != null) {
			if(EnumUtil.parseOnOff(equalWidth)) {
				this.equalWidth = ExtendedBoolean.TRUE;
			}
			else {
				this.equalWidth = ExtendedBoolean.OFF;
			}
		}
		if(equalWidthColumnsCount != null && equalWidthColumnsCount.length() > 0) {
			this.equalWidthColumnsCount = Integer.parseInt(equalWidthColumnsCount);
		}
		if(drawLineBetweenColumns != null) {
			if(EnumUtil.parseOnOff(drawLineBetweenColumns)) {
				this.drawLineBetweenColumns = ExtendedBoolean.TRUE;
			}
			else {
				this.drawLineBetweenColumns = ExtendedBoolean.OFF;
			}
		}
		if(space != null && space.length() > 0) {
			this.space = Integer.parseInt(space);
		}
		// The reader starts on the w:cols start tag, which fails the col test, so the first pass
		// only advances. Each w:col start tag seen before the closing w:cols adds one SingleColumn
		// in document order, with width and space set only when those attributes are non-empty.
		while(true) {
			if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("col") && reader.get().getNamespaceURI().equals(Util.W)) {
				String width = reader.get().getAttributeValue(Util.W, "w");
				String spaceAfterColumn = reader.get().getAttributeValue(Util.W, "space");
				SingleColumn col = new SingleColumn();
				if(width != null && width.length() > 0) {
					col.setWidth(Integer.parseInt(width));
				}
				if(spaceAfterColumn != null && spaceAfterColumn.length() > 0) {
					col.setSpace(Integer.parseInt(spaceAfterColumn));
				}
				columns.add(col);
			}
			// The loop stops on the w:cols end tag without moving past it, leaving the reader
			// there for the caller.
			if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("cols") && reader.get().getNamespaceURI().equals(Util.W)) {
				break;
			}
			reader.get().next();
		}
	}

	@Override
	public ColumnDefinitions clone() {
		// Starting from a default instance gives a fresh empty list, so the copied SingleColumn
		// objects are not shared with this instance.
		ColumnDefinitions clone = new ColumnDefinitions();
		for(SingleColumn i : this.columns) {
			clone.columns.add(i.clone());
		}
		clone.drawLineBetweenColumns = this.drawLineBetweenColumns;
		clone.equalWidth = this.equalWidth;
		clone.equalWidthColumnsCount = this.equalWidthColumnsCount;
		clone.space = this.space;
		return clone;
	}

	public List<SingleColumn> getColumns() {
		return columns;
	}

	public ExtendedBoolean getDrawLineBetweenColumns() {
		return drawLineBetweenColumns;
	}

	public ExtendedBoolean getEqualWidth() {
		return equalWidth;
	}

	public int getEqualWidthColumnsCount() {
		return equalWidthColumnsCount;
	}

	public int getSpace() {
		return space;
	}

	public void setDrawLineBetweenColumns(ExtendedBoolean drawLineBetweenColumns) {
		this.drawLineBetweenColumns = drawLineBetweenColumns;
	}

	public void setEqualWidth(ExtendedBoolean equalWidth) {
		this.equalWidth = equalWidth;
	}

	public void setEqualWidthColumnsCount(int equalWidthColumnsCount) {
		this.equalWidthColumnsCount = equalWidthColumnsCount;
	}

	public void setSpace(int space) {
		this.space = space;
	}

	@Override
	public String toString() {
		String equalWidth = "";
		// The output has three cases: FALSE writes nothing, TRUE writes on, and any other value,
		// such as OFF, writes off.
		if(this.equalWidth != ExtendedBoolean.FALSE) {
			if(this.equalWidth == ExtendedBoolean.TRUE) {
				equalWidth = " w:equalWidth=\"on\"";
			}
			else {
				equalWidth = " w:equalWidth=\"off\"";
			}
		}
		String equalWidthColumnsCount = this.equalWidthColumnsCount < 0 ? "" : " w:num=\"" + this.equalWidthColumnsCount + "\"";
		String drawLineBetweenColumns = "";
		if(this.drawLineBetweenColumns != ExtendedBoolean.FALSE) {
			if(this.drawLineBetweenColumns == ExtendedBoolean.TRUE) {
				drawLineBetweenColumns = " w:sep=\"on\"";
			}
			else {
				drawLineBetweenColumns = " w:sep=\"off\"";
			}
		}
		String space = this.space < 0 ? "" : " w:space=\"" + this.space + "\"";
		// For example, equalWidth TRUE, num 2, sep FALSE, space 720 and no columns give <w:cols
		// w:equalWidth="on" w:num="2" w:space="720"></w:cols>.
		String result = "<w:cols" + equalWidth + equalWidthColumnsCount + drawLineBetweenColumns + space + ">";
		for(int i = 0; i < this.columns.size(); i++) {
			result += columns.get(i).toString();
		}
		result += "</w:cols>";
		return result;
	}

}
