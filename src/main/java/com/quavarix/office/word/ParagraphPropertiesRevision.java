/*
 * Models a w:pPrChange revision: author, id and date, plus the paragraph properties that applied
 * before the change. The package-private reader constructor reads the attributes, then walks the
 * element, hands any w:pPr child to the ParagraphProperties reader constructor, and stops on the
 * w:pPrChange end tag. toString nests the earlier properties inside the tag only when their
 * serialized form is not empty.
 */
package com.quavarix.office.word;

import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import javax.xml.stream.XMLStreamException;

/**
 * CT_PPrChange
 */
public class ParagraphPropertiesRevision extends TrackChange
{
	/**
	 * Starts as an empty ParagraphProperties, so clone and toString never meet null when no w:pPr
	 * child is read.
	 */
	private ParagraphProperties previousParagraphProperties = new ParagraphProperties();
	
	public ParagraphPropertiesRevision()
	{
		super();
	}
	
	
	
	ParagraphPropertiesRevision(InternalXMLStreamReader reader) throws XMLStreamException
	{
		this.author = reader.get().getAttributeValue(Util.W, "author");
		String dateVal = reader.get().getAttributeValue(Util.W, "date");
		String idVal = reader.get().getAttributeValue(Util.W, "id");
		if (dateVal != null && dateVal.length() > 0)
			this.date = Util.parseDate(dateVal);
		// The id is parsed as an int; a non-numeric value throws NumberFormatException.
		if (idVal != null && idVal.length() > 0)
			this.id = Integer.parseInt(idVal);
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null
				&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pPr") &&
					reader.get().getNamespaceURI().equals(Util.W))
			{
				this.previousParagraphProperties = new ParagraphProperties(reader);
			}
			// The end check follows the pPr check on the same event, and next() runs only after
			// both, so the loop exits while the reader is on the w:pPrChange end tag.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null
					&& reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pPrChange") &&
						reader.get().getNamespaceURI().equals(Util.W))
			{
				break;
			}
			reader.get().next();
		}
	}



	@Override
	public ParagraphPropertiesRevision clone()
	{
		ParagraphPropertiesRevision clone = new ParagraphPropertiesRevision();
		clone.previousParagraphProperties = this.previousParagraphProperties.clone();
		clone.author = this.author;
		clone.date = this.date;
		clone.id = this.id;
		return clone;
	}



	public ParagraphProperties getPreviousParagraphProperties()
	{
		return this.previousParagraphProperties;
	}

	
	@Override
	public String toString()
	{
		String val = "<w:pPrChange";
		if (this.author != null)
			val += " w:author=\"" + Util.encodeEscapeCharacters(this.author)  + "\"";
		if (this.id > -1)
			val += " w:id=\"" + this.id + "\"";
		if (this.date != null)
			val += " w:date=\"" + Util.toLocalTime(this.date)  + "\"";
		val += ">";
		String prevParagraphPropsVal = this.previousParagraphProperties.toString();
		if (!ParagraphProperties.isEmpty(prevParagraphPropsVal))
			val += prevParagraphPropsVal;
		val += "</w:pPrChange>";
		return val;
	}
}
