/*
 * Models a bookmark end marker. The reader constructor takes the id and displacedByCustomXml
 * attributes from the current element and moves the stream to its closing tag. clone copies those
 * two inherited fields into a new instance, and toString writes them back as a self-closing
 * w:bookmarkEnd element.
 */
package com.quavarix.office.word;

import com.quavarix.office.IContentElement;
import com.quavarix.office.InternalXMLStreamReader;
import com.quavarix.office.Util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class BookmarkEnd extends MarkupRange
{
	public BookmarkEnd()
	{
	}

	public BookmarkEnd(InternalXMLStreamReader xmlReader) throws XMLStreamException
	{
		super();

		String displacedByCustomXmlAttr = xmlReader.get().getAttributeValue(Util.W,"displacedByCustomXml");
		String idAttr = xmlReader.get().getAttributeValue(Util.W,"id");

		// An empty attribute is handled like a missing one, so the inherited value stays. A
		// non-numeric id makes Long.parseLong throw NumberFormatException.
		if (displacedByCustomXmlAttr != null && displacedByCustomXmlAttr.length() > 0)
			this.displacedByCustomXml = WordEnumUtil.parseDisplacedByCustomXml(displacedByCustomXmlAttr);

		if (idAttr != null && idAttr.length() > 0)
			this.id = Long.parseLong(idAttr);

		// Skips events until the reader sits on the w:bookmarkEnd end tag. The condition is
		// evaluated left to right, so names are only read once isEndElement is true.
		while (!xmlReader.get().isEndElement() || xmlReader.get().getLocalName() == null || xmlReader.get().getNamespaceURI() == null || 
				!xmlReader.get().getLocalName().equals("bookmarkEnd") || !xmlReader.get().getNamespaceURI().equals(Util.W))
		{
			xmlReader.get().next();
		}
	}

	@Override
	public BookmarkEnd clone()
	{
		BookmarkEnd bookmarkEnd = new BookmarkEnd();
		bookmarkEnd.displacedByCustomXml = this.displacedByCustomXml;
		bookmarkEnd.id = this.id;
		return bookmarkEnd;
	}

	@Override
	public List<IContentElement> getContentElements()
	{
		// Returns a new empty list on each call, since the marker holds no child content.
		return new ArrayList<IContentElement>();
	}

	@Override
	public String toString()
	{
		String attributes = "";
		// Each attribute is appended only when set: an id of 7 with NONE displacement gives
		// <w:bookmarkEnd w:id="7"/>.
		if (this.getID() > -1)
			attributes += " w:id=\"" + this.getID() + "\"";
		if (this.displacedByCustomXml != DisplacedByCustomXml.NONE)
			attributes += " w:displacedByCustomXml=\"" + WordEnumUtil.parseDisplacedByCustomXml(this.displacedByCustomXml) + "\"";
		return "<w:bookmarkEnd" + attributes + "/>";
	}

}
