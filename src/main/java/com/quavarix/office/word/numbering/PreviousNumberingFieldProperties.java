/*
 * Represents a numbering tracked change that carries author, original, date and id. It reads these
 * from the attributes of the reader's current element and writes them back as an empty w:ins
 * element. The reader constructor then skips events until the w:numberingChange end tag, and
 * isEmpty recognises the output toString gives when nothing is set.
 */
package com.quavarix.office.word.numbering;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

public class PreviousNumberingFieldProperties extends NumberingTrackChange {

	public PreviousNumberingFieldProperties() {
	}

	public PreviousNumberingFieldProperties(InternalXMLStreamReader reader) throws XMLStreamException {
		super();
		author = reader.get().getAttributeValue(Util.W, "author");
		original = reader.get().getAttributeValue(Util.W, "original");
		String date = reader.get().getAttributeValue(Util.W, "date");
		String id = reader.get().getAttributeValue(Util.W, "id");
		// An absent or empty date or id keeps the inherited value, while a non-numeric id makes
		// Integer.parseInt throw NumberFormatException.
		if(date != null && date.length() > 0) {
			this.date = Util.parseDate(date);
		}
		if(id != null && id.length() > 0) {
			this.id = Integer.parseInt(id);
		}
		while(!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("numberingChange") && reader.get().getNamespaceURI().equals(Util.W))) {
			reader.get().next();
		}
	}

	public static boolean isEmpty(String element) {
		return element.equals("<w:ins></w:ins>");
	}

	@Override
	public PreviousNumberingFieldProperties clone() {
		PreviousNumberingFieldProperties clone = new PreviousNumberingFieldProperties();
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
		// An id of -1 or below counts as unset and is left out; for example, author A and id 3
		// with the rest unset gives <w:ins w:author="A" w:id="3"></w:ins>.
		result = this.id <= -1 ? result : result + " w:id=\"" + this.id + "\"";
		result = this.date == null ? result : result + " w:date=\"" + Util.toLocalTime(this.date) + "\"";
		result = "<w:ins" + result + ">";
		result += "</w:ins>";
		return result;
	}

}
