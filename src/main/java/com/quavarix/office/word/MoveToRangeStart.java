/*
 * Represents a w:moveToRangeStart marker. The reader constructor fills its inherited bookmark
 * fields from the element's W-namespace attributes, and toString writes them back as a
 * self-closing tag. An attribute that is absent or empty in the input leaves its field untouched,
 * and toString skips any field still at its unset value. clone copies every field the reader sets,
 * and the marker has no child content.
 */
package com.quavarix.office.word;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class MoveToRangeStart extends MoveBookmark
{
	public MoveToRangeStart()
	{
		super();
	}



	public MoveToRangeStart(InternalXMLStreamReader reader) throws XMLStreamException
	{
		this.name = reader.get().getAttributeValue(Util.W, "name");
		this.author = reader.get().getAttributeValue(Util.W, "author");
		String displacedByCustomXmlVal = reader.get().getAttributeValue(Util.W, "displacedByCustomXml");
		String id = reader.get().getAttributeValue(Util.W, "id");
		String colFirstVal = reader.get().getAttributeValue(Util.W, "colFirst");
		String colLastVal = reader.get().getAttributeValue(Util.W, "colLast");
		String dateVal = reader.get().getAttributeValue(Util.W, "date");
		// Each attribute is fetched before any parsing. A missing (null) or empty value skips the
		// assignment, while a non-numeric id or column makes parseLong or parseInt throw
		// NumberFormatException.
		if (displacedByCustomXmlVal != null && displacedByCustomXmlVal.length() > 0)
			this.displacedByCustomXml = WordEnumUtil.parseDisplacedByCustomXml(displacedByCustomXmlVal);
		if (id != null && id.length() > 0)
			this.id = Long.parseLong(id);
		if (colFirstVal != null && colFirstVal.length() > 0)
			this.firstColumn = Integer.parseInt(colFirstVal);
		if (colLastVal != null && colLastVal.length() > 0)
			this.lastColumn = Integer.parseInt(colLastVal);
		if (dateVal != null && dateVal.length() > 0)
			this.date = Util.parseDate(dateVal);
		// Skips any nested events until the matching end element, leaving the reader on the
		// w:moveToRangeStart end tag for the caller.
		while (!(reader.get().isEndElement() && reader.get().getLocalName() != null
				&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("moveToRangeStart") && reader.get()
				.getNamespaceURI().equals(Util.W)))
		{
			reader.get().next();
		}
	}



	@Override
	public MoveToRangeStart clone()
	{
		MoveToRangeStart clone = new MoveToRangeStart();
		clone.author = this.author;
		clone.date = this.date;
		clone.displacedByCustomXml = this.displacedByCustomXml;
		clone.firstColumn = this.firstColumn;
		clone.id = this.id;
		clone.lastColumn = this.lastColumn;
		clone.name = this.name;
		return clone;
	}
	
	
	@Override
	public List<IContentElement> getContentElements()
	{
		return new ArrayList<>();
	}
	
	

	@Override
	public String toString()
	{
		String val = "<w:moveToRangeStart";
		if (this.name != null)
			val += " w:name=\"" + Util.encodeEscapeCharacters(this.name) + "\"";
		if (this.author != null)
			val += " w:author=\"" + Util.encodeEscapeCharacters(this.author) + "\"";
		// Negative columns and an id of -1 or below count as unset, so firstColumn -1, lastColumn
		// -1 and id 3 yield only w:id with value 3 among those three.
		if (this.firstColumn >= 0)
			val += " w:colFirst=\"" + this.firstColumn + "\"";
		if (this.lastColumn >= 0)
			val += " w:colLast=\"" + this.lastColumn + "\"";
		if (this.id > -1)
			val += " w:id=\"" + this.id + "\"";
		if (this.displacedByCustomXml != DisplacedByCustomXml.NONE)
			val += " w:displacedByCustomXml=\"" + WordEnumUtil.parseDisplacedByCustomXml(this.displacedByCustomXml) + "\"";
		if (this.date != null)
			val += " w:date=\"" + Util.toLocalTime(this.date) + "\"";
		val += "/>";
		return val;
	}
}
