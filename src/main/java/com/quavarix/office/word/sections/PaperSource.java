package com.quavarix.office.word.sections;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

/**
 * 
 * paperSrc (Printer Paper Tray Information for Section) The settings saved
 * in this element specify which paper trays are used by the pages of the
 * current section
 * 
 */
public class PaperSource {

	public PaperSource() {
	}

	/**
	 * Pass -1 for either tray to leave that attribute out of the output.
	 */
	public PaperSource(int first, int other) {
		this.first = first;
		this.other = other;
	}

	/**
	 * Expects the reader on the w:paperSrc start element, because the attributes are read from the
	 * current event.
	 */
	PaperSource(InternalXMLStreamReader reader) throws XMLStreamException {
		this.readPaperSource(reader);
	}

	/**
	 * read paper source
	 * 
	 * @param reader
	 * @throws XMLStreamException
	 */
	private void readPaperSource(InternalXMLStreamReader reader)
			throws XMLStreamException {
		// Get attributes
		String first = reader.get().getAttributeValue(Util.W,
				"first");
		String other = reader.get().getAttributeValue(Util.W,
				"other");
		// Validate the paperSrc attributes values and assigning to
		// the respective field
		if (first != null && first.length() > 0) {
			// A non-integer value throws NumberFormatException.
			this.first = Integer.parseInt(first);
		}
		if (other != null && other.length() > 0) {
			this.other = Integer.parseInt(other);
		}
		// Skips to the w:paperSrc end element, leaving the reader on it.
		while (!(reader.get().isEndElement()
				&& reader.get().getLocalName() != null
				&& reader.get().getNamespaceURI() != null
				&& reader.get().getLocalName().equals("paperSrc") && reader
				.get().getNamespaceURI().equals(Util.W))) {
			reader.get().next();
		}
	}// End of the method

	@Override
	public PaperSource clone() {
		PaperSource paperSource = new PaperSource();
		paperSource.first = this.first;
		paperSource.other = this.other;
		return paperSource;
	}

	public int getFirst() {
		return first;
	}

	public int getOther() {
		return other;
	}

	public void setFirst(int first) {
		this.first = first;
	}

	public void setOther(int other) {
		this.other = other;
	}

	/*
	 * Build String text for paperSrc element's attributes
	 */
	@Override
	public String toString() {
		String result = "";
		// Append the attributes to the string
		if (first >= 0) {
			// A negative tray number counts as unset, so PaperSource(-1, 3) gives <w:paperSrc
			// w:other="3"/>.
			result += (" w:first=\"" + String.valueOf(first)) + "\"";
		}
		if (other >= 0) {
			result += (" w:other=\"" + String.valueOf(other)) + "\"";
		}
		return "<w:paperSrc" + result + "/>";
	}

	// Paper Tray to Use When Printing First Page in Section
	// The default value is -1
	private int first = -1;

	// Paper Tray to Use When Printing Remaining Pages in Section
	// The default value is -1
	private int other = -1;
}// End of PaperSource class
