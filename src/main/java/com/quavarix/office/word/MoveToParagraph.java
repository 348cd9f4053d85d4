/*
 * Records a move-destination paragraph revision with author, date and id. The reader constructor
 * parses these from the current w:moveTo element, and toString writes them as an empty w:moveTo
 * element with the escaped author first and the date last.
 */
package com.quavarix.office.word;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

// moveTo (Move Destination Paragraph)
public class MoveToParagraph extends TrackChange implements IParagraphMarkRunPropertiesTrackChange {

	public MoveToParagraph () {
	}

	public MoveToParagraph (InternalXMLStreamReader reader) throws XMLStreamException {
		this.author = reader.get().getAttributeValue(Util.W, "author");
		String date = reader.get().getAttributeValue(Util.W, "date");
		String id = reader.get().getAttributeValue(Util.W, "id");
		// An empty date or id leaves its field as it was. The id is parsed as an int, so
		// non-numeric or out-of-range text throws NumberFormatException.
		if (date != null && date.length() > 0)
			this.date = Util.parseDate(date);
		if (id != null && id.length() > 0)
			this.id = Integer.parseInt(id);
		// Skips to the w:moveTo end element so the caller resumes after this element.
		while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("moveTo")
				&& reader.get().getNamespaceURI().equals(Util.W))) reader.get().next();
	}

	@Override
	public MoveToParagraph clone () {
		var ret = new MoveToParagraph();
		ret.author = this.author;
		ret.date = this.date;
		ret.id = this.id;
		return ret;
	}

	@Override
	public String toString () {
		String ret = "";
		if (author != null)
			ret += " w:author=\"" + Util.encodeEscapeCharacters(author) + "\"";
		if (id > -1)
			ret += " w:id=\"" + id + "\"";
		ret = "<w:moveTo" + (date != null ? ret + " w:date=\"" + Util.toLocalTime(date) + "\"" : ret) + ">";
		ret += "</w:moveTo>";
		return ret;
	}
}
