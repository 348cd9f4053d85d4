package com.quavarix.office.word.sections;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;
import com.quavarix.office.word.NumberingFormat;
import com.quavarix.office.word.WordEnumUtil;

import javax.xml.stream.XMLStreamException;

/**
 * 
 * Page Numbering Settings associated with the current section. This class covers
 * the section properties for the pgNumType element
 * 
 */

public class PageNumberingSettings {

	public PageNumberingSettings() {
	}

	/**
	 * Expects the reader on the w:pgNumType start element, because the attributes are read from
	 * the current event.
	 */
	PageNumberingSettings(InternalXMLStreamReader reader)
			throws XMLStreamException {
		this.readPageNumberingSettings(reader);
	}

	private void readPageNumberingSettings(InternalXMLStreamReader reader)
			throws XMLStreamException {
		// Get the attributes
		String chapterSep = reader.get().getAttributeValue(
				Util.W, "chapSep");
		String chapterStyle = reader.get().getAttributeValue(
				Util.W, "chapStyle");
		String format = reader.get().getAttributeValue(Util.W,
				"fmt");
		String start = reader.get().getAttributeValue(Util.W,
				"start");
		// Validate the pgNumType's attributes' values and assigning them to
		// the respective field
		if (chapterSep != null && chapterSep.length() > 0) {
			this.chapterSeparator = WordEnumUtil
					.parseChapterSeparatorType(chapterSep);
		}
		if (chapterStyle != null && chapterStyle.length() > 0) {
			// Unlike the margins, this uses Integer.parseInt, so a fractional value such as "1.5"
			// throws NumberFormatException.
			this.chapterHeadingStyle = Integer.parseInt(chapterStyle);
		}
		if (format != null && format.length() > 0) {
			this.pageNumberingFormat = WordEnumUtil
					.parseNumberingFormat(format);
		}
		if (start != null && start.length() > 0) {
			this.firstPageNumber = Integer.parseInt(start);
		}

		// Skips every event up to the w:pgNumType end element. Any nested content is passed over
		// and not kept.
		while (!(reader.get().isEndElement()
				&& reader.get().getLocalName() != null
				&& reader.get().getNamespaceURI() != null
				&& reader.get().getLocalName()
						.equals("pgNumType") && reader.get()
				.getNamespaceURI().equals(Util.W))) {
			reader.get().next();
		}
	}// End for the method

	/**
	 * True only when toString wrote no attributes, meaning every field is at its default or the
	 * integers are negative. A null argument throws NullPointerException.
	 */
	static boolean isEmptyElement(String text) {
		return text.equals("<w:pgNumType/>");
	}

	@Override
	public PageNumberingSettings clone() {
		// Copies two ints and two enum constants, so nothing mutable is shared.
		PageNumberingSettings pageNumSettings = new PageNumberingSettings();
		pageNumSettings.chapterHeadingStyle = this.chapterHeadingStyle;
		pageNumSettings.chapterSeparator = this.chapterSeparator;
		pageNumSettings.firstPageNumber = this.firstPageNumber;
		pageNumSettings.pageNumberingFormat = this.pageNumberingFormat;
		return pageNumSettings;
	}

	public int getChapterHeadingStyle() {
		return chapterHeadingStyle;
	}

	public ChapterSeparatorType getChapterSeparator() {
		return chapterSeparator;
	}

	public int getFirstPageNumber() {
		return firstPageNumber;
	}

	public NumberingFormat getPageNumberingFormat() {
		return pageNumberingFormat;
	}

	public void setChapterHeadingStyle(int chapterHeadingStyle) {
		this.chapterHeadingStyle = chapterHeadingStyle;
	}

	public void setChapterSeparator(ChapterSeparatorType chapterSeparator) {
		this.chapterSeparator = chapterSeparator;
	}

	public void setFirstPageNumber(int firstPageNumber) {
		this.firstPageNumber = firstPageNumber;
	}

	public void setPageNumberingFormat(NumberingFormat pageNumberingFormat) {
		this.pageNumberingFormat = pageNumberingFormat;
	}

	/*
	 * build string text
	 */
	@Override
	public String toString() {
		String result = "";
		// Append all of the attributes to the string
		if (chapterSeparator != ChapterSeparatorType.NONE) {
			result += " w:chapSep=\""
					+ WordEnumUtil
							.parseChapterSeparatorType(chapterSeparator) + "\"";
		}
		// Any negative value counts as unset and is left out, while 0 is written as
		// w:chapStyle="0".
		if (chapterHeadingStyle >= 0) {
			result += " w:chapStyle=\"" + chapterHeadingStyle + "\"";
		}
		// NONE marks an unset format, so no w:fmt attribute is written for it.
		if (pageNumberingFormat != NumberingFormat.NONE) {
			result += " w:fmt=\""
					+ WordEnumUtil.parseNumberingFormat(pageNumberingFormat)+ "\"";
		}
		if (firstPageNumber >= 0) {
			result += " w:start=\"" + String.valueOf(firstPageNumber) + "\"";
		}

		return "<w:pgNumType" + result + "/>";
	}

	// Determines how the sections chapter number is Formatted in connection
	// with the page number
	// The default value is ChapterSeparatorType.NONE
	private ChapterSeparatorType chapterSeparator = ChapterSeparatorType.NONE;

	// Heading style used for chapter header numbering
	// The default value is -1
	private int chapterHeadingStyle = -1;

	// Page Numbering Format
	// The default value is NumberingFormat.NONE
	private NumberingFormat pageNumberingFormat = NumberingFormat.NONE;

	// Section Page Numbering Starting Value
	// The default value is -1
	private int firstPageNumber = -1;
}
