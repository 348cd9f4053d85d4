/*
 * Carries author, original, date and id for a numbering tracked change, taken from the reader's
 * current element and written back as an empty w:ins element that holds only the attributes that
 * are set.
 */
package com.quavarix.office.word.numbering;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

public class PreviousParagraphNumberingProperties extends NumberingTrackChange {

	public PreviousParagraphNumberingProperties() {
		super();
	}

	PreviousParagraphNumberingProperties(InternalXMLStreamReader reader) throws XMLStreamException {
		super();
		// The attributes must be read first, while the reader is still on the element that owns
		// them, because the loop below moves the reader away.
		author = reader.get().getAttributeValue(Util.W, "author");
		original = reader.get().getAttributeValue(Util.W, "original");
		String date = reader.get().getAttributeValue(Util.W, "date");
		String id = reader.get().getAttributeValue(Util.W, "id");
		if(date != null && date.length() > 0) {
			this.date = Util.parseDate(date);
		}
		if(id != null && id.length() > 0) {
			this.id = Integer.parseInt(id);
		}
		// Skips every event, child elements included, until the w:numberingChange end tag in the W
		// namespace, and leaves the reader on that tag.
		while(!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("numberingChange") && reader.get().getNamespaceURI().equals(Util.W))) {
			reader.get().next();
		}
	}

	/**
	 * True only for the string toString returns when author, original and date are null and id is
	 * -1 or below.
	 */
	static boolean isEmptyInsertion(String elementName) {
		return elementName.equals("<w:ins></w:ins>");
	}

	@Override
	public PreviousParagraphNumberingProperties clone() {
		PreviousParagraphNumberingProperties clone = new PreviousParagraphNumberingProperties();
		clone.author = this.author;
		clone.date = this.date;
		clone.id = this.id;
		clone.original = this.original;
		return clone;
	}

	@Override
	public String toString() {
		String result = this.author == null ? "" : " w:author=\"" + Util.encodeEscapeCharacters(this.author) + "\"";
		result = this.original == null ? result : result + " w:original=\"" + Util.encodeEscapeCharacters(this.original) + "\"";
		result = this.id <= -1 ? result : result + " w:id=\"" + this.id + "\"";
		result = this.date == null ? result : result + " w:date=\"" + Util.toLocalTime(this.date) + "\"";
		result = "<w:ins" + result + ">";
		result += "</w:ins>";
		return result;
	}

}
