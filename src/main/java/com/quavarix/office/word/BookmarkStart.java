/*
 * Models a bookmark start marker. The reader constructor collects the name, id, column pair and
 * displacedByCustomXml from the current element and moves the stream to its end tag. clone copies
 * all five values into a new instance, and toString writes them as a self-closing w:bookmarkStart
 * element; fields not declared here are inherited.
 */
package com.quavarix.office.word;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class BookmarkStart extends Bookmark
{
	public BookmarkStart()
	{
	}

	public BookmarkStart(InternalXMLStreamReader xmlReader) throws XMLStreamException
	{
		super();

		// The name is kept as read and is null when the attribute is missing; toString escapes it
		// on output, not here.
		this.name = xmlReader.get().getAttributeValue(Util.W,"name");
		String displacedByCustomXmlAttr = xmlReader.get().getAttributeValue(Util.W,"displacedByCustomXml");
		String idAttr = xmlReader.get().getAttributeValue(Util.W,"id");
		String firstColAttr = xmlReader.get().getAttributeValue(Util.W,"colFirst");
		String lastColumnAttr = xmlReader.get().getAttributeValue(Util.W,"colLast");

		if (displacedByCustomXmlAttr != null && displacedByCustomXmlAttr.length() > 0)
			this.displacedByCustomXml = WordEnumUtil.parseDisplacedByCustomXml(displacedByCustomXmlAttr);

		if (idAttr != null && idAttr.length() > 0)
			this.id = Long.parseLong(idAttr);

		// colFirst and colLast are read as decimal integers. An empty or missing value leaves the
		// inherited column unchanged, and a malformed one throws NumberFormatException.
		if (firstColAttr != null && firstColAttr.length() > 0)
			this.firstColumn = Integer.parseInt(firstColAttr);

		if (lastColumnAttr != null && lastColumnAttr.length() > 0)
			this.lastColumn = Integer.parseInt(lastColumnAttr);

		// Advances to the w:bookmarkStart end tag; because of left-to-right evaluation, names are
		// only inspected on end events.
		while (!xmlReader.get().isEndElement() || xmlReader.get().getLocalName() == null || xmlReader.get().getNamespaceURI() == null || 
				!xmlReader.get().getLocalName().equals("bookmarkStart") || !xmlReader.get().getNamespaceURI().equals(Util.W))
		{
			xmlReader.get().next();
		}
	}

	@Override
	public BookmarkStart clone()
	{
		BookmarkStart bookmarkStart = new BookmarkStart();
		bookmarkStart.displacedByCustomXml = this.displacedByCustomXml;
		bookmarkStart.firstColumn = this.firstColumn;
		bookmarkStart.id = this.id;
		bookmarkStart.lastColumn = this.lastColumn;
		bookmarkStart.name = this.name;
		return bookmarkStart;
	}

	@Override
	public List<IContentElement> getContentElements()
	{
		return new ArrayList<IContentElement>();
	}

	@Override
	public String toString()
	{
		String attributes = "";
		// Attributes are written in a fixed order, each only when set: name null, colFirst 2 and
		// colLast -1 give <w:bookmarkStart w:colFirst="2"/>.
		if (this.name != null)
			attributes += " w:name=\"" + Util.encodeEscapeCharacters(this.name) + "\"";
		if (this.firstColumn >= 0)
			attributes += " w:colFirst=\"" + this.firstColumn + "\"";
		if (this.lastColumn >= 0)
			attributes += " w:colLast=\"" + this.lastColumn + "\"";
		if (this.id > -1)
			attributes += " w:id=\"" + this.id + "\"";
		if (this.displacedByCustomXml != DisplacedByCustomXml.NONE)
			attributes += " w:displacedByCustomXml=\"" + WordEnumUtil.parseDisplacedByCustomXml(this.displacedByCustomXml) + "\"";
		return "<w:bookmarkStart" + attributes + "/>";
	}

}
