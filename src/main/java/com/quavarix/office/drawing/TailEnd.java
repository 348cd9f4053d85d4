/*
 * Holds a DrawingML tailEnd as three enum settings read from the len, type and w attributes, each
 * NONE when its attribute is missing or empty. Parsing advances the reader past any content to the
 * matching tailEnd end element and leaves it there. toString writes the settings back as a
 * self-closing a:tailEnd.
 */
package com.quavarix.office.drawing;

import com.quavarix.office.InternalXMLStreamReader;

import javax.xml.stream.XMLStreamException;

public class TailEnd
{
	private LineEndLength length;
	private LineEndType type;
	private LineEndWidth width;

	public TailEnd()
	{
		length = LineEndLength.NONE;
		type = LineEndType.NONE;
		width = LineEndWidth.NONE;
	}

	/**
	 * this() sets all three NONE defaults before parse overwrites the ones whose attributes are
	 * present.
	 */
	TailEnd(InternalXMLStreamReader xmlReader) throws XMLStreamException
	{
		this();
		parse(xmlReader);
	}

	private void parse(InternalXMLStreamReader xmlReader)
		throws XMLStreamException
	{
		String s =
			xmlReader.get().getAttributeValue(null, "len");

		String t =
			xmlReader.get().getAttributeValue(null, "type");

		String u =
			xmlReader.get().getAttributeValue(null, "w");

		// Missing or empty attributes keep their NONE defaults, so DrawingEnumUtil.parseLineEndLength, parseLineEndType and parseLineEndWidth only
		// get non-empty text.
		if (s != null && s.length() > 0)
			length = DrawingEnumUtil.parseLineEndLength(s);

		if (t != null && t.length() > 0)
			type = DrawingEnumUtil.parseLineEndType(t);

		if (u != null && u.length() > 0)
			width = DrawingEnumUtil.parseLineEndWidth(u);

		// The current event is checked before advancing, so a self-closing tailEnd goes start,
		// next, then stops on its own end event.
		do
		{
			if (xmlReader.get().isEndElement() &&
				xmlReader.get().getLocalName() != null &&
				xmlReader.get().getNamespaceURI() != null &&
				xmlReader.get().getLocalName().equals("tailEnd") &&
				xmlReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			xmlReader.get().next();
		}
		while (true);
	}

	/**
	 * All three fields are enum constants, so copying the references gives a full independent
	 * copy.
	 */
	@Override
	public TailEnd clone()
	{
		TailEnd r = new TailEnd();
		r.length = length;
		r.type = type;
		r.width = width;
		return r;
	}

	public LineEndLength getLength()
	{
		return length;
	}

	public LineEndType getType()
	{
		return type;
	}

	public LineEndWidth getWidth()
	{
		return width;
	}

	public void setLength(LineEndLength length)
	{
		this.length = length;
	}

	public void setType(LineEndType type)
	{
		this.type = type;
	}

	public void setWidth(LineEndWidth width)
	{
		this.width = width;
	}

	/**
	 * Attributes are written in type, w, len order, whatever order they were read in. Each NONE
	 * field is omitted, so an all-NONE instance gives <a:tailEnd/>.
	 */
	@Override
	public String toString()
	{
		String rt = "";
		if (type != LineEndType.NONE)
			rt += " type=\"" + DrawingEnumUtil.formatLineEndType(type)
				+ "\"";

		if (width != LineEndWidth.NONE)
			rt += " w=\"" + DrawingEnumUtil.formatLineEndWidth(width)
				+ "\"";

		if (length != LineEndLength.NONE)
			rt += " len=\"" + DrawingEnumUtil.formatLineEndLength(length)
				+ "\"";

		return "<a:tailEnd" + rt + "/>";
	}
}
