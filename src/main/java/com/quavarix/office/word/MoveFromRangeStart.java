/*
 * Marks the start of a move-source range and carries the name, author, date, id, column bounds and
 * displacedByCustomXml inherited through MoveBookmark. The reader constructor fills these from the
 * current w:moveFromRangeStart element and skips to its end. toString writes them back, and clone
 * assigns each field to the copy.
 */
package com.quavarix.office.word;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

// moveFromRangeStart (Move Source Location Container - Start)
public class MoveFromRangeStart extends MoveBookmark {

	public MoveFromRangeStart () {
	}

	public MoveFromRangeStart (InternalXMLStreamReader reader) throws XMLStreamException {
		// name and author are taken as read and may be null, while the other attributes are parsed
		// only when non-empty.
		this.name = reader.get().getAttributeValue(Util.W, "name");
		this.author = reader.get().getAttributeValue(Util.W, "author");
		String displacedByCustomXml = reader.get().getAttributeValue(Util.W, "displacedByCustomXml");
		String id = reader.get().getAttributeValue(Util.W, "id");
		String colFirst = reader.get().getAttributeValue(Util.W, "colFirst");
		String colLast = reader.get().getAttributeValue(Util.W, "colLast");
		String date = reader.get().getAttributeValue(Util.W, "date");
		if (displacedByCustomXml != null && displacedByCustomXml.length() > 0)
			this.displacedByCustomXml = WordEnumUtil.parseDisplacedByCustomXml(displacedByCustomXml);
		if (id != null && id.length() > 0)
			this.id = Long.parseLong(id);
		// colFirst and colLast are parsed as ints. toString writes them only when they are zero or
		// more, so a negative value read here is dropped on output.
		if (colFirst != null && colFirst.length() > 0)
			this.firstColumn = Integer.parseInt(colFirst);
		if (colLast != null && colLast.length() > 0)
			this.lastColumn = Integer.parseInt(colLast);
		// Util.parseDate converts the date text, and toString writes it back through
		// Util.toLocalTime.
		if (date != null && date.length() > 0)
			this.date = Util.parseDate(date);
		while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("moveFromRangeStart")
				&& reader.get().getNamespaceURI().equals(Util.W))) reader.get().next();
	}

	@Override
	public MoveFromRangeStart clone () {
		var ret = new MoveFromRangeStart();
		ret.author = this.author;
		ret.date = this.date;
		ret.displacedByCustomXml = this.displacedByCustomXml;
		ret.firstColumn = this.firstColumn;
		ret.id = this.id;
		ret.lastColumn = this.lastColumn;
		ret.name = this.name;
		return ret;
	}

	@Override
	public List<IContentElement> getContentElements () {
		return new ArrayList<IContentElement>();
	}

	@Override
	public String toString () {
		String ret = "";
		if (name != null)
			ret += " w:name=\"" + Util.encodeEscapeCharacters(name) + "\"";
		if (author != null)
			ret += " w:author=\"" + Util.encodeEscapeCharacters(author) + "\"";
		if (firstColumn >= 0)
			ret += " w:colFirst=\"" + firstColumn + "\"";
		if (lastColumn >= 0)
			ret += " w:colLast=\"" + lastColumn + "\"";
		if (id > -1)
			ret += " w:id=\"" + id + "\"";
		if (displacedByCustomXml != DisplacedByCustomXml.NONE)
			ret += " w:displacedByCustomXml=\"" + WordEnumUtil.parseDisplacedByCustomXml(displacedByCustomXml) + "\"";
		// Attributes are written in the order name, author, colFirst, colLast, id,
		// displacedByCustomXml and then date, which is appended only when non-null.
		ret = "<w:moveFromRangeStart" + (date != null ? ret + " w:date=\"" + Util.toLocalTime(date) + "\"" : ret) + "/>";
		return ret;
	}
}
