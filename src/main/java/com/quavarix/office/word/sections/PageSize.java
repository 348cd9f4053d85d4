package com.quavarix.office.word.sections;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.WordEnumUtil;

import javax.xml.stream.XMLStreamException;

/**
 * 
 * Place-holder class for the section properties for pgSz sub-element Saves
 * the current page dimensions, page orientation, and paper code of the pages in
 * the current section The settings saved in this element specify one of the
 * predefined paper sizes from existing specifications and industry common
 * practices.
 * 
 */

public class PageSize {

	public PageSize() {
	}

	/**
	 * The arguments are width then height, matching the w:w / w:h pair. Orientation stays NONE and
	 * the paper code stays -1, so both are omitted on output.
	 */
	public PageSize(int width, int height) {
		this.height = height;
		this.width = width;
	}

	public PageSize(int width, int height, PageOrientation orientation) {
		this.height = height;
		this.pageOrientation = orientation;
		this.width = width;
	}

	public PageSize(int width, int height, PageOrientation orientation,
			int printCode) {
		this.height = height;
		this.pageOrientation = orientation;
		this.width = width;
		this.printerPaperCode = printCode;
	}

	/**
	 * Expects the reader on the w:pgSz start element, because the attributes are read from the
	 * current event.
	 */
	PageSize(InternalXMLStreamReader reader) throws XMLStreamException {
		this.readPageSize(reader);
	}

	/**
	 * read page size
	 * 
	 * @param reader
	 * @throws XMLStreamException
	 */
	private void readPageSize(InternalXMLStreamReader reader)
			throws XMLStreamException {
		// Get attributes
		String code = reader.get().getAttributeValue(
				Util.W, "code");
		String height = reader.get().getAttributeValue(
				Util.W, "h");
		String width = reader.get().getAttributeValue(
				Util.W, "w");
		String orient = reader.get().getAttributeValue(
				Util.W, "orient");
		// Validate the pgSz's attributes' values and assigning them to
		// the respective field
		if (code != null && code.length() > 0) {
			// Integer.parseInt rejects fractional or non-numeric text with NumberFormatException,
			// and the fields set before it keep their values.
			this.printerPaperCode = Integer.parseInt(code);
		}
		if (height != null && height.length() > 0) {
			this.height = Integer.parseInt(height);
		}
		if (width != null && width.length() > 0) {
			this.width = Integer.parseInt(width);
		}
		if (orient != null && orient.length() > 0) {
			this.pageOrientation = WordEnumUtil.parsePageOrientation(orient);
		}
		// Skips to the w:pgSz end element, leaving the reader on it for the caller.
		while (!(reader.get().isEndElement()
				&& reader.get().getLocalName() != null
				&& reader.get().getNamespaceURI() != null
				&& reader.get().getLocalName().equals("pgSz") && reader.get()
				.getNamespaceURI().equals(Util.W))) {
			reader.get().next();
		}
	}// End of the method

	@Override
	public PageSize clone() {
		PageSize pageSize = new PageSize();
		pageSize.height = this.height;
		pageSize.pageOrientation = this.pageOrientation;
		pageSize.printerPaperCode = this.printerPaperCode;
		pageSize.width = this.width;
		return pageSize;
	}

	public int getHeight() {
		return height;
	}

	public PageOrientation getPageOrientation() {
		return pageOrientation;
	}

	public int getPrinterPaperCode() {
		return printerPaperCode;
	}

	public int getWidth() {
		return width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setPageOrientation(PageOrientation pageOrientation) {
		this.pageOrientation = pageOrientation;
	}

	public void setPrinterPaperCode(int printerPaperCode) {
		this.printerPaperCode = printerPaperCode;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	/*
	 * building string text for attributes
	 */
	@Override
	public String toString() {
		String result = "";
		// Append the attributes to the string
		if (height >= 0) {
			result += (" w:h=\"" + String.valueOf(height)) + "\"";
		}
		if (width >= 0) {
			result += (" w:w=\"" + String.valueOf(width)) + "\"";
		}
		if (pageOrientation != PageOrientation.NONE) {
			result += " w:orient=\""
					+ WordEnumUtil.parsePageOrientation(pageOrientation) + "\"";
		}
		if (printerPaperCode >= 0) {
			result += " w:code=\"" + String.valueOf(printerPaperCode) + "\"";
		}
		return "<w:pgSz" + result + "/>";
	}

	/**
	 * -1 means not set for height, width and printerPaperCode.
	 */
	private int height = -1;

	private PageOrientation pageOrientation = PageOrientation.NONE;

	private int printerPaperCode = -1;

	private int width = -1;

}
