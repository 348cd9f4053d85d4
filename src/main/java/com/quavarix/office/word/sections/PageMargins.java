package com.quavarix.office.word.sections;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

/**
 * 
 * Page margins associated with the current section. These page margins are
 * specified in Twentieths of a Point.
 * 
 */

public class PageMargins {

	public PageMargins() {
	}

	/**
	 * Expects the reader on the w:pgMar start element, because the attributes are read from the
	 * current event.
	 */
	PageMargins(InternalXMLStreamReader reader) throws XMLStreamException {
		this.readPageMargins(reader);
	}

	/**
	 * read page margins
	 * 
	 * @param reader
	 * @throws XMLStreamException
	 */
	private void readPageMargins(InternalXMLStreamReader reader)
			throws XMLStreamException {
		// Get the attributes

		String bottomAttr = reader.get().getAttributeValue(Util.W,
				"bottom");
		String footerAttr = reader.get().getAttributeValue(Util.W,
				"footer");
		String gutterAttr = reader.get().getAttributeValue(Util.W,
				"gutter");
		String headerAttr = reader.get().getAttributeValue(Util.W,
				"header");
		String leftAttr = reader.get().getAttributeValue(Util.W,
				"left");
		String rightAttr = reader.get().getAttributeValue(Util.W,
				"right");
		String topAttr = reader.get().getAttributeValue(Util.W,
				"top");

		// Validate the attributes' values and assigning them to
		// the respective field

		if (bottomAttr != null && bottomAttr.length() > 0) {
			// Parsing as float then casting truncates toward zero, so "1440.7" becomes 1440 and
			// "-0.5" becomes 0. Non-numeric text throws NumberFormatException.
			this.bottom = (int) Float.parseFloat(bottomAttr);
		}
		if (footerAttr != null && footerAttr.length() > 0) {
			this.footer = (int) Float.parseFloat(footerAttr);
		}
		if (gutterAttr != null && gutterAttr.length() > 0) {
			this.gutter = (int) Float.parseFloat(gutterAttr);
		}
		if (headerAttr != null && headerAttr.length() > 0) {
			this.header = (int) Float.parseFloat(headerAttr);
		}
		if (leftAttr != null && leftAttr.length() > 0) {
			this.left = (int) Float.parseFloat(leftAttr);
		}
		if (rightAttr != null && rightAttr.length() > 0) {
			this.right = (int) Float.parseFloat(rightAttr);
		}
		if (topAttr != null && topAttr.length() > 0) {
			this.top = (int) Float.parseFloat(topAttr);
		}

		// Advances to the matching w:pgMar end element and stops there, so the caller continues
		// after this element. The null checks avoid comparing names on events that have none.
		while (!(reader.get().isEndElement()
				&& reader.get().getLocalName() != null
				&& reader.get().getNamespaceURI() != null
				&& reader.get().getLocalName().equals("pgMar") && reader
				.get().getNamespaceURI().equals(Util.W))) {
			reader.get().next();
		}
	}

	@Override
	public PageMargins clone() {
		// Copies all seven primitive fields, so the copy shares no state with the original.
		PageMargins pageMargins = new PageMargins();
		pageMargins.bottom = bottom;
		pageMargins.footer = footer;
		pageMargins.gutter = gutter;
		pageMargins.header = header;
		pageMargins.left = left;
		pageMargins.right = right;
		pageMargins.top = top;
		return pageMargins;
	}

	public int getBottom() {
		return bottom;
	}

	public int getFooter() {
		return footer;
	}

	public int getGutter() {
		return gutter;
	}

	public int getHeader() {
		return header;
	}

	public int getLeft() {
		return left;
	}

	public int getRight() {
		return right;
	}

	public int getTop() {
		return top;
	}

	public void setBottom(int bottom) {
		this.bottom = bottom;
	}

	public void setFooter(int footer) {
		this.footer = footer;
	}

	public void setGutter(int gutter) {
		this.gutter = gutter;
	}

	public void setHeader(int header) {
		this.header = header;
	}

	public void setLeft(int left) {
		this.left = left;
	}

	public void setRight(int right) {
		this.right = right;
	}

	public void setTop(int top) {
		this.top = top;
	}

	/*
	 * build the text string of the EG_SectPrContent group element (child) of
	 * element <w:sectPr>
	 */
	@Override
	public String toString() {
		String result = "";
		// Append all of the attributes to the string
		if (bottom > Integer.MIN_VALUE) {
			result += " w:bottom=\"" + String.valueOf(bottom) + "\"";
		}
		if (footer >= 0) {
			result += " w:footer=\"" + String.valueOf(footer) + "\"";
		}
		if (gutter >= 0) {
			result += " w:gutter=\"" + String.valueOf(gutter) + "\"";
		}
		if (header >= 0) {
			result += " w:header=\"" + String.valueOf(header) + "\"";
		}
		if (left >= 0) {
			result += " w:left=\"" + String.valueOf(left) + "\"";
		}
		if (right >= 0) {
			result += " w:right=\"" + String.valueOf(right) + "\"";
		}
		if (top > Integer.MIN_VALUE) {
			result += " w:top=\"" + String.valueOf(top) + "\"";
		}
		// If nothing is set, this gives "<w:pgMar/>". Attributes always come out in this fixed
		// order, whatever order they were read in.
		return "<w:pgMar" + result + "/>";
	}

	// "Distance from bottom of page to bottom of text extents"
	// Integer.MIN_VALUE means not set
	private int bottom = Integer.MIN_VALUE;

	// "Distance from bottom edge of page to bottom edge of footer"
	// -1 means not set
	private int footer = -1;

	// Gutter margin location, from left to right in Left-to-Right text flow,
	// and from right to left in Right-to-Left text flow
	// -1 means not set
	private int gutter = -1;

	// "Distance from top edge of page to top edge of header"
	// -1 means not set
	private int header = -1;

	// "Distance from left edge of page to left edge of text extents"
	// -1 means not set
	private int left = -1;

	// "Distance from right edge of page to right edge of text extents"
	// -1 means not set
	private int right = -1;

	// "Distance from top of page to top of text extents"
	// Integer.MIN_VALUE means not set
	private int top = Integer.MIN_VALUE;

}// End of PageMargins
